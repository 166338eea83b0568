/*
 * Reads the NohoScrollView content padding type and alert flag from a view's styled attributes. It
 * then applies them through a NohoPaddingDelegate bound to that view.
 */
package com.squareup.noho.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.squareup.noho.NohoPaddingDelegate
import com.squareup.sdk.reader.api.R

internal class ScrollViewUtils {

  /**
   * Implemented by scroll views so that needsAdjustment can check their fill-viewport flag and
   * child count.
   */
  internal interface NeedsMeasurementFix {
    fun getChildCount(): Int
    fun isFillViewport(): Boolean
  }

  /**
   * Assigned at the start of setPadding; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var paddingDelegate: NohoPaddingDelegate

  fun setPadding(view: FrameLayout, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    paddingDelegate = NohoPaddingDelegate(view)

    // Values missing from attrs and defStyleAttr fall back to Widget_Noho_ScrollView; the array is
    // recycled once both values are read.
    val array = context.obtainStyledAttributes(
        attrs, R.styleable.NohoScrollView, defStyleAttr, R.style.Widget_Noho_ScrollView
    )
    val paddingType =
      NohoPaddingDelegate.getEnum(array, R.styleable.NohoScrollView_sqContentPaddingType)

    val isAlert = array.getBoolean(R.styleable.NohoScrollView_sqIsAlert, false)
    array.recycle()

    paddingDelegate.setContentPadding(paddingType, isAlert)
  }
}
