/*
 * Immutable pairing of a server address with a ping value held as a double, read back through two
 * getters.
 */
package com.cynelix.core.models;

import com.cynelix.core.loaders.communication.ServerAddress;

public class ServerPing {
    private final ServerAddress server;
    private final double ping;

    public ServerPing(ServerAddress server, double ping) {
        this.server = server;
        this.ping = ping;
    }

    public double getPing() {
        return ping;
    }

    public ServerAddress getServer() {
        return server;
    }
}
