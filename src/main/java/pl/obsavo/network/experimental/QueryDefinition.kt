/*
 * Wraps a creator that builds a ServerQuery for a given callback; QueryOperationBuilder supplies
 * that callback when it is built.
 */
package pl.obsavo.network.experimental

import com.obsavo.operators.callbacks.ActionCallback
import com.obsavo.operators.creators.ParametrizedCreator
import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.ServerQuery

class QueryDefinition<P, S, R>(val creator: ParametrizedCreator<ServerQuery<P, R, S>, ActionCallback<R, NetworkFailure>>)
