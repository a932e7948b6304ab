/*
 * Provides a property delegate that stores values under a key built from a class name and the
 * property name. A read goes through argumentProvider to get the argument, then calls the
 * subclass's typed getValue with that key. A write hands the owner and key to the subclass's
 * setValue.
 */
package pl.valtalia.gomobile.util.arguments

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseArgumentDelegate<in SOURCE, ARGUMENT : Any, TYPE>(
    private val clazz: Class<SOURCE>,
    private val argumentProvider: (SOURCE) -> ARGUMENT?
) : ReadWriteProperty<SOURCE, TYPE> {

    override fun getValue(thisRef: SOURCE, property: KProperty<*>): TYPE {
        return getValue(argumentProvider(thisRef), property.key(thisRef))
    }

    abstract fun getValue(argument: ARGUMENT?, name: String): TYPE

    override fun setValue(thisRef: SOURCE, property: KProperty<*>, value: TYPE) {
        setValue(thisRef, property.key(thisRef), value)
    }

    abstract fun setValue(thisRef: SOURCE, key: String, value: TYPE)


    /**
     * For a mutable property reference owned by class com.x.Screen, a property foo gets the key
     * "com.x.Screenfoo". Otherwise the constructor class is used, so an Intent-based delegate
     * gives "android.content.Intentfoo".
     */
    private fun KProperty<*>.key(thisRef: SOURCE) = if ((this is MutablePropertyReference1Impl
                && owner is ClassBasedDeclarationContainer)
    ) {
        (owner as ClassBasedDeclarationContainer).jClass
    } else {
        clazz
    }.name + this.name
}
