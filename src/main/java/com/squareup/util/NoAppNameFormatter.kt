package com.squareup.util

import androidx.annotation.StringRes

/** For a build whose strings name no app: each string is given as it is. */
class NoAppNameFormatter(private val res: Res) : AppNameFormatter {
  override fun getStringWithAppName(@StringRes id: Int): CharSequence = res.getText(id)
}
