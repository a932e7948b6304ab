/*
 * Keeps a favourite flag for wallpapers as ActiveAndroid FavouriteEntry rows keyed by wallpaperId.
 * getFavouritesWallpapers reads every row back as WallpaperEntry objects. The two factory methods
 * return lambdas that read the wallpaper from the given ValueProvider each time they run, so one
 * provider/setter pair follows whichever wallpaper is current. The getter checks whether a row
 * exists for that wallpaper's id, and the setter saves or deletes rows for it.
 */
package com.cynelix.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cynelix.core.models.FavouriteEntry;
import com.cynelix.core.models.WallpaperEntry;
import com.obsavo.operators.extractors.Extractor;
import com.obsavo.operators.values.ValueProvider;
import com.obsavo.operators.values.ValueSetter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFavoriteStateManager {
    public static final String FAV_PREF = "FAV_PREF";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FAV_PREF, Context.MODE_PRIVATE);
    }

    public static List<WallpaperEntry> getFavouritesWallpapers(Context context) {
        List<WallpaperEntry> result = new ArrayList<>();
        List<FavouriteEntry> favouriteEntries =
                new Select()
                        .from(FavouriteEntry.class)
                        .orderBy("Id DESC")
                        .execute();
        for(FavouriteEntry favouriteEntry: favouriteEntries){
            // Each row is rebuilt from just its stored id and kadr, so the returned entries carry
            // only those two values.
            result.add(new WallpaperEntry(favouriteEntry.wallpaperId, favouriteEntry.kadr));
        }
        return result;
    }

    public static ValueProvider<Boolean> getWallpaperFavouriteState(Context context, ValueProvider<WallpaperEntry> entry) {
        return () -> {
            // The wallpaper is fetched inside the lambda, not when the provider is built, so every
            // getValue call reflects the entry at that moment.
            WallpaperEntry wallpaper = entry.getValue();
            if(wallpaper == null){
                return false;
            }
            FavouriteEntry favouriteEntry =
                    new Select()
                    .from(FavouriteEntry.class)
                    .where("wallpaperId = ?", wallpaper.getItemId())
                    .executeSingle();

            return favouriteEntry != null;
        };
    }

    public static ValueSetter<Boolean> setWallpaperFavouriteState(Context context, ValueProvider<WallpaperEntry> entry) {
        return isFavourite -> {
            WallpaperEntry wallpaper = entry.getValue();
            // With no current wallpaper the setter does nothing, in either direction.
            if(wallpaper != null){
                Integer id = wallpaper.getItemId();
                Integer kadr = wallpaper.getKadr();
                if(isFavourite){
                    // Each true call saves a new row for this id and kadr.
                    new FavouriteEntry(id, kadr).save();
                } else {
                    // A false call removes every row whose wallpaperId matches, however many there
                    // are.
                    new Delete()
                            .from(FavouriteEntry.class)
                            .where("wallpaperId = ?", id).execute();
                }
            }
        };
    }
    private static Extractor<Integer, String> getKey() {
        return String::valueOf;
    }
}
