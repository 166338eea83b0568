package com.squareup.util

import androidx.annotation.StringRes

/** Gives strings that name the app with the app's name filled in. */
interface AppNameFormatter {
  fun getStringWithAppName(@StringRes id: Int): CharSequence
}
