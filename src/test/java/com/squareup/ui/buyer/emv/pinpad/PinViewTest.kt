/*
 * Robolectric tests that drive a PinView with real touch events on its keypad and check what
 * reaches the PIN listener. The PinPresenter gets a recording listener, and a component injects
 * that presenter, a fixed phone Device and the shared StarGroupMessagePresenter into views
 * inflated under a root Mortar scope. Each test builds a view from a set of Params, taps keys at
 * their button centres, and then checks the titles, the star count, whether buttons are enabled
 * and the ordered list of callbacks. JUnit creates a fresh instance for each test, so every test
 * starts with an empty record.
 */
package com.squareup.ui.buyer.emv.pinpad

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import com.squareup.dagger.addAsScopeService
import com.squareup.padlock.Padlock
import com.squareup.padlock.Padlock.Key
import com.squareup.sdk.reader.api.R
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.util.Res
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class PinViewTest {
  /**
   * Each listener callback appends one entry here in call order; tests compare the whole list, so
   * an extra or missing callback fails them.
   */
  private val pressed = mutableListOf<String>()
  private val listener = object : PinPresenter.PinListener {
    override fun onPinEntered(digit: Int) {
      // Digits are recorded as their decimal text, so tapping Key.FIVE adds "5".
      pressed += "$digit"
    }

    override fun onClear() {
      pressed += "clear"
    }

    override fun onSubmit() {
      pressed += "submit"
    }

    override fun onCancel() {
      pressed += "cancel"
    }

    override fun onSkip() {
      pressed += "skip"
    }

    override fun onFocusLost() {
      pressed += "focus lost"
    }
  }

  private val app = RuntimeEnvironment.getApplication()
  private val starGroupPresenter = StarGroupMessagePresenter()
  /**
   * The same starGroupPresenter instance is also injected into the StarGroupMessageView below, so
   * the presenter's star and message state shows in that view.
   */
  private val presenter = PinPresenter(starGroupPresenter, Res.RealRes(app.resources), listener)
  /**
   * A portrait phone that is not a tablet, whose screenSize stream emits that one value.
   */
  private val phone = object : Device {
    override val currentScreenSize = DeviceScreenSizeInfo(
        isPortrait = true, isTablet = false, isLargeTablet = false, isExtraLargeTablet = false,
        isWidescreen = false, isAndroidOWithBadAspectRatio = false
    )
    override val screenSize: Observable<DeviceScreenSizeInfo> = Observable.just(currentScreenSize)
  }
  private val component = object : PinPresenter.Component {
    override fun inject(view: PinView) {
      view.presenter = presenter
      view.device = phone
    }

    override fun inject(view: StarGroupMessageView) {
      view.presenter = starGroupPresenter
    }
  }

  private fun pinView(params: PinPresenter.Params): PinView {
    // The component is added as a service of a new root scope, and the view is inflated from that
    // scope's context.
    val scope = MortarScope.buildRootScope().addAsScopeService(component).build("pin")
    val view = LayoutInflater.from(scope.createContext(app)).inflate(R.layout.pin_view, null) as PinView
    // Params are set before the view is attached to a window.
    view.setParams(params)
    // Setting it as an activity's content attaches and lays out the view, which gives the keypad
    // buttons the bounds that tap() reads their centres from.
    Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
    // Runs the work posted to the main looper so that assertions see the settled view.
    shadowOf(Looper.getMainLooper()).idle()
    return view
  }

  /**
   * Presses one key the way a finger would: ACTION_DOWN and then ACTION_UP, 10 ms later, at the
   * centre of that key's button.
   */
  private fun PinView.tap(key: Key) {
    val padlock = findViewById<Padlock>(R.id.keypad)
    val button = padlock.getButtonInfo(key)
    val x = button.centerX()
    val y = button.centerY()
    padlock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    padlock.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
  }

  private fun PinView.stars() = findViewById<StarGroupMessageView>(R.id.star_group_parent)

  private fun PinView.text(id: Int) = findViewById<TextView>(id).text.toString()

  @Test fun digitsAreCountedAsStarsAndThePinIsSubmittedOnceLongEnough() {
    val view = pinView(PinPresenter.Params(null, false, false, false))
    val padlock = view.findViewById<Padlock>(R.id.keypad)
    assertEquals("Enter Your PIN", view.text(R.id.pin_title))

    view.tap(Key.FIVE)
    view.tap(Key.ZERO)
    view.tap(Key.NINE)
    assertEquals(3, view.stars().starCount)
    // Three digits are too few: the check button is there but takes no press.
    assertFalse(padlock.getButtonInfo(Key.SUBMIT).isEnabled)
    // This tap on the disabled button records nothing, since no "submit" comes before "1" in the
    // expected list.
    view.tap(Key.SUBMIT)

    view.tap(Key.ONE)
    assertTrue(padlock.getButtonInfo(Key.SUBMIT).isEnabled)
    view.tap(Key.SUBMIT)
    // Once submitted the pad is locked, and losing focus tells nothing more.
    view.tap(Key.TWO)
    view.onWindowFocusChanged(false)

    assertEquals(listOf("5", "0", "9", "1", "submit"), pressed)
  }

  @Test fun theLeftButtonCancelsUntilADigitThenClears() {
    // With the second flag set, SKIP is enabled while no digit has been entered.
    val view = pinView(PinPresenter.Params(null, true, false, false))
    val padlock = view.findViewById<Padlock>(R.id.keypad)
    // No digit yet: the PIN may be skipped.
    assertTrue(padlock.getButtonInfo(Key.SKIP).isEnabled)

    view.tap(Key.SEVEN)
    // CLEAR records "clear" and drops the star count from 1 to 0.
    view.tap(Key.CLEAR)
    assertEquals(0, view.stars().starCount)
    view.tap(Key.CANCEL)

    assertEquals(listOf("7", "clear", "cancel"), pressed)
  }

  @Test fun aWrongPinShowsTheErrorUntilTheNextDigit() {
    // With the last two flags set, the view opens on the wrong-PIN title and the last-try message,
    // and the star group is marked incorrect.
    val view = pinView(PinPresenter.Params(null, false, true, true))
    assertEquals("Incorrect PIN", view.text(R.id.pin_title))
    assertEquals("Last try before the card is locked.", view.text(R.id.pin_message))
    assertTrue(view.stars().isShowingMessage)
    assertFalse(view.stars().isStarGroupCorrect)

    // The first digit restores the normal title, hides the message and counts one star.
    view.tap(Key.THREE)

    assertEquals("Enter Your PIN", view.text(R.id.pin_title))
    assertFalse(view.stars().isShowingMessage)
    assertEquals(1, view.stars().starCount)
  }
}
