/*
 * Binds the tutorial-finished view. On attach it finds the restart, done and cancel controls and
 * sets the two button labels from the buyer's resources. It then subscribes to the screen stream
 * with the view. Each emitted screen rebinds all three click handlers, so taps invoke the
 * callbacks of the most recently emitted screen.
 */
package com.squareup.accessibility.pin.impl

import android.view.View
import android.widget.ImageView
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoButton
import com.squareup.sdk.reader.api.R
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

/**
 * Renders [AccessiblePinTutorialDoneScreen], which lets the user either continue on to enter
 * their pin or replay the tutorial.
 */
internal class AccessiblePinTutorialDoneCoordinator(
  private val screens: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {
  /**
   * These fields are assigned in attach before the subscription begins, and updateScreen depends
   * on that. Reading them before attach throws UninitializedPropertyAccessException.
   */
  private lateinit var restartButton: NohoButton
  private lateinit var doneButton: NohoButton
  private lateinit var cancelButton: ImageView

  override fun attach(view: View) {
    super.attach(view)

    // Strings are shown in the buyer's language.
    val res = buyerLocaleOverride.buyerRes

    restartButton = view.findViewById(R.id.restart_button)
    restartButton.text = res.getString(R.string.replay_tutorial)

    doneButton = view.findViewById(R.id.done_button)
    doneButton.text = res.getString(R.string.continue_to_enter_pin)

    cancelButton = view.findViewById<ImageView>(R.id.cancel_button)

    // The layer rendering of each emission must be an AccessiblePinTutorialDoneScreen, otherwise
    // the cast throws.
    screens.subscribeWith(view) {
      updateScreen(it.unwrapLayerRendering as AccessiblePinTutorialDoneScreen)
    }
  }

  /**
   * Runs on every emission and reinstalls the handlers so they point at the newest screen's
   * lambdas. Clicks are debounced to limit repeated taps.
   */
  private fun updateScreen(screen: AccessiblePinTutorialDoneScreen) {
    restartButton.onClickDebounced { screen.restartTutorial() }
    doneButton.onClickDebounced { screen.onwardAndUpward() }
    cancelButton.onClickDebounced { screen.cancel() }
  }

  /**
   * Injectable factory; `screens` is supplied by the caller.
   */
  internal class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    /**
     * Combines the screens supplied by the caller with the injected locale override.
     */
    fun create(
      screens: Observable<Screen<*, *>>
    ) = AccessiblePinTutorialDoneCoordinator(screens, buyerLocaleOverride)
  }
}
