/*
 * Kotlin extension versions of the action adapters and combinators.
 */
package com.obsavo.operators.actions

fun <T> ParametrizedAction<T>.withStatic(param: T): Action = Action { execute(param) }

fun <T> Action.asParametrized(): ParametrizedAction<T> = ParametrizedAction { execute() }

@Suppress("UNCHECKED_CAST")
fun <T> ParametrizedAction<T>.asAction(): Action = Action { execute(null as T) }

/**
 * Runs this action first and then the other with the same value; if the first throws, the second
 * is skipped.
 */
fun <T> ParametrizedAction<T>.and(other: ParametrizedAction<T>): ParametrizedAction<T> = ParametrizedAction {
    execute(it)
    other.execute(it)
}

fun <T, R> ParametrizedAction<R>.map(mapper: (T) -> R): ParametrizedAction<T> = ParametrizedAction { execute(mapper(it)) }

/**
 * Null values are dropped and never reach the action.
 */
fun <T> ParametrizedAction<T>.ifNotNull(): ParametrizedAction<T?> = ParametrizedAction {
    if (it != null) {
        execute(it)
    }
}
