package com.squareup.ui.market.core.extensions

import android.content.Context
import android.content.res.Configuration

/**
 * Masks out the non-night bits of uiMode, so other mode flags don't affect the result.
 */
inline val Context.isInDarkMode: Boolean
  get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
    Configuration.UI_MODE_NIGHT_YES

/**
 * The smallest screen width in dp.
 * The value in this field should correspond exactly to the value used by the resources system.
 */
inline val Context.viewportSmallestWidthDp: Int
  get() = resources.configuration.smallestScreenWidthDp
