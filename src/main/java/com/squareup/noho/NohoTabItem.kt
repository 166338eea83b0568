/*
 * A View that holds a tab's text, content description, background and text color, read from XML
 * attributes once at construction and exposed through internal fields. Each attribute gets its own
 * TypedArray from the same styleable, recycled in finally.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.squareup.sdk.reader.api.R

/**
 * Holds a tab's text, content description, background and text color read from XML attributes.
 */
class NohoTabItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {

  /**
   * Empty string when android:text is absent.
   */
  internal val text: CharSequence
  /**
   * Falls back to the text; for example, text "Home" with no contentDescription gives "Home".
   */
  internal val contentDescription: CharSequence
  /**
   * Null when android:background is absent.
   */
  internal val background: Drawable?
  internal val textColor: ColorStateList?

  init {
    // No default style resource is passed, so values come only from attrs and the defStyleAttr
    // theme attribute.
    val textArray = context.obtainStyledAttributes(attrs, R.styleable.NohoTabItem, defStyleAttr, 0)
    text = try {
      textArray.getString(R.styleable.NohoTabItem_android_text) ?: ""
    } finally {
      textArray.recycle()
    }

    val descriptionArray = context.obtainStyledAttributes(attrs, R.styleable.NohoTabItem, defStyleAttr, 0)
    contentDescription = try {
      descriptionArray.getString(R.styleable.NohoTabItem_android_contentDescription) ?: text
    } finally {
      descriptionArray.recycle()
    }

    val backgroundArray = context.obtainStyledAttributes(attrs, R.styleable.NohoTabItem, defStyleAttr, 0)
    background = try {
      backgroundArray.getDrawable(R.styleable.NohoTabItem_android_background)
    } finally {
      backgroundArray.recycle()
    }

    val colorArray = context.obtainStyledAttributes(attrs, R.styleable.NohoTabItem, defStyleAttr, 0)
    textColor = try {
      // Null when sqTabTextColor is unset.
      colorArray.getColorStateList(R.styleable.NohoTabItem_sqTabTextColor)
    } finally {
      colorArray.recycle()
    }
  }
}
