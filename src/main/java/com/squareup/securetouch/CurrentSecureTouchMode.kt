package com.squareup.securetouch

import shadow.mortar.Scoped

/** The keypad mode the next secure touch PIN entry starts in; lives with the scope it is registered in. */
interface CurrentSecureTouchMode : Scoped {
  val secureTouchMode: SecureTouchMode
}
