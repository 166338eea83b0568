/*
 * Active state of the regular keypad: carries the on-screen rectangle of each secure key, the
 * orientation and the screen size, and passes the key coordinates and bypass flag up to
 * SecureTouchKeypadActive.
 */
package com.squareup.securetouch

data class SecureTouchRegularKeypadActive(
  val keyCoordinates: Map<SecureKey, SecureTouchRect>,
  val orientation: Orientation,
  val screenHeight: Int,
  val screenWidth: Int,
  override val activatePinBypass: Boolean
) : SecureTouchKeypadActive(keyCoordinates, activatePinBypass) {
  enum class Orientation {
    LANDSCAPE,
    PORTRAIT,
    REVERSE_LANDSCAPE,
    REVERSE_PORTRAIT
  }
}
