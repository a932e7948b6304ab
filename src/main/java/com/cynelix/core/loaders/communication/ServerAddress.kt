/*
 * Holds URL templates that Gson reads from JSON and turns them into per-wallpaper URLs. Each
 * getter replaces every "[ID]" marker with the wallpaper id. The info getter first replaces
 * "[JEZYK]" with the device's current language code.
 */
package com.cynelix.core.loaders.communication

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ServerAddress(
        @SerializedName("adres")
        val address: String? = null,
        @SerializedName("search_tips")
        val tipsAddress: String,
        @SerializedName("img_lista")
        val itemsList: String,
        @SerializedName("img_duze")
        val big: String,
        @SerializedName("img_pobierz")
        val download: String,
        @SerializedName("img_info")
        val info: String,
        @SerializedName("img_share")
        val shareAddress: String,
        @SerializedName("img_ustaw_na_ekranie")
        val setAddress: String,
        @SerializedName("pring<")
        val pingMin: Int = 0,
        @SerializedName("ping+")
        val pingPlus: Int = 0
) {
    fun getThumbAddress(id: Int) = replaceID(itemsList, id)
    fun getPreviewAddress(id: Int) = replaceID(big, id)
    /**
     * The language is filled in before the id. For example, with "i/[JEZYK]/[ID]", an English
     * default locale and id 7, the result is "i/en/7".
     */
    fun getInfo(id: Int) = replaceID(info.replace("[JEZYK]", Locale.getDefault().language), id)
    fun getShareAddress(id: Int) = replaceID(shareAddress, id)
    fun getSetAddress(id: Int) = replaceID(setAddress, id)
    fun getDownloadAddress(id: Int) = replaceID(download, id)

    /**
     * Replaces every occurrence of the marker; text without a marker is returned unchanged.
     */
    private fun replaceID(text: String, wallpaperId: Int) =
            text.replace("[ID]", wallpaperId.toString())
}
