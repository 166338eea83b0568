/*
 * Maps a PaymentType to its TenderOption, splitting manual and swiped entry by the gift-card flag.
 */
@file:JvmName("OrderPaymentPropsKt")

package com.squareup.checkoutflow.core.orderpayment

/**
 * As an expression with no else branch, this when must cover every PaymentType case.
 */
fun PaymentType.toTenderOption(): TenderOption =
  when (this) {
    is PaymentType.ManualCardEntry -> if (isGiftCard) TenderOption.ManualGiftCardEntry else TenderOption.ManualCardEntry
    is PaymentType.Swipe -> if (isGiftCard) TenderOption.SwipedGiftCard else TenderOption.SwipedCard
    PaymentType.CardPresent -> TenderOption.CardPresent
  }
