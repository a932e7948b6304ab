/*
 * Runs the wallpaper flow from a grid tap on `MainActivity`, through `WallpaperPreviewActivity2`,
 * to `SetWallpaperActivity`. It checks screens, files and the HTTP requests that `HostTest`
 * records in `requests`; `answers` overrides the response for a given address. The helpers
 * `previewController`, `openSet` and `setScreen` build each activity from the intent the previous
 * one started. `returnResult` feeds the set screen's result back into the preview. Votes are
 * checked by finding `vote.php` requests for wallpaper 13 in the recorded list. Because
 * `nextStarted` clears the started-activity queue, every check of a started intent needs its own
 * click first.
 */
package com.cynelix.wallpapers3d;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynelix.core.WallpaperFavoriteStateManager;
import com.cynelix.core.loaders.communication.SResponse;
import com.cynelix.core.models.WallpaperEntry;
import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.enterExitDialogs.ModernInfoDialog;
import com.cynelix.wallpapers3d.preview.ScrollOutLeft;
import com.cynelix.wallpapers3d.preview.ScrollOutRight;
import com.cynelix.wallpapers3d.preview2.WallpaperPreviewActivity2;
import com.cynelix.wallpapers3d.preview2.WallpaperPreviewActivity2FullAdActionClosure2;
import com.cynelix.wallpapers3d.setwallpaper.SetWallpaperActivity;
import com.cynelix.wallpapers3d.setwallpaper.SetWallpaperActivityFullAdActionClosure2;
import com.cynelix.wallpapers3d.setwallpaper.SetWallpaperParameters;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.obsavo.android.activities.BaseLogicActivity;
import com.obsavo.android.intentCaller.IntentExecutorKt;
import com.obsavo.wallpaper_support.actions.ActionValues;
import com.obsavo.wallpaper_support.actions.ShowFullscreenAdAction;
import com.obsavo.wallpaper_support.helpers.AdAvailableOption;
import com.obsavo.wallpaper_support.helpers.WallpaperOption;

import host.ShadowDeviceWallpaperManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

public class PreviewTest extends HostTest {
    /**
     * Authority prefix of the content URIs the app hands to other apps; the share, view and attach
     * checks build the expected URIs from it.
     */
    private static final String PROVIDER = "content://com.cynelix.wallpapers3d.provider/";

    /** FileProvider keeps the folders of the first test that used it in a static cache. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // `sCache` is a private static field, so access must be opened before `get(null)` can read
        // it. Clearing it makes `FileProvider` resolve its roots again for the folders of the
        // current test.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void previewShowsTheTappedWallpaperWrapsRoundAndOpensInfo() {
        // The tapped position 1 shows wallpaper 12. Previous goes to 13, the first entry, and a
        // further previous wraps to 11 at the end. Next from 11 wraps back to 13.
        config.put("kadr_new", "10,20,80");
        WallpaperPreviewActivity2 preview = openPreview(1);
        shows(12);
        waitUntil(() -> preview.getScrollOut() instanceof ScrollOutLeft);
        assertEquals(View.GONE, preview.findViewById(R.id.adView).getVisibility());
        step(preview, R.id.btnPrevious, 13);
        step(preview, R.id.btnPrevious, 11);
        waitUntil(() -> preview.getScrollOut() instanceof ScrollOutRight);
        step(preview, R.id.btnNext, 13);
        click(preview, R.id.btn_info);
        String tag = "ShowWallpaperInfoAction.INFO_DIALOG_TAG";
        waitUntil(() -> preview.getSupportFragmentManager().findFragmentByTag(tag) instanceof ModernInfoDialog);
        ModernInfoDialog info = (ModernInfoDialog) preview.getSupportFragmentManager().findFragmentByTag(tag);
        WebView page = info.requireDialog().findViewById(R.id.webView);
        // The info dialog's web view loads the info page for the wallpaper on screen (13) with the
        // device language as a query parameter.
        assertEquals(ASSETS + "info.php?id=13&jezyk=" + Locale.getDefault().getLanguage(), shadowOf(page).getLastLoadedUrl());
        click(preview, R.id.btn_back);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewShowsTheBannerAndNoInternetWhenTheImageFails() {
        config.put("reklama_podglad", "true");
        // The one-second header delay keeps the request open while the activity is paused, saved
        // and stopped, so the 404 arrives while it is stopped.
        answers.put("assets.example/big/13.jpg", new MockResponse().setResponseCode(404).setHeadersDelay(1, TimeUnit.SECONDS));
        ActivityController<WallpaperPreviewActivity2> controller = previewController(0);
        WallpaperPreviewActivity2 preview = controller.get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.adView).getVisibility());
        Fragment noInternet = preview.getSupportFragmentManager().findFragmentByTag("NO_INTERNET_FRAGMENT");
        View progress = preview.findViewById(R.id.progressContainer);
        // Saving state between pause and stop follows the order the framework uses.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shows(13);
        // After the failed load, the no-internet fragment must be showing and the progress view
        // hidden, even though the failure came while stopped.
        waitUntil(() -> !noInternet.isHidden() && progress.getVisibility() == View.GONE);
        controller.restart().resume();
        // With the 404 answer gone, the retry gets the normal image. Clearing `requests` makes
        // `shows(13)` wait for a new request rather than the failed one.
        answers.clear();
        requests.clear();
        noInternet.requireView().findViewById(R.id.btnTryAgain).performClick();
        shows(13);
        waitUntil(() -> noInternet.isHidden() && progress.getVisibility() == View.GONE);
    }

    @Test
    public void favouriteToggleStoresTheRowVotesAndChangesTheIcon() {
        WallpaperPreviewActivity2 preview = openPreview(0);
        ImageButton favourite = preview.findViewById(R.id.btnFavorite);
        favourite.performClick();
        // Favouriting the first grid entry stores exactly one entry, `WallpaperEntry(13, 10)`.
        assertEquals(Collections.singletonList(new WallpaperEntry(13, 10)), WallpaperFavoriteStateManager.getFavouritesWallpapers(preview));
        // The icon is compared by the colour of its `GradientDrawable`, since a new drawable
        // instance is not equal to the resource's.
        assertEquals(color(preview.getDrawable(R.drawable.ic_favorite_yes)), color(favourite.getDrawable()));
        waitUntil(() -> voted("lubi", "tak"));
        favourite.performClick();
        assertTrue(WallpaperFavoriteStateManager.getFavouritesWallpapers(preview).isEmpty());
        assertEquals(color(preview.getDrawable(R.drawable.ic_favorite_no)), color(favourite.getDrawable()));
        waitUntil(() -> voted("lubi", "nie"));
    }

    @Test
    public void shareAsksForStorageThenDownloadsAndOpensTheChooserWithTheText() {
        WallpaperPreviewActivity2 preview = openPreview(0);
        List<View> snackbars = snackbars(preview);
        click(preview, R.id.btnShare);
        // The permission is refused first, so the check below can prove the share image is not
        // downloaded without it.
        refusePermission(preview);
        waitUntil(() -> shown(snackbars, preview.getString(R.string.permission_required)));
        assertFalse(requested("share/13.jpg"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        click(preview, R.id.btnShare);
        // The started intent is a chooser; the actual `ACTION_SEND` intent sits inside it as
        // `EXTRA_INTENT`.
        Intent chooser = nextStarted(preview);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(PROVIDER + "share/13.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(preview.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=com.cynelix.wallpapers3d",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(requested("assets.example/share/13.jpg"));
        waitUntil(() -> voted("udostpenij", "tak"));
    }

    @Test
    public void setOpensTheSetScreenWhichSetsTheHomeScreenFromTheFrame() {
        // Set before the preview opens, so the set flow runs with this ad flag already in the
        // config.
        config.put("reklama_full_po_ptaszek", "true");
        WallpaperPreviewActivity2 preview = openPreview(0);
        Intent call = openSet(preview);
        // The set screen receives the wallpaper as a typed parameter read back from the intent,
        // not as plain extras.
        SetWallpaperParameters parameters = IntentExecutorKt.getParameter(call);
        assertEquals(new WallpaperEntry(13, 10), parameters.getEntry());
        SetWallpaperActivity set = setScreen(call).get();
        click(set, R.id.btnSetWallpaper);
        // The screen finishes once the wallpaper is set, so waiting for `isFinishing` waits for
        // the whole chain.
        waitUntil(set::isFinishing);
        Bitmap wallpaper = wallpaper(set, WallpaperManager.FLAG_SYSTEM);
        Point screen = new Point();
        set.getWindowManager().getDefaultDisplay().getRealSize(screen);
        // The home-screen bitmap must match the display's real size, so the image is scaled or
        // cropped to the screen.
        assertEquals(screen, new Point(wallpaper.getWidth(), wallpaper.getHeight()));
        assertTrue(requested("assets.example/set/13.jpg"));
        waitUntil(() -> voted("napulpit", "tak"));
        // Delivers the set screen's result to the preview, which then shows its overlay with the
        // wallpaper-set text and no open button.
        returnResult(preview, call, set);
        assertOverlay(preview, R.string.wallpaper_set, View.GONE);
    }

    @Test
    public void setScreenDownloadSystemAndLockScreenButtonsRunTheirChains() {
        WallpaperPreviewActivity2 preview = openPreview(0);
        Intent call = openSet(preview);
        SetWallpaperActivity download = setScreen(call).get();
        List<View> snackbars = snackbars(download);
        click(download, R.id.btnDownload);
        refusePermission(download);
        waitUntil(() -> shown(snackbars, download.getString(R.string.permission_required)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        click(download, R.id.btnDownload);
        waitUntil(() -> shown(snackbars, download.getString(R.string.download_open_message)));
        // Downloads go to a `3DWallpapers` folder under the public Pictures directory, named by
        // wallpaper id.
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "3DWallpapers/13.jpg");
        assertTrue(gallery.exists());
        // The saved file must also be announced with a media-scanner broadcast whose data is that
        // file's URI.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(intent ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()) && Uri.fromFile(gallery).equals(intent.getData())));
        assertTrue(voted("pobierz", "tak"));
        returnResult(preview, call, download);
        // After a download, the overlay shows the open button; tapping it must start `ACTION_VIEW`
        // on the provider URI with an image MIME type.
        assertOverlay(preview, R.string.download_complete, View.VISIBLE);
        click(preview, R.id.wallapaper_set_view_btn);
        Intent open = nextStarted(preview);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(PROVIDER + "pictures/3DWallpapers/13.jpg"), open.getData());
        assertEquals("image/*", open.getType());

        // Each set screen is a new activity built from the same preview intent, so the three
        // buttons are tested on separate instances.
        ActivityController<SetWallpaperActivity> system = setScreen(call);
        click(system.get(), R.id.btnSetBySystem);
        // The system-set button starts a chooser-like intent whose inner `ACTION_ATTACH_DATA`
        // intent points at the `set_as` cache copy.
        Intent attach = nextStarted(system.get()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.parse(PROVIDER + "set_as/13.jpg"), attach.getData());
        // Pausing and resuming stands in for coming back from the system's set screen, after which
        // the activity must finish.
        system.pause().resume();
        waitUntil(system.get()::isFinishing);
        waitUntil(() -> voted("napulpit", "tak"));

        SetWallpaperActivity lock = setScreen(call).get();
        click(lock, R.id.btnSetLockscreen);
        waitUntil(lock::isFinishing);
        // A bitmap stored under `FLAG_LOCK` shows the lock-screen chain ran.
        assertTrue(wallpaper(lock, WallpaperManager.FLAG_LOCK) != null);
        returnResult(preview, call, lock);
        assertOverlay(preview, R.string.wallpaper_set, View.GONE);
    }

    @Test
    public void fullScreenAdIsAskedForByOptionStateAndFlags() throws Exception {
        WallpaperPreviewActivity2 preview = openPreview(0);
        SetWallpaperActivity set = setScreen(openSet(preview)).get();
        // Each pass flips all five flags, so every option and state is checked with each flag both
        // true and false.
        for (boolean on : new boolean[]{true, false}) {
            config.put("reklama_full_pobierz", String.valueOf(on));
            config.put("reklama_full_share", String.valueOf(!on));
            config.put("reklama_full_ustaw", String.valueOf(on));
            config.put("reklama_full_ustaw_po", String.valueOf(!on));
            config.put("reklama_full_po_ptaszek", String.valueOf(on));
            // The config map is sent through `Gson` as `SResponse` and pushed into the ads config
            // provider, because the activities are already created and the map alone would not
            // reach them.
            BaseAppContext.getDaggerComponent().getAdsConfigProvider().setAdsConfig(new Gson().fromJson(new Gson().toJson(config), SResponse.class));
            for (WallpaperOption option : WallpaperOption.values()) {
                boolean setting = option.name().startsWith("SET_");
                for (AdAvailableOption state : AdAvailableOption.values()) {
                    // For `BEFORE`, an ad shows when "SHARE or not" differs from `on`: with `on`
                    // true, SHARE gives false and every other option gives true. For every other
                    // state, only `SET_` options show an ad, and only when `on` is false.
                    boolean expected = state == AdAvailableOption.BEFORE ? (option == WallpaperOption.SHARE) != on : setting && !on;
                    ActionValues values = new ActionValues(13, option, null, state);
                    // The row text names the option, state and flag pass that failed.
                    String row = option + " " + state + " " + on;
                    // Both screens' ad closures must give the same answer for each combination.
                    assertEquals(row, expected, showsAd(new WallpaperPreviewActivity2FullAdActionClosure2(preview).invoke(), values));
                    assertEquals(row, expected, showsAd(new SetWallpaperActivityFullAdActionClosure2(set).invoke(), values));
                }
            }
        }
    }

    private WallpaperPreviewActivity2 openPreview(int position) {
        return previewController(position).get();
    }

    /**
     * Taps the grid item at `position` on a fresh `MainActivity` and builds the preview from the
     * intent that tap started. The returned controller is already set up, so callers may drive
     * further lifecycle steps.
     */
    private ActivityController<WallpaperPreviewActivity2> previewController(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.gridView);
        // The view holder exists only after the grid has loaded and laid out its items.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(WallpaperPreviewActivity2.class, nextStarted(main)).setup();
    }

    private static Intent openSet(WallpaperPreviewActivity2 preview) {
        click(preview, R.id.btnSetWallpaper);
        return nextStarted(preview);
    }

    /**
     * Waits until the content image view has a width, so layout is done before any button is
     * clicked.
     */
    private static ActivityController<SetWallpaperActivity> setScreen(Intent call) {
        ActivityController<SetWallpaperActivity> controller = Robolectric.buildActivity(SetWallpaperActivity.class, call).setup();
        View content = controller.get().findViewById(R.id.contentImageView);
        waitUntil(() -> content.getWidth() > 0);
        return controller;
    }

    private static void returnResult(Activity preview, Intent call, Activity set) {
        // Passes the set screen's result code and result intent back as the answer to the intent
        // that started it.
        shadowOf(preview).receiveResult(call, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
    }

    private static void assertOverlay(Activity preview, int text, int buttonVisibility) {
        // The overlay appears asynchronously after the result, so its visibility is awaited before
        // text and button are checked.
        waitUntil(() -> preview.findViewById(R.id.wallapaper_set_view).getVisibility() == View.VISIBLE);
        assertEquals(preview.getString(text), ((TextView) preview.findViewById(R.id.wallapaper_set_view_text)).getText().toString());
        assertEquals(buttonVisibility, preview.findViewById(R.id.wallapaper_set_view_btn).getVisibility());
    }

    private void step(Activity preview, int button, int wallpaperId) {
        // Clearing Fresco's caches and the recorded requests makes `shows` pass only on a fresh
        // download of the new wallpaper.
        Fresco.getImagePipeline().clearCaches();
        requests.clear();
        click(preview, button);
        shows(wallpaperId);
    }

    private void shows(int wallpaperId) {
        // A wallpaper counts as shown once its full-size image has been requested.
        waitUntil(() -> requested("assets.example/big/" + wallpaperId + ".jpg"));
    }

    private boolean voted(String key, String value) {
        for (HttpUrl url : requests) {
            // Only votes for wallpaper 13 count, so this helper suits only tests that open that
            // wallpaper.
            if (url.encodedPath().endsWith("vote.php") && "13".equals(url.queryParameter("id")) && value.equals(url.queryParameter(key))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean showsAd(ShowFullscreenAdAction action, ActionValues values) throws Exception {
        // `shouldShow` is a private field holding the action's predicate; reading it lets the test
        // ask the decision directly without showing an ad.
        Field shouldShow = ShowFullscreenAdAction.class.getDeclaredField("shouldShow");
        shouldShow.setAccessible(true);
        return ((Function1<ActionValues, Boolean>) shouldShow.get(action)).invoke(values);
    }

    private static void refusePermission(BaseLogicActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The first requested permission must be storage write, or the test fails here.
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Drops any activity starts queued so far, so the next `nextStarted` sees only what the
        // following click starts.
        shadowOf(activity).clearNextStartedActivities();
    }

    private static Bitmap wallpaper(Activity activity, int which) {
        // Reads the bitmap stored for the given flag from the test's wallpaper manager shadow, so
        // no real wallpaper is set.
        return Shadow.<ShadowDeviceWallpaperManager>extract(WallpaperManager.getInstance(activity)).getBitmap(which);
    }

    private static Intent nextStarted(Activity activity) {
        // Waits for a start, takes the oldest queued intent, then empties the queue so later calls
        // see only new starts.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        return intent;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int color(Drawable drawable) {
        // Throws `ClassCastException` if the drawable is not a `GradientDrawable`.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    /** The views the activity adds to its content, as a snackbar is (it may be gone again by the time it is looked for). */
    private static List<View> snackbars(Activity activity) {
        List<View> added = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return added;
    }

    private static boolean shown(List<View> views, String text) {
        // Matches if any recorded view or any view nested in it shows exactly this text.
        return views.stream().anyMatch(view -> findText(view, text));
    }

    private static boolean findText(View view, String text) {
        // `contentEquals` compares the text as a `CharSequence`, so styled text still matches on
        // its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Searches children depth first and stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
