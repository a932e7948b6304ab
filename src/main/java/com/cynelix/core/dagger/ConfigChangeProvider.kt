/*
 * Fans one server response out to the ad, server and wallpaper-list holders. Because getAndSet is
 * atomic, the one-time branch runs at most once even when responses arrive on several threads, and
 * the observer receives the alternative servers only during that first pass.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.SResponse
import com.cynelix.core.loaders.communication.ServerAddress
import com.obsavo.operators.actions.ParametrizedAction
import java.util.concurrent.atomic.AtomicBoolean

class ConfigChangeProvider(private val adConfigSetter: AdsConfigSetter, private val wallpaperListSetter: WallpaperListSetter, private val serverSetter: CurrentServerProvider) {

    private val wasConfigurationSet:AtomicBoolean = AtomicBoolean(false)

    var changeObserver:ParametrizedAction<List<ServerAddress>>? = null

    fun onConfigChange(response: SResponse)
    {
        // servers and ads are configured only from the first response; lists are refreshed every time
        if(!wasConfigurationSet.getAndSet(true))
        {
            serverSetter.setServers(response)
            adConfigSetter.setAdsConfig(response)
            changeObserver?.execute(response.alternativeServers)
        }
        wallpaperListSetter.setLists(response)
    }
}
