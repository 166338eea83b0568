package com.squareup.noho

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R

/**
 * A balloon with [text] drawn over an action bar icon, styled by its [type].
 */
data class Badge(
  val text: String,
  val type: Type = Type.NOTIFICATION
) {
  /** The style of the [NotificationDrawable] that draws the badge. */
  enum class Type(
    @AttrRes val defStyleAttr: Int,
    @StyleRes val defStyleRes: Int
  ) {
    NOTIFICATION(0, R.style.Widget_Noho_Notification)
  }
}
