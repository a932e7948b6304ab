/*
 * Ties an observer's registration to lifecycle callbacks: registered on start and unregistered on
 * stop, so events arrive only between those calls. Destroy does nothing.
 */
package com.obsavo.android.logic.eventbus

import com.obsavo.operators.modernEventBus.EventBusRegistrant
import com.obsavo.operators.modernEventBus.EventObserver

class AutoSimpleEventBus<T>(private val registrant: EventBusRegistrant<T>, private val eventObserver: EventObserver<T>) : SaveLifecycleEvents {

    override fun onStartSafeLifecycle() {
        registrant.register(eventObserver)
    }

    override fun onStopSafeLifecycle() {
        registrant.unregister(eventObserver)
    }

    override fun onDestroySafeLifecycle() {
    }
}
