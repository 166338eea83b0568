/*
 * Helpers that build the icons edit rows use: a clear-button plugin, and filter and
 * password-visibility drawables. Each loads its resource through AppCompatResources and throws
 * when no drawable is found.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.squareup.sdk.reader.api.R

/** The clear button of an edit row, at its end. */
internal fun Context.iconPluginForClear(@ColorInt tintColor: Int): IconPlugin = IconPlugin(
  this,
  NohoEditRow.Side.END,
  R.drawable.textfield_sideplugin_clear,
  R.dimen.noho_edit_default_margin,
  tintColor
)

/**
 * Returns a bare drawable, not a plugin, so the caller wraps and places it.
 */
internal fun filterIcon(context: Context): Drawable =
  AppCompatResources.getDrawable(context, R.drawable.noho_filter)!!

internal fun passwordIcon(context: Context): Drawable =
  AppCompatResources.getDrawable(context, R.drawable.textfield_password_visibility_on)!!
