/*
 * Immutable identifier for one wallpaper, an item id plus a kadr value, that can be passed between
 * Android components as a Parcelable. The Parcel constructor must read the two ints in the order
 * writeToParcel writes them. equals and hashCode both use both fields, so entries can serve as map
 * keys or set members.
 */
package com.cynelix.core.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperEntry implements Parcelable {

    public static final Creator<WallpaperEntry> CREATOR = new Creator<WallpaperEntry>() {
        @Override
        public WallpaperEntry createFromParcel(Parcel in) {
            return new WallpaperEntry(in);
        }

        @Override
        public WallpaperEntry[] newArray(int size) {
            return new WallpaperEntry[size];
        }
    };

    private final int itemId;
    private final int kadr;

    public WallpaperEntry(int itemId, int kadr) {
        this.itemId = itemId;
        this.kadr = kadr;
    }

    /**
     * Defaults kadr to 0, so WallpaperEntry(5) equals WallpaperEntry(5, 0).
     */
    public WallpaperEntry(int itemId) {
        this(itemId, 0);
    }

    protected WallpaperEntry(Parcel in) {
        itemId = in.readInt();
        kadr = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeInt(kadr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getItemId() {
        return itemId;
    }

    public int getKadr() {
        return kadr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WallpaperEntry that = (WallpaperEntry) o;

        if (itemId != that.itemId) return false;
        return kadr == that.kadr;
    }

    @Override
    public int hashCode() {
        int result = itemId;
        // Standard 31-multiplier mix; for example itemId 2 and kadr 3 give 31*2+3 = 65.
        result = 31 * result + kadr;
        return result;
    }
}
