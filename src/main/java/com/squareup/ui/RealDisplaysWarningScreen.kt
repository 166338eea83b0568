package com.squareup.ui

import com.squareup.cardreader.dipper.ReaderIssueNavigator
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowNfcWarningScreen
import com.squareup.container.ContainerTreeKey
import javax.inject.Inject

/** Shows a contactless warning the way every reader issue is shown, through the reader issue navigator. */
class RealDisplaysWarningScreen @Inject constructor(
  private val readerIssueNavigator: ReaderIssueNavigator
) : NfcProcessor.DisplaysWarningScreen {
  override fun showWarningScreen(screen: ContainerTreeKey) =
    readerIssueNavigator.navigateToReaderIssueScreen(ShowNfcWarningScreen(screen))
}
