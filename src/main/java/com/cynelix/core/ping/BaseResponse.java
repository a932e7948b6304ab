/*
 * Empty subclass of the network library's BaseNetworkResponse that adds no fields or behaviour.
 */
package com.cynelix.core.ping;

import pl.obsavo.network.BaseNetworkResponse;

public class BaseResponse extends BaseNetworkResponse {
}
