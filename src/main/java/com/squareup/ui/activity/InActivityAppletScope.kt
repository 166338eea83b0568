package com.squareup.ui.activity

import com.squareup.ui.main.InMainActivityScope

/** A screen of the activity applet. */
abstract class InActivityAppletScope : InMainActivityScope() {
  override fun getParentKey(): Any = ActivityAppletScope.INSTANCE
}
