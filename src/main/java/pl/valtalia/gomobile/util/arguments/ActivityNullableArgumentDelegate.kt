/*
 * Fixes the stored value type to nullable for activity intent argument delegates.
 */
package pl.valtalia.gomobile.util.arguments

abstract class ActivityNullableArgumentDelegate<T> :
    BaseActivityArgumentDelegate<T?>()
