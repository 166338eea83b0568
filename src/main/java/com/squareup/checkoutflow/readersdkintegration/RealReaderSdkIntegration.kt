package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.protos.client.bills.AddedTender
import com.squareup.sdk.reader2.payment.Card as PaymentCard
import shadow.com.squareup.Card

/**
 * No else branch, so a new SDK brand fails compilation until mapped. Some names differ, such as
 * MASTERCARD to MASTER_CARD and CHINA_UNIONPAY to UNION_PAY.
 */
fun PaymentCard.Brand.toSquareBrand(): Card.Brand {
  return when (this) {
    PaymentCard.Brand.VISA -> Card.Brand.VISA
    PaymentCard.Brand.MASTERCARD -> Card.Brand.MASTER_CARD
    PaymentCard.Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    PaymentCard.Brand.DISCOVER -> Card.Brand.DISCOVER
    PaymentCard.Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    PaymentCard.Brand.JCB -> Card.Brand.JCB
    PaymentCard.Brand.CHINA_UNIONPAY -> Card.Brand.UNION_PAY
    // Gift cards map to the V2 brand.
    PaymentCard.Brand.SQUARE_GIFT_CARD -> Card.Brand.SQUARE_GIFT_CARD_V2
    PaymentCard.Brand.OTHER_BRAND -> Card.Brand.UNKNOWN
  }
}

/**
 * Nullable receiver: null still yields a Phone, with both fields null, never a null result.
 */
fun AddedTender.ReceiptDetails.Phone?.toDataModel(): ReceiptInfo.Phone = ReceiptInfo.Phone(
  this?.phone_id,
  this?.obfuscated_phone
)

/**
 * Same as phone: a null email gives an Email with both fields null.
 */
fun AddedTender.ReceiptDetails.Email?.toDataModel(): ReceiptInfo.Email = ReceiptInfo.Email(
  this?.email_id,
  this?.obfuscated_email
)

/**
 * No else branch, so a new proto value fails compilation until mapped.
 */
fun AddedTender.ReceiptDetails.ReceiptBehavior.toDataModel(): ReceiptInfo.ReceiptBehavior {
  return when (this) {
    AddedTender.ReceiptDetails.ReceiptBehavior.UNKNOWN -> ReceiptInfo.ReceiptBehavior.Unknown
    AddedTender.ReceiptDetails.ReceiptBehavior.DEFAULT -> ReceiptInfo.ReceiptBehavior.Default
    AddedTender.ReceiptDetails.ReceiptBehavior.SKIP_ASKING -> ReceiptInfo.ReceiptBehavior.SkipAsking
  }
}
