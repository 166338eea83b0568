/*
 * Binds a LinkDebitCardResultScreen to the inflated result layout and picks a loading state or a
 * result state on every rendering. showRendering chooses the state from the action bar title. On
 * the result path, the runner sets up the action bar. It then either hides the progress views for
 * an upgrade-required result or fills the glyph message with its image, text and buttons. Every
 * user action goes back through the screen's callbacks, and the companion supplies the layout
 * binding that creates one runner per view.
 */
package com.squareup.debitcard

import android.view.View
import android.widget.ProgressBar
import com.squareup.debounce.Debouncers.debounceRunnable
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class LinkDebitCardResultLayoutRunner(private val view: View) : LayoutRunner<LinkDebitCardResultScreen> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val progressBar: ProgressBar = view.findViewById(R.id.instant_deposits_link_debit_card_progress)
  private val progressBarText: NohoLabel = view.findViewById(R.id.instant_deposits_link_debit_card_progress_text)
  private val messageView: NohoMessageView = view.findViewById(R.id.instant_deposits_link_debit_card_glyph_message)

  override fun showRendering(
    rendering: LinkDebitCardResultScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The handler is replaced on every rendering, so a back press reaches the cancel callback of
    // the latest screen rather than one from an earlier rendering.
    view.setBackHandler { rendering.onCancelLinkResultClicked() }

    // A blank title means the result has not arrived yet.
    if (rendering.actionBarTitle.isBlank()) {
      onLoading()
    } else {
      onHasResult(rendering)
    }
  }

  private fun onLoading() {
    messageView.setGone()
    progressBar.setVisible()
    progressBarText.setVisible()
  }

  private fun onHasResult(screen: LinkDebitCardResultScreen) {
    setUpActionBar(screen)

    // In the upgrade-required case only the progress views are hidden; the action bar set just
    // above still shows the title.
    if (screen.clientUpgradeRequired) {
      progressBar.setGone()
      progressBarText.setGone()
    } else {
      showGlyphMessage(screen)
    }
  }

  private fun setUpActionBar(screen: LinkDebitCardResultScreen) {
    actionBar.config =
        NohoActionBar.Config.Builder()
            .setUpButton(UpIcon.X) {
              screen.onCancelLinkResultClicked()
            }
            .setTitle(FixedText(screen.actionBarTitle))
            .build()
  }

  private fun showGlyphMessage(screen: LinkDebitCardResultScreen) {
    progressComplete(screen)

    messageView.setDrawable(screen.drawable)
    messageView.setTitle(screen.title)
    messageView.setMessage(screen.message)
  }

  private fun progressComplete(screen: LinkDebitCardResultScreen) {
    progressBar.setGone()
    progressBarText.setGone()
    messageView.setVisible()

    // Listeners are set again each time so their closures hold the current screen. The primary
    // listener passes linkDebitCardFailed, so its handler can tell a failed link from a successful
    // one.
    messageView.setPrimaryButtonOnClickListener(debounceRunnable {
      screen.onPrimaryLinkButtonClicked(screen.linkDebitCardFailed)
    })

    // With the learn-more option, the primary button offers another card and a secondary button is
    // shown. Otherwise a single OK button remains.
    if (screen.showLearnMoreButton) {
      messageView.setPrimaryButtonText(R.string.instant_deposits_try_another_debit_card)
      messageView.setSecondaryButtonOnClickListener(debounceRunnable {
        screen.onSecondaryLinkButtonClicked()
      })
      messageView.showSecondaryButton()
    } else {
      messageView.setPrimaryButtonText(R.string.ok)
      messageView.hideSecondaryButton()
    }
  }

  /**
   * Maps LinkDebitCardResultScreen to link_debit_card_result_view and builds a runner around each
   * inflated view.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      LinkDebitCardResultScreen::class, R.layout.link_debit_card_result_view,
      runnerConstructor = { view -> LinkDebitCardResultLayoutRunner(view) }
  )
}
