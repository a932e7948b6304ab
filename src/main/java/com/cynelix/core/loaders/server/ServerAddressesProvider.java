package com.cynelix.core.loaders.server;

import com.cynelix.core.loaders.communication.ServerAddress;

import java.util.List;

public interface ServerAddressesProvider {
    public ServerAddress getDefaultServer();
    public List<ServerAddress> getAlternativeServers();
}
