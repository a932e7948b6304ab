/*
 * Keeps the active server address and the redirect, enter and exit URLs, starting from hard-coded
 * defaults built on BASE_SERVER. setServers replaces all five values from a response.
 * changeCurrentServer swaps only the current server, so it can switch to another address later
 * without touching the other values.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.SResponse
import com.cynelix.core.loaders.communication.ServerAddress

class CurrentServerProvider: ServerProvider, ServerSetter{
    override var currentServer: ServerAddress = ServerAddress(
            "assets.example",
            "$BASE_SERVER" +
                    "search_tips/1.html",
            "http://assets.example/jpeg/lista/[ID].jpg",
            "http://assets.example/jpeg/1080p/[ID].jpg",
            "http://assets.example/jpeg/1080p/[ID].jpg",
            "$BASE_SERVER" +
                    "info.php?id=[ID]&jezyk=[JEZYK]",
            "http://assets.example/jpeg/1080p/[ID].jpg",
            "http://assets.example/jpeg/1080p/[ID].jpg", 0, 0)
    private set
    override var redirect:String = ""
        private set
    override var enterAddress: String = ""
        private set
    /**
     * The backslash keeps $app as literal text in the template next to the bracketed placeholders,
     * instead of interpolating a Kotlin variable.
     */
    override var exitAddress: String = "${BASE_SERVER}wyjdz.php?app=\$app&gid=[GID]&licz=[LICZ]&jezyk=[JEZYK]"
        private set
    var scrollLeftRight = "tak"
        private set

    override fun setServers(response: SResponse) {
        currentServer = response.defaultServer
        redirect = response.redirect
        enterAddress = response.enterAddress
        exitAddress = response.exitAddress
        scrollLeftRight = response.scrollLeftRight
    }

    override fun changeCurrentServer(server: ServerAddress) {
        this.currentServer = server
    }

}
