/*
 * Robolectric tests of the back-press flow in MainActivity. The first back press shows a rate
 * dialog. The second shows app suggestions loaded from a separate exit query, and picking one or
 * rating opens a link and finishes the activity. The exit counter from the Dagger component reads
 * 1 after the rate dialog is cancelled and 2 after a suggestion is picked.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cynelix.core.statics.BaseAppContext;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class ExitTest extends HostTest {
    private MainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> BaseAppContext.getDaggerComponent().getWallpaperListProvider().getNews().size() == 3);
        // Waits for the activity's exit query to the android_v2 path, with the device id as gid
        // and licz 0, before any back press.
        waitUntil(() -> requested("assets.example/android_v2/wyjdz.php?app=$app&gid=" + BaseAppContext.getDeviceId_2() + "&licz=0&jezyk="));
    }

    private Dialog back() {
        activity.onBackPressed();
        // Returns the latest dialog Robolectric recorded, which the back press must have just
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static int exits() {
        return BaseAppContext.getDaggerComponent().getExitCounter().getCounter();
    }

    @Test
    public void backShowsRateFirstThenSuggestionsFromTheExitQuery() {
        // Two suggestions given as a JSON array of adres and img pairs; the second adres is the
        // link expected when imgAppAd2 is clicked.
        answers.put("assets.example/android_v2/wyjdz.php", new MockResponse().setBody(
                "[{\"adres\":\"http://apps.example/one\",\"img\":\"http://apps.example/one.jpg\"},"
                        + "{\"adres\":\"http://apps.example/two\",\"img\":\"http://apps.example/two.jpg\"}]"));
        start();
        // Waits until the parsed suggestions are in the activity's exitResponses field, read by
        // reflection.
        waitUntil(() -> ReflectionHelpers.getField(activity, "exitResponses") != null);
        Dialog rate = back();
        assertNotNull(rate.findViewById(R.id.rate_view));
        rate.findViewById(R.id.btn_cancel).performClick();
        assertFalse(rate.isShowing());
        assertEquals(1, exits());

        Dialog suggestions = back();
        assertEquals(View.VISIBLE, suggestions.findViewById(R.id.imgAppAd1).getVisibility());
        // Showing the suggestions sends the config's adres_wyjdz query with licz 1, the counter
        // value after the first exit.
        waitUntil(() -> requested("assets.example/wyjdz.php?gid=" + BaseAppContext.getDeviceId_2()
                + "&jezyk=" + Locale.getDefault().getLanguage() + "&licz=1"));
        assertFalse(activity.isFinishing());
        suggestions.findViewById(R.id.imgAppAd2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://apps.example/two", intent.getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(2, exits());
    }

    @Test
    public void rateOpensTheStoreAndAFailedExitQueryHidesTheSuggestions() {
        start();
        back().findViewById(R.id.rate_view).performClick();
        // Clicking the rate view opens the store page for this package and finishes the activity.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
        Dialog suggestions = back();
        // With no answer set, the android_v2 exit query gets HostTest's 404, and both suggestion
        // images stay INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, suggestions.findViewById(R.id.imgAppAd1).getVisibility());
        assertEquals(View.INVISIBLE, suggestions.findViewById(R.id.imgAppAd2).getVisibility());
    }
}
