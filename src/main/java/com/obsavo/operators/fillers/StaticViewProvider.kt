/*
 * A ViewProvider that always returns the value given to its constructor.
 */
package com.obsavo.operators.fillers

class StaticViewProvider<V>(private val staticView: V) : ViewProvider<V> { override fun getView(): V = staticView }
