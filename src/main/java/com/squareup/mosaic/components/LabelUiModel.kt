/*
 * Describes a text label by its style resource, text and label type, and creates a LabelViewRef to
 * render it.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoLabel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

data class LabelUiModel<P>(
  override val params: P,
  override var styleRes: Int = 0,
  var text: TextModel<CharSequence> = TextModel.empty,
  var type: NohoLabel.Type? = NohoLabel.Type.BODY
) : StandardUiModel<NohoLabel, P>() {
  override fun createViewRef(context: Context): ViewRef<*, *> = LabelViewRef(context)
}
