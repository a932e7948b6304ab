/*
 * Robolectric tests of how MainActivity reacts to the config.php answers served by HostTest. They
 * cover falling back from the first config host to the second on a 500, and showing the
 * no-internet fragment when both fail, whose try-again button reloads. They also cover opening a
 * przekieruj link and finishing, and showing an enter dialog with its address placeholders filled
 * in.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.enterExitDialogs.ModernInfoDialog;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfigLoadTest extends HostTest {
    /**
     * Both paths end in config.php, so unless answers holds an entry for them, HostTest serves
     * each the shared config.
     */
    private static final String SERV1 = "server.example/android_v2/config.php";
    private static final String SERV2 = "server2.example/android_v2/config.php";

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void waitForLists() {
        // Three news items come from HostTest's default Lista_new of 13,12,11.
        waitUntil(() -> BaseAppContext.getDaggerComponent().getWallpaperListProvider().getNews().size() == 3);
    }

    @Test
    public void serv1FailingFallsBackToServ2() {
        answers.put(SERV1, new MockResponse().setResponseCode(500));
        start();
        waitForLists();
        assertTrue(requested(SERV1));
        assertTrue(requested(SERV2));
    }

    @Test
    public void bothFailingShowsNoInternetWhoseTryAgainReloads() {
        answers.put(SERV1, new MockResponse().setResponseCode(500));
        answers.put(SERV2, new MockResponse().setResponseCode(500));
        MainActivity activity = start();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.no_internet_container) instanceof NoInternetFragment);
        assertTrue(BaseAppContext.getDaggerComponent().getWallpaperListProvider().getNews().isEmpty());
        // Clearing answers lets both config hosts fall back to the working default config, so the
        // retry can succeed.
        answers.clear();
        Fragment noInternet = activity.getSupportFragmentManager().findFragmentById(R.id.no_internet_container);
        noInternet.requireView().findViewById(R.id.btnTryAgain).performClick();
        waitForLists();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.no_internet_container) == null);
    }

    @Test
    public void redirectOpensTheLinkAndFinishes() {
        // A non-empty przekieruj makes the activity open that link with ACTION_VIEW and finish
        // instead of staying open.
        config.put("przekieruj", "http://other.example/app");
        MainActivity activity = start();
        waitUntil(activity::isFinishing);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://other.example/app", intent.getDataString());
    }

    @Test
    public void enterAddressShowsTheEnterDialogWithItsPlaceholdersFilled() {
        // ASSETS points the enter address at the mock server; [GID], [JEZYK] and [LICZ] are the
        // placeholders checked below.
        config.put("adres_wejdz", ASSETS + "wejdz.php?gid=[GID]&jezyk=[JEZYK]&licz=[LICZ]");
        MainActivity activity = start();
        // The enter dialog is found under the tag EXIT_DIALOG, and its positive button carries the
        // R.string.exit text.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("EXIT_DIALOG") instanceof ModernInfoDialog);
        ModernInfoDialog dialog = (ModernInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("EXIT_DIALOG");
        AlertDialog alert = (AlertDialog) dialog.requireDialog();
        assertEquals(activity.getString(R.string.exit), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        WebView web = alert.findViewById(R.id.webView);
        // GID becomes the device id, JEZYK the default language and LICZ 0, and typ=wejdz is added
        // at the end.
        assertEquals(ASSETS + "wejdz.php?gid=" + BaseAppContext.getDeviceId_2() + "&jezyk="
                + Locale.getDefault().getLanguage() + "&licz=0&typ=wejdz", shadowOf(web).getLastLoadedUrl());
        // Unlike a redirect, the enter dialog leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
