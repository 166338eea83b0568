package com.squareup.register.widgets.card

import shadow.com.squareup.Card

/**
 * Told by a [PanEditor] as its card number is typed.
 */
interface OnPanListener {
  /** The number became a valid card's. */
  fun onPanValid(card: Card)

  /** The number is complete in length but not a valid card's, for the reason given. */
  fun onPanInvalid(panWarning: Card.PanWarning)

  /** The keyboard's next (or done) key was pressed on a valid number. */
  fun onNext(card: Card)
}
