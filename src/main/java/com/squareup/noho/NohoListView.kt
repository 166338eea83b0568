/*
 * Sets a ListView's content padding through a NohoPaddingDelegate, taking the padding type and
 * alert flag from styled attributes at construction and allowing both to be changed later.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.squareup.sdk.reader.api.R

class NohoListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyle: Int = R.attr.nohoListViewStyle
) : ListView(context, attrs, defStyle) {

  private val paddingDelegate: NohoPaddingDelegate

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoListView, defStyle, R.style.Widget_Noho_ListView)

    val paddingType = NohoPaddingDelegate.getEnum(a, R.styleable.NohoListView_sqContentPaddingType)
    val isAlert = a.getBoolean(R.styleable.NohoListView_sqIsAlert, false)
    a.recycle()

    // Must be created before the setContentPadding call below, because that method forwards
    // straight to this delegate.
    paddingDelegate = NohoPaddingDelegate(this)

    setContentPadding(paddingType, isAlert)
  }

  fun setContentPadding(
    contentPaddingType: NohoPaddingDelegate.ContentPadding,
    isAlert: Boolean
  ) = paddingDelegate.setContentPadding(contentPaddingType, isAlert)
}
