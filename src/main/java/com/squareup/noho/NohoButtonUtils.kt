/*
 * Chooses the default style attribute for NohoButton's superclass before the button exists. It
 * reads sqButtonType from the XML or the theme's button style and returns that type's attribute,
 * or defStyle when no type is found.
 */
@file:JvmName("NohoButtonKt")

package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.core.content.res.use
import com.squareup.sdk.reader.api.R
import com.squareup.util.getEnum

@AttrRes
internal fun defStyleFromButtonType(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int
): Int {
  return context.obtainStyledAttributes(
      attrs,
      R.styleable.NohoButton,
      R.attr.nohoButtonStyle,
      R.style.Widget_Noho_PrimaryButton
  ).use {
    it.getEnum<NohoButtonType>(R.styleable.NohoButton_sqButtonType, NohoButtonType.values(), null)?.styleAttr
        ?: defStyle
  }
}
