/*
 * Bridges the Rx create-payment Single into coroutines: it suspends for the Single's result and
 * rethrows its error.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.services.payment.CreatePaymentResult
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal suspend fun awaitCreatePayment(
  createPayment: Single<CreatePaymentResult>
): CreatePaymentResult = createPayment.await()
