/*
 * Unit tests of SResponse parsing rules and ServerAddress placeholder filling, built from inline
 * JSON or constructor arguments. They fix how id lists pair with kadr lists, which strings count
 * as a true ad flag, and how [ID] and [JEZYK] are replaced.
 */
package com.cynelix.core.loaders.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynelix.core.models.WallpaperEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class ConfigRulesTest {
    private static SResponse parse(String json) {
        return new Gson().fromJson(json, SResponse.class);
    }

    /**
     * Renders each entry as itemId/kadr so a whole list can be compared with one assertEquals.
     */
    private static List<String> entries(List<WallpaperEntry> list) {
        List<String> result = new ArrayList<>();
        for (WallpaperEntry entry : list) {
            result.add(entry.getItemId() + "/" + entry.getKadr());
        }
        return result;
    }

    @Test
    public void listsSkipUnparsableAndUnmatchedIds() {
        SResponse response = parse("{'Lista_new':'1,x,3,4','kadr_new':'10,20,30',"
                + "'Lista_like':'5,6,','kadr_like':'7,y','Lista_download':'8'}");
        // Ids pair with kadr by position: 1 takes 10, x is dropped though its slot uses up 20, 3
        // takes 30, and 4 has no kadr left, so it is dropped.
        assertEquals(Arrays.asList("1/10", "3/30"), entries(response.getNews()));
        // 5 pairs with 7, 6 meets the unparsable y and is dropped, and the trailing comma adds
        // nothing.
        assertEquals(Arrays.asList("5/7"), entries(response.getBest()));
        // Lista_download has an id but kadr_download is absent, so the list comes out empty rather
        // than null.
        assertTrue(response.getBestDownload().isEmpty());
    }

    @Test
    public void adFlagsAreTrueOnlyForTrueInAnyCaseAndCountIsParsed() {
        // Only the word true in any letter case counts: TRUE, True and tRuE are true, while false
        // and yes are not.
        SResponse response = parse("{'reklama_full_pobierz':'TRUE','reklama_full_ustaw':'True',"
                + "'reklama_full_ustaw_po':'false','reklama_full_share':'yes','reklama_full_po_ptaszek':'true',"
                + "'reklama_lista':'tRuE','reklama_podglad':'','reklama_full_ilosc':'7'}");
        assertTrue(response.adsOnDownload());
        assertTrue(response.adsOnSetWallpaper());
        assertFalse(response.adsOnSetAfterWallpaper());
        assertFalse(response.adsOnShare());
        assertTrue(response.adsOnBirdClicked());
        assertTrue(response.adsOnList());
        assertFalse(response.adsOnPreview());
        // The count comes from reklama_full_ilosc parsed as an integer, here 7.
        assertEquals(7, response.adsOnPreviewCount());
    }

    @Test
    public void serverAddressReplacesIdAndLanguage() {
        Locale locale = Locale.getDefault();
        // The default locale is set to pl so [JEZYK] has a known value, then restored in finally
        // so that other tests are not affected.
        Locale.setDefault(new Locale("pl"));
        try {
            ServerAddress server = new ServerAddress("h", "t", "l/[ID].jpg", "b/[ID]", "d/[ID]",
                    "i?id=[ID]&jezyk=[JEZYK]", "s/[ID]/[ID]", "u/[ID]", 0, 0);
            assertEquals("l/5.jpg", server.getThumbAddress(5));
            assertEquals("b/5", server.getPreviewAddress(5));
            assertEquals("d/5", server.getDownloadAddress(5));
            // Every [ID] is replaced, as the two in s/[ID]/[ID] show.
            assertEquals("s/5/5", server.getShareAddress(5));
            assertEquals("u/5", server.getSetAddress(5));
            assertEquals("i?id=5&jezyk=pl", server.getInfo(5));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
