/*
 * Gives every RecyclerView item a 2 dp inset on all four sides, converted to pixels for the
 * display, so neighbouring items sit 4 dp apart.
 */
package com.cynelix.wallpapers3d.controls

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obsavo.android.convertDpToPixelInt

class MarginDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = parent.context.convertDpToPixelInt(2f)
        outRect.set(margin, margin, margin, margin)
    }
}
