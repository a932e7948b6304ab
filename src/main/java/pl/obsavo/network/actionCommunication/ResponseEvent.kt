/*
 * Bundles an optional response, HTTP status, non-OK result text and exception; each defaults to
 * null.
 */
package pl.obsavo.network.actionCommunication

class ResponseEvent<T>(val response: T? = null,
                       val httpStatus: Int? = null,
                       val nonOkResult: String? = null,
                       val exception: Exception? = null)
