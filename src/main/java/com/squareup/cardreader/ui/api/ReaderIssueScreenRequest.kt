package com.squareup.cardreader.ui.api

import com.squareup.container.ContainerTreeKey

/** A reader problem that the app should show the merchant, and how. */
sealed class ReaderIssueScreenRequest {
  data class ShowWarningScreen(
    val warningScreenParameters: ReaderWarningParameters
  ) : ReaderIssueScreenRequest()

  data class ShowErrorScreen(
    val warningScreenParameters: ReaderWarningParameters
  ) : ReaderIssueScreenRequest()

  /** A warning that is its own screen. */
  data class ShowConcreteWarningScreen(val screen: ContainerTreeKey) : ReaderIssueScreenRequest()

  /** A warning screen about a contactless payment. */
  data class ShowNfcWarningScreen(val screen: ContainerTreeKey) : ReaderIssueScreenRequest()
}
