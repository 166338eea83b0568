package com.squareup.ui

import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.ui.main.errors.RootReaderWarningScreen
import dagger.Lazy
import javax.inject.Inject
import shadow.flow.Flow

/** Shows a contactless reader's warning as a reader warning screen over the main activity. */
class RealDisplaysWarningScreen @Inject constructor(
  private val flow: Lazy<Flow>
) : NfcProcessor.DisplaysWarningScreen {
  override fun displayWarningScreen(parameters: ReaderWarningParameters) =
    flow.get().set(RootReaderWarningScreen(parameters))
}
