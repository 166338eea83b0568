/*
 * Defines the Market checkbox model, a builder that adds it to a UiModelContext, and the layered
 * state drawable used as the checkbox background. marketCheckbox builds a Model from
 * createParams() and its flags, applies the caller's block, then adds the model. The model creates
 * a CheckBoxViewRef when a view is needed. createBackgroundDrawable stacks the style's backgrounds
 * and tinted icons, then chooses an unchecked, indeterminate or checked stack from the view's
 * state.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.theming.theme.market.styles.MarketCheckboxStyle
import com.squareup.ui.market.ui.extensions.toColorStateList
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.views.CheckImageView
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.drawables.getCustomDrawable

public object MarketCheckbox {

  public data class Model<P : Any>(
    override val params: P,
    var isIndeterminate: Boolean,
    var isChecked: Boolean,
    var isError: Boolean,
    var isEnabled: Boolean,
    var onClick: () -> Unit,
    var style: MarketCheckboxStyle
  ) : StandardUiModel<CheckImageView, P>() {
    /**
     * Returns a new CheckBoxViewRef for the given context on each call.
     */
    override fun createViewRef(context: Context): ViewRef<*, *> =
      CheckBoxViewRef(context)
  }
}

/**
 * The style defaults to the stylesheet's checkboxStyle. The block is applied before add, and the
 * function returns whatever add returns.
 */
fun <P : Any> UiModelContext<P>.marketCheckbox(
  isIndeterminate: Boolean = false,
  isChecked: Boolean = false,
  isError: Boolean = false,
  isEnabled: Boolean = true,
  onClick: () -> Unit = {},
  style: MarketCheckboxStyle = marketStylesheet().checkboxStyle,
  block: MarketCheckbox.Model<P>.() -> Unit = {},
) = add(
  MarketCheckbox.Model(
      createParams(),
      isIndeterminate,
      isChecked,
      isError,
      isEnabled,
      onClick,
      style,
  )
    .apply(block),
)

// States used by the background StateListDrawable: the custom indeterminate attribute maps to the
// indeterminate drawable, checked to the checked drawable, anything else to the unchecked drawable.
private val STATES_INDETERMINATE = intArrayOf(R.attr.state_indeterminate)
/**
 * Each array holds one state attribute. A StateListDrawable entry matches only when all of its
 * listed states are present.
 */
private val STATES_CHECKED = intArrayOf(android.R.attr.state_checked)

internal fun createBackgroundDrawable(
  context: Context,
  style: MarketCheckboxStyle,
): Drawable {
  // The !! throws a NullPointerException if the resource lookup returns null.
  val base =
    context.getDrawable(R.drawable.market_checkbox_drawable_area)!!

  val uncheckedBackground =
    style.uncheckedBackground
      .toDrawableModel()
      .toDrawable(context)
  // LayerDrawable draws its array in order, so the style background sits under the base area.
  val uncheckedDrawable = LayerDrawable(arrayOf(uncheckedBackground, base))

  // The ColorStateList tint makes the icon color follow the view's current state.
  val indeterminateIconColor =
    context.getCustomDrawable(R.drawable.market_checkbox_drawable_indeterminate_icon)
      .apply {
        setTintList(style.indeterminateIconColors.toColorStateList())
      }
  // The indeterminate stack reuses the whole unchecked stack under the icon, so the same
  // uncheckedDrawable instance is used in two places.
  val indeterminateDrawable =
    LayerDrawable(
      arrayOf(
          uncheckedDrawable,
          indeterminateIconColor,
      ),
    )

  val checkedIconColor =
    context.getCustomDrawable(R.drawable.market_checkbox_drawable_checked_icon)
      .apply {
        setTintList(style.checkedIconColors.toColorStateList())
      }
  val checkedBackground =
    style.checkedBackground
      .toDrawableModel()
      .toDrawable(context)
  // Unlike the other two stacks, the checked stack has no base area layer, only the checked
  // background and icon.
  val checkedDrawable =
    LayerDrawable(
      arrayOf(
          checkedBackground,
          checkedIconColor,
      ),
    )

  // StateListDrawable picks the first entry whose states match, so the order of addState calls
  // matters.
  return StateListDrawable().apply {
    // Added first, so a view that is both indeterminate and checked shows the indeterminate stack.
    addState(STATES_INDETERMINATE, indeterminateDrawable)
    addState(STATES_CHECKED, checkedDrawable)
    // An empty state set matches any state, so it must come last; if it were added earlier, it
    // would hide the other entries.
    addState(intArrayOf(), uncheckedDrawable)
  }
}
