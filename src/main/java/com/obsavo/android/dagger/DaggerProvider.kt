/*
 * Holds the app-wide component; initComponent must run before baseComponent is read, or the read
 * throws.
 */
package com.obsavo.android.dagger

object DaggerProvider {
    lateinit var baseComponent: BaseApplicationController
        private set

    fun initComponent(component: BaseApplicationController) {
        baseComponent = component
    }
}
