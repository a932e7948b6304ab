/*
 * Robolectric test that the Dagger component and device id exist before any activity starts. It
 * then checks that MainActivity requests config.php, receives the three news ids from HostTest's
 * default config and shows them in the grid. The current server stays ASSETS because the config
 * lists no alternatives.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.cynelix.core.statics.BaseAppContext;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends HostTest {
    @Test
    public void appStartsAndMainScreenLoadsTheLists() {
        assertNotNull(BaseAppContext.daggerComponent);
        assertNotNull(BaseAppContext.getDeviceId_2());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> requested("server.example/android_v2/config.php"));
        waitUntil(() -> BaseAppContext.getDaggerComponent().getWallpaperListProvider().getNews().size() == 3);
        RecyclerView grid = activity.findViewById(R.id.gridView);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(ASSETS, BaseAppContext.getDaggerComponent().getCurrentServer().getCurrentServer().getAddress());
    }
}
