/*
 * Takes a chip payment on the simulated reader end to end through RealCardreaderPayments. The test
 * waits for a connected smart reader and then for EMV dip readiness, and starts a payment
 * interaction. It checks the authorization request's card details and the amount inside its ARQC
 * data. Finally it sends an approving server response and expects the card's approval to complete
 * the event stream. Payments are destroyed before the cardreaders they run on.
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.SimulatedReader
import com.squareup.cardreaders.awaitMain
import com.squareup.cdx.payment.PaymentInteractionEvent.CardPresenceChanged
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.EmvAuthRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentApprovedByCard
import com.squareup.cdx.payment.PaymentInteractionRequest.EmvPaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionRequest.EmvPaymentInteraction.TransactionType
import com.squareup.wavpool.swipe.SwipeBus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardreaderPaymentWorkflowTest {
  @Test fun takesAChipPaymentToTheAuthorizationRequestAndThenToTheCardsApproval() {
    SimulatedReader().use { reader ->
      val cardreaders = reader.cardreaders()
      cardreaders.initialize(reader.initParameters)
      // Waits for exactly one reader in the connected smart state.
      awaitMain("a ready reader") {
        cardreaders.state().allCardreaders.filterIsInstance<ConnectedSmart>().singleOrNull()
      }

      // The payments as the SDK's payment engine takes them: the payment workflow run by
      // RealCardreaderPayments, which reports the readers' readiness.
      val payments = RealCardreaderPayments(
        cardreaders,
        PaymentWorkflow(
          CardreaderPaymentWorkflowFactory(cardreaders, reader.loggerFactory),
          cardreaders,
          RealV2InPaymentState(),
          reader.loggerFactory
        ),
        Dispatchers.Main,
        SwipeBus()
      )
      // Called before any readiness is read.
      payments.initialize()
      try {
        awaitMain("the reader ready for a dip") {
          payments.readerReadiness.blockingFirst().takeIf { it.emvDipReady == Readiness.Ready }
        }
        // An EMV payment for 1_00, stamped with the current time.
        val payment = payments.startPaymentInteraction(
          EmvPaymentInteraction(TransactionType.Payment, System.currentTimeMillis(), 1_00)
        )
        // Records every event from the subscription on, and lets the test check later that the
        // stream completed.
        val events = payment.events.test()

        val authRequest = awaitMain("the authorization request") {
          events.values().filterIsInstance<EmvAuthRequest>().singleOrNull()
        }
        // The card was dipped before the reader asked for authorization.
        assertEquals(CardPresenceChanged(true), events.values().first())
        assertEquals("1111", authRequest.cardDescription.last4)
        assertFalse(authRequest.contactless)
        // The ARQC for the server carries the authorized amount (tag 9F02).
        val amount = listOf(0x9F, 0x02, 6, 0, 0, 0, 0, 1, 0).map(Int::toByte)
        // 9F02 is followed by length 6 and the amount as 12 BCD digits. For 1_00 that is
        // 000000000100, or the bytes 00 00 00 00 01 00.
        assertTrue(java.util.Collections.indexOfSubList(authRequest.data, amount) >= 0)

        // The server's answer approves (8A "00"); the card completes the payment.
        payment.sendAction(PaymentInteractionAction.AuthorizeWithResponseData(listOf(0x8A, 2, '0'.code, '0'.code).map(Int::toByte)))
        val approved = awaitMain("the card's approval") {
          events.values().filterIsInstance<PaymentApprovedByCard>().singleOrNull()
        }
        // No signature is asked for, and the event stream must already be complete.
        assertFalse(approved.signatureRequested)
        events.assertComplete()
      } finally {
        payments.destroy()
        cardreaders.destroy()
      }
    }
  }
}
