/*
 * Gives a NohoRow the staff icon, tinted with an optional color.
 */
package com.squareup.staff.assign

import androidx.appcompat.widget.AppCompatImageView
import com.squareup.noho.NohoRow
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ColorModel

internal fun NohoRow.setStaffColor(color: ColorModel?) {
  icon = NohoRow.Icon.SimpleIcon(R.drawable.staff_left_icon)
  // The drawable is read back from the row's icon view, since the icon property only names a
  // resource.
  val iconView = findViewById<AppCompatImageView>(R.id.simpleIcon)
  val icon = iconView.drawable
  // Without a color the icon is tinted with 0.
  val staffColor = color?.toColor(iconView.context) ?: 0
  // A color int of 0 is fully transparent ARGB, so a null color leaves the tinted icon invisible.
  icon.setTint(staffColor)
  iconView.setImageDrawable(icon)
}
