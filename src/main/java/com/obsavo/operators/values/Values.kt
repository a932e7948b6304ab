/*
 * Exposes a ValueSetter as an action that stores each param it gets.
 */
package com.obsavo.operators.values

import com.obsavo.operators.actions.ParametrizedAction

fun <T> ValueSetter<T>.set(): ParametrizedAction<T> = ParametrizedAction { setValue(it) }
