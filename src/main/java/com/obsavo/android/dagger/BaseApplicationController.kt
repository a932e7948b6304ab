/*
 * Contract for exposing one DefaultActionProvider as a read-only property.
 */
package com.obsavo.android.dagger

interface BaseApplicationController {
    val defaultActions: DefaultActionProvider
}
