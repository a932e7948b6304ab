/*
 * Builds filler creators that bind to a child view when the filler is created.
 */
package com.obsavo.android.logic.viewfillers

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import com.obsavo.android.operators.fillers.ViewFillerCreator
import com.obsavo.operators.extractors.Extractor
import com.obsavo.operators.fillers.ViewFiller

object ViewFillersWrapper {

    fun <T> iconSrc(@IdRes viewId: Int, extractor: Extractor<T, Int>, context: Context): ViewFillerCreator<T, View> =
            ViewFillerCreator { view ->
                val imageView = view.findViewById<ImageView>(viewId)!!
                ViewFiller { value -> imageView.setImageResource(extractor.from(value)) }
            }
}
