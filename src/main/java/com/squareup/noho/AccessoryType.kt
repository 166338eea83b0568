package com.squareup.noho

import androidx.annotation.DrawableRes
import com.squareup.sdk.reader.api.R

/**
 * The accessory at the end of a [NohoRow], by the value of the `sqAccessoryType` attribute.
 */
enum class AccessoryType(@DrawableRes val drawableId: Int) {
  NONE(0),
  DISCLOSURE(R.drawable.market_drill_in)
}
