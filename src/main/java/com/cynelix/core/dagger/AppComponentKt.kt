/*
 * Reads DaggerProvider's base component and casts it to AppComponent on each access.
 */
@file:JvmName("AppComponentKt")

package com.cynelix.core.dagger

import com.obsavo.android.dagger.DaggerProvider

val appComponent: AppComponent
    get() = DaggerProvider.baseComponent as AppComponent
