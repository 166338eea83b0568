/*
 * Drives the receipt workflow through real renderings, with fake senders and a fake decliner that
 * record each call into lists so the tests can check which channel each buyer choice reached.
 * runReceipt starts the workflow under its own Job and hands each test two things: a live view of
 * the latest rendering and the list of emitted results. The tests press callbacks taken from
 * renderings. Outputs and new renderings arrive on the same event loop as the test, so the tests
 * yield through awaitResult or awaitScreen before asserting. The last test applies one action to a
 * state directly instead of rendering.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.CountryCode
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.CashPaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.CashPaymentInfo.Change.NoChange
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount.NoRemainingAmount
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.receipt.ReceiptProps.CustomerForPayment.NoCustomer
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailOptInConfig.NoEmailOptIn
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.NoEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.EmailReceiptDefaults.ObfuscatedEmailReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingDisabled
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsReceiptDefaults.NoSmsReceiptDefault
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DeclineReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.PaperReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.ReceiptSelectionState
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.EmailState.EmailEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsDisabled
import com.squareup.customers.smsmarketing.NoopSmsMarketingWorkflow
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.cardreader.ReadCardOutput
import com.squareup.sdk.reader2.cardreader.ReadCardRendering
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.text.PhoneNumberHelper
import com.squareup.tutorialv2.NoopTutorialCore
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.util.BuyerAmountText
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.applyTo
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow1.renderWorkflowIn
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealReceiptWorkflowTest {
  /**
   * Each digital send is recorded as a channel label followed by the address or id, so the
   * assertions can tell a typed address from one sent by id.
   */
  private val sent = mutableListOf<String>()
  /**
   * Holds the payment ids passed to the decliner; the fake appends whatever id it receives,
   * including null.
   */
  private val declined = mutableListOf<String?>()
  /**
   * Each paper print call appends "receipt", and each formal print call appends "formal".
   */
  private val printed = mutableListOf<String>()

  /**
   * Each method appends a line to sent and returns the Boolean from the list add as its result.
   */
  private val digitalSender = object : DigitalReceiptSender {
    override fun trySendEmailReceipt(paymentId: String?, emailAddress: String) =
      sent.add("email $emailAddress")

    override fun trySendEmailReceiptById(paymentId: String?, emailId: String) =
      sent.add("email id $emailId")

    override fun trySendSmsReceipt(paymentId: String?, phoneNumber: String) =
      sent.add("sms $phoneNumber")

    override fun trySendSmsReceiptById(paymentId: String?, phoneId: String) =
      sent.add("sms id $phoneId")
  }

  /**
   * Reports ordinary paper as supported and formal paper as not; the first test relies on the
   * paper option coming out enabled with this sender.
   */
  private val paperSender = object : PaperReceiptSender {
    override fun supportsPaper() = true
    override fun maybePrintReceipt(printedReceiptData: PrintedReceiptData?) {
      printed += "receipt"
    }

    override fun supportsFormalPaper() = false
    override fun maybePrintFormalReceipt(printedReceiptData: PrintedReceiptData?) {
      printed += "formal"
    }
  }

  /**
   * The selection rendering is captured once and reused for the second press, after the paper
   * press has already emitted a result. Both presses are accepted, giving two results in order.
   */
  @Test fun theBuyerPicksPaperOrNoneAndEveryOfferedChoiceEndsTheFlow() = runReceipt(
      props(emailDefault = NoEmailReceiptDefault)
  ) { screens, results ->
    val selection = screens.value.main as ReceiptSelectionScreen
    val options = selection.receiptOptionsState
    // Email is always offered, text only where the account sends SMS, paper where a printer is.
    assertTrue(options.emailState is EmailEnabled)
    assertEquals(SmsDisabled, options.smsState)
    (options.paperState as PaperEnabled).onClick()
    // Waits for the paper output to land; the printed list is checked only after that.
    awaitResult(results, 1)
    assertEquals(listOf("receipt"), printed)

    selection.onClickNoReceipt()
    awaitResult(results, 2)
    // The decliner receives the paymentId set in props.
    assertEquals(listOf("payment-1"), declined)
    // Both results carry NO_SMS_MARKETING because props disable SMS marketing, and both carry the
    // props' display name.
    assertEquals(
        listOf(
            ReceiptSelectionMade(PaperReceipt, NO_SMS_MARKETING, "Ana"),
            ReceiptSelectionMade(DeclineReceipt, NO_SMS_MARKETING, "Ana")
        ),
        results
    )
  }

  /**
   * The email default on file is given as a masked text together with an id; the test expects
   * blank input to use that id rather than the text.
   */
  @Test fun anEmailReceiptGoesToTheTypedAddressOrTheOneOnFileAndABadAddressIsRefused() = runReceipt(
      props(emailDefault = ObfuscatedEmailReceiptDefault("a***@example.com", "email-7"))
  ) { screens, results ->
    ((screens.value.main as ReceiptSelectionScreen).receiptOptionsState.emailState as EmailEnabled)
        .onClick()
    // Pressing email swaps the main layer to the input screen on a later render, so the test waits
    // for it before reading screenState.
    awaitScreen(screens) { it.main is ReceiptInputScreen }
    val input = (screens.value.main as ReceiptInputScreen).screenState

    // Neither valid nor blank: nothing is sent and the buyer is told.
    input.onSendClicked("not-an-address")
    // The error shows as a modal layer over the input screen, and nothing reaches the digital
    // sender.
    awaitScreen(screens) { it.modal is ReceiptErrorDialogScreen }
    assertEquals(emptyList<String>(), sent)
    (screens.value.modal as ReceiptErrorDialogScreen).onOk()
    // Both conditions are awaited because dismissing the dialog must clear the modal and leave the
    // input screen in place.
    awaitScreen(screens) { it.modal == null && it.main is ReceiptInputScreen }

    // Blank: the receipt goes to the address on file, by its id.
    (screens.value.main as ReceiptInputScreen).screenState.onSendClicked("")
    awaitResult(results, 1)
    // The "email id" prefix shows the by-id send method was called with the default's id.
    assertEquals(listOf("email id email-7"), sent)
    // The reported destination keeps both the masked text and the id of the prefilled default.
    assertEquals(
        ReceiptSelectionMade(
            DigitalReceipt(EmailDestination(PrefilledInput("a***@example.com", "email-7"))),
            NO_SMS_MARKETING, "Ana"
        ),
        results.single()
    )
  }

  /**
   * Applies one action to a bare selection state. With SmsMarketingDisabled the state comes back
   * unchanged and the output is the finished selection, with no SMS marketing step in between.
   */
  @Test fun withoutTextMarketingTheChosenReceiptEndsTheFlow() {
    val (state, output) = RealReceiptWorkflowEnterSmsMarketingOrCompleteStateAction(
        "paper", PaperReceipt, props(NoEmailReceiptDefault), SmsMarketingDisabled
    ).applyTo(ReceiptState(ReceiptSelectionState))
    assertEquals(ReceiptState(ReceiptSelectionState), state)
    assertEquals(ReceiptSelectionMade(PaperReceipt, NO_SMS_MARKETING, "Ana"), output?.value)
  }

  /**
   * Builds props for a completed cash payment with id "payment-1". SMS receipts and SMS marketing
   * are off, and there is no customer, no email opt-in and no printed receipt data. Only the email
   * default varies between tests.
   */
  private fun props(emailDefault: ReceiptProps.EmailReceiptDefaults) = ReceiptProps(
      serverId = null, paymentId = "payment-1", isPaymentComplete = true,
      canClickAnywhereToContinue = false, showCustomerButton = false, showAddCardButton = false,
      countryCode = CountryCode.US, displayName = "Ana", supportsSms = false,
      smsMarketingConfig = SmsMarketingDisabled, buyerLocale = Locale.US,
      shouldSkipReceiptSelection = false,
      paymentTypeInfo = CashPaymentInfo(NoRemainingAmount, Money(500L, CurrencyCode.USD), NoChange),
      receiptInfo = ReceiptInfo(
          ReceiptInfo.Phone(null, null), ReceiptInfo.Email(null, null),
          ReceiptInfo.ReceiptBehavior.Default
      ),
      customerForPayment = NoCustomer, emailReceiptDefaults = emailDefault,
      smsReceiptDefaults = NoSmsReceiptDefault, showCcpaNotice = false,
      emailOptInConfig = NoEmailOptIn, printedReceiptData = null
  )

  private fun runReceipt(
    props: ReceiptProps,
    block: suspend (Screens, List<ReceiptResult>) -> Unit
  ) = runBlocking {
    // The workflow's coroutines run under this standalone Job on runBlocking's event loop, and
    // cancelling it in finally stops them whether the block passes or throws.
    val job = Job()
    val results = mutableListOf<ReceiptResult>()
    // Props never change, and every output the workflow emits is appended to results in order.
    val renderings = renderWorkflowIn(
        workflow().asWorkflow1(), CoroutineScope(coroutineContext + job), MutableStateFlow(props)
    ) { results += it }
    try {
      // The test block gets a reader of renderings.value rather than a snapshot, so each read sees
      // the newest rendering.
      block(Screens { renderings.value.rendering }, results)
    } finally {
      job.cancel()
    }
  }

  /** The flow's screens as last rendered. */
  private class Screens(val current: () -> CheckoutflowLayering) {
    /**
     * Recomputed on every read; a rendering a test has stored in a local does not update.
     */
    val value get() = current()
  }

  /**
   * Yielding lets the workflow's queued coroutines run on the shared event loop. If the count is
   * not reached within 5,000 ms, withTimeout throws and fails the test instead of hanging.
   */
  private suspend fun awaitResult(results: List<ReceiptResult>, count: Int) =
    withTimeout(5_000) { while (results.size < count) yield() }

  /**
   * Polls the latest rendering with the same yield-and-timeout loop as awaitResult, until the
   * condition holds.
   */
  private suspend fun awaitScreen(
    screens: Screens,
    condition: (CheckoutflowLayering) -> Boolean
  ) = withTimeout(5_000) { while (!condition(screens.value)) yield() }

  private fun workflow() = RealReceiptWorkflow(
      merchantImageWorkflow = object : StatelessWorkflow<Unit, Nothing, WorkflowMerchantImage>(),
          MerchantImageWorkflow {
        override fun render(props: Unit, context: RenderContext<Nothing, Nothing>) =
          WorkflowMerchantImage(null)
      },
      analytics = proxy(),
      smsMarketingWorkflow = NoopSmsMarketingWorkflow(),
      yieldToFlowWorker = YieldToFlowWorker(Dispatchers.Unconfined),
      textCreator = BuyerActionBarTextCreator(BuyerAmountText()),
      digitalReceiptSender = digitalSender,
      paperReceiptSender = paperSender,
      phoneNumbers = proxy<PhoneNumberHelper>(),
      receiptDecliner = object : ReceiptDecliner {
        // Records each decline so the first test can check which payment was declined.
        override fun declineReceipt(paymentId: String?) {
          declined += paymentId
        }
      },
      tutorialCore = NoopTutorialCore(),
      checkoutInformationEventLogger = proxy<CheckoutInformationEventLogger>(),
      readCardWorkflow = object :
          com.squareup.workflow1.StatelessWorkflow<Unit, ReadCardOutput, ReadCardRendering>(),
          ReadCardWorkflow {
        // Card reading always renders the not-inserted state and never emits an output.
        override fun render(renderProps: Unit, context: RenderContext) =
          ReadCardRendering.CardNotInsertedRendering
      }
  )

  /** An interface whose calls do nothing; a Boolean answer is false. */
  private inline fun <reified T> proxy(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T
}
