/*
 * Declares one operation for classes that reload their item lists.
 */
package com.cynelix.wallpapers3d

interface ItemsLoader {
    fun reloadItems()
}
