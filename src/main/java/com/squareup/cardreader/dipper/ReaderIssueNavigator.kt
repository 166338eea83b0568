package com.squareup.cardreader.dipper

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowConcreteWarningScreen
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowErrorScreen
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowNfcWarningScreen
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowWarningScreen
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.main.errors.RootReaderWarningScreen
import javax.inject.Inject
import shadow.flow.Flow

/**
 * Shows the merchant a reader's issue: a warning or an error on the reader warning screen, the
 * warnings that are screens of their own as they are.
 */
@SingleIn(ActivityScope::class)
class ReaderIssueNavigator @Inject constructor(private val flow: Flow) {
  fun navigateToReaderIssueScreen(request: ReaderIssueScreenRequest) {
    flow.set(
        when (request) {
          is ShowWarningScreen -> RootReaderWarningScreen(request.warningScreenParameters)
          is ShowErrorScreen -> RootReaderWarningScreen(request.warningScreenParameters)
          is ShowConcreteWarningScreen -> request.screen
          is ShowNfcWarningScreen -> request.screen
        }
    )
  }
}
