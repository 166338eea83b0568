package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder

/** What a chip card's receipt must show: the card application and how the holder was verified. */
data class EmvSection(
  val applicationPreferredName: String?,
  val applicationId: String?,
  val applicationTransactionCounter: String?,
  val primaryApplicationSequenceNumber: String?,
  val cardholderVerificationMethod: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    listOfNotNull(
        applicationPreferredName, applicationId, applicationTransactionCounter,
        primaryApplicationSequenceNumber, cardholderVerificationMethod
    ).forEach { builder.fullWidthText(it) }
  }
}
