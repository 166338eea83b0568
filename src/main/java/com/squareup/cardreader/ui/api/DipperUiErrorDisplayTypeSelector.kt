package com.squareup.cardreader.ui.api

/** Chooses how reader errors are shown. */
interface DipperUiErrorDisplayTypeSelector {
  /** How a tampered reader is reported. */
  val tamperErrorDisplayType: DisplayType

  enum class DisplayType {
    /** The reader warning screen built from [ReaderWarningParameters]. */
    WARNING_SCREEN,

    /** One of the app's concrete warning screens. */
    CONCRETE_WARNING_SCREEN
  }
}
