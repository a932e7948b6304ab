/*
 * Runs `DownloadWallpaperAction` against the recorded HTTP server. The option is read through a
 * supplier each time `execute` runs, so a change to it applies to the next call. The first run
 * downloads from the option's folder, votes and hands over the file. A repeat for the same option
 * returns the same file without any request. A failed download reports `onFailure` and leaves no
 * cache file.
 */
package com.cynelix.wallpapers3d.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynelix.core.loaders.communication.ServerAddress;
import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.HostTest;
import com.google.gson.Gson;
import com.obsavo.operators.callbacks.ActionCallback;
import com.obsavo.wallpaper_support.helpers.WallpaperOption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DownloadWallpaperActionTest extends HostTest {
    /**
     * Every `onResponse` file is appended here, so indexes 0, 1 and 2 follow the order of the
     * successful runs.
     */
    private final List<File> files = new ArrayList<>();
    private int failures;

    @Test
    public void downloadsOnceFromTheOptionsAddressThenUsesTheFile() {
        // Points the current server at the test's assets address; the server map goes through
        // `Gson` to become a `ServerAddress`.
        BaseAppContext.getDaggerComponent().getCurrentServerSetter().changeCurrentServer(new Gson().fromJson(new Gson().toJson(server(ASSETS)), ServerAddress.class));
        // This 404 answers the last run, for wallpaper 14, which must then end in `onFailure`.
        answers.put("assets.example/download/14.jpg", new MockResponse().setResponseCode(404));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout progress = new RelativeLayout(activity);
        // A one-element array lets the lambda below read the option the test changes between runs.
        WallpaperOption[] option = {WallpaperOption.SHARE};
        DownloadWallpaperAction action = new DownloadWallpaperAction(activity, () -> progress, new ActionCallback<File, Void>() {
            @Override
            public void onResponse(File file) {
                files.add(file);
            }

            @Override
            public void onFailure(Void failure) {
                failures++;
            }
        }, () -> option[0]);

        action.execute(13);
        // The progress view is shown synchronously inside `execute`, before any download finishes.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitUntil(() -> files.size() == 1 && requested("vote.php?id=13"));
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(requested("assets.example/share/13.jpg"));
        assertTrue(files.get(0).exists());

        requests.clear();
        action.execute(13);
        // The second file is compared right after `execute`, so a cached file is delivered without
        // waiting for the network.
        assertEquals(files.get(0), files.get(1));
        idle(500);
        // Half a second of idling with no recorded request shows the cached run makes no download
        // and no vote.
        assertTrue(requests.isEmpty());

        option[0] = WallpaperOption.SET_WALLPAPER;
        action.execute(13);
        waitUntil(() -> files.size() == 3);
        // A different option downloads again, from that option's own folder (`set/`) rather than
        // `share/`.
        assertTrue(requested("assets.example/set/13.jpg"));

        option[0] = WallpaperOption.SET_BY_SYSTEM_INTENT;
        action.execute(14);
        waitUntil(() -> failures == 1);
        assertEquals(3, files.size());
        // `share/13.jpg` sits one folder below the cache root, so two parents up is where
        // `set_as/14.jpg` would have been written.
        assertFalse(new File(files.get(0).getParentFile().getParentFile(), "set_as/14.jpg").exists());
    }
}
