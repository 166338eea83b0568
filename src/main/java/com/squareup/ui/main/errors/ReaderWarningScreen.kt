package com.squareup.ui.main.errors

import android.content.Context
import com.squareup.cardreader.ui.api.ReaderWarningParameters

/** A screen that shows a reader's warning in a [ReaderWarningView], as its handler words it. */
interface ReaderWarningScreen {
  val parameters: ReaderWarningParameters

  /** The screen's handler, from the component of the scope [context] belongs to. */
  fun handler(context: Context): ReaderWarningScreenHandler
}
