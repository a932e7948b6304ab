@file:JvmName("CurrentServerProviderKt")

package com.cynelix.core.dagger

//defaultowy serwer
const val BASE_SERVER = "http://assets.example/android_v2/"
