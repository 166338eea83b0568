/*
 * Declares the model for a text label: the text, how overflow is truncated, a maximum line count
 * and a MarketLabelStyle. Each model creates a LabelRef to show it in a TextView.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

object MarketLabel {

  /**
   * Mirrored from [TextUtils.TruncateAt] to substitute the NONE mode that disables
   * text truncating and make available start and end enum values.
   */
  enum class TruncatingMode(val mode: TextUtils.TruncateAt?) {
    START(TextUtils.TruncateAt.START),
    END(TextUtils.TruncateAt.END),
    /**
     * A null TruncateAt value turns truncation off.
     */
    NONE(null)
  }

  /**
   * maxLines defaults to Integer.MAX_VALUE, so there is effectively no line limit unless the
   * caller sets one.
   */
  data class Model<P>(
    override val params: P,
    var text: TextModel<CharSequence>,
    var truncating: TruncatingMode,
    var maxLines: Int = Integer.MAX_VALUE,
    var style: MarketLabelStyle
  ) : StandardUiModel<TextView, P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = LabelRef(context)

    /**
     * The label's text is appended in brackets to the base debug string.
     */
    override fun debugString(context: Context): String = super.debugString(context) + " [$text]"
  }
}
