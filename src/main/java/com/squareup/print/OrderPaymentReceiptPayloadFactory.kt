package com.squareup.print

import com.squareup.CountryCode
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.print.payload.ReceiptPayload
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.reader2.payment.Payment

/** Contains methods for creating a PrintablePayload from a payment. */
interface OrderPaymentReceiptPayloadFactory {
  /** Creates a [PrintablePayload] for the given [Payment]. */
  fun createItemizedReceiptPayload(
    payment: Payment,
    renderType: ReceiptPayload.RenderType,
    localeOverride: LocaleOverrideFactory,
    countryCode: CountryCode,
    billsCartProto: Cart,
    orderTicketName: String?
  ): PrintablePayload?
}
