/*
 * Defines the model for a Market button in the mosaic UI model tree. Model carries the label,
 * enabled flag, truncation mode, line limit, click handler and resolved style, and creates its
 * view reference when asked. Style groups optional text and background overrides.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.Button
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.market.core.text.MarketTextTransform
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.ViewRef

public object MarketButton {
  /**
   * Every field except params is a var, so a builder block can change the model after it is
   * constructed.
   */
  public data class Model<P : Any>(
    override val params: P,
    var label: TextModel<CharSequence>,
    override var isEnabled: Boolean,
    var truncating: MarketLabel.TruncatingMode,
    var maxLines: Int,
    override var onClick: () -> Unit,
    var style: MarketButtonStyle
  ) : MarketBaseButtonModel<Button, P>() {
    /**
     * Returns a new ButtonViewRef bound to the given context on each call.
     */
    override fun createViewRef(context: Context): ViewRef<*, *> =
      ButtonViewRef(context)
  }

  /**
   * Every field defaults to null, so Style() with no arguments overrides nothing.
   */
  public data class Style(
    /** Override text style. */
    val textStyle: MarketTextStyle? = null,

    /** If provided, overrides the default state-dependent text colors. */
    val textStateColors: MarketStateColors? = null,

    /** Override text transform. */
    val textTransform: MarketTextTransform? = null,

    /** If provided, overrides the background style. */
    val background: RectangleStyle? = null
  )
}
