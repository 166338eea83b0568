package com.squareup.noho

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.sdk.reader.api.R

/**
 * The icons of an action bar's up button, with the tooltip that says what they do.
 */
enum class UpIcon(
  @DrawableRes val iconRes: Int,
  @StringRes val tooltipRes: Int
) {
  BACK_ARROW(R.drawable.noho_up_back_arrow, R.string.noho_up_button_back),
  X(R.drawable.noho_up_x, R.string.noho_up_button_close)
}
