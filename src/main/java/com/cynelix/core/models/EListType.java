/*
 * Enumerates the four wallpaper lists, pairing each with a string value and a string resource id
 * for its tab title; FAVOURITE carries 0 instead of a resource.
 */
package com.cynelix.core.models;

import com.cynelix.core.R;

public enum EListType {
    NEW("new", R.string.tab_new),
    BEST("like", R.string.tab_best),
    TOP_DOWNLOAD("download", R.string.tab_top_download),
    FAVOURITE("favourite", 0);

    private final String value;
    private final int title;

    EListType(String value, int title) {
        this.value = value;
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public int getTitleId() {
        return title;
    }
}
