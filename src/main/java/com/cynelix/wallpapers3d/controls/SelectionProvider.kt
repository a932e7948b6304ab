/*
 * Callback a FunnyButton calls when it becomes selected.
 */
package com.cynelix.wallpapers3d.controls

import android.view.View

import com.cynelix.core.models.EListType

interface SelectionProvider {
    fun onSelected(listType: EListType, view: View, blockNotifyChange: Boolean)
}
