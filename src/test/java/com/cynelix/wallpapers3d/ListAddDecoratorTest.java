/*
 * Tests `ListAddDecoratorKt.addAdsToList`. With its flag true, it puts an empty-string placeholder
 * after each run of twelve entries. With the flag false, it returns the entries unchanged as a
 * `List<Object>`.
 */
package com.cynelix.wallpapers3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cynelix.core.models.WallpaperEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListAddDecoratorTest {
    private static List<WallpaperEntry> entries(int count) {
        List<WallpaperEntry> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new WallpaperEntry(i, i));
        }
        return list;
    }

    @Test
    public void adPlaceholderAfterEveryTwelveOnlyWhenAsked() {
        List<WallpaperEntry> items = entries(25);
        List<Object> withAds = ListAddDecoratorKt.addAdsToList(items, true);
        // 25 entries get two placeholders: index 12 follows entries 0–11 and index 25 follows
        // entries 12–23, so entry 24 lands at 26 and the size is 27.
        assertEquals(27, withAds.size());
        assertEquals("", withAds.get(12));
        assertSame(items.get(12), withAds.get(13));
        assertEquals("", withAds.get(25));
        assertSame(items.get(24), withAds.get(26));
        assertEquals(new ArrayList<Object>(items), ListAddDecoratorKt.addAdsToList(items, false));
        // Eleven entries never fill a run of twelve, so no placeholder is added.
        assertEquals(11, ListAddDecoratorKt.addAdsToList(entries(11), true).size());
    }
}
