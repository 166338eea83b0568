/*
 * Operations an ECR feature implements, covering card detection, APDU exchange, removal, cancel
 * and tones.
 */
package com.squareup.cardreader

interface EcrFeature {
  fun detectCard()
  fun sendCommandApdu(data: ByteArray)
  fun deactivateCard()
  fun removeCard()
  fun cancel()
  fun playSuccessTone()
  fun playAlertTone()
}
