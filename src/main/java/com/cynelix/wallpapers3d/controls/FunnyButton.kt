/*
 * A selectable button that inflates a text and image layout and swaps between its default and
 * selected drawables, showing the text only while selected. Selecting one clears every other
 * FunnyButton in the same LinearLayout parent, so at most one stays selected. A click can only
 * select, never deselect. When a selection happens with notification allowed, the registered
 * SelectionProvider is told which item type was chosen.
 */
package com.cynelix.wallpapers3d.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cynelix.core.models.EListType
import com.cynelix.wallpapers3d.R
import com.obsavo.android.hide
import com.obsavo.android.show

class FunnyButton : LinearLayout, View.OnClickListener {

    private var text: String? = null
    private var defaultImage: Drawable? = null
    private var selectedImage: Drawable? = null

    private lateinit var content: TextView
    private lateinit var image: ImageView

    /**
     * Set by the two-argument setSelected and reset at the end of every setSelected call, so it
     * suppresses the callback for one call only.
     */
    private var blockNotifyChange = false
    private var selectionProvider: SelectionProvider? = null
    /**
     * This is lateinit but only read once selectionProvider is non-null, and setSelectionProvider
     * sets both together.
     */
    private lateinit var itemType: EListType

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.funny_button, this)
        content = findViewById(R.id.text)
        image = findViewById(R.id.image)

        attrs?.also {
            context.obtainStyledAttributes(it, R.styleable.FunnyButton).apply {
                text = getString(R.styleable.FunnyButton_text)
                defaultImage = getDrawable(R.styleable.FunnyButton_defaultImage)
                selectedImage = getDrawable(R.styleable.FunnyButton_selectedImage)
                // Assigning isSelected runs the overridden setSelected, so content must already be
                // bound above. No provider exists yet, so no callback fires.
                isSelected = getBoolean(R.styleable.FunnyButton_selected, false)
                recycle()
            }
        }
        content.text = text

        if (isSelected)
            image.setImageDrawable(selectedImage)
        else
            image.setImageDrawable(defaultImage)
        setOnClickListener(this)
    }

    fun setSelectionProvider(selectionProvider: SelectionProvider, item: EListType) {
        itemType = item
        this.selectionProvider = selectionProvider
    }

    fun setSelected(selected: Boolean, notifyChange: Boolean) {
        // For example, setSelected(true, false) sets the flag to true, so the nested call skips
        // onSelected and then clears the flag.
        blockNotifyChange = !notifyChange
        setSelected(selected)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Deselecting hides the label and shows the default image.
        if (!selected) {
            content.hide()
            image.setImageDrawable(defaultImage)
        } else {
            image.setImageDrawable(selectedImage)
            // Only one FunnyButton in the parent layout stays selected
            (parent as? LinearLayout)?.also {
                (0..it.childCount).forEach { number ->
                    (it.getChildAt(number) as? FunnyButton)?.also { button ->
                        if (button != this)
                            // Each sibling's nested call resets only that sibling's own
                            // blockNotifyChange flag.
                            button.setSelected(false)
                    }
                }
            }
            content.show()
            if (!blockNotifyChange)
                // The third argument is always false here, because this branch runs only when the
                // flag is false.
                selectionProvider?.onSelected(itemType, this, blockNotifyChange)
        }

        blockNotifyChange = false
    }

    override fun onClick(view: View?) {
        // Clicking an already selected button does nothing.
        if (!isSelected) {
            isSelected = !isSelected
        }
    }
}
