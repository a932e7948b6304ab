/*
 * Empty open base class that network response types can extend.
 */
package pl.obsavo.network

open class BaseNetworkResponse
