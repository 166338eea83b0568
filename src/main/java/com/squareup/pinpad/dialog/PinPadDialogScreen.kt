package com.squareup.pinpad.dialog

import com.squareup.cardreader.CardInfo
import com.squareup.padlock.Padlock
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The PIN pad dialog as [RealPinPadWorkflow] renders it: texts in the buyer's language, the stars
 * or the error, which buttons work, and the callbacks of each press.
 */
data class PinPadDialogScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>?,
  val cardInfo: CardInfo?,
  val starInfo: PinStarsState,
  val enableDigits: Boolean,
  val allButtonsEnabled: Boolean,
  val leftButtonState: Padlock.PinPadLeftButtonState,
  val rightButtonState: Padlock.PinPadRightButtonState,
  val buyerRes: Res,
  val onDigit: (Int) -> Unit,
  val onClear: () -> Unit,
  val onSkip: () -> Unit,
  val onCancel: () -> Unit,
  val onSubmit: () -> Unit,
  val onWindowFocusLost: () -> Unit
) : LayerRendering
