/*
 * Wraps one server address string that is fixed at construction and has no setter.
 */
package com.cynelix.core.loaders.server;

public class ServerRequest {


    private String address;

    public ServerRequest(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
