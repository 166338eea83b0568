/*
 * Turns on anti-aliasing and subpixel text positioning, keeping any flags already set.
 */
package com.squareup.ui.utils.fonts

import android.graphics.Paint

fun Paint.configureOptimalTextFlags() {
  flags = flags or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
}
