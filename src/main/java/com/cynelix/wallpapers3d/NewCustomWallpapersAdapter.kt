/*
 * RecyclerView adapter for a mixed list. WallpaperEntry items use itemLayoutId and the click
 * actions, while every other item, such as an empty-string ad slot, uses secondLayoutId with no-op
 * actions. getItemViewType returns 1 or 2, onCreateViewHolder inflates the layout for that type,
 * and onBindViewHolder fills the holder. It also fires lastItemListener when the last position
 * binds. The click listeners are passed in when holders are created, so they reach only holders
 * created after they are set.
 */
package com.cynelix.wallpapers3d

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.cynelix.core.models.WallpaperEntry
import com.obsavo.android.adapters.AdapterNotifyDataSetChanged
import com.obsavo.android.adapters.BaseViewHolder
import com.obsavo.android.operators.fillers.MultiViewFillerCreator
import com.obsavo.operators.actions.Action
import com.obsavo.operators.actions.EmptyAction
import com.obsavo.operators.actions.ParametrizedAction

class NewCustomWallpapersAdapter(
        @LayoutRes
        private val itemLayoutId: Int,
        @LayoutRes
        private val secondLayoutId: Int,
        private val creators: MultiViewFillerCreator<WallpaperEntry>,
        private val secondCreators: MultiViewFillerCreator<String>
) : RecyclerView.Adapter<BaseViewHolder<Any>>(), AdapterNotifyDataSetChanged {

    private var lastItemListener: Action? = null

    fun setLastItemListener(lastItemListener: Action?) {
        this.lastItemListener = lastItemListener
    }

    private var onClickAction: ParametrizedAction<WallpaperEntry>? = null
    private var onLongClickAction: ParametrizedAction<WallpaperEntry>? = null
    val items: MutableList<Any> = ArrayList(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
            BaseViewHolder(view, creators, onClickAction, onLongClickAction)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(secondLayoutId, parent, false)
            BaseViewHolder(view, secondCreators, EmptyAction.doNothing(), EmptyAction.doNothing())
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is WallpaperEntry) 1 else 2;
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.fillView(items[position])
        // This fires on every bind of the last position, so rebinding that row can fire it again.
        // With 10 items, it fires when position 9 binds.
        if (lastItemListener != null && (items.size - 1) == position) {
            lastItemListener!!.execute()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The list is copied into the adapter's own list and the whole view is refreshed. There is no
     * per-item diffing.
     */
    fun replaceItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setOnLongClickListener(onLongClickAction: ParametrizedAction<WallpaperEntry>?) {
        this.onLongClickAction = onLongClickAction
    }

    fun setOnClickListener(onClickAction: ParametrizedAction<WallpaperEntry>?) {
        this.onClickAction = onClickAction
    }
}
