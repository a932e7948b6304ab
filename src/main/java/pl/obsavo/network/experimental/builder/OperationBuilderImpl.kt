/*
 * Entry point that wraps a QueryDefinition in a new QueryOperationBuilder; forQuery and justQuery
 * return the same kind of builder.
 */
package pl.obsavo.network.experimental.builder

import pl.obsavo.network.experimental.QueryDefinition

class OperationBuilderImpl {

    fun <P, S, R> forQuery(definition: QueryDefinition<P, S, R>): QueryOperationBuilder<P, S, R> =
            QueryOperationBuilder(definition)

    fun <P, S, R> justQuery(definition: QueryDefinition<P, S, R>): QueryOperationBuilder<P, S, R> =
            QueryOperationBuilder(definition)
}
