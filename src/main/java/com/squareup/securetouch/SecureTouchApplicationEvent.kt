package com.squareup.securetouch

/**
 * What the app tells the reader's secure touch feature while the buyer enters a PIN on screen:
 * where the keypad is drawn, and (in development) the touches it saw.
 */
sealed interface SecureTouchApplicationEvent

/**
 * The keypad is on screen: [keyCoordinates] are where each key is drawn, and [activatePinBypass]
 * whether the buyer may skip the PIN.
 */
abstract class SecureTouchKeypadActive(
  keyCoordinates: Map<SecureKey, SecureTouchRect>,
  open val activatePinBypass: Boolean
) : SecureTouchApplicationEvent {
  /** The keys' places on screen, as the reader is told them. */
  val keyLocations: Map<SecureKey, SecureTouchRect> = keyCoordinates
}

/**
 * The accessible keypad is on screen: its [keyCoordinates] (the cancel button and the area the
 * digits are entered in), the [margin] kept from the area's edges and the [digitRadius] of a drawn
 * digit, in pixels.
 */
data class SecureTouchAccessibilityKeypadActive(
  val keyCoordinates: Map<SecureKey, SecureTouchRect>,
  val margin: Int,
  val digitRadius: Int,
  override val activatePinBypass: Boolean
) : SecureTouchKeypadActive(keyCoordinates, activatePinBypass)
