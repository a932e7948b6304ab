/*
 * Contract with a single method that takes a LogicHelper and returns nothing.
 */
package com.obsavo.android.dagger

import com.obsavo.android.modern.logic.LogicHelper

interface DefaultActionProvider {
    fun getDafaultRegistredActions(logicHelper: LogicHelper)
}
