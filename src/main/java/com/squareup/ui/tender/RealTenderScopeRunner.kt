/*
 * Ties the tender screens' lifecycle to checkout logging and the contactless readers. Entering the
 * scope starts checkout logging with the current item id and amount due. Leaving the scope or
 * going offline disarms the readers, and coming online arms them with the tender amount due.
 * advanceToNextFlow turns TenderCompleter results into navigation, mostly by handing work to
 * TenderStarter. The action bar builders stack: each overload fills in a default and calls the
 * next.
 */
package com.squareup.ui.tender

import android.app.Application
import android.widget.Toast
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.Event.CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogScreen
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CancelPaymentResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.text.Formatter
import com.squareup.ui.NfcProcessor
import com.squareup.ui.UserInteraction
import com.squareup.ui.main.PosContainer
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject
import shadow.flow.Flow
import shadow.mortar.MortarScope

/**
 * Runs the legacy tender screens of [TenderScope]: their action bars, where each goes next once a
 * tender is taken, and the cancelling of the sale from the first of them.
 */
class RealTenderScopeRunner @Inject constructor(
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val nfcProcessor: NfcProcessor,
  private val res: Res,
  private val posContainer: PosContainer,
  private val transaction: Transaction,
  private val userInteraction: UserInteraction,
  private val permissionEnforcer: EmployeePermissionEnforcer,
  private val employeeManagement: PasscodeEmployeeManagement,
  private val checkoutWorkflowRunner: CheckoutWorkflowRunner,
  private val flow: Flow,
  private val tenderStarter: TenderStarter,
  private val orderEntryAppletGateway: LegacyOrderEntryAppletGateway,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val tenderCompleter: TenderCompleter,
  private val moneyFormatter: Formatter<Money>,
  private val application: Application,
  private val manualCardEntryScreenDataHelper: ManualCardEntryScreenDataHelper
) : TenderScopeRunner {

  override fun onEnterScope(scope: MortarScope) {
    // The !! throws if amountDue has no amount, so the scope must only be entered with a
    // transaction whose amount due is populated.
    checkoutInformationEventLogger.startCheckoutIfHasNot(
        transaction.peekItemClientId(), transaction.amountDue.amount!!
    )
  }

  /**
   * Disarms the readers that availabilityOnline armed, so none is left waiting for a tap after the
   * tender screens are gone.
   */
  override fun onExitScope() = nfcProcessor.cancelPaymentOnAllContactlessReaders()

  /**
   * Formatted again on every read, so a title built later shows the amount due at that moment, not
   * the amount when the runner was created.
   */
  override val formattedTotal: CharSequence
    get() = moneyFormatter.format(transaction.amountDue)

  @Deprecated("Use TenderCompleter#completeTenderAndAuthorize(boolean)")
  override fun completeTenderAndAdvance(shouldAuthorize: Boolean): Boolean {
    // The completer is always asked with true. shouldAuthorize only matters when the result is
    // START_BUYER_FLOW, which it upgrades to START_BUYER_FLOW_AND_AUTHORIZE. Example:
    // shouldAuthorize true with START_BUYER_FLOW leads to
    // tenderStarter.completeTenderAndAdvance(true), while START_SPLIT_TENDER leads to
    // goToSplitTender whatever the flag.
    val result = tenderCompleter.completeTenderAndAuthorize(true)
    return advanceToNextFlow(
        if (shouldAuthorize && result == CompleteTenderResult.START_BUYER_FLOW) {
          CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
        } else {
          result
        }
    )
  }

  /** Goes where [completeTenderResult] says; false when it says to do nothing. */
  @Deprecated("Use TenderCompleter#completeTenderAndAuthorize(boolean)")
  override fun advanceToNextFlow(completeTenderResult: CompleteTenderResult): Boolean {
    when (completeTenderResult) {
      // The tender is on the bill already, so the starter goes straight to the buyer flow.
      CompleteTenderResult.START_BUYER_FLOW -> tenderStarter.completeTenderAndAdvance(false)
      // TenderStarter is told to authorize as it moves on to the buyer flow.
      CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE -> tenderStarter.completeTenderAndAdvance(true)
      CompleteTenderResult.START_SPLIT_TENDER -> tenderStarter.goToSplitTender()
      // Shown as a long toast on the application context, so no screen is needed. This branch
      // still makes the method return true.
      CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN ->
        Toast.makeText(application, R.string.tender_offline_limit_reached_message, Toast.LENGTH_LONG).show()
      // Going to the home applet resets the navigation history rather than stepping back through
      // it.
      CompleteTenderResult.SHOW_HOME_APPLET -> posContainer.resetHistory()
      // The only branch that returns false. Every other result falls through to true.
      CompleteTenderResult.DO_NOTHING -> return false
    }
    return true
  }

  /**
   * flow.set navigates to a gift card screen built with TenderScope.INSTANCE.
   */
  override fun onScanOrEnterGiftCardClicked() = flow.set(PayGiftCardScreen(TenderScope.INSTANCE))

  /** Cards on file are charged only by employees allowed to, or once one lets the current one. */
  override fun onGiftCardOnFileSelected() {
    // The card-on-file screen is set only from success. If access is not granted, nothing here
    // runs and the current screen stays.
    permissionEnforcer.runWhenAccessGranted(Permission.CARD_ON_FILE, object : EmployeePermissionEnforcer.When() {
      override fun success() =
        flow.set(ChooseCardOnFileScreen.forCustomerInTransaction(ChooseCardOnFileScreen.CardType.GIFT_CARD))
    })
  }

  /**
   * Whether anything needs starting is left to TenderStarter.ensurePipTenderFlowIsShowing.
   */
  override fun onOrderNameCommitted() = tenderStarter.ensurePipTenderFlowIsShowing()

  override fun goBack() {
    // Reports the press as user interaction before navigating, on every back press.
    userInteraction.onUserInteraction()
    flow.goBack()
  }

  /**
   * Backing out of the first tender screen cancels the sale; a split sale with tenders taken asks
   * first, since those tenders get refunded.
   */
  override fun onCanceledOnFirstTenderScreen() {
    // A split bill with no tender taken yet is cancelled at once, without the dialog.
    if (transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()) {
      flow.set(CancelSplitTenderScreen)
    } else {
      cancelPayment()
    }
  }

  /**
   * Builds a new dialog screen on each call. Every event first pops the dialog with goBack, so
   * choosing to keep the sale simply returns to the screen underneath.
   */
  override fun asCancelSplitTenderDialogScreen():
      Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> =
    CancelSplitTenderTransactionDialogScreen(
        CancelSplitTenderTransactionDialog.ScreenData(
            R.string.split_tender_cancel_payment_title,
            R.string.split_tender_cancel_payment_message,
            R.string.split_tender_cancel_payment_cancel,
            R.string.split_tender_cancel_payment_keep,
            null
        )
    ) { event ->
      flow.goBack()
      // Only the confirm event cancels the payment. Any other event just closes the dialog.
      if (event == CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION) cancelPayment()
    }

  /** Contactless readers take the amount due while the network is there to authorize a tap. */
  override fun availabilityOnline() {
    // Arms every reader with tenderAmountDue, not the amountDue that formattedTotal shows. The !!
    // throws if that amount is unset.
    nfcProcessor.startPaymentOnAllContactlessReadersWithAmount(transaction.tenderAmountDue.amount!!, null)
  }

  /**
   * Readers stay disarmed until availabilityOnline is called again.
   */
  override fun availabilityOffline() = nfcProcessor.cancelPaymentOnAllContactlessReaders()

  /** The tender action bar, with a Split Tender button when the sale may be split. */
  override fun buildActionBarConfigSplittable(upAsX: Boolean, onUpPressed: Runnable): MarinActionBar.Config {
    // Starts from the plain tender bar, so its title and up button come from
    // buildTenderActionBarConfig.
    val builder = buildTenderActionBarConfig(upAsX, onUpPressed).buildUpon()
    // The button is added only when split tender is supported and no split-tender bill payment
    // exists yet. Once hasSplitTenderBillPayment is true, the bar has no Split Tender button.
    if (transaction.splitTenderSupported() && !transaction.hasSplitTenderBillPayment()) {
      builder.setSecondaryButtonTextNoGlyph(res.getString(R.string.split_tender))
          .showSecondaryButton { tenderStarter.goToSplitTender() }
    }
    return builder.build()
  }

  /**
   * Uses formattedTotal as the title, so the bar reads the amount due.
   */
  override fun buildTenderActionBarConfig(upAsX: Boolean, onUpPressed: Runnable): MarinActionBar.Config =
    buildTenderActionBarConfig(formattedTotal, upAsX, onUpPressed)

  override fun buildTenderActionBarConfig(
    title: CharSequence,
    upAsX: Boolean,
    onUpPressed: Runnable
  ): MarinActionBar.Config = MarinActionBar.Config.Builder()
      .setUpButtonGlyphAndText(if (upAsX) Glyph.X else Glyph.BACK_ARROW, title)
      .showUpButton(onUpPressed)
      .build()

  /**
   * The shortest overload: back arrow and amount-due title.
   */
  override fun buildTenderActionBarConfig(onUpPressed: Runnable): MarinActionBar.Config =
    buildTenderActionBarConfig(false, onUpPressed)

  private fun cancelPayment() {
    // The string passed alongside the cancel type names the path that led here.
    val result = tenderCompleter.cancelPaymentFlow(CANCEL_BILL_HUMAN_INITIATED, "onCanceledOnFirstTenderScreen")
    // The cancel is logged after the completer runs, whatever result it gave.
    checkoutInformationEventLogger.cancelCheckout(null, CheckoutflowAnalytics.ChosenApi.Bills)
    when (result) {
      // An ended API transaction needs no navigation or reset here.
      CancelPaymentResult.ENDED_API_TRANSACTION -> Unit
      CancelPaymentResult.ENDED_INVOICE_PAYMENT -> {
        // The invoice id is read before reset, so it comes from the transaction as it stood when
        // the payment ended. The invoices applet is then told which invoice's payment was
        // cancelled.
        val invoiceId = transaction.requireInvoiceId()
        transaction.reset("RealTenderScopeRunner#cancelPayment")
        invoicesAppletRunner.invoicePaymentCanceled(invoiceId)
      }
      else -> if (orderEntryAppletGateway.hasOrderEntryApplet()) {
        // Any other result goes to the order entry applet when one exists.
        orderEntryAppletGateway.activateApplet()
      } else {
        // Without an order entry applet, the history is reset instead.
        posContainer.resetHistory()
      }
    }
  }
}
