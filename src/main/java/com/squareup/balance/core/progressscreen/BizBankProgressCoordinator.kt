/*
 * Shows a spinner while work runs, then a result message once it has failed or succeeded. On
 * attach the coordinator binds its views once, then subscribes to the screen stream. Each emission
 * is unwrapped, cast to BizBankProgressScreen and routed by its data variant to one of three
 * update methods. The back handler, the up button and both message buttons forward events to the
 * current screen's onEvent. The subscription is disposed when the view detaches.
 */
package com.squareup.balance.core.progressscreen

import android.view.View
import android.widget.TextView
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event.GoBack
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event.PrimaryAction
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event.SecondaryAction
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Failed
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Loading
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Succeeded
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.util.ViewString
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator

class BizBankProgressCoordinator(private val screens: Observable<Screen<*, *>>) : Coordinator() {

  /**
   * These are set only by bindViews in attach, so every update path depends on attach having run
   * first; reading them earlier throws.
   */
  private lateinit var actionBar: NohoActionBar
  private lateinit var spinnerHolder: View
  private lateinit var loadingText: TextView
  private lateinit var resultsMessage: NohoMessageView

  override fun attach(view: View) {
    bindViews(view)
    // The cast throws ClassCastException if the unwrapped rendering is any other screen type.
    screens.subscribe { update(view, it.unwrapLayerRendering as BizBankProgressScreen) }.disposeOnDetach(view)
  }

  /**
   * Handlers are replaced on every emission so that events reach the newest screen's onEvent
   * rather than a callback captured from an earlier one.
   */
  private fun update(view: View, screen: BizBankProgressScreen) {
    val events = screen.onEvent

    view.setBackHandler { handleBack(events) }

    // Debouncing keeps a quick double tap from sending the same event twice.
    resultsMessage.setPrimaryButtonOnClickListener(
      Debouncers.debounceRunnable { events(PrimaryAction) }
    )

    resultsMessage.setSecondaryButtonOnClickListener(
      Debouncers.debounceRunnable { events(SecondaryAction) }
    )

    when (val screenData = screen.data) {
      is Loading -> updateLoading(screenData)
      is Failed -> updateFailed(screenData)
      is Succeeded -> updateSucceeded(events, screenData)
    }
  }

  private fun updateLoading(screenData: Loading) {
    toggleLoadingState(true)
    actionBar.visibility = View.GONE
    loadingText.setText(screenData.message)
  }

  private fun updateFailed(screenData: Failed) {
    toggleLoadingState(false)
    // The Failed title and message are resolved against the view's resources, while Succeeded
    // formats its message from a resource id.
    actionBar.visibility = View.GONE

    val res = resultsMessage.resources

    resultsMessage.setDrawable(R.drawable.circle_alert_96)
    resultsMessage.setTitle(screenData.title.getString(res))
    resultsMessage.setMessage(screenData.message.getString(res))
    resultsMessage.setPrimaryButtonText(screenData.primaryButtonText)
    resultsMessage.setSecondaryButtonText(screenData.secondaryButtonText)
  }

  private fun updateSucceeded(
    events: (Event) -> Unit,
    screenData: Succeeded
  ) {
    // Only a Succeeded screen can show the action bar, and only when it has a title.
    toggleLoadingState(false)

    // -1 means no action bar title
    if (screenData.actionBarText != -1) {
      actionBar.config =
        NohoActionBar.Config.Builder()
          .setTitle(ViewString.ResourceString(screenData.actionBarText))
          .setUpButton(UpIcon.X) { handleBack(events) }
          .build()
      actionBar.visibility = View.VISIBLE
    } else {
      actionBar.visibility = View.GONE
    }

    resultsMessage.setDrawable(R.drawable.circle_check_96)
    resultsMessage.setTitle(screenData.title)
    if (screenData.message != -1) {
      // Each messageArgs pair fills the matching placeholder. For example, a pair of "amount" and
      // "$5" replaces {amount} in the pattern. Phrase throws if a key is absent from the pattern
      // or a placeholder is left unfilled.
      val phrase = Phrase.from(resultsMessage.context, screenData.message)
      screenData.messageArgs.forEach { (argKey, argValue) ->
        phrase.put(argKey, argValue)
      }
      resultsMessage.setMessage(phrase.format())
    } else {
      // Clearing the message keeps text from an earlier emission from staying on screen.
      resultsMessage.setMessage("")
    }
    resultsMessage.setPrimaryButtonText(screenData.primaryButtonText)
    resultsMessage.setSecondaryButtonText(screenData.secondaryButtonText)
    resultsMessage.setHelp(screenData.helpText)
  }

  /**
   * The spinner and the result message are never visible together.
   */
  private fun toggleLoadingState(isLoading: Boolean) {
    spinnerHolder.setVisibleOrGone(isLoading)
    resultsMessage.setVisibleOrGone(!isLoading)
  }

  /**
   * Both the system back press and the X up button send GoBack.
   */
  private fun handleBack(events: (Event) -> Unit) {
    events(GoBack)
  }

  private fun bindViews(view: View) {
    actionBar = NohoActionBar.findIn(view)
    spinnerHolder = view.findById(R.id.square_card_progress_spinner_holder)
    loadingText = view.findById(R.id.square_card_progress_spinner_message)
    resultsMessage = view.findById(R.id.square_card_progress_result)
  }
}
