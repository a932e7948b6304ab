/*
 * Holds one server response that Gson builds from JSON, with each @SerializedName key filling the
 * Kotlin property beside it. The object serves as server addresses, wallpaper lists and ads
 * settings at once, through the interfaces it implements. Consumers read it through those
 * interfaces.
 */
package com.cynelix.core.loaders.communication

import com.cynelix.core.loaders.server.ServerAddressesProvider
import com.google.gson.annotations.SerializedName

/**
 * Every value except the servers arrives as a String, including the ad count, so callers must
 * parse numbers themselves. The first four properties override nothing and are reachable only
 * through this class itself.
 */
data class SResponse(
	@SerializedName("przewijanie_prawo_lewo") val scrollLeftRight: String,
	@SerializedName("przekieruj") val redirect: String,
	@SerializedName("adres_wejdz") val enterAddress: String,
	@SerializedName("adres_wyjdz") val exitAddress: String,
	@SerializedName("reklama_full_ilosc") override val adsOnPreviewCount: String,
	@SerializedName("reklama_full_pobierz") override val adOnDownload: String,
	@SerializedName("reklama_full_ustaw") override val adOnSet: String,
	@SerializedName("reklama_full_ustaw_po") override val adOnSetAfter: String,
	@SerializedName("reklama_full_share") override val adOnShare: String,
	@SerializedName("reklama_full_po_ptaszek") override val adAfterBird: String,
	@SerializedName("reklama_lista") override val adOnList: String,
	@SerializedName("reklama_podglad") override val adsOnPreview: String,
	@SerializedName("domyslny_server") override val defaultServer: ServerAddress,
	@SerializedName("servers") override val alternativeServers: List<ServerAddress>,
	@SerializedName("Lista_new") override val listNew: String,
	@SerializedName("Lista_like") override val listLike: String,
	@SerializedName("Lista_download") override val listDownload: String,
	@SerializedName("kadr_new") override val framesNew: String,
	@SerializedName("kadr_like") override val framesLike: String,
	@SerializedName("kadr_download") override val framesDownload: String
) : ServerAddressesProvider, WallpaperListsProvider, AdsConfiguration
