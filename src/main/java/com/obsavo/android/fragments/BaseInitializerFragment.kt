/*
 * Base fragment that inflates the subclass's layout and runs its initializer setup once per view.
 * When the activity is created, it resets the lifecycle event bus, restores saved state into the
 * helper's state saver, lets the subclass fill an InitializerManger, and then calls initialize.
 * onDestroyView clears the flag, so a recreated view is set up again. Resume, pause and state
 * saving are posted to the bus for subscribers. Activity results go to the helper, which starts
 * activities through this fragment so their results come back here.
 */
package com.obsavo.android.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.obsavo.android.AppComponentHelper
import com.obsavo.android.activities.builder.IWindowCaller
import com.obsavo.android.activities.lifecycle.LifecycleNotifier
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.operators.eventbus.FilteredEventBus
import com.obsavo.operators.fillers.ViewProvider
import com.obsavo.operators.values.ValueHolder

abstract class BaseInitializerFragment : Fragment() {
    var wasInitialized = false
    var lifecycleEventBus = FilteredEventBus<LifecycleNotifier>()
        private set
    /**
     * Built on first use, which needs an attached activity; javaClass.name gives each subclass its
     * own name in LogicHelper.
     */
    private val logicHelper by lazy {
        LogicHelper(requireActivity(), javaClass.name, object : IWindowCaller {
            override fun call(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode)
        })
    }
    val helper: AppComponentHelper
        get() = logicHelper

    protected abstract fun setupInitializer(init: InitializerManger, savedInstanceState: Bundle?)

    protected abstract fun getLayoutResourceId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutResourceId(), container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!wasInitialized) {
            wasInitialized = true
            // A new bus drops subscribers registered for the previous view, so setup code must
            // subscribe again each time.
            lifecycleEventBus = FilteredEventBus()
            logicHelper.instanceStateSaver.restore(savedInstanceState)
            val init = InitializerManger()
            setupInitializer(init, savedInstanceState)
            init.initialize()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        wasInitialized = false
    }

    override fun onResume() {
        super.onResume()
        lifecycleEventBus.post(LifecycleNotifier.ON_RESUME)
    }

    override fun onPause() {
        // Posted before super.onPause, so subscribers run while the fragment is still in the
        // resumed state.
        lifecycleEventBus.post(LifecycleNotifier.ON_PAUSE)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleEventBus.post(LifecycleNotifier.ON_SAVE_STATE_INSTANCE)
        logicHelper.instanceStateSaver.save(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logicHelper.onActivityResult(requestCode, data)
    }

    /**
     * The holder reads and writes through the instance state saver under key, with null as its
     * starting value.
     */
    fun <T> createRestoredValueHolder(key: String): ValueHolder<T?> =
            logicHelper.instanceStateSaver.createRestoredValueHolder<T?>(key, null)

    /**
     * The lambda gives null whenever the fragment has no view, such as before onCreateView or
     * after onDestroyView.
     */
    fun <V : View> view(@IdRes id: Int): ViewProvider<V> = ViewProvider { view?.findViewById(id) }

    /**
     * Walks up the parent fragments and returns the first one that is an instance of clazz. If
     * none matches, the activity is cast instead, which throws ClassCastException when it is not
     * one either.
     */
    fun <T> getParent(clazz: Class<T>): T {
        var parent = parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        return clazz.cast(requireActivity())
    }
}
