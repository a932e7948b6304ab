// Stands in for a device's WallpaperManager: Robolectric 4.18.1's own shadow names an SDK 36 class, so it does not load on SDK 35.
package host;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowDeviceWallpaperManager {
    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
        bitmaps.put(which, bitmap);
        return 1;
    }

    public Bitmap getBitmap(int which) {
        return bitmaps.get(which);
    }
}
