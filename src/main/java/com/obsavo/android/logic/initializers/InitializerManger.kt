/*
 * Collects setup steps and runs them later, in insertion order, when initialize is called. Each
 * add variant wraps its work in an Initializer, so views are read, listeners set and fragments
 * added only at initialize, not at registration. Calling initialize again repeats every step.
 */
package com.obsavo.android.logic.initializers

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obsavo.operators.actions.Action
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.creators.NoParametrizedCreator
import com.obsavo.operators.fillers.ViewProvider
import com.obsavo.operators.initializers.Initializer
import com.obsavo.operators.setups.Setup

class InitializerManger {
    private val initializers = mutableListOf<Initializer>()

    fun add(initializer: Initializer) {
        initializers.add(initializer)
    }

    fun <V : View> add(setup: Setup<V>, viewProvider: ViewProvider<V>) {
        // The view is fetched from the provider when initialize runs, not now.
        add(Initializer { setup.setup(viewProvider.view) })
    }

    fun addAction(action: Action) {
        add(Initializer { action.execute() })
    }

    fun addOnClick(action: Action, viewProvider: ViewProvider<out View>) {
        add(Initializer { viewProvider.view.setOnClickListener { action.execute() } })
    }

    fun addOnClick(action: ParametrizedAction<View>, viewProvider: ViewProvider<out View>) {
        add(Initializer { viewProvider.view.setOnClickListener { action.execute(it) } })
    }

    fun addFragment(fm: FragmentManager, @IdRes containerId: Int, creator: NoParametrizedCreator<out Fragment>, tag: String) {
        add(Initializer {
            // The tag check skips adding a fragment that the FragmentManager already holds, for
            // example one restored after recreation, so the container never gets a duplicate.
            if (fm.findFragmentByTag(tag) == null) {
                fm.beginTransaction().add(containerId, creator.create(), tag).commit()
            }
        })
    }

    fun initialize() {
        initializers.forEach { it.initialize() }
    }
}
