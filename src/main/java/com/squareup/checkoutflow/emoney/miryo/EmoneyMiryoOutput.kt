package com.squareup.checkoutflow.emoney.miryo

import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent

/** How resolving an unfinished (Miryo) e-money payment ended, or what the reader must do next. */
sealed class EmoneyMiryoOutput {
  /** The payment went through; [tmnEvent] carries the card's balance. */
  data class MoneyMoved(val tmnEvent: OnTmnDisplayRequestEvent) : EmoneyMiryoOutput()

  /** The payment did not go through; [tmnEvent] carries the card's balance. */
  data class NoMoneyMoved(val tmnEvent: OnTmnDisplayRequestEvent) : EmoneyMiryoOutput()

  object StartMiryoOnReader : EmoneyMiryoOutput()

  object Restart : EmoneyMiryoOutput()

  object Cancel : EmoneyMiryoOutput()
}
