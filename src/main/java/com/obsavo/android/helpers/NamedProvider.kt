/*
 * Hands out request codes in the range 0 to 65535, derived from the saver's scope, the class name
 * and a per-class call count.
 */
package com.obsavo.android.helpers

import com.obsavo.android.instancestate.InstanceStateSaverImpl
import kotlin.reflect.KClass

class NamedProvider(private val scopeID: String, private val saver: InstanceStateSaverImpl) {
    private val counters = mutableMapOf<KClass<*>, Int>()

    fun getNextActionCode(clazz: KClass<*>): Int {
        val index = counters.getOrElse(clazz) { 0 }
        counters[clazz] = index + 1
        // The same scope and the same order of calls give the same codes, so handlers registered
        // again after recreation line up with pending results.
        return saver.key("${clazz.java.name}#$index").hashCode() and 0xffff
    }
}
