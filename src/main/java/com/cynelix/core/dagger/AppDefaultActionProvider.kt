/*
 * A DefaultActionProvider whose registration hook has an empty body, so it registers nothing with
 * the LogicHelper.
 */
package com.cynelix.core.dagger

import com.obsavo.android.dagger.DefaultActionProvider
import com.obsavo.android.modern.logic.LogicHelper

class AppDefaultActionProvider : DefaultActionProvider {
    override fun getDafaultRegistredActions(logicHelper: LogicHelper) {
    }
}
