/*
 * Toggles the favourite state of the caller's wallpaper entry when the init action runs. It reads
 * the current state through WallpaperFavoriteStateManager, writes the opposite value, and sends
 * the new state to the favourite statistics query. The resolved result is the previous state.
 */
package com.cynelix.wallpapers3d.actions

import com.finanteq.test.testactions.actions.SimpleActionResolver
import com.cynelix.core.WallpaperFavoriteStateManager
import com.cynelix.core.loaders.statistics.FavouriteStatisticsQuery
import com.cynelix.core.loaders.statistics.StatisticsParam
import com.cynelix.core.models.WallpaperEntry
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.actions.Action
import com.obsavo.operators.values.ValueProvider
import pl.obsavo.network.experimental.builder.OperationBuilderImpl

class FavouriteStateChangeActionResolver : SimpleActionResolver<FavouriteStateChangeAction, Boolean>() {

    override fun LogicHelper.setupLogic(init: InitializerManger) {
        init.addAction(object : Action {
            override fun execute() {
                val entry = caller.entry
                val valueProvider = WallpaperFavoriteStateManager.getWallpaperFavouriteState(
                    helper.context,
                    object : ValueProvider<WallpaperEntry?> {
                        override fun getValue(): WallpaperEntry? {
                            return entry
                        }
                    })
                // The state must be read before setValue runs, because both the write and the
                // statistics call use its negation.
                val state = valueProvider.value
                val setStateAction = WallpaperFavoriteStateManager.setWallpaperFavouriteState(
                    helper.context,
                    object : ValueProvider<WallpaperEntry?> {
                        override fun getValue(): WallpaperEntry? {
                            return entry
                        }
                    }
                )
                setStateAction.setValue(!state)
                val operation = OperationBuilderImpl()
                    .justQuery(FavouriteStatisticsQuery.getDefinition())
                    .build()
                // Statistics receive the new state. For example, if the entry was not a favourite,
                // state is false: the store is set to true, the statistics get true, and the
                // result is false.
                operation.execute(StatisticsParam(entry.itemId, !state))
                // Reports the state from before the toggle
                returnResult(state)
            }
        })
    }
}
