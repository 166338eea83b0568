/*
 * Holds the custom drawable-state arrays that TextField merges when it has text or is in error,
 * and the default title style built from zero values.
 */
@file:JvmName("TextFieldKt")

package com.squareup.ui.market.ui.views.textfield

import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.fonts.SquareTextAppearance

internal val HAS_TEXT_STATE = intArrayOf(R.attr.state_has_text)
internal val IS_ERROR_STATE = intArrayOf(R.attr.state_error)

private val dummySquareTextAppearance =
  SquareTextAppearance(null, 0, 0F)
internal val dummyStyle = TitlePlugin.Style(
  dummySquareTextAppearance,
  dummySquareTextAppearance,
  0,
  0,
  0
)
