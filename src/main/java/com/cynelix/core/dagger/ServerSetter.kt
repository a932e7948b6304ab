/*
 * Write side of the server state: load all values from a response, or switch only the current
 * server.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.SResponse
import com.cynelix.core.loaders.communication.ServerAddress

interface ServerSetter{
    fun setServers(response: SResponse)
    fun changeCurrentServer(server: ServerAddress)
}
