package com.squareup.sdk.reader2.payment

import com.squareup.sdk.reader2.LocalPaymentsServer
import com.squareup.sdk.reader2.LocalPaymentsServer.awaitMain
import com.squareup.sdk.reader2.ReaderSdk
import com.squareup.sdk.reader2.cardreader.ReaderInfo
import com.squareup.sdk.reader2.core.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentManagerTest {
  @After fun deauthorize() = ReaderSdk.authorizationManager().deauthorize()

  @Test fun takesACardPaymentOnTheReaderAgainstTheServer() {
    LocalPaymentsServer.authorize()
    awaitMain { ReaderSdk.readerManager().getReader("internal")?.state == ReaderInfo.State.READY }

    var result: Result<Payment, PaymentErrorCode>? = null
    ReaderSdk.paymentManager().startPayment(
        PaymentParameters.Builder(Money(1_50, CurrencyCode.USD)).build()
    ) { result = it }
    awaitMain { result != null }

    val payment = checkNotNull((result as? Result.Success<Payment, PaymentErrorCode>)?.value) {
      "The payment failed: $result"
    }
    assertEquals(Payment.Status.COMPLETED, payment.status)
    assertEquals(Money(1_50, CurrencyCode.USD), payment.totalMoney)
    assertEquals("COMPLETED", LocalPaymentsServer.server.payment(payment.id)?.status)
  }
}
