/*
 * Drives an accessible PIN keypad view from a stream of screens, each expected to unwrap to an
 * AccessibleKeypadScreen. On attach it inflates the keypad layout in night mode into the host
 * container and binds its views, then subscribes several pipelines to the same screen stream.
 * Those pipelines refresh the title and stars, announce instructions and digit counts while
 * TalkBack is on, show or hide the digit pads behind a glass spinner, and report view rectangles
 * to the screen's onKeypadActive callback. The view fields and resources are set in attach before
 * any pipeline runs, and rootLayoutChange links the root layout listener to the layout report.
 */
package com.squareup.securetouch.accessibility.pinentry

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.accessibility.Accessibility
import com.squareup.accessibility.AccessibilitySettings
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.inflateViewInNightMode
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.sdk.reader.api.R
import com.squareup.securetouch.MotionReleaseEventDevOnly
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.PinFirstTry
import com.squareup.securetouch.PinLastTry
import com.squareup.securetouch.PinRetry
import com.squareup.securetouch.SecureKey
import com.squareup.securetouch.SecureTouchAccessibilityKeypadActive
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForKeypadLayout
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForReader
import com.squareup.thread.Main
import com.squareup.ui.StarGroup
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.getFloatCompat
import com.squareup.util.rx2.Observables
import com.squareup.util.setInvisible
import com.squareup.util.setVisible
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import shadow.com.squareup.coordinators.Coordinator

/**
 * Renders an [AccessibleKeypadScreen] as an accessible PIN keypad.
 */
class AccessibleKeypadCoordinator(
  private val screens: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  @Main private val mainThread: Scheduler,
  private val glassSpinner: GlassSpinner,
  private val accessibilitySettings: AccessibilitySettings
) : Coordinator() {

  /**
   * Emits on every layout change of rootLayout; combining it with screens keeps sendLayout from
   * running before the views have real coordinates.
   */
  private val rootLayoutChange: PublishRelay<Unit> = PublishRelay.create()
  /**
   * Computed once on first use and then frozen, so later size changes are not reflected; integer
   * division floors, e.g. an 801x1280 layout gives (400, 640).
   */
  private val centerOfScreen by lazy {
    val width = (rootLayout.right - rootLayout.left)
    val height = (rootLayout.bottom - rootLayout.top)
    SecureTouchPoint(width / 2, height / 2)
  }

  /**
   * These lateinit fields are assigned in bindViews; reading one before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var rootLayout: ConstraintLayout
  private lateinit var accessibilityKeypadArea: View
  private lateinit var digitZero: ConstraintLayout
  private lateinit var digitsOneThroughNine: ConstraintLayout
  private lateinit var keypadTitle: MarketTextView
  private lateinit var cancelButton: ImageView
  private lateinit var starGroup: StarGroup
  private lateinit var resources: Resources

  /**
   * Inflation must come before bindViews because the bound views live in the inflated layout, and
   * both must finish before the subscriptions below touch them.
   */
  override fun attach(view: View) {
    inflateInNightMode(view)
    bindViews(view)
    glassSpinner.showOrHideSpinner(view.context).disposeOnDetach(view)
    // Kept for sendLayout and the alpha changes made when digits are shown or hidden.
    resources = view.resources

    // The cast fails with ClassCastException if the stream carries any other screen type.
    screens.subscribeWith(view) { screen ->
      update(screen.unwrapLayerRendering as AccessibleKeypadScreen, buyerLocaleOverride.buyerRes)
    }

    // Speaks the instructions only while TalkBack is on and only when pinEntryState changes.
    // Because the filter drops disabled states before distinctUntilChanged, turning TalkBack off
    // and on again with the same state does not repeat the announcement.
    Observables.combineLatest(screens, accessibilitySettings.talkBackState)
        .filter { (_, talkbackEnabled) -> talkbackEnabled }
        .distinctUntilChanged { (screen, _) ->
          (screen.data as AccessibleKeypadScreen).screenData.pinEntryState
        }
        .subscribeWith(view) { (screen, _) ->
          announceInstructions(
              screen.unwrapLayerRendering as AccessibleKeypadScreen,
              buyerLocaleOverride
          )
        }

    // The 250 ms debounce coalesces quick entries, so three digits typed less than 250 ms apart
    // produce a single announcement for 3.
    Observables.combineLatest(screens, accessibilitySettings.talkBackState)
        .filter { (_, talkbackEnabled) -> talkbackEnabled }
        .distinctUntilChanged { (screen, _) ->
          (screen.data as AccessibleKeypadScreen).screenData.digitsEntered
        }
        .debounce(250, TimeUnit.MILLISECONDS, mainThread)
        .subscribeWith(view) { (screen, _) ->
          view.maybeAnnounceDigitsEntered(
              (screen.unwrapLayerRendering as AccessibleKeypadScreen)
                  .screenData.digitsEntered, buyerLocaleOverride
          )
        }

    // The spinner transform decides spinner visibility per screen, and the keypad is redrawn only
    // when displayInputDigits changes. The 30 ms debounce lets only the last change in a burst
    // reach displayKeypad.
    screens.compose(
        glassSpinner.spinnerTransform { screen: Screen<*, *> ->
          spinnerState(screen.data as AccessibleKeypadScreen)
        }
    )
        .distinctUntilChanged { screen ->
          (screen.data as AccessibleKeypadScreen).screenData.displayInputDigits
        }
        .debounce(30, TimeUnit.MILLISECONDS, mainThread)
        .subscribeWith(view) { screen ->
          displayKeypad(screen.unwrapLayerRendering as AccessibleKeypadScreen)
        }

    // Once the views have been laid out, share their coordinates with SPE.
    Observables
        .combineLatest(screens, rootLayoutChange)
        .subscribeWith(view) { (screen, _) ->
          val screenData = (screen.data as AccessibleKeypadScreen).screenData
          // Only the WaitingForKeypadLayout state reports coordinates; every further layout change
          // while that state lasts sends them again.
          if (screenData is WaitingForKeypadLayout) {
            sendLayout(screenData, (screen.data as AccessibleKeypadScreen).onKeypadActive)
          }
        }

    // Registered last, so every pipeline is already subscribed when the first layout arrives.
    rootLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      rootLayoutChange.accept(Unit)
    }
  }

  private fun bindViews(view: View) {
    rootLayout = view.findById(R.id.secure_touch_accessible_layout)
    accessibilityKeypadArea = view.findById(R.id.accessible_keypad_bounding_box)
    digitsOneThroughNine = view.findById(R.id.keypad_digits_1_through_9)
    digitZero = view.findById(R.id.keypad_digit_0)
    cancelButton = view.findById(R.id.cancel_button)
    keypadTitle = view.findById(R.id.accessible_keypad_title)
    starGroup = view.findById(R.id.star_group)
  }

  private fun sendLayout(
    screenData: WaitingForKeypadLayout,
    onKeypadActive: (SecureTouchAccessibilityKeypadActive) -> Unit
  ) {
    // Bundles the cancel button and keypad area rectangles with the margin and digit radius in
    // pixels and the bypass flag from the screen state.
    val layout = SecureTouchAccessibilityKeypadActive(
        mapOf(
            SecureKey.Cancel to cancelButton.getGlobalVisibleRect(),
            SecureKey.AccessibilityKeypadArea to accessibilityKeypadArea.getGlobalVisibleRect()
        ),
        resources.getDimensionInPx(R.dimen.accessible_keypad_margin),
        resources.getDimensionInPx(R.dimen.accessible_keypad_digit_radius),
        screenData.activatePinBypass
    )
    onKeypadActive.invoke(layout)
  }

  private fun update(
    screen: AccessibleKeypadScreen,
    buyerRes: Res
  ) {
    keypadTitle.text = buyerRes.getString(screen.toTitleResource())
    // Listeners are set again on every screen so that touches call the newest screen's callbacks.
    cancelButton.reportTouchEventsDevOnly(screen)
    accessibilityKeypadArea.reportTouchEventsDevOnly(screen)

    // Caps the star count at MAX_DIGITS, e.g. 15 digits entered shows 12 stars; a count of zero or
    // less hides the group.
    val digitsEntered = min(MAX_DIGITS, screen.screenData.digitsEntered)
    starGroup.expectedStarCount = digitsEntered
    starGroup.starCount = digitsEntered
    starGroup.visibility = when {
      digitsEntered <= 0 -> View.INVISIBLE
      else -> View.VISIBLE
    }
  }

  private fun announceInstructions(
    screen: AccessibleKeypadScreen,
    buyerLocaleOverride: BuyerLocaleOverride
  ) {
    // The text is lowercased with the buyer locale rather than the device locale, so case rules
    // follow the buyer's language.
    Accessibility.announceForAccessibility(
        keypadTitle,
        buyerLocaleOverride.buyerRes.getString(
            screen.toTitleResource(forAudioInstructions = true)
        ).lowercase(buyerLocaleOverride.buyerLocale)
    )
  }

  private fun View.maybeAnnounceDigitsEntered(
    digitsEntered: Int,
    buyerLocaleOverride: BuyerLocaleOverride
  ) {
    val buyerRes = buyerLocaleOverride.buyerRes

    // A count of 1 uses the singular string and 2 through 12 fill the number into a phrase; zero
    // or anything above 12 announces nothing.
    when (digitsEntered) {
      1 ->
        announceForAccessibility(
            buyerRes.getString(R.string.accessible_keypad_single_digit_entered)
        )
      in 2..12 ->
        announceForAccessibility(
            buyerRes.phrase(R.string.accessible_keypad_multiple_digits_entered)
                .put("number", digitsEntered)
                .format().toString()
        )
    }
  }

  /**
   * Requests the debounced spinner only while the screen state is WaitingForReader.
   */
  private fun spinnerState(screen: AccessibleKeypadScreen): GlassSpinnerState {
    return GlassSpinnerState.showDebouncedSpinner(
        screen.screenData is WaitingForReader
    )
  }

  /**
   * Only the first try has a separate audio string; retry and last try use their title for both
   * display and speech.
   */
  private fun AccessibleKeypadScreen.toTitleResource(
    forAudioInstructions: Boolean = false
  ) =
    when (screenData.pinEntryState) {
      PinFirstTry ->
        when {
          forAudioInstructions -> R.string.accessible_keypad_first_try_instructions
          else -> R.string.accessible_keypad_first_try_title
        }
      PinRetry -> R.string.accessible_keypad_retry_title
      PinLastTry -> R.string.accessible_keypad_last_try_title
    }

  private fun displayKeypad(screen: AccessibleKeypadScreen) {
    // There are three states: no digits restores the idle view, and each pad state shows one pad
    // centred on the touched point.
    when (val displayInputDigits = screen.screenData.displayInputDigits) {
      NoDigits -> hideAllDigits()
      is DigitZero -> displayDigitZero(displayInputDigits.center)
      is DigitsOneThroughNine -> displayDigitsOneThroughNine(displayInputDigits.center)
    }
  }

  /**
   * The pad is moved by the touched point's offset from centerOfScreen, which is fixed at this
   * first call.
   */
  private fun displayDigitZero(center: SecureTouchPoint) {
    // Hide one to nine
    digitsOneThroughNine.setInvisible()

    // Move the pin pad to match the center of the pin button that was touched
    digitZero.moveTo(center - centerOfScreen)

    // Dim the title and star group
    keypadTitle.alpha = resources.getFloatCompat(R.dimen.text_occluded_color_alpha)
    // Title and stars are dimmed to the occluded alpha while a pad covers them.
    starGroup.alpha = resources.getFloatCompat(R.dimen.text_occluded_color_alpha)

    // Made visible only after the move, so the pad never appears at its old position.
    digitZero.setVisible()
  }

  private fun displayDigitsOneThroughNine(center: SecureTouchPoint) {
    // Hide zero
    digitZero.setInvisible()

    // Move the pin pad to match the center of the pin button that was touched
    digitsOneThroughNine.moveTo(center - centerOfScreen)

    // Dim the title and star group
    keypadTitle.alpha = resources.getFloatCompat(R.dimen.text_occluded_color_alpha)
    starGroup.alpha = resources.getFloatCompat(R.dimen.text_occluded_color_alpha)

    digitsOneThroughNine.setVisible()
  }

  /**
   * Restores full text alpha and hides both pads, undoing either display method.
   */
  private fun hideAllDigits() {
    keypadTitle.alpha = resources.getFloatCompat(R.dimen.text_color_alpha)
    starGroup.alpha = resources.getFloatCompat(R.dimen.text_color_alpha)
    digitsOneThroughNine.setInvisible()
    digitZero.setInvisible()
  }

  /**
   * Expects the host view to contain screen_container; the keypad layout is added to it as a
   * child.
   */
  private fun inflateInNightMode(view: View) {
    view.findViewById<FrameLayout>(R.id.screen_container)
        .addView(
        view.inflateViewInNightMode(R.layout.accessible_keypad)
    )
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun View.reportTouchEventsDevOnly(screen: AccessibleKeypadScreen) {
    // Returns true for every event, so all touches are consumed. Only down and up events are
    // forwarded; move and cancel events are dropped.
    setOnTouchListener { _, motionEvent ->
      when (motionEvent.action) {
        MotionEvent.ACTION_DOWN -> {
          screen.motionTouchEventDevOnly(MotionTouchEventDevOnly(
              motionEvent.rawIntPoint()
          ))
        }
        MotionEvent.ACTION_UP -> {
          screen.motionReleaseEventDevOnly(MotionReleaseEventDevOnly(
              motionEvent.rawIntPoint()
          ))
        }
      }
      return@setOnTouchListener true
    }
  }

  /**
   * Holds the injected dependencies so that each coordinator only needs its own screen stream.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride,
    @Main private val mainThread: Scheduler,
    private val glassSpinner: GlassSpinner,
    private val accessibilitySettings: AccessibilitySettings
  ) {
    fun create(screens: Observable<Screen<*, *>>) =
      AccessibleKeypadCoordinator(
          screens,
          buyerLocaleOverride,
          mainThread,
          glassSpinner,
          accessibilitySettings
      )
  }
}

/**
 * Caps the star display and matches the top of the range that maybeAnnounceDigitsEntered speaks.
 */
private const val MAX_DIGITS = 12
