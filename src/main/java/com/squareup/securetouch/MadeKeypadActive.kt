/*
 * A SecureTouchResult carrying one SecureTouchKeypadActive value, compared by value.
 */
package com.squareup.securetouch

data class MadeKeypadActive(val keypadActive: SecureTouchKeypadActive) : SecureTouchResult()
