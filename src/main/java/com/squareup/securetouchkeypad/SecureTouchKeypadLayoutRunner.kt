/*
 * Drives a secure PIN keypad screen. On each rendering it re-inflates the keypad when
 * high-contrast mode changes, sets the title or star count from locale-overridden resources, and
 * reports the rectangles of every key and button back to the rendering once layout settles. All
 * subscriptions share one CompositeDisposable, which is cleared at each rendering and on detach,
 * so only the latest rendering's streams stay active. Touch listeners on the buttons and the root
 * layout consume every touch and report ACTION_UP positions relative to this view.
 */
package com.squareup.securetouchkeypad

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.noho.nohoNightMode
import com.squareup.sdk.reader.api.R as secureTouchR
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.PinFirstTry
import com.squareup.securetouch.PinLastTry
import com.squareup.securetouch.PinRetry
import com.squareup.securetouch.SecureKey
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.SecureTouchRect
import com.squareup.securetouch.SecureTouchRegularKeypadActive
import com.squareup.ui.StarGroup
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.getLocationOfViewOnScreen
import com.squareup.util.inflate
import com.squareup.util.onDetach
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.plusAssign
import com.squareup.util.setVisibleOrGone
import com.squareup.util.setVisibleOrInvisible
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.min

class SecureTouchKeypadLayoutRunner(
  private val view: View,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : LayoutRunner<SecureTouchKeypadScreen> {

  /**
   * These lateinit views are assigned only by bindChildViews. They are safe to read after the
   * first showRendering, which always re-inflates because previousHighContrastMode starts as null.
   */
  private lateinit var rootLayout: ConstraintLayout
  private lateinit var cancelButton: View
  private lateinit var accessibilityButton: View
  private lateinit var keypadTitle: TextView
  private lateinit var starGroup: StarGroup
  private lateinit var keypadKeys: Keypad
  /**
   * Looked up with findViewById and may be null. When it is null, no Delete rectangle is reported.
   */
  private var deleteButton: View? = null
  private lateinit var doneButton: View

  /**
   * Null until the first rendering, so the first comparison against the non-null mode always
   * triggers an inflate.
   */
  private var previousHighContrastMode: Boolean? = null

  /**
   * compositeDisposable is declared further down, but this lambda reads it only when the view
   * detaches, which happens after all initializers have run.
   */
  init {
    view.onDetach {
      compositeDisposable.clear()
    }
  }

  // Bounds built from the view's x/y position and its size.
  private val View.secureTouchRect: SecureTouchRect
    get() = SecureTouchRect(
        x.toInt(),
        y.toInt(),
        x.toInt() + width,
        y.toInt() + height
    )

  override fun showRendering(
    rendering: SecureTouchKeypadScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Drops the previous rendering's subscriptions so their callbacks cannot fire with a stale
    // rendering.
    compositeDisposable.clear()

    // This must run before the subscriptions below. Re-inflating replaces keypadKeys and
    // rootLayout, and those streams are built from the current fields.
    rendering.screenData.useHighContrastMode.let {
      if (it != previousHighContrastMode) {
        previousHighContrastMode = it
        reinflateContainerChild(view, it)
      }
    }

    compositeDisposable += buyerLocaleOverride.localeOverrideFactory()
        .subscribe { localeOverrideFactory ->
          updateView(rendering, localeOverrideFactory.res)
        }

    // The filter reads this rendering's flag. Rectangles are reported only while the screen is
    // waiting for keypad layout.
    compositeDisposable += onKeypadActivated(
        rendering.screenData.activatePinBypass,
        rendering.displayOrientation
    )
        .filter { rendering.screenData.waitingForKeypadLayout }
        .subscribe { rendering.onKeypadActive(it) }

    // The fresh layout pass gives the layout-change streams above a chance to emit for this
    // rendering.
    if (rendering.screenData.waitingForKeypadLayout) {
      // Forces a relayout and redraw of the keypad.
      keypadKeys.requestLayout()
      view.requestLayout()
      view.invalidate()
    }
  }

  private fun reinflateContainerChild(
    container: View,
    useHighContrastMode: Boolean = false
  ) {
    val noHoContext = buyerLocaleOverride.localeContext
    // High-contrast mode inflates the keypad through a night-mode variant of the locale context.
    val keypadViewContext = if (useHighContrastMode) {
      noHoContext.nohoNightMode()
    } else {
      noHoContext
    }
    // The old keypad is removed before the new one is added, so the container holds exactly one
    // keypad_view.
    container.findById<FrameLayout>(secureTouchR.id.keypad_view_container).apply {
      removeAllViews()
      addView(keypadViewContext.inflate(secureTouchR.layout.keypad_view))
    }
    // Rebinding points every view field at the newly inflated views.
    bindChildViews(container)
  }

  private fun onButtonRects(rootLayout: ConstraintLayout): Observable<ButtonRects> =
      rootLayout.onLayoutChange()
          .map {
            // The fields are read at emission time. Rectangles use x/y relative to the parent, so
            // x=10, y=20, 100×50 gives (10, 20, 110, 70).
            ButtonRects(
                cancelButton.secureTouchRect,
                accessibilityButton.secureTouchRect,
                doneButton.secureTouchRect,
                deleteButton?.secureTouchRect
            )
          }

  // Emits the rectangles of all keys and buttons on this screen whenever the keypad keys or
  // the root layout change their layout.
  private fun onKeypadActivated(
    activatePinBypass: Boolean,
    displayOrientation: SecureTouchRegularKeypadActive.Orientation
  ): Observable<SecureTouchRegularKeypadActive> {
    // combineLatest emits nothing until both the keypad and the root layout have emitted at least
    // once. After that, it emits on any later change from either.
    return Observables.combineLatest(keypadKeys.onLayoutChanged(), onButtonRects(rootLayout))
        .map {
          allButtonsOnThisScreen(
              it.first,
              it.second.cancelButtonRect,
              it.second.accessibilityButtonRect,
              it.second.doneButtonRect,
              it.second.deleteButtonRect,
              activatePinBypass,
              displayOrientation
          )
        }
  }

  private fun updateView(
    screen: SecureTouchKeypadScreen,
    buyerRes: Res
  ) {
    setTitle(screen.screenData, buyerRes)
    accessibilityButton.setVisibleOrGone(screen.screenData.showAccessibilityButton)

    // Each call replaces the views' touch listeners, so the listeners always report to the latest
    // screen.
    reportTouchEventsDevOnly(cancelButton, screen)
    reportTouchEventsDevOnly(accessibilityButton, screen)
    reportTouchEventsDevOnly(doneButton, screen)
    deleteButton?.run { reportTouchEventsDevOnly(this, screen) }
    reportTouchEventsDevOnly(rootLayout, screen)
  }

  private fun bindChildViews(container: View) {
    rootLayout = container.findViewById(secureTouchR.id.keypad_screen_view)
    cancelButton = container.findById(secureTouchR.id.cancel_button)
    accessibilityButton = container.findById(secureTouchR.id.accessibility_button)
    keypadTitle = container.findById(secureTouchR.id.keypad_title)
    starGroup = container.findById(secureTouchR.id.star_group)
    keypadKeys = container.findById(secureTouchR.id.keypad_keys)
    doneButton = container.findById(secureTouchR.id.done_button)
    deleteButton = container.findViewById(secureTouchR.id.delete_button)
    deleteButton?.tag = SecureKey.Delete
  }

  private fun setTitle(
    data: SecureTouchKeypadScreen.SecureTouchKeypadScreenData,
    res: Res
  ) {
    // With 15 digits entered, 12 stars are shown. The title text is left unchanged but hidden, and
    // setVisibleOrInvisible keeps its space in the layout.
    if (data.digitsEntered > 0) {
      val digits = min(data.digitsEntered, MAX_DISPLAYABLE_STARS)
      starGroup.expectedStarCount = digits
      starGroup.starCount = digits
    } else {
      // The title is only rewritten when no digits are entered, so its text follows the PIN
      // attempt state.
      keypadTitle.text = when (data.pinEntryState) {
        PinFirstTry -> res.getString(secureTouchR.string.keypad_enter_your_pin)
        PinRetry -> res.getString(secureTouchR.string.keypad_incorrect_pin)
        PinLastTry -> res.getString(secureTouchR.string.keypad_last_retry)
      }
    }
    keypadTitle.setVisibleOrInvisible(data.digitsEntered == 0)
    starGroup.setVisibleOrInvisible(data.digitsEntered > 0)
  }

  private fun reportTouchEventsDevOnly(
    target: View,
    screen: SecureTouchKeypadScreen
  ) {
    // Only ACTION_UP is reported. For example, rawX 300 with the view's left edge at 40 gives
    // xPosition 260.
    target.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        val topPoint = view.getLocationOfViewOnScreen().top
        val leftPoint = view.getLocationOfViewOnScreen().left
        screen.onUnexpectedKeyPress(
            SecureTouchPoint(
                xPosition = event.rawX.toInt() - leftPoint,
                yPosition = event.rawY.toInt() - topPoint
            )
                .let(::MotionTouchEventDevOnly)
        )
      }

      // Consume every touch event.
      true
    }
  }

  private fun allButtonsOnThisScreen(
    keymap: Map<SecureKey, SecureTouchRect>,
    cancelButtonRect: SecureTouchRect,
    accessibilityButtonRect: SecureTouchRect,
    doneButtonRect: SecureTouchRect,
    deleteButtonRect: SecureTouchRect?,
    activatePinBypass: Boolean,
    displayOrientation: SecureTouchRegularKeypadActive.Orientation
  ): SecureTouchRegularKeypadActive {
    // EmptySpace entries are dropped. The buttons are then written in, replacing any keypad
    // entries that use the same keys.
    val updatedKeymap = keymap.filterNot { (secureKey, _) -> secureKey == SecureKey.EmptySpace }
        .toMutableMap()
        .also {
          it[SecureKey.Cancel] = cancelButtonRect
          it[SecureKey.Accessibility] = accessibilityButtonRect
          it[SecureKey.Done] = doneButtonRect
          deleteButtonRect?.let { deleteButton -> it[SecureKey.Delete] = deleteButton }
        }

    // The screen size is this view's size in pixels as measured at emission time.
    return SecureTouchRegularKeypadActive(
        keyCoordinates = updatedKeymap,
        orientation = displayOrientation,
        screenHeight = view.height,
        screenWidth = view.width,
        activatePinBypass = activatePinBypass
    )
  }

  /**
   * Binding inflates keypad_view_container and creates one runner per inflated view, sharing the
   * injected locale override.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    val binding: ViewFactory<SecureTouchKeypadScreen> = LayoutRunner.bind(
        secureTouchR.layout.keypad_view_container,
        ::create
    )

    fun create(view: View): SecureTouchKeypadLayoutRunner =
      SecureTouchKeypadLayoutRunner(view, buyerLocaleOverride)
  }

  /**
   * This holds all of the runner's subscriptions. It is cleared in showRendering and on detach,
   * but never disposed, so it can be reused.
   */
  private val compositeDisposable = CompositeDisposable()
}

/**
 * The max number of filled stars we will display.
 */
private const val MAX_DISPLAYABLE_STARS = 12

/**
 * Emits each time this view's layout changes, and removes the listener when the
 * subscription is disposed.
 */
fun View.onLayoutChange(): Observable<Unit> {
  // Each subscription registers its own listener, so every subscriber adds a separate listener to
  // the view.
  return Observable.create { emitter ->
    val listener: View.OnLayoutChangeListener =
      View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> emitter.onNext(Unit) }
    addOnLayoutChangeListener(listener)
    // Disposing the subscription removes that subscriber's listener, so cleared streams stop
    // holding the view's callbacks.
    emitter.setCancellable { removeOnLayoutChangeListener(listener) }
  }
}
