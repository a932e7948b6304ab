/*
 * ActiveAndroid model for the Favourite table, storing one wallpaper id and one kadr value per
 * row.
 */
package com.cynelix.core.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Favourite")
public class FavouriteEntry extends Model {

    @Column(name = "WallpaperId")
    public int wallpaperId;
    @Column(name = "Kadr")
    public int kadr;

    /**
     * The Integer argument is unboxed on assignment, so passing null throws NullPointerException.
     */
    public FavouriteEntry(Integer wallpaperId, int kadr) {
        this.wallpaperId = wallpaperId;
        this.kadr = kadr;
    }

    public FavouriteEntry() {
    }
}
