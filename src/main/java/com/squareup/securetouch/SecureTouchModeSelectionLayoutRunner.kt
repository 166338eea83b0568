/*
 * Drives the secure touch keypad mode selection view: binds the amount text and three buttons from
 * each SecureTouchModeSelectionScreen rendering and turns taps into SecureTouchModeSelectionEvent
 * values sent back through that rendering. Separately, a loop started at construction announces
 * the title and amount to TalkBack every 10 seconds while TalkBack is on, for as long as the view
 * stays attached.
 */
package com.squareup.securetouch

import android.view.View
import android.widget.Button
import com.squareup.accessibility.AccessibilitySettings
import com.squareup.debounce.onClickDebounced
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Main
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.Observables
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Updates a view based on [SecureTouchModeSelectionScreen]. */
class SecureTouchModeSelectionLayoutRunner(
  view: View,
  private val accessibilitySettings: AccessibilitySettings,
  @param:Main private val mainThread: Scheduler
) : LayoutRunner<SecureTouchModeSelectionScreen> {
  init {
    announceTitleAndAmountOnLoop(view)
  }

  private val displayAmount: MarketTextView = view.findViewById(R.id.display_amount)
  private val modeSelectionTitle: MarketTextView = view.findViewById(R.id.keypad_mode_selection_title)
  private val enableHighContrastModeButton: Button =
    view.findViewById(R.id.high_contrast_keypad_button)
  private val enablePinAccessibleModeButton: Button =
    view.findViewById(R.id.accessible_keypad_button)
  private val dismissButton: Button = view.findViewById(R.id.dismiss_button)

  /**
   * Listeners are reattached on every rendering, so a tap always sends through the latest
   * rendering's sendEvent.
   */
  override fun showRendering(
    rendering: SecureTouchModeSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    displayAmount.text = rendering.amount

    // Both branches send the same SwitchPinEntryMode event; only the label differs, naming the
    // mode the tap switches to.
    if (rendering.usingHighContrastMode) {
      enableHighContrastModeButton.setText(R.string.keypad_mode_standard_pin_button_text)
      enableHighContrastModeButton.onClickDebounced {
        rendering.sendEvent(SecureTouchModeSelectionEvent.SwitchPinEntryMode)
      }
    } else {
      enableHighContrastModeButton.setText(R.string.keypad_mode_high_contrast_button_text)
      enableHighContrastModeButton.onClickDebounced {
        rendering.sendEvent(SecureTouchModeSelectionEvent.SwitchPinEntryMode)
      }
    }

    enablePinAccessibleModeButton.onClickDebounced {
      rendering.sendEvent(SecureTouchModeSelectionEvent.EnableAccessibilityMode)
    }
    dismissButton.onClickDebounced {
      rendering.sendEvent(SecureTouchModeSelectionEvent.DismissPinEntry)
    }
  }

  /**
   * This ensures that secure touch mode selection title and amount are announced every 10 seconds
   * when talk back is on
   */
  private fun announceTitleAndAmountOnLoop(announceTitleAndAmountOnLoop: View) {
    // startWith(0L) lets combineLatest emit as soon as talkBackState does, and skip(1) drops that
    // first pair, so nothing is announced at construction. For example, if talkBackState emits
    // true at once, the pair (true, 0) is skipped; at 10 seconds the interval emits 0, giving
    // (true, 0), which passes the filter and is announced. A new talkBackState value also triggers
    // an announcement once TalkBack is on.
    Observables.combineLatest(accessibilitySettings.talkBackState, Observable.interval(
        10, TimeUnit.SECONDS, mainThread
    ).startWith(0L)).skip(1)
        .filter { (isTalkBackEnabled) -> isTalkBackEnabled }
        .subscribe {
          // The announced text is read when each tick fires, so it reflects the latest amount set
          // by showRendering. The subscription is disposed when this view detaches.
          announceTitleAndAmountOnLoop.announceForAccessibility(
              "${modeSelectionTitle.contentDescription} ${displayAmount.text}"
          )
        }.disposeOnDetach(announceTitleAndAmountOnLoop)
  }

  /**
   * Holds the injected dependencies so that callers need to supply only the inflated view.
   */
  class Factory @Inject constructor(
    private val accessibilitySettings: AccessibilitySettings,
    @param:Main private val mainThread: Scheduler
  ) {
    fun create(
      view: View
    ): SecureTouchModeSelectionLayoutRunner {
      return SecureTouchModeSelectionLayoutRunner(view, accessibilitySettings, mainThread)
    }
  }
}
