/*
 * Wraps another delegate so that reads are non-null while writes pass straight through.
 */
package pl.valtalia.gomobile.util.arguments

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NonNullArgument<SOURCE, TYPE>(private val delegate: ReadWriteProperty<SOURCE, TYPE>) :
    ReadWriteProperty<SOURCE, TYPE> {
    /**
     * If the wrapped delegate returns null, !! throws a NullPointerException here.
     */
    override fun getValue(thisRef: SOURCE, property: KProperty<*>): TYPE =
        delegate.getValue(thisRef, property)!!

    override fun setValue(thisRef: SOURCE, property: KProperty<*>, value: TYPE) =
        delegate.setValue(thisRef, property, value)
}
