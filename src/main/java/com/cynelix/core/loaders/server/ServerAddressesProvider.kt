/*
 * Exposes one default server address and a list of alternative server addresses.
 */
package com.cynelix.core.loaders.server

import com.cynelix.core.loaders.communication.ServerAddress

interface ServerAddressesProvider {
    val defaultServer: ServerAddress
    val alternativeServers: List<ServerAddress>
}
