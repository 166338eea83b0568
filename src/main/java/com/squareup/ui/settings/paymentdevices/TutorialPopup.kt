package com.squareup.ui.settings.paymentdevices

/** A popup of the reader tutorials, with its primary and secondary buttons. */
object TutorialPopup {
  enum class ButtonTap { PRIMARY, SECONDARY }
}
