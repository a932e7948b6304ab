/*
 * Models the server's wallpaper list response, in which the ids and their paired values arrive as
 * comma-separated strings. getItems splits and parses those strings into WallpaperEntry objects.
 */
package com.cynelix.core.loaders.wallpaperList;

import android.text.TextUtils;

import com.cynelix.core.models.WallpaperEntry;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.obsavo.network.BaseNetworkResponse;

public class WallpaperSearchResponse extends BaseNetworkResponse {

    @SerializedName("Lista_new")
    private String items;
    @SerializedName("polaczenie")
    private String connection;
    @SerializedName("data_gen")
    private long dateGen;
    @SerializedName("kadr_like")
    private String kadr;

    /**
     * Pairs each comma-separated wallpaper id with the kadr value at the same position.
     */
    public List<WallpaperEntry> getItems() {
        // A null or empty id string returns an empty list and never touches kadr.
        if (TextUtils.isEmpty(items)) {
            return new ArrayList<>();
        } else {
            String[] allItems = items.split(",");
            // Once ids are present, kadr must be non-null and hold at least as many
            // comma-separated entries as items, or the loop throws.
            String[] allKadry = kadr.split(",");
            List<WallpaperEntry> list = new ArrayList<>(allItems.length);
            for (int i = 0; i < allItems.length; i++) {
                // For example, items "5,9" and kadr "1,0" give entries (5,1) and (9,0); a
                // non-numeric or space-padded piece makes parseInt throw NumberFormatException.
                list.add(new WallpaperEntry(Integer.parseInt(allItems[i]), Integer.parseInt(allKadry[i])));
            }
            return list;
        }
    }
}
