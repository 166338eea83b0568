package com.squareup.cdx.payment

import com.squareup.btscan.BleScanner
import com.squareup.btscan.BtOperationResult
import com.squareup.btscan.DiscoveredDevices
import com.squareup.cardreader.NoOpBluetoothUtils
import com.squareup.cardreaders.BleCardreaderSearcher
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderStore
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.cardreaders.RealCardreaderWorkflowRunnerFactory
import com.squareup.cardreaders.RealCardreaders
import com.squareup.cardreaders.SavedCardreaders
import com.squareup.cardreaders.SecureSessionRetryRequests
import com.squareup.cardreaders.SimulatedReader
import com.squareup.cardreaders.SupportedCardreaders
import com.squareup.cardreaders.awaitMain
import com.squareup.cdx.payment.PaymentInteractionEvent.CardPresenceChanged
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.EmvAuthRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentApprovedByCard
import com.squareup.cdx.payment.PaymentInteractionRequest.EmvPaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionRequest.EmvPaymentInteraction.TransactionType
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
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
      val cardreaders = RealCardreaders(
        RealCardreaderWorkflowRunnerFactory(reader.workflowFactory),
        Dispatchers.Main,
        object : CardreaderStore {
          override fun storeCardreaders(cardreaders: SavedCardreaders) = Unit
          override fun savedCardreaders(): Single<SavedCardreaders> = Single.just(SavedCardreaders.NULL)
        },
        SupportedCardreaders(audio = false, ble = false, ecr = false, internalSpe = true),
        reader.libraryLoader,
        SimulatedReader.minesweeper,
        NoOpBluetoothUtils(),
        BleCardreaderSearcher(object : BleScanner {
          override fun startSearch(timeoutMillis: Int): BtOperationResult<Observable<DiscoveredDevices>> =
            BtOperationResult.Failed.BtNotSupported
          override fun stopSearch() = Unit
        }),
        SecureSessionRetryRequests(),
        object : CardreadersLifecycleListener {
          override fun isResumed(): Observable<Boolean> = Observable.just(true)
        }
      )
      cardreaders.initialize(reader.initParameters)
      awaitMain("a ready reader") {
        cardreaders.state().allCardreaders.filterIsInstance<ConnectedSmart>().singleOrNull()
      }

      val paymentWorkflow = PaymentWorkflow(
        CardreaderPaymentWorkflowFactory(cardreaders, reader.loggerFactory),
        cardreaders,
        RealV2InPaymentState(),
        reader.loggerFactory
      )
      val scope = CoroutineScope(Dispatchers.Main)
      renderWorkflowIn(paymentWorkflow, scope, MutableStateFlow(Unit)) {}
      try {
        val payment = paymentWorkflow.startPaymentInteraction(
          EmvPaymentInteraction(TransactionType.Payment, System.currentTimeMillis(), 1_00)
        )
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
        assertTrue(java.util.Collections.indexOfSubList(authRequest.data, amount) >= 0)

        // The server's answer approves (8A "00"); the card completes the payment.
        payment.sendAction(PaymentInteractionAction.AuthorizeWithResponseData(listOf(0x8A, 2, '0'.code, '0'.code).map(Int::toByte)))
        val approved = awaitMain("the card's approval") {
          events.values().filterIsInstance<PaymentApprovedByCard>().singleOrNull()
        }
        assertFalse(approved.signatureRequested)
        events.assertComplete()
      } finally {
        scope.cancel()
        cardreaders.destroy()
      }
    }
  }
}
