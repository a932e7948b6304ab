/*
 * View holder that fills its item view through a ViewFiller built once from the creator and keeps
 * the last bound item. Any click and long-click actions are attached once and read the stored item
 * at click time, so they act on whatever fillView bound last.
 */
package com.obsavo.android.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obsavo.android.operators.fillers.MultiViewFillerCreator
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.fillers.ViewFiller

@Suppress("UNCHECKED_CAST")
class BaseViewHolder<T>(
        itemView: View,
        creator: MultiViewFillerCreator<out T>,
        onClick: ParametrizedAction<out T>?,
        onLongClick: ParametrizedAction<out T>?
) : RecyclerView.ViewHolder(itemView) {
    private val filler = creator.createViewFiller(itemView) as ViewFiller<T>
    private var item: T? = null

    init {
        // Before the first fillView, the action receives null.
        onClick?.let { action -> itemView.setOnClickListener { (action as ParametrizedAction<T?>).execute(item) } }
        onLongClick?.let { action ->
            itemView.setOnLongClickListener {
                (action as ParametrizedAction<T?>).execute(item)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
    }

    fun fillView(item: T) {
        this.item = item
        filler.fill(item)
    }
}
