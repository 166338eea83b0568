package com.squareup.cardreader

/** What the native secure touch feature asks of the POS's on-screen PIN pad. */
interface SecureTouchFeature {
  fun showSecureTouchPinPad(
    cardInfo: CardInfo?,
    pinTryValue: Int,
    pinBypassEnabled: Boolean
  )

  fun onSecureTouchPinPadEvent(buttonType: Int)
  fun onSecureTouchAccessibilityPinPadCenter(
    x: Int,
    y: Int,
    pinPadType: Int
  )

  fun onSecureTouchKeepaliveFailed(keepAliveErrorCode: Int)
  fun enableSquidTouchDriver()
  fun disableSquidTouchDriver()
  fun hideSecureTouchPinPad()
}
