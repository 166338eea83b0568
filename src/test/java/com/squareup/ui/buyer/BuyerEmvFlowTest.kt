/*
 * Drives a chip-card payment end to end under Robolectric: a real Transaction holding one coffee,
 * bills posted through Retrofit to an in-process payments server, a card reader whose payment
 * events feed a PaymentProcessor, and buyer and EMV scopes whose screens are inflated into one
 * FrameLayout. startCheckout picks the reader, sets up the EMV payment and sets
 * PreparingPaymentScreen on the Flow, whose dispatcher calls show to build the Mortar scopes of
 * the key's path and inflate its layout. awaitMain idles the main looper until the flow or a
 * recording list reaches the expected state. Collaborators the tests do not rely on come from
 * quiet().
 */
package com.squareup.ui.buyer

import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.checkoutflow.core.signature.impl.RealSignatureWorkflow
import com.squareup.payment.TipDeterminerFactory
import com.squareup.ui.buyer.signature.AgreementBuilder
import com.squareup.ui.buyer.signature.BillSignatureOutput
import com.squareup.ui.buyer.signature.BillsAgreementBuilder
import com.squareup.ui.buyer.signature.RealBillSignatureWorkflow
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.CountryCode
import com.squareup.checkoutflow.receipt.PaperReceiptSender
import com.squareup.checkoutflow.receipt.PrintedReceiptData
import com.squareup.checkoutflow.receipt.RealReceiptWorkflow
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.PaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.YieldToFlowWorker
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.EmailState.EmailEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperEnabled
import com.squareup.container.PosLayering
import com.squareup.customers.marketing.impl.noop.NoCustomersMarketingSettings
import com.squareup.customers.marketing.impl.noop.NoOpEmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.impl.noop.NoOpReceiptEmailOptInMarketingSender
import com.squareup.customers.smsmarketing.NoopSmsMarketingWorkflow
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.payment.PaymentReceipt
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.sdk.reader2.cardreader.ReadCardOutput
import com.squareup.sdk.reader2.cardreader.ReadCardRendering
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.tutorialv2.NoopTutorialCore
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration
import com.squareup.ui.buyer.receipt.BillReceiptProps
import com.squareup.ui.buyer.receipt.RealBillReceiptWorkflow
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonParser
import com.squareup.api.items.ItemVariation
import com.squareup.badbus.BadBus
import com.squareup.cardreader.CardReaderContext
import com.squareup.cardreader.CardReaderDispatch
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInitializer
import com.squareup.cardreader.CardReaderPointer
import com.squareup.cardreader.CardReaderPowerMonitor
import com.squareup.cardreader.CardReaderSwig.InternalPaymentListener
import com.squareup.cardreader.FeatureHolderFactory
import com.squareup.cardreader.FirmwareUpdater
import com.squareup.cardreader.GlobalCardReaderModule
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreader.LocalCardReader
import com.squareup.cardreader.MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory
import com.squareup.cardreader.PaymentCounter
import com.squareup.cardreader.PaymentFeatureLegacy
import com.squareup.cardreader.PaymentProcessor
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cardreader.RealCardreaderMessenger
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.ReaderPayload
import com.squareup.cardreader.ResumesUpdates
import com.squareup.cardreader.SecureSessionRevocationState
import com.squareup.cardreader.UnsetCardReaderListeners
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.CardReaderHubScoper
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionCoordinator
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionScreen
import com.squareup.cardreader.lcr.BleBackendNativePassthrough
import com.squareup.cardreader.lcr.CardreaderNativePassthrough
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough
import com.squareup.cardreader.lcr.EcrFeatureNativePassthrough
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough
import com.squareup.cardreader.lcr.LogNativePassthrough
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough
import com.squareup.cardreader.lcr.TimerNativePassthrough
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough
import com.squareup.cardreader.lcr.getDummyPointer
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.sideeffects.CheckoutFlowSideEffects
import com.squareup.container.CalculatedKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.crashnado.Crashnado
import com.squareup.dagger.addAsScopeService
import com.squareup.glyph.GlyphTypeface
import com.squareup.gson.WireGsonProvider
import com.squareup.http.Server
import com.squareup.hudtoaster.HudToaster
import com.squareup.log.ReaderEventLogger
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.ms.NoopMinesweeper
import com.squareup.ms.NoopMinesweeperTicket
import com.squareup.ms.MsFactory
import com.squareup.payment.BillPayment
import com.squareup.payment.CardConverter
import com.squareup.payment.LegacyTenderInEdit
import com.squareup.payment.PaymentFlowTaskProvider
import com.squareup.payment.Transaction
import com.squareup.payment.Transaction_Factory
import com.squareup.payment.tender.SmartCardTender
import com.squareup.payment.tender.testTenderFactory
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.sdk.reader.api.R
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.server.bills.BillCreationService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.tmn.TmnTimings
import com.squareup.ui.NfcProcessor
import com.squareup.ui.buyer.auth.EmvApprovedScreen
import com.squareup.ui.buyer.auth.EmvApprovedScreen_Presenter_Factory
import com.squareup.ui.buyer.auth.EmvApprovedView
import com.squareup.ui.buyer.auth.EmvApprovedView_MembersInjector
import com.squareup.ui.buyer.emv.CardholderNameProcessor
import com.squareup.ui.buyer.emv.EmvProcessor
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.EmvScopeComponent
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.util.Device
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.component.ComponentFactoryComponent
import com.squareup.ui.buyer.crm.EmailCollectionScreen
import com.squareup.ui.buyer.crm.EmailCollectionScreen_Presenter_Factory
import com.squareup.ui.buyer.crm.EmailCollectionView
import com.squareup.ui.buyer.crm.EmailCollectionView_MembersInjector
import com.squareup.queue.crm.EmailCollectionTask
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.ui.main.TopScreenChecker
import com.squareup.checkoutflow.analytics.RealCheckoutInformationEventLogger
import io.reactivex.schedulers.TestScheduler
import android.widget.EditText
import com.squareup.ui.buyer.emv.PaymentScreenHandler_DipRequiredFallbackHandler_Factory
import com.squareup.ui.buyer.emv.ReaderInPaymentWarningScreen
import com.squareup.ui.buyer.emv.RealEmvScopeComponent
import com.squareup.ui.main.errors.ReaderWarningPresenter_Factory
import com.squareup.ui.main.errors.ReaderWarningView
import com.squareup.ui.main.errors.ReaderWarningView_MembersInjector
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler
import com.squareup.cardreader.lcr.CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_INSERT_AGAIN
import com.squareup.cardreader.lcr.CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_PLS_INSERT_CARD
import com.squareup.ui.buyer.emv.EmvScope_Runner_Factory
import com.squareup.ui.buyer.emv.RealEmvPaymentStarter
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen_Presenter_Factory
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen_Presenter_Factory
import com.squareup.ui.buyer.emv.progress.EmvProgressView
import com.squareup.ui.buyer.emv.progress.EmvProgressView_MembersInjector
import com.squareup.ui.buyer.error.PaymentErrorPresenter_Factory
import com.squareup.ui.buyer.error.PaymentErrorScreen
import com.squareup.ui.buyer.error.PaymentErrorView
import com.squareup.ui.buyer.error.PaymentErrorView_MembersInjector
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper
import com.squareup.payment.offline.NeverOfferOnlineMode
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderStrategy
import com.squareup.ui.buyer.retry.RetryTenderPresenter_Factory
import com.squareup.ui.buyer.retry.RetryTenderView
import com.squareup.ui.buyer.retry.RetryTenderView_MembersInjector
import com.squareup.ui.component.PosComponentFactory
import com.squareup.util.AndroidClock
import com.squareup.util.BuyerAmountText
import com.squareup.util.Res
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import com.squareup.wavpool.swipe.SwipeBus
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentsserver.BillTender
import paymentsserver.Location
import paymentsserver.PaymentsServer
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.path.FlowPathContextWrapper
import shadow.mortar.MortarScope

/**
 * The buyer's side of a chip payment, from the "insert card" screen to the reader's last word:
 * the buyer flow's runner, the EMV scope with its screens and views, a real transaction and bill,
 * the reader stand-in and the payments server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BuyerEmvFlowTest {
  /**
   * One seller with two locations: L1 in the default currency and L2 in CAD, Canada; the server is
   * closed after each test.
   */
  private val server = PaymentsServer().start().apply {
    addSeller("merchant-1", "token", Location("L1", "Main Street", "Corner Cafe"),
        Location("L2", "Queen Street", "Corner Cafe", currencyCode = "CAD", countryCode = "CA"))
  }
  /**
   * The location the session is bought for; only the first session() call reads it, so a test must
   * change it before anything is posted.
   */
  private var location = "L1"
  /** The next authorization request is lost on its way, as on a dropped connection. */
  private var dropNextAuthorization = false

  @After fun tearDown() = server.close()

  @Test fun `the reader approves the card the server authorized`() {
    startCheckout()
    // Idles the main looper until the screen on top of the flow is the approved one, or fails
    // after ten seconds.
    awaitScreen<EmvApprovedScreen>()
    // show adds one title per screen it inflates: the preparing and authorizing screens share the
    // progress title, approval has its own.
    assertEquals(listOf("Insert Card", "Authorizing…", "Approved"), shownTitles)
    assertEquals("Approved", text(R.id.emv_approved_title))
    // The tender last added to the bill payment is the chip-card tender, now authorized.
    assertTrue((transaction.requireBillPayment().requireLastAddedTender() as SmartCardTender).isAuthorized)
    // The server holds exactly one tender for the bill, in the authorized state.
    assertEquals(BillTender.State.AUTHORIZED, server.billTenders.single().state)
  }

  @Test fun `a card the server refuses is declined, and the buyer sees why`() {
    // L2 is the seller's CAD location while the sale is in USD, so the session bought for it gets
    // the tender refused.
    location = "L2"
    startCheckout()
    awaitScreen<PaymentErrorScreen>()
    assertEquals("A tender needs an id and a total in CAD.", text(R.id.payment_error_message))
    // The refused tender is not kept by the server.
    assertTrue(server.billTenders.isEmpty())

    // Done on the error screen leaves the transaction with no payment.
    click(R.id.payment_error_done)
    assertNull(transaction.payment)
  }

  @Test fun `the server can't be reached, the buyer retries, and the card is approved`() {
    // The interceptor throws on the first add-tenders request, so the authorization fails as a
    // lost connection while the retry's request goes through.
    dropNextAuthorization = true
    startCheckout()
    awaitScreen<RetryEmvTenderScreen>()
    assertEquals("Connection Error", text(R.id.retry_tender_title))

    click(R.id.retry_tender_retry)
    awaitScreen<EmvApprovedScreen>()
    assertEquals(BillTender.State.AUTHORIZED, server.billTenders.single().state)
  }

  @Test fun `the approved card's receipt screen offers the customer's email, and prints paper`() = runBlocking {
    startCheckout()
    awaitScreen<EmvApprovedScreen>()
    // The customer set here is the one whose email the receipt's email option offers.
    transaction.setCustomer(Contact(contact_token = "c-1", profile = CustomerProfile(email_address = "ana@example.com")),
        null, null)
    // Ending the tender creates the receipt that requireReceiptForLastPayment returns next.
    transaction.endCurrentTenderAndCreateReceipt()
    val receipt = transaction.requireReceiptForLastPayment()
    val autoPrinted = mutableListOf<PaymentReceipt>()
    val printed = mutableListOf<String>()
    val results = mutableListOf<ReceiptResult>()
    // Prints go through the PaperReceiptSender built by receiptWorkflow, which records into
    // printed, and the manager override records each auto-print.
    val workflow = RealBillReceiptWorkflow(receiptWorkflow(printed),
        object : BuyerFlowReceiptManager by quiet() {
          override fun maybeAutoPrintReceipt(receipt: PaymentReceipt) =
            Completable.fromAction { autoPrinted += receipt }
        },
        NoCustomersMarketingSettings(), buyerLocale, features, CustomersShowAddCardConfiguration(quiet(), quiet()),
        BillPaymentTypeInfo(), NoOpEmailMarketingOptInCopyFormatter(), NoOpReceiptEmailOptInMarketingSender())
    val job = Job()
    val props = BillReceiptProps(receipt, receipt.payment, CountryCode.US, "Ana", false, "Corner Cafe", true, false, false)
    // The workflow runs in a child of the runBlocking scope through job, so cancelling job in
    // finally stops it and lets runBlocking return; every output is appended to results.
    val screens = renderWorkflowIn(workflow, CoroutineScope(coroutineContext + job), MutableStateFlow(props)) { results += it }
    try {
      // The body layer of the layered rendering holds the receipt selection screen.
      val selection = screens.value.rendering.getValue(PosLayering.BODY).data as ReceiptSelectionScreen
      val options = selection.receiptOptionsState
      assertEquals("ana@example.com", (options.emailState as EmailEnabled).emailForCustomer)
      (options.paperState as PaperEnabled).onClick()
      // Yielding lets the workflow runtime handle the click and emit its output; withTimeout fails
      // the test after five seconds.
      withTimeout(5_000) { while (results.isEmpty()) yield() }
      // One receipt was auto-printed and one print went through the paper sender.
      assertEquals(listOf(receipt), autoPrinted)
      assertEquals(listOf("receipt"), printed)
      assertEquals(ReceiptSelectionMade(PaperReceipt, NO_SMS_MARKETING, "Ana"), results.single())
    } finally {
      job.cancel()
    }
  }

  @Test fun `the buyer signs for the approved card, the bill keeps the signature, and it is submitted`() = runBlocking {
    startCheckout()
    awaitScreen<EmvApprovedScreen>()
    val outputs = mutableListOf<BillSignatureOutput>()
    // The real signature workflow runs on the test's transaction, so a signature set on the screen
    // ends up on the bill payment.
    val workflow = RealBillSignatureWorkflow(
        RealSignatureWorkflow(quiet(), NoopTutorialCore(), quiet(), quiet(), BuyerActionBarTextCreator(BuyerAmountText()),
            object : MerchantCountryCodeProvider {
              override val countryCode = CountryCode.US
            }, MoneyLocaleFormatter(), quiet()),
        transaction, buyerLocale, TipDeterminerFactory(features, tenderInEdit, quiet(), transaction, quiet()),
        BillsAgreementBuilder(res, AgreementBuilder()), settings)
    val job = Job()
    // Run in a child of the runBlocking scope through job, which finally cancels; outputs collects
    // what the workflow emits.
    val screens = renderWorkflowIn(workflow, CoroutineScope(coroutineContext + job), MutableStateFlow(Unit)) { outputs += it }
    try {
      // Read afresh each time, since every render makes a new screen and signature config.
      val signature = { (screens.value.rendering.data as SignatureScreen).signatureConfig }
      signature().setSignature("[[1,2],[3,4]]")
      // Waits, yielding to the workflow, for a rendering whose submitSignature is set, the state
      // reached after setSignature.
      withTimeout(5_000) { while (signature().submitSignature == null) yield() }
      assertEquals("[[1,2],[3,4]]", transaction.requireBillPayment().vectorSignature)
      // Invoking it makes the workflow emit SubmitSignature.
      signature().submitSignature!!()
      withTimeout(5_000) { while (outputs.isEmpty()) yield() }
      assertEquals(BillSignatureOutput.SubmitSignature, outputs.single())
    } finally {
      job.cancel()
    }
  }

  @Test fun `the buyer cancels before the card is read, and the payment is dropped`() {
    startCheckout()
    click(R.id.emv_progress_cancel)
    // The drop is reported once the main looper runs; singleOrNull keeps waiting until exactly one
    // reason has been recorded.
    awaitMain { dropped.singleOrNull() }

    assertEquals(listOf(CancelBillType.CANCEL_BILL_HUMAN_INITIATED), dropped)
    assertNull(transaction.payment)
    // The reader is left out of payment and the server got no tender.
    assertFalse(reader.cardReaderInfo.isInPayment)
    assertTrue(server.billTenders.isEmpty())
  }

  @Test fun `the reader goes away mid-payment, so the payment is dropped and the reader let go`() {
    startCheckout()
    // No looper idling follows the removal: the drop reason, the toast and the released reader are
    // all checked at once.
    hub.removeCardReader(reader)

    assertEquals(listOf(CancelBillType.CANCEL_BILL_READER_INITIATED), dropped)
    // Only the title id of each short HUD toast is recorded.
    assertEquals(listOf(R.string.emv_reader_disconnected_title), toasts)
    assertNull(transaction.payment)
    assertFalse(activeCardReader.hasActiveCardReader())
  }

  @Test fun `the reader asks for the card again, the buyer is told to insert it, and putting it in goes on`() {
    startCheckout()
    // Calls the processor's internal listener directly, as a reader asking for the card again
    // would.
    payments.internalListener.onCardActionRequired(CR_PAYMENT_CARD_ACTION_INSERT_AGAIN, CR_PAYMENT_STD_MSG_PLS_INSERT_CARD)
    assertTrue(flow.history.top<Any>() is ReaderInPaymentWarningScreen)
    assertEquals("Insert Card", text(R.id.reader_warning_title))
    assertEquals("Cancel Payment", text(R.id.reader_warning_button))
    // The warning leaves the bill payment in place, so the payment can go on.
    assertTrue(transaction.hasBillPayment())

    // The dip handler takes the insert, and the payment starts over from the preparing screen.
    dipScreens.processEmvCardInserted(reader.cardReaderInfo)
    assertTrue(flow.history.top<Any>() is PreparingPaymentScreen)
    awaitScreen<EmvApprovedScreen>()
  }

  @Test fun `a card with two applications lets the buyer pick one, and the payment goes on`() {
    startCheckout()
    // Two applications told apart by their id byte and label make the flow ask the buyer to
    // choose.
    payments.internalListener.onListApplications(arrayOf(
        EmvApplication(byteArrayOf(1), "VISA CREDIT"), EmvApplication(byteArrayOf(2), "VISA DEBIT")))
    assertTrue(flow.history.top<Any>() is ChooseEmvOptionScreen)
    // show only inflates the layout, so the choose screen's coordinator is attached to the
    // inflated view by hand.
    ChooseEmvOptionCoordinator(buyerRunner, buyerLocale, amountText).attach(content.getChildAt(0))
    val options = content.findViewById<LinearLayout>(R.id.choose_emv_option_list)!!
    assertEquals(listOf("VISA CREDIT", "VISA DEBIT"), (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() })

    // Tapping the second row picks the debit application.
    options.getChildAt(1).performClick()
    assertTrue(flow.history.top<Any>() is PreparingPaymentScreen)
    awaitScreen<EmvApprovedScreen>()
  }

  @Test fun `the authorizing screen that waits for the reader sends the card only once the reader asks`() {
    // Readies the payment as startCheckout does, but opens the authorizing screen directly instead
    // of the preparing screen.
    activeCardReader.setActiveCardReader(reader.id)
    emvPaymentStarter.setUpEmvPayment(false)
    // The tender still holds the data of an earlier read; the reader is yet to send this one's.
    tenderInEdit.requireSmartCardTender().setAuthData(byteArrayOf(1, 2, 3).toByteString())
    emvPaymentStarter.startPaymentOnActiveReader()
    flow.set(EmvAuthorizingScreen(EmvScope(BuyerScope.create(), reader.id, false), false))
    // Approval with one authorized tender on the server shows that the authorization went through.
    awaitScreen<EmvApprovedScreen>()
    assertEquals(BillTender.State.AUTHORIZED, server.billTenders.single().state)
  }

  @Test fun `the buyer leaves an email address after the approval, and it is queued with the tender`() {
    startCheckout()
    awaitScreen<EmvApprovedScreen>()
    // The receipt must exist before the email collection screen is shown.
    transaction.endCurrentTenderAndCreateReceipt()
    buyerRunner.goToEmailCollectionScreen()
    val email = content.findViewById<EditText>(R.id.email_collection_email)!!
    // An address without a top-level domain is refused with a field error, and nothing is queued.
    email.setText("ana@example")
    click(R.id.email_collection_submit)
    assertEquals("Enter a valid email address.", email.error.toString())
    assertTrue(queued.isEmpty())

    email.setText("ana@example.com")
    click(R.id.email_collection_submit)
    // The valid address queues one EmailCollectionTask tied to the authorized tender's server id
    // and carrying a contact with that email.
    val task = queued.single() as EmailCollectionTask
    assertEquals(server.billTenders.single().tender.tender_id_pair.server_id, task.paymentToken)
    assertEquals("ana@example.com", task.contact!!.profile!!.email_address)
    // After the submit the screen thanks the buyer.
    assertEquals("Thanks!", text(R.id.email_collection_message))
  }

  // region the checkout: the seller charges a coffee on the reader

  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * Every screen is inflated into this one container, so text and click only search the screen
   * shown now.
   */
  private val content = FrameLayout(activity).also { activity.setContentView(it) }
  /**
   * The same resources back the tenders, the presenters and the bill agreement text.
   */
  private val res = Res.RealRes(activity.resources)
  /**
   * Every feature is off, so each feature-gated branch takes its disabled path.
   */
  private val features = object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  /**
   * The account status gives user token L1 and merchant token merchant-1; the first supplier
   * throws if anything reads it.
   */
  private val settings = AccountStatusSettings(
      { error("not read") },
      { AccountStatusResponse.Builder().user(User.Builder().token("L1").merchant_token("merchant-1").build()).build() },
      { Locale.US }, features, quiet(), quiet()
  )
  /**
   * lateinit because tenderInEdit, built next, takes a lambda that reads it later, while the init
   * block below assigns it.
   */
  private lateinit var transaction: Transaction
  private val tenderInEdit = LegacyTenderInEdit({ transaction }, settings)
  private val tenders = testTenderFactory(res, USD, quiet<CardConverter>())
  /**
   * The trampoline schedulers and the Unconfined dispatcher run work on the thread that submits
   * it, so Retrofit calls use no pool of their own.
   */
  private val bills = RetrofitModule.provideAuthenticatedRetrofit(
      Server(server.url, false),
      OkHttpClient.Builder().addInterceptor { chain ->
        if (dropNextAuthorization && chain.request().url.toString().endsWith("add-tenders")) {
          dropNextAuthorization = false
          throw java.io.IOException("The connection dropped")
        }
        // Each request carries the cached session; session() posts through HttpURLConnection,
        // outside this client, so its posts never pass through this interceptor.
        chain.proceed(chain.request().newBuilder().header("Authorization", "Session ${session()}").build())
      }.build(),
      Schedulers.trampoline(), Schedulers.trampoline(), Dispatchers.Unconfined,
      WireGsonProvider.gson(), SessionExpiredHandler()
  ).create(BillCreationService::class.java)

  init {
    // The BillPayment factory holds the Retrofit bills service, so adding and authorizing a tender
    // posts to the in-process server.
    transaction = Transaction_Factory.newInstance(
        quiet(), quiet(), quiet(), quiet(), BadBus(), USD, "seller", settings,
        BillPayment.Factory(quiet(), settings, tenderInEdit, bills, quiet(), PaymentReceipt.RealFactory()),
        quiet(), quiet(), quiet(), res, quiet(), quiet(), quiet(), tenderInEdit, quiet(), quiet(), true,
        quiet(), quiet(), quiet(), AndroidMainThreadEnforcer,
        PaymentFlowTaskProvider.Factory(settings, quiet(), USD, features, quiet()), features, quiet()
    )
    // reset starts an empty sale; the coffee, priced at 450 cents, is its only item.
    transaction.reset("a new sale", true)
    val coffee = ItemVariation.Builder().id("coffee").price(Dineros.toDineroOrNull(MoneyBuilder.of(450, USD))).build()
    transaction.addOrderItem(CartItem.Builder().itemName("coffee").quantity(BigDecimal.ONE)
        .selectedVariation(OrderVariation.fromItemVariation(coffee, "Regular", null, "")).build())
  }

  /**
   * Every reader lookup in this test goes through this one hub; the reader is added to it as
   * standInReader builds it.
   */
  private val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
  private val activeCardReader = ActiveCardReader(hub, AndroidMainThreadEnforcer)
  private val listeners = GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
      .provideRealCardReaderListeners(GlobalCardReaderModule(), AndroidMainThreadEnforcer)
  /**
   * Assigned inside standInReader, which runs as reader's initializer on the next line; tests fake
   * reader events through its internal listener.
   */
  private lateinit var payments: PaymentProcessor<*>
  private val reader = standInReader()
  /** Where the reader's chip card events go: the processor of the screen on top. */
  private val dipScreens = RealEmvDipScreenHandler(quiet(), AndroidMainThreadEnforcer)
  /**
   * One NameFetchInfo is shared by the payment starter, the EMV processors and the preparing
   * presenter.
   */
  private val nameFetchInfo = CardholderNameProcessor.NameFetchInfo()
  /**
   * One starter serves startCheckout, the EMV processors and both progress presenters, all on the
   * same transaction, tenderInEdit and activeCardReader.
   */
  private val emvPaymentStarter = RealEmvPaymentStarter(quiet(),
      ReaderEventLogger(quiet(), hub, quiet(), AndroidClock(), quiet(), listeners, { quiet() }, quiet(), quiet(), quiet(), quiet()),
      PaymentCounter(hub), AndroidClock(), tenderInEdit,
      activeCardReader, transaction, tenders, nameFetchInfo, features)

  /** The seller charges the sale on the reader: the bill and its chip card tender, then the buyer's screens. */
  private fun startCheckout() {
    // The reader must be active before the EMV payment is set up.
    activeCardReader.setActiveCardReader(reader.id)
    emvPaymentStarter.setUpEmvPayment(false)
    // Setting the key runs the flow's dispatcher, which calls show and builds the buyer and EMV
    // scopes for the key's path.
    flow.set(PreparingPaymentScreen(EmvScope(BuyerScope.create(), reader.id, false)))
  }

  // endregion
  // region the buyer flow's objects, as its components hand them out

  /** The buyer's screens; a move calculated from the history it leaves is calculated as the container does. */
  private val flow = Flow(History.emptyBuilder().build()) { traversal ->
    (traversal.destination.top<Any>() as? CalculatedKey)?.calculate(traversal.origin)
        ?.let { Traversal(traversal.origin, it.history, it.direction) } ?: traversal
  }.apply {
    // The destination is shown and the traversal completed before set returns, so the new screen
    // is already inflated; an empty history clears the content. show reads properties declared
    // further down, but only runs once a test sets a key, after construction.
    setDispatcher { traversal, callback ->
      show(if (traversal.destination.isEmpty) null else traversal.destination.top())
      callback.onTraversalCompleted()
    }
  }
  /**
   * Title ids of the short HUD toasts, in order; the other HudToaster methods are quiet.
   */
  private val toasts = mutableListOf<Int>()
  private val hudToaster = object : HudToaster by quiet() {
    override fun toastShortHud(glyph: GlyphTypeface.Glyph, titleId: Int, messageId: Int) = toasts.add(titleId)
  }
  /**
   * Reasons passed to afterPaymentOrTenderDropped, in order.
   */
  private val dropped = mutableListOf<CancelBillType>()
  /**
   * Every buyer-facing text uses the activity's context, the shared resources and US English.
   */
  private val buyerLocale = object : com.squareup.buyer.language.BuyerLocaleOverride by quiet() {
    override val localeContext get() = activity
    override val buyerRes get() = res
    override val buyerLocale get() = Locale.US
  }
  /**
   * Formats the transaction's amount in the US locale for the progress, approved, retry, error and
   * choose screens.
   */
  private val amountText = BuyerAmountTextProvider(transaction,
      MoneyFormatter({ Locale.US }, MoneyLocaleFormatter(), MoneyLocaleFormatter.Mode.DEFAULT), buyerLocale, quiet(),
      BuyerAmountText())
  /**
   * The NFC processor reads the current transaction through a lambda, so it follows the one
   * assigned in init.
   */
  private val nfc = NfcProcessor(hub, activeCardReader, AndroidMainThread.create(), listeners) { transaction }
  /**
   * The buyer scope's runner moves this flow; of its side effects only afterPaymentOrTenderDropped
   * is kept, recording the drop reason.
   */
  private val buyerRunner = BuyerScopeRunner(
      quiet(), quiet(), quiet(), transaction, BadBus(), quiet(), quiet(), quiet(), nfc, quiet(), quiet(),
      quiet(), quiet(), BuyerFacingScreensState(), quiet(), tenderInEdit, activeCardReader, quiet(), quiet(), quiet(),
      flow, quiet(), true, quiet(), features, quiet(), quiet(), quiet(), quiet(), buyerLocale,
      ReceiptEmailCollectionHelper(transaction, quiet(), quiet(), quiet(), Schedulers.trampoline(), AndroidMainThreadEnforcer),
      quiet(), quiet(), { quiet() }, quiet(), quiet(), quiet(),
      object : CheckoutFlowSideEffects {
        override fun afterPaymentOrTenderDropped(reason: CancelBillType) {
          dropped += reason
        }
      },
      quiet()
  )

  /** The EMV scope's component, made from its module for the reader the scope names. */
  private fun emvComponent(module: EmvScope.Module): EmvScopeComponent {
    // The module picks the reader out of the hub, so the EMV scope works on the reader the hub
    // holds.
    val reader = module.provideCardReader(hub)
    // Processors and runner are built on each call, so every EMV scope gets its own, while the
    // hub, transaction and tenderInEdit are shared.
    val processors = EmvProcessor.Factory(quiet(), hub, reader, activeCardReader,
        CardReaderPowerMonitor(AndroidMainThread.create(), hub, AndroidClock()), quiet(), quiet(), transaction, hudToaster, Schedulers.trampoline(),
        listeners, tenderInEdit, quiet(), emvPaymentStarter, nameFetchInfo, buyerLocale, quiet(), quiet(), features)
    val runner = EmvScope_Runner_Factory.newInstance(processors, buyerRunner, quiet(), activeCardReader,
        module.provideCardReaderInfo(reader), flow, quiet(), ReaderIssueScreenRequestSink(), SwipeBusWhenVisible(SwipeBus(), ActivityVisibilityPresenter()),
        CardReaderHubScoper(hub), hudToaster, transaction, tenderInEdit, module.provideEmvPath(), emvPaymentStarter,
        quiet(), quiet(), features, quiet(), quiet())
    // Getters not overridden here return quiet proxies, so views of those components are injected
    // with nothing.
    return object : RealEmvScopeComponent by quiet<RealEmvScopeComponent>() {
      override fun scopeRunner() = runner

      override fun readerInPaymentComponent() = object : ReaderInPaymentWarningScreen.Component by quiet() {
        // The warning presenter gets dipScreens, the handler the insert-again test then feeds with
        // the inserted card.
        override fun inject(view: ReaderWarningView) = ReaderWarningView_MembersInjector.injectPresenter(view,
            ReaderWarningPresenter_Factory.newInstance(quiet(), res, quiet(), hub, CardReaderHubScoper(hub), dipScreens, nfc, quiet(), quiet()))

        // The dip-required fallback is bound to this scope's runner.
        override fun dipRequiredFallback() = PaymentScreenHandler_DipRequiredFallbackHandler_Factory.newInstance(runner, quiet())
      }

      override fun preparingPayment(): PreparingPaymentScreen.Component = object : PreparingPaymentScreen.Component {
        // Preparing and authorizing screens share EmvProgressView; only the presenter differs.
        override fun inject(view: EmvProgressView) = progressView(view,
            PreparingPaymentScreen_Presenter_Factory.newInstance(nfc, nameFetchInfo, emvPaymentStarter, runner, amountText))
      }

      override fun retryEmvTender(): RetryEmvTenderScreen.Component = object : RetryEmvTenderScreen.Component {
        override fun inject(view: RetryTenderView) {
          // The retry presenter uses the EMV retry strategy, which works through this scope's
          // runner and the buyer runner.
          RetryTenderView_MembersInjector.injectPresenter(view, RetryTenderPresenter_Factory.newInstance(
              transaction, settings, quiet(), quiet(), quiet(), quiet(), buyerRunner, quiet(), amountText,
              RetryEmvTenderStrategy(runner, buyerRunner), NeverOfferOnlineMode))
          RetryTenderView_MembersInjector.injectApiTransactionState(view, quiet())
          RetryTenderView_MembersInjector.injectRes(view, res)
        }
      }

      override fun emvAuthorizing(): EmvAuthorizingScreen.Component = object : EmvAuthorizingScreen.Component {
        override fun inject(view: EmvProgressView) = progressView(view,
            EmvAuthorizingScreen_Presenter_Factory.newInstance(runner, nfc, tenderInEdit, quiet(), amountText))
      }
    }
  }

  /**
   * The presenter is typed Any because two presenter types share this view; the buyer locale is
   * injected into both.
   */
  private fun progressView(view: EmvProgressView, presenter: Any) {
    EmvProgressView_MembersInjector.injectPresenter(view, presenter)
    EmvProgressView_MembersInjector.injectBuyerLocaleOverride(view, buyerLocale)
  }

  /**
   * Tasks added to the email collection queue, in order.
   */
  private val queued = mutableListOf<RetrofitTask<*>>()
  /**
   * The buyer scope's children; emvPath builds a fresh EMV component for each module.
   */
  private val buyerComponent = object : BuyerScopeComponent by quiet() {
    override fun scopeRunner() = buyerRunner
    override fun emailCollection() = object : EmailCollectionScreen.Component {
      override fun inject(view: EmailCollectionView) {
        // The TestScheduler handed to the presenter is never advanced here, so work scheduled on
        // it stays pending; the queue records each added task in queued.
        EmailCollectionView_MembersInjector.injectPresenter(view, EmailCollectionScreen_Presenter_Factory.newInstance(
            quiet(), buyerRunner, RealCheckoutInformationEventLogger(quiet(), AndroidClock(), quiet(), settings, quiet()),
            res, object : RetrofitQueue by quiet() {
              override fun add(entry: RetrofitTask<*>) {
                queued += entry
              }
            }, transaction, TestScheduler(), AndroidMainThreadEnforcer, TopScreenChecker(flow)))
        EmailCollectionView_MembersInjector.injectRes(view, res)
      }
    }
    override fun emvPath(module: EmvScope.Module) = emvComponent(module)
    override fun emvApproved() = object : EmvApprovedScreen.Component {
      override fun inject(view: EmvApprovedView) = EmvApprovedView_MembersInjector.injectPresenter(view,
          EmvApprovedScreen_Presenter_Factory.newInstance(buyerRunner, quiet(), quiet(), quiet(), amountText, buyerLocale))
    }
    override fun paymentError() = object : PaymentErrorScreen.Component {
      override fun inject(view: PaymentErrorView) = PaymentErrorView_MembersInjector.injectPresenter(view,
          PaymentErrorPresenter_Factory.newInstance(buyerRunner, quiet(), amountText))
    }
  }

  /**
   * The root scope under which show builds the scopes of every key; buyerScope has no caller in
   * this file and exposes buyerComponent through the scope service.
   */
  private val activityScope = MortarScope.buildRootScope().addAsScopeService(object :
      ComponentFactoryComponent, BuyerFlowWorkflowRunner.ParentComponent, CheckoutWorkflowRunner.ParentComponent {
    @Suppress("unused") fun buyerScope(): BuyerScopeComponent = buyerComponent
    override fun componentFactory() = PosComponentFactory()
    override fun device(): Device = quiet()
    override fun buyerScopeWorkflowRunner(): BuyerFlowWorkflowRunner = quiet()
    override fun checkoutWorkflowRunner(): CheckoutWorkflowRunner = quiet()
  }).build("main activity")
  /**
   * Insertion-ordered, so a path's scopes sit parent first and teardown can walk them in reverse.
   */
  private val scopes = LinkedHashMap<ContainerTreeKey, MortarScope>()
  private val shownTitles = mutableListOf<String>()

  /** What the main container does: builds the scopes of the key's path and shows its layout. */
  private fun show(key: ContainerTreeKey?) {
    val keep = key?.elements.orEmpty()
    // Scopes whose element is not in the new key's path are destroyed deepest first; scopes of the
    // shared prefix survive, e.g. moving between two EMV screens keeps the buyer and EMV scopes.
    scopes.keys.filter { it !in keep }.reversed().forEach { scopes.remove(it)!!.destroy() }
    // The old screen's views go even when the scopes stay, so each key gets freshly inflated
    // views.
    content.removeAllViews()
    if (key == null) return
    var parent = activityScope
    for (element in keep) {
      // Each element's scope is built once under its parent's and reused while it stays in the
      // path.
      parent = scopes.getOrPut(element) {
        element.buildScope(parent).build(element.name)
      }
    }
    // The inflater's context carries the leaf scope and the key, so views find their components
    // through it; the cast requires every key shown to be a LayoutScreen.
    LayoutInflater.from(FlowPathContextWrapper(parent.createContext(activity), key)).inflate((key as LayoutScreen).screenLayout(), content)
    // At most one title is recorded per screen: the first of these ids found in the content.
    listOf(R.id.emv_progress_title, R.id.emv_approved_title, R.id.payment_error_title, R.id.retry_tender_title)
        .firstNotNullOfOrNull { content.findViewById<TextView>(it) }?.let { shownTitles += it.text.toString() }
  }

  /**
   * Idles the main looper until the screen on top of the flow is a T, then returns it.
   */
  private inline fun <reified T> awaitScreen() = awaitMain { flow.history.top<Any>() as? T }

  private fun text(id: Int) = content.findViewById<TextView>(id)!!.text.toString()

  private fun click(id: Int) = content.findViewById<View>(id)!!.performClick()

  /** The receipt screens as the checkout flow runs them, printing on a printer that is there. */
  private fun receiptWorkflow(printed: MutableList<String>) = RealReceiptWorkflow(
      object : com.squareup.workflow.StatelessWorkflow<Unit, Nothing, WorkflowMerchantImage>(), MerchantImageWorkflow {
        // Renders a merchant image that holds no image.
        override fun render(props: Unit, context: com.squareup.workflow.RenderContext<Nothing, Nothing>) =
          WorkflowMerchantImage(null)
      },
      quiet(), NoopSmsMarketingWorkflow(), YieldToFlowWorker(Dispatchers.Unconfined),
      BuyerActionBarTextCreator(BuyerAmountText()), quiet(),
      object : PaperReceiptSender {
        // Paper is supported, so the selection screen offers it; each print records "receipt".
        override fun supportsPaper() = true
        override fun maybePrintReceipt(printedReceiptData: PrintedReceiptData?) {
          printed += "receipt"
        }
        // Formal paper receipts are not supported, and printing one does nothing.
        override fun supportsFormalPaper() = false
        override fun maybePrintFormalReceipt(printedReceiptData: PrintedReceiptData?) = Unit
      },
      quiet(), quiet(), NoopTutorialCore(), quiet(),
      object : com.squareup.workflow1.StatelessWorkflow<Unit, ReadCardOutput, ReadCardRendering>(), ReadCardWorkflow {
        // The read-card workflow always renders the card as not inserted.
        override fun render(renderProps: Unit, context: RenderContext) = ReadCardRendering.CardNotInsertedRendering
      }
  )

  // endregion
  // region the reader stand-in, connected over BLE, as the reader workflow connects it

  private fun standInReader(): LocalCardReader {
    // Loads the reader's native libraries before any passthrough is built.
    RelinkerLibraryLoaderModule.bindRelinkerLoader(activity.application, Crashnado.ToolsCrashnado()) {}.load()
    // Both messenger handlers post to the main looper, which awaitMain idles.
    val main = Handler(Looper.getMainLooper())
    // Assigned after the messenger is built; the delegate provider reads it only when called, so
    // the messenger gets the finished object.
    lateinit var legacyPayment: PaymentFeatureLegacy
    val messenger = RealCardreaderMessenger(main, main, quiet(), FeatureHolderFactory(
        false, "installation", NoopMinesweeperTicket, {
          object : LegacyDelegateProvider {
            override fun delegate(cardreaderIdentifier: CardreaderIdentifier) = legacyPayment
          }
        },
        CardreaderNativePassthrough(), SystemFeatureNativePassthrough(), TamperFeatureNativePassthrough(),
        FirmwareUpdateFeatureNativePassthrough(), CoredumpFeatureNativePassthrough(), PowerFeatureNativePassthrough(),
        EventlogFeatureNativePassthrough(), PaymentFeatureNativePassthrough(), SecureSessionFeatureNativePassthrough(),
        SecureTouchFeatureNativePassthrough(), UserInteractionFeatureNativePassthrough(), BleBackendNativePassthrough(),
        AudioBackendNativePassthrough(), TimerNativePassthrough(), EcrFeatureNativePassthrough(), LogNativePassthrough(),
        object : MsFactory {
          override val isInitialized = false
          override val minesweeper = NoopMinesweeper
          override fun initialize() = Unit
        },
        SecureSessionRevocationState(), main, Server("http://127.0.0.1", false)
    ))
    var ready = false
    // ready turns true when the messenger reports OnReaderReady.
    messenger.responses.subscribe { if (it.message is OnReaderReady) ready = true }
    // Every message sent through dispatch is wrapped with this connection id.
    val connection = CardreaderConnectionId(1, BleCardreaderIdentifier("00:11:22:33:44:55", "Reader"))
    val dispatch = object : CardReaderDispatch {
      override fun send(message: ReaderInput) = messenger.send(ReaderPayload(connection, message))
      override fun forget() = Unit
    }
    // Features are created, then the BLE backend and the card reader feature are initialized, in
    // that order.
    dispatch.send(CreateBleFeatures)
    dispatch.send(InitializeBleBackend(listOf(1, 2, 3)))
    dispatch.send(InitializeCardReaderFeature(InitializeType.Standard, false))
    // The payment and power features are initialized only once the reader reports ready.
    awaitMain { ready.takeIf { it } }
    dispatch.send(InitializePaymentFeature(mcc = 5812, currencyCode = 840))
    dispatch.send(InitializePowerFeature)

    val info = CardReaderInfo(CardReaderId(7), CardReaderInfo.ConnectionType.BLE, "00:11:22:33:44:55", "Reader")
    info.readerType = com.squareup.protos.client.bills.CardData.ReaderType.R12
    // The processor reaches the reader through the dispatch lambda and resumes no updates.
    val processor = PaymentProcessor(listeners, { dispatch }, info, MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory.newInstance(),
        object : ResumesUpdates { override fun resumeUpdates() = Unit }).also { payments = it }
    // The legacy payment feature gets a dummy native pointer and a quiet native interface, so its
    // native calls answer with defaults.
    legacyPayment = PaymentFeatureLegacy({ CardReaderPointer(getDummyPointer()) }, info, listeners,
        object : PaymentFeatureNativeInterface by quiet() {}, AndroidMainThread.create(), quiet<TmnTimings>(), quiet())
    // Callbacks run inline on the calling thread, and every listener slot but one points at the
    // processor's internal listener.
    legacyPayment.initializePayment(InternalPaymentListener({ runnable, _ -> runnable.run() },
        processor.internalListener, UnsetCardReaderListeners.UNSET_LISTENER, processor.internalListener,
        processor.internalListener), 0, 0)
    val reader = LocalCardReader(info, CardReaderInitializer(info) { dispatch }, object : FirmwareUpdater {
      override fun processFirmwareResponse(response: com.squareup.protos.client.tarkin.AssetUpdateResponse) = Unit
      override fun reset() = Unit
    }, processor)
    // Adding the reader to the hub is what setActiveCardReader and removeCardReader later act on.
    hub.addCardReader(CardReaderContext(info.cardReaderId, reader, info, dispatch, object : CardReaderContext.GraphInitializer {}))
    return reader
  }

  // endregion

  /** Runs the main looper, where the reader's and the server's answers arrive, until [found] finds something. */
  private fun <T : Any> awaitMain(found: () -> T?): T {
    // Ten seconds of wall time, counted from the first call.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
      // Runs whatever the reader and the server have posted to the main looper so far.
      shadowOf(Looper.getMainLooper()).idle()
      found()?.let { return it }
      // On timeout the failure names the screen on top of the flow.
      check(System.currentTimeMillis() < deadline) { "Timed out; the flow is at ${flow.history.top<Any>()}" }
      // The short sleep gives work on other threads time to post to the looper.
      Thread.sleep(5)
    }
  }

  /**
   * Cached session token, bought on the first request and kept for the rest of the test.
   */
  private var token: String? = null

  /** The device's session at [location], bought as a device does: the seller's code, redeemed once. */
  private fun session(): String = token ?: run {
    // The seller's bearer token asks for an authorization code for the test's location; redeeming
    // that code without authorization yields the session token.
    val code = post("mobile/authorization-code", """{"location_id":"$location"}""", "Bearer token")["authorization_code"].asString
    post("mobile/authorization-code/redeem?client_id=device", """{"authorization_code":"$code"}""", null)["session_token"].asString
  }.also { token = it }

  private fun post(path: String, body: String, authorization: String?) =
    (URL(server.url + path).openConnection() as HttpURLConnection).run {
      requestMethod = "POST"
      doOutput = true
      authorization?.let { setRequestProperty("Authorization", it) }
      setRequestProperty("Content-Type", "application/json")
      outputStream.use { it.write(body.toByteArray()) }
      // Reads the whole response as one JSON object; for an error status HttpURLConnection throws
      // from inputStream instead.
      JsonParser.parseString(inputStream.use { it.readBytes().decodeToString() }).asJsonObject
    }

  /**
   * A collaborator the buyer's chip payment doesn't lean on: an interface answers with nothing (no
   * events, false, zero, quiet objects), a class is left unbuilt, an abstract one absent.
   */
  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  @Suppress("UNCHECKED_CAST")
  private fun <T> quiet(type: Class<T>): T {
    if (java.lang.reflect.Modifier.isAbstract(type.modifiers) && !type.isInterface) return null as T
    if (!type.isInterface) {
      // Concrete classes are allocated without running any constructor, so every field holds its
      // default value.
      val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
      return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }
    // Interface calls answer by return type: false, 0, 0L, an Observable that never emits, a
    // further quiet proxy for interface types, and null for anything else. equals therefore
    // answers false and hashCode 0, even on the proxy itself.
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
      val returns = method.returnType
      when {
        returns == Boolean::class.javaPrimitiveType -> false
        returns == Int::class.javaPrimitiveType -> 0
        returns == Long::class.javaPrimitiveType -> 0L
        returns == Observable::class.java -> Observable.never<Any>()
        returns.isInterface && method.declaringClass != Any::class.java -> quiet(returns)
        else -> null
      }
    } as T
  }
}
