package com.obsavo.android.logic.eventbus

import com.obsavo.operators.modernEventBus.EventBusRegistrant
import com.obsavo.operators.modernEventBus.EventObserver

class AutoSimpleEventBus<T>(private val observer: EventBusRegistrant<T>, private val eventObserver: EventObserver<T>) : SaveLifecycleEvents {

    override fun onStartSafeLifecycle() {
        observer.register(eventObserver)
    }

    override fun onStopSafeLifecycle() {
        observer.unregister(eventObserver)
    }

    override fun onDestroySafeLifecycle() {
    }
}
