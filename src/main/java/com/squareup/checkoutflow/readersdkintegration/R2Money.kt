package com.squareup.checkoutflow.readersdkintegration

import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.Money as R2Money

/**
 * The amount as the Reader SDK's payment parameters take it: the same amount, in the currency of
 * the same name.
 */
internal fun Money.toR2Money(): R2Money = R2Money(amount, CurrencyCode.valueOf(currency_code.name))
