/*
 * Holds the text and insets for a null content card; the fields are mutable so builder blocks can
 * change them.
 */
package com.squareup.mosaic.market.components

import android.content.Context
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.ViewRef

data class NullContentCardUiModel<P : Any>(
  override val params: P,
  var text: TextModel<CharSequence>,
  var verticalInset: FixedDimen,
  var horizontalInset: FixedDimen
) : CompositionUiModel<P>() {
  /**
   * Each call builds a new view ref that renders this model.
   */
  override fun createViewRef(context: Context): ViewRef<*, *> {
    return NullContentCardUiViewRef<P>(context)
  }
}
