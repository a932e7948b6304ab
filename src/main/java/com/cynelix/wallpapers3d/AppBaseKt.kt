/*
 * Holds the base server address used in notification registration URLs.
 */
package com.cynelix.wallpapers3d

const val SERVER_ADDRESS = "http://server.example"
