/*
 * Ignores the filled value and reruns the setup on its fixed view on each fill.
 */
package com.obsavo.android.logic.viewfillers

import android.view.View
import com.obsavo.operators.fillers.ViewFiller
import com.obsavo.operators.setups.Setup

class BaseSetupFiller<T, V : View>(private val view: V, private val setup: Setup<V>) : ViewFiller<T> {

    override fun fill(value: T) {
        setup.setup(view)
    }
}
