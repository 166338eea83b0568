package com.squareup.invoices

/** Whether a contact's name on an invoice links somewhere, and what tapping it does. */
sealed class NameClickableState {
  object Unclickable : NameClickableState()

  class Clickable(val onClicked: () -> Unit) : NameClickableState()
}
