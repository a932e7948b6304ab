/*
 * Robolectric tests of two simple screens. InfoActivity must load the URL from its URL extra into
 * its WebView with JavaScript on. AdminActivity must open without finishing and have a FrameLayout
 * as the content view's first child.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cynelix.wallpapers3d.info.InfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InfoAndAdminTest extends HostTest {
    @Test
    public void infoActivityLoadsThePageOfItsExtra() {
        String url = ASSETS + "info.php?id=5&jezyk=pl";
        // The URL is built on ASSETS, but only the load into the WebView is checked, not any
        // server answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra(InfoActivity.URL, url);
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void adminActivityOpensItsScreen() {
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // getClass is compared exactly, so a subclass of FrameLayout in that slot would fail the
        // assertion.
        assertEquals(FrameLayout.class, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
    }
}
