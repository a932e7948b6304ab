/*
 * Checks the file `FileProvider.INSTANCE.getFileFor` picks for wallpaper 7 under each
 * `WallpaperOption`. Share and system-set copies get their own cache folders. Both in-app set
 * options share one cached download. Download and go-to-set both use the public Pictures folder.
 */
package com.cynelix.wallpapers3d.helpers;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.obsavo.wallpaper_support.helpers.WallpaperOption;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
    @Test
    public void eachOptionHasItsOwnFile() {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "3DWallpapers/7.jpg");
        assertFile(WallpaperOption.SHARE, new File(cache, "share/7.jpg"));
        assertFile(WallpaperOption.SET_BY_SYSTEM_INTENT, new File(cache, "set_as/7.jpg"));
        assertFile(WallpaperOption.SET_WALLPAPER, new File(cache, "download/7.jpg"));
        // Home-screen and lock-screen setting share one cached file, so a download for one is
        // reused by the other.
        assertFile(WallpaperOption.SET_ON_LOCKSCREEN, new File(cache, "download/7.jpg"));
        assertFile(WallpaperOption.DOWNLOAD, gallery);
        // Go-to-set resolves to the same gallery file as a download.
        assertFile(WallpaperOption.GO_TO_SET, gallery);
    }

    private static void assertFile(WallpaperOption option, File expected) {
        // The option name is the failure message, so a wrong mapping names the option.
        assertEquals(option.name(), expected, FileProvider.INSTANCE.getFileFor(7, option));
    }
}
