/*
 * Combines creators: each child filler is created once per view, and fill passes the value to all
 * of them in constructor order.
 */
package com.obsavo.android.operators.fillers

import android.view.View
import com.obsavo.operators.fillers.ViewFiller

class MultiViewFillerCreator<T>(private vararg val creators: ViewFillerCreator<T, View>) : ViewFillerCreator<T, View> {

    override fun createViewFiller(view: View): ViewFiller<T> {
        val fillers = creators.map { it.createViewFiller(view) }
        return ViewFiller { value -> fillers.forEach { it.fill(value) } }
    }
}
