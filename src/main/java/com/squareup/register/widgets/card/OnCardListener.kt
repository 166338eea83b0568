package com.squareup.register.widgets.card

/**
 * Told by a [CardEditor] as its card is entered. Each method does nothing unless overridden.
 */
interface OnCardListener {
  /** The entered card changed; check whether it is complete. */
  fun validate() {}

  /** The card changed (after [validate]). */
  fun onCardChanged() {}

  /** A full, valid card number was entered. */
  fun onPanEntered() {}

  /** Every field of the card is filled and valid. */
  fun onCardFormFinished() {}

  /** The keyboard's enter (done) key was pressed on the last field. */
  fun onEnterPressed() {}

  /** The keyboard's enter (done) key was pressed with a complete card. */
  fun onChargeCardClicked() {}
}
