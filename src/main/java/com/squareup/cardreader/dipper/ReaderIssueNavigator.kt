package com.squareup.cardreader.dipper

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowConcreteWarningScreen
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowErrorScreen
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowNfcWarningScreen
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowWarningScreen
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.hudtoaster.HudToaster
import javax.inject.Inject
import shadow.flow.Flow

/**
 * Shows a reader's issue to the seller: a warning that is a screen of its own is gone to; one
 * described by its parameters is shown as a HUD, in the reader's words when it has them.
 */
class ReaderIssueNavigator @Inject constructor(
  private val flow: Flow,
  private val hudToaster: HudToaster
) {
  fun navigateToReaderIssueScreen(request: ReaderIssueScreenRequest) {
    when (request) {
      is ShowConcreteWarningScreen -> flow.set(request.screen)
      is ShowNfcWarningScreen -> flow.set(request.screen)
      is ShowWarningScreen -> toast(request.warningScreenParameters)
      is ShowErrorScreen -> toast(request.warningScreenParameters)
    }
  }

  private fun toast(parameters: com.squareup.cardreader.ui.api.ReaderWarningParameters) {
    val glyph = parameters.glyph ?: Glyph.CIRCLE_WARNING
    if (parameters.localizedTitle != null || parameters.localizedMessage != null) {
      hudToaster.toastShortHud(glyph, parameters.localizedTitle, parameters.localizedMessage)
    } else {
      hudToaster.toastShortHud(glyph, parameters.titleId, parameters.messageId)
    }
  }
}
