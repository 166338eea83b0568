package com.squareup.securetouch

/** How the secure touch keypad is drawn for the buyer. */
enum class SecureTouchMode {
  /** The standard keypad. */
  Regular,

  /** The keypad in high contrast colours. */
  HighContrast
}
