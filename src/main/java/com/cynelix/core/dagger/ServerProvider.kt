/*
 * Read-only view of the active server and its redirect, enter and exit addresses.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.ServerAddress

interface ServerProvider{
    val currentServer:ServerAddress
    val redirect:String
    val enterAddress: String
    val exitAddress: String
}
