/*
 * Gson model of one exit entry, read from the JSON keys "adres" and "img".
 */
package com.cynelix.core.loaders.onexit

import com.google.gson.annotations.SerializedName

data class Response(
        @SerializedName("adres")
        val address: String,
        @SerializedName("img")
        val image: String
)
