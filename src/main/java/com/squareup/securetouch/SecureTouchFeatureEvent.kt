package com.squareup.securetouch

/** What the reader's secure touch feature reports while the buyer enters a PIN on screen. */
sealed class SecureTouchFeatureEvent

/** The reader took over the touch screen: keypad touches now go to it. */
object SecureTouchEnabled : SecureTouchFeatureEvent()

/** The reader gave the touch screen back to the app. */
object SecureTouchDisabled : SecureTouchFeatureEvent()

/** The buyer entered one more digit (which one, only the reader knows). */
object KeypadDigitPressed : SecureTouchFeatureEvent()

/** The buyer pressed the keypad's accessibility button: the app offers the other keypad modes. */
object KeypadAccessibilityPressed : SecureTouchFeatureEvent()

/** The buyer cleared the digits entered so far. */
object KeypadClearPressed : SecureTouchFeatureEvent()

/** The buyer finished entering the PIN. */
object SecureTouchUserDone : SecureTouchFeatureEvent()

/** The buyer cancelled PIN entry. */
sealed class SecureTouchUserCancelled : SecureTouchFeatureEvent() {
  /** With the keypad's cancel key. */
  object SecureTouchUserButtonCancelled : SecureTouchUserCancelled()

  /** With a swipe, on the accessible keypad. */
  object SecureTouchUserSwipeCancelled : SecureTouchUserCancelled()
}

/** The reader refused what the buyer did on the keypad. */
sealed class KeypadInvalidAction : SecureTouchFeatureEvent() {
  object Error : KeypadInvalidAction()

  /** More digits than a PIN has. */
  object TooManyDigits : KeypadInvalidAction()

  /** Done with fewer digits than a PIN has. */
  object TooFewDigits : KeypadInvalidAction()
}

/** The buyer touched the accessible keypad: the reader centred the [keypadType] keypad at [center]. */
data class AccessibilityKeypadCenter(
  val center: SecureTouchPoint,
  val keypadType: AccessibilityKeypadType
) : SecureTouchFeatureEvent()

/** The reader lost the secure touch session (its keep-alive failed). */
object SecureTouchFailure : SecureTouchFeatureEvent()

/** The two keypads the accessible PIN entry draws around the buyer's touch. */
enum class AccessibilityKeypadType {
  /** Digits one to nine around the touch. */
  KeypadOneThroughNine,

  /** Zero alone at the touch. */
  KeypadZero
}
