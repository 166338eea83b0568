/*
 * Receipt action bar text: a required title plus an optional, nullable subtitle and display name.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.ui.model.resources.FixedText
import com.squareup.util.LocaleTextModel

internal data class ReceiptActionBarText(
  val title: LocaleTextModel<out CharSequence>,
  val subtitle: LocaleTextModel<out CharSequence>?,
  val displayName: FixedText<out CharSequence>?
)
