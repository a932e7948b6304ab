/*
 * Unit test that feeds two parsed config responses through ConfigChangeProvider and checks which
 * parts are kept. The server, redirect, exit address, ad flags and the single observer call come
 * from the first response only. The news list follows the second response.
 */
package com.cynelix.core.dagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynelix.core.loaders.communication.SResponse;
import com.cynelix.core.loaders.communication.ServerAddress;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConfigChangeProviderTest {
    /**
     * Builds an SResponse from single-quoted JSON, which Gson's lenient parsing accepts. host sets
     * the server and every address, flag fills each reklama_ flag, and list fills both Lista_new
     * and kadr_new so that every id has a matching kadr.
     */
    private static SResponse response(String host, String flag, String list) {
        String server = "{'adres':'" + host + "','img_lista':'http://" + host + "/[ID].jpg'}";
        StringBuilder json = new StringBuilder("{'przekieruj':'http://" + host + "/go','adres_wejdz':'',"
                + "'adres_wyjdz':'http://" + host + "/wyjdz.php','przewijanie_prawo_lewo':'tak',"
                + "'domyslny_server':" + server + ",'servers':[" + server + "],'reklama_full_ilosc':'3',"
                + "'Lista_new':'" + list + "','kadr_new':'" + list + "'");
        for (String key : new String[]{"full_pobierz", "full_ustaw", "full_ustaw_po", "full_share", "full_po_ptaszek", "lista", "podglad"}) {
            json.append(",'reklama_").append(key).append("':'").append(flag).append("'");
        }
        return new Gson().fromJson(json + "}", SResponse.class);
    }

    @Test
    public void serversAndAdsComeOnlyFromTheFirstResponseListsFromEach() {
        AdsConfigProvider ads = new AdsConfigProvider();
        WallpaperLists lists = new WallpaperLists();
        CurrentServerProvider servers = new CurrentServerProvider();
        ConfigChangeProvider provider = new ConfigChangeProvider(ads, lists, servers);
        List<List<ServerAddress>> observed = new ArrayList<>();
        provider.setChangeObserver(observed::add);

        // The two calls differ in host, flag and list, so each assertion shows which response won.
        provider.onConfigChange(response("one.example", "true", "1,2"));
        provider.onConfigChange(response("two.example", "false", "3"));

        assertEquals("one.example", servers.getCurrentServer().getAddress());
        assertEquals("http://one.example/go", servers.getRedirect());
        assertEquals("http://one.example/wyjdz.php", servers.getExitAddress());
        assertTrue(ads.getAdsOnList());
        assertTrue(ads.getAdsOnDownload());
        assertEquals(3, ads.getAdsOnPreviewCount());
        // The observer got the server list once, from the first call, and was not called again for
        // the second.
        assertEquals(1, observed.size());
        assertEquals("one.example", observed.get(0).get(0).getAddress());
        // The second response's single id 3 replaced the first's 1 and 2.
        assertEquals(1, lists.getNews().size());
        assertEquals(3, lists.getNews().get(0).getItemId());
    }
}
