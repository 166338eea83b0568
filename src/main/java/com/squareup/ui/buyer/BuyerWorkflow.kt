/*
 * Picks the next buyer-flow screen key from the current Transaction, the tender being edited,
 * reader state and account settings. Pre-auth entry points check for a ticket name first, then
 * route to pre-auth tipping, PIN pad, contactless or EMV screens. Post-auth routing goes in order:
 * local capture, invoice, partial-auth warning, coupon, card-linked redemption, tip or signature,
 * and finally capture plus receipt. Capturing and building the receipt change the transaction: the
 * current tender is ended and the transaction is reset, so those steps must run last and in the
 * order shown. Claiming a coupon that covers the whole bill swaps the card tender for a zero or
 * cash tender and sends the flow back to the auth spinner.
 */
package com.squareup.ui.buyer

import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseOverride
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionProps
import com.squareup.money.MoneyMath
import com.squareup.payment.PaymentCapturer
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.PostReceiptOperations
import com.squareup.payment.TenderInEdit
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseLocalTender
import com.squareup.payment.tender.isSwedishRoundable
import com.squareup.payment.tender.totalMoney
import com.squareup.payment.tender.TenderFactory
import com.squareup.pinpad.dialog.PinPadProps
import com.squareup.print.PrinterStations
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.buyer.auth.AuthSpinnerScreen
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen
import com.squareup.ui.buyer.emv.pinpad.PinPadDialogBootstrapScreen
import com.squareup.ui.buyer.emv.pinpad.PinPadDialogScreen
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen
import com.squareup.ui.buyer.error.PaymentErrorScreen
import com.squareup.ui.buyer.invoice.InvoicePaidScreen
import com.squareup.ui.buyer.loyalty.LoyaltyCardLinkedBootstrapScreen
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen
import com.squareup.ui.buyer.receipt.ReceiptBootstrapScreen
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.ui.buyer.signature.SignatureBootstrapScreen
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen
import com.squareup.ui.buyer.tip.TipBootstrapScreen
import com.squareup.ui.invoices.InvoiceSentSavedScreen
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Preconditions
import com.squareup.util.Res
import java.security.InvalidKeyException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates initial screens for buyerflow based on the current Transaction.
 */
class BuyerWorkflow
@Inject
constructor(
  private val printerStations: PrinterStations,
  private val transaction: Transaction,
  private val tipDeterminerFactory: TipDeterminerFactory,
  private val features: Features,
  private val activeCardReader: ActiveCardReader,
  private val tenderInEdit: TenderInEdit,
  private val paymentCapturer: PaymentCapturer,
  private val res: Res,
  private val postReceiptOperations: PostReceiptOperations,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val settings: AccountStatusSettings,
  private val hudToaster: HudToaster,
  private val tenderFactory: TenderFactory,
  private val moneyFormatter: Formatter<Money>,
  private val receiptAutoCloseProvider: ReceiptAutoCloseProvider,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager,
  private val countryCodeProvider: MerchantCountryCodeProvider,
  private val displayNameProvider: DisplayNameProvider,
  private val currencyCode: CurrencyCode,
  private val loyaltySettings: LoyaltySettings,
  private val customerManagementSettings: CustomerManagementSettings,
  private val loyaltyCardLinkedRedemption: LoyaltyCardLinkedRedemption,
  private val locale: Provider<Locale>
) {

  // Authorize-on-arrival wins over everything else. When kitchen printing needs a ticket name,
  // that screen comes first. Otherwise routing continues as if the name step were already done.
  fun getFirstScreen(
    buyerPath: BuyerScope,
    authorizeOnArrival: Boolean
  ): ContainerTreeKey {
    return when {
      authorizeOnArrival -> authSpinnerScreen(buyerPath)
      shouldBuyerOrderTicketNameScreenBeFirst() -> {
        // The !! requires buyerPath to carry a pinRequest whenever the ticket-name screen is
        // chosen. A requested PIN here means a card was already tapped, and the state check fails.
        Preconditions.checkState(
          !buyerPath.pinRequest!!.pinRequested,
          "Should not have tapped a card before getting to BuyerOrderTicketNameScreen"
        )
        BuyerOrderTicketNameScreen(buyerPath)
      }
      else -> {
        getFirstScreenAfterTicketName(buyerPath)
      }
    }
  }

  /**
   * 拿到第一个 PostAuth 的界面
   */
  fun getFirstPostAuthMagStripeScreen(buyerPath: BuyerScope): ContainerTreeKey = when {
    // Mirrors getFirstScreen without the authorize-on-arrival branch, and falls through to
    // post-auth routing instead of pre-auth routing.
    shouldBuyerOrderTicketNameScreenBeFirst() -> {
      Preconditions.checkState(
        !buyerPath.pinRequest!!.pinRequested,
        "Should not have tapped a card before getting to BuyerOrderTicketNameScreen"
      )
      BuyerOrderTicketNameScreen(buyerPath)
    }
    else -> getFirstPostAuthScreen(buyerPath)
  }

  /** 判断 BuyerOrderTicketNameScreen 是否需要展示 */
  private fun shouldBuyerOrderTicketNameScreenBeFirst(): Boolean =
    printerStations.hasEnabledKitchenPrintingStations() &&
        transaction.canStillNameCart() &&
        !transaction.hasTicket() &&
        !printerStations.isTicketAutoNumberingEnabled()

  /**
   * Builds the initial POST_AUTH screen based on the contents of the current transaction.
   * 决定 PostAuth 要展示的界面
   */
  fun getFirstPostAuthScreen(buyerPath: BuyerScope): ContainerTreeKey {
    return when {
      // Local (non-card) payments skip tip, signature and coupon handling and are captured right
      // away as a user-initiated capture.
      transaction.requirePayment().isLocalPayment -> {
        doCaptureAndGetReceiptScreen(buyerPath, true)
      }
      // Invoice payments end on the sent/saved screen without capturing here.
      transaction.asInvoicePayment() != null ->
        InvoiceSentSavedScreen(buyerPath)
      else -> {
        getPostAuthCardScreen(buyerPath)
      }
    }
  }

  /**
   * Call just before starting a new EMV auth request: contactless tenders go straight to
   * authorizing, others start at [PreparingPaymentScreen].
   */
  fun getFirstScreenToStartEmvAuth(buyerPath: BuyerScope): ContainerTreeKey {
    // Only valid for smart card tenders; requireSmartCardTender on the next line depends on this
    // check.
    Preconditions.checkState(
      tenderInEdit.isSmartCardTender,
      "${javaClass.simpleName}::getFirstScreenToStartEmvAuth tenderInEdit is not a smart card tender"
    )
    val isContactless = tenderInEdit.requireSmartCardTender().isContactless
    // activeCardReaderId may be null; EmvScope receives it as is.
    val emvScope = EmvScope(buyerPath, activeCardReader.activeCardReaderId, isContactless)
    return when {
      isContactless -> EmvAuthorizingScreen(emvScope, true)
      else -> PreparingPaymentScreen(emvScope)
    }
  }

  // Non-card tenders either show the pre-auth tip screen or go straight to post-auth. Card tenders
  // first resolve a pending contactless PIN, then tipping, then the reader screens.
  fun getFirstScreenAfterTicketName(buyerPath: BuyerScope): ContainerTreeKey {
    val readerId = activeCardReader.activeCardReaderId
    return when {
      !tenderInEdit.isSmartCardTender -> {
        if (tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()) {
          TipBootstrapScreen(buyerPath)
        } else {
          getFirstPostAuthScreen(buyerPath)
        }
      }
      else -> {
        val isContactless = tenderInEdit.requireSmartCardTender().isContactless
        // A contactless tap that asked for a PIN resumes authorizing once auth data exists;
        // otherwise the PIN pad is shown. This branch also needs a non-null pinRequest.
        if (isContactless && buyerPath.pinRequest!!.pinRequested) {
          if (tenderInEdit.requireSmartCardTender().hasAuthData()) {
            val emvScope = EmvScope(buyerPath, readerId, isContactless)
            EmvAuthorizingScreen(emvScope, true)
          } else {
            getPinPadDialog(buyerPath)
          }
        } else if (tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()) {
          TipBootstrapScreen(buyerPath)
        } else if (isContactless && readerId == null) {
          PayContactlessScreen(buyerPath)
        } else {
          val emvScope = EmvScope(buyerPath, readerId, isContactless)
          when {
            isContactless -> EmvAuthorizingScreen(emvScope, true)
            else -> PreparingPaymentScreen(emvScope)
          }
        }
      }
    }
  }

  /** Builds the PIN Pad screen from the contents of the current transaction. */
  fun getPinPadDialog(buyerPath: BuyerScope): ContainerTreeKey {
    // Callers must only come here with a pinRequest on buyerPath that has pinRequested set.
    val pinRequest = buyerPath.pinRequest!!
    Preconditions.checkState(
      pinRequest.pinRequested,
      "Cannot make PIN dialog without a PIN request"
    )
    // The PIN pad is only valid before the smart card tender holds auth data. Once auth data
    // exists, getFirstScreenAfterTicketName goes to authorizing instead.
    Preconditions.checkState(
      !tenderInEdit.requireSmartCardTender().hasAuthData(),
      "${javaClass.simpleName}::getPinPadDialog tenderInEdit smart card tender has auth data"
    )
    val isContactless = tenderInEdit.requireSmartCardTender().isContactless

    val emvScope = EmvScope(buyerPath, activeCardReader.activeCardReaderId, isContactless)

    // The feature flag picks the workflow-based PIN pad or the older dialog screen. Both receive
    // isFinal for two separate arguments.
    return if (features.isEnabled(Features.Feature.PIN_PAD_WORKFLOW)) {
      PinPadDialogBootstrapScreen(
        emvScope,
        PinPadProps(
          pinRequest.cardInfo,
          pinRequest.canSkip,
          pinRequest.isFinal,
          pinRequest.isFinal
        )
      )
    } else {
      PinPadDialogScreen(
        emvScope,
        pinRequest.canSkip,
        pinRequest.cardInfo,
        pinRequest.isFinal,
        pinRequest.isFinal
      )
    }
  }

  // Capture runs before getReceiptScreen because the receipt step ends the current tender. An
  // InvalidKeyException from either step yields the offline error screen in place of a receipt.
  fun doCaptureAndGetReceiptScreen(buyerPath: BuyerScope, userInitiated: Boolean): ContainerTreeKey {
    return try {
      paymentCapturer.capture(userInitiated)
      getReceiptScreen(buyerPath)
    } catch (e: InvalidKeyException) {
      PaymentErrorScreen.offlineError(buyerPath, res)
    }
  }

  /**
   * Shows the partial auth warning when a partially authorized card tender is in flight.
   */
  private fun getPostAuthCardScreen(buyerPath: BuyerScope): ContainerTreeKey {
    return when {
      // A partially authorized card tender still in flight makes the buyer acknowledge the warning
      // before any coupon, tip or signature step.
      transaction.requireBillPayment().hasPartialAuthCardTenderInFlight() ->
        PartialAuthWarningScreen(buyerPath)
      else -> getPostPartialAuthWarningScreen(buyerPath)
    }
  }

  // With an available coupon, fast checkout claims it automatically and shows the reward toast;
  // otherwise the coupon screen asks. With no coupon, routing continues with card-linked
  // redemption still eligible.
  fun getPostPartialAuthWarningScreen(buyerPath: BuyerScope): ContainerTreeKey =
    if (transaction.requirePayment().availableCoupon != null) {
      if (skipReceiptScreenSettings.skipReceiptScreenForFastCheckout()) {
        val coupon = transaction.requirePayment().availableCoupon
        doClaimCoupon(buyerPath, coupon!!, true)
      } else {
        PostAuthCouponScreen(buyerPath)
      }
    } else {
        getFirstScreenAfterAuthApproved(buyerPath, false)
    }

  // When calling this method, if user has canceled from card-linked screen then set comingFromCardLinkedRedemption to true
  fun getFirstScreenAfterAuthApproved(buyerPath: BuyerScope, comingFromCardLinkedRedemption: Boolean): ContainerTreeKey {
    // Signing or tipping on a printed receipt replaces the on-screen tip and signature steps.
    val hasPrePrintedReceiptForSigning =
        transaction.requireSignedPayment().signOnPrintedReceipt() ||
            transaction.requireTippingPayment().tipOnPrintedReceipt()

    val isAskingForTip =
        tipDeterminerFactory.createForCurrentTender().showPostAuthTipScreen()
    val isSigningRequired = transaction.requireSignedPayment().askForSignature()

    // Redemption is offered at most once: after the customer cancels, the flag is true and it is
    // neither offered again nor logged as skipped.
    val shouldGoToCardLinkedRedemption =
        !comingFromCardLinkedRedemption && loyaltyCardLinkedRedemption.shouldGoToCardLinkedRedemption()
    // Card-linked redemption is skipped without the customer having canceled it.
    if (!comingFromCardLinkedRedemption && !shouldGoToCardLinkedRedemption) {
      loyaltyCardLinkedRedemption.maybeLogAnalyticsForNotShowingCardLinkedRedemption()
    }

    return when {
      shouldGoToCardLinkedRedemption -> {
        val cardLinkedRedemptionProps = CardLinkedRedemptionProps(locale.get())
        LoyaltyCardLinkedBootstrapScreen(buyerPath, cardLinkedRedemptionProps)
      }
      (hasPrePrintedReceiptForSigning && !transaction.isTakingPaymentFromInvoice) -> {
        doCaptureAndGetReceiptScreen(buyerPath, true)
      }
      // When both a tip and a signature are needed, the separate tipping setting decides whether
      // the tip screen comes first. Otherwise the flow starts at the signature screen.
      isAskingForTip && isSigningRequired -> {
        if (transaction.requireTippingPayment().useSeparateTippingScreen()) {
          TipBootstrapScreen(buyerPath)
        } else {
          SignatureBootstrapScreen(buyerPath)
        }
      }
      isAskingForTip && !isSigningRequired -> {
        TipBootstrapScreen(
          buyerPath
        )
      }
      !isAskingForTip && isSigningRequired -> {
        SignatureBootstrapScreen(
          buyerPath
        )
      }
      else ->
        doCaptureAndGetReceiptScreen(buyerPath, true)
    }
  }

  /**
   * Ends the current tender and builds the receipt screen, or the invoice paid screen when
   * taking payment from an invoice.
   */
  private fun getReceiptScreen(buyerPath: BuyerScope): ContainerTreeKey {
    // no longer have access to the submitting tender, so determine case now
    val hasSmartCardTenderInFlight = transaction.requireBillPayment().hasSmartCardTenderInFlight()

    // Read before ending the current tender.
    val uniqueKey = transaction.getUniqueKey()

    // Must follow reading the smart card flag and unique key, since ending the tender removes the
    // submitting tender they come from.
    transaction.endCurrentTenderAndCreateReceipt()
    // The reader id is kept only for smart card tenders. For example, a cash tender yields null
    // even with a reader connected.
    val cardReaderId =
      activeCardReader
          .mostRecentActiveCardReaderId
          ?.takeIf { hasSmartCardTenderInFlight }

    return when {
      transaction.isTakingPaymentFromInvoice -> {
        val billPayment = transaction.asBillPayment()!!

        val flushedTenders = billPayment.flushedTenders
        val paymentConfig = billPayment.paymentConfig

        // Completeness is judged from the total of flushed tenders in the transaction currency,
        // with Swedish rounding eligibility passed along.
        val isPaymentComplete =
          paymentConfig.amountCollectedCompletesBill(
              flushedTenders.totalMoney(currencyCode),
              flushedTenders.isSwedishRoundable()
          )
        InvoicePaidScreen(
          buyerPath, uniqueKey, billPayment.remainingAmountOnTotalBill,
          cardReaderId, isPaymentComplete
        )
      }
      else -> {
        // The receipt created by endCurrentTenderAndCreateReceipt above; the receipt screen and
        // its isComplete flag read from it.
        val receipt = transaction.requireReceiptForLastPayment()

        ReceiptBootstrapScreen(
          buyerPath,
          uniqueKey,
          receipt,
          countryCodeProvider.countryCode,
          displayName(),
          settings.paymentSettings.supportsSms(),
          settings.merchantLocationSettings.subunitName.orEmpty(),
          receipt.payment?.isComplete == true,
          canClickAnywhereToContinue(),
          showCustomerButton(receipt)
        )
      }
    }.also {
      // Runs after the screen key is built. The order stub and ticket print only for a complete
      // payment, so a split payment with tenders still due does not print yet. The transaction is
      // then reset before the receipt screen appears.
      if (transaction.requirePayment().isComplete) {
        buyerFlowReceiptManager.printOrderStubAndTicket()
      }
      postReceiptOperations.resetTransactionBeforeReceiptScreen()
    }
  }

  // Builds the running-bill completion input from the last payment's receipt, reusing the same
  // auto-close, customer-button and tap-anywhere rules as the receipt screen.
  fun getCheckoutCompleteProps(
    receiptSelection: ReceiptResult.ReceiptSelection,
    smsMarketingResult: ReceiptResult.ReceiptSelectionMade.SmsMarketingResult,
    displayName: String?
  ): BuyerScopeInput.RunningBillCheckoutComplete {
    val countryCode = countryCodeProvider.countryCode
    val receipt = transaction.requireReceiptForLastPayment()
    val payment = receipt.payment
    // A null display name stays null instead of becoming empty FixedText.
    val displayNameForSmsText = displayName?.let { FixedText(it) }
    return BuyerScopeInput.RunningBillCheckoutComplete(
        countryCode,
        receipt,
        payment,
        displayNameForSmsText,
        ReceiptResult.ReceiptSelectionMade(receiptSelection, smsMarketingResult, displayName),
        autoCompleteTimeout(),
        payment?.isComplete == true,
        showCustomerButton(receipt),
        canClickAnywhereToContinue()
    )
  }

  // Null unless the provider holds a HasReceiptAutoCloseOverride, in which case its duration in
  // milliseconds is returned.
  private fun autoCompleteTimeout(): Long? {
    val receiptAutoCloseOverride = receiptAutoCloseProvider.receiptAutoCloseOverride
    val override = receiptAutoCloseOverride as? ReceiptAutoCloseOverride.HasReceiptAutoCloseOverride
    return override?.durationMs
  }

  private fun displayName(): String? {
    val displayNameText = displayNameProvider.getDisplayNameText()
    // The text is fetched either way but returned only when the provider says the display name
    // should be shown.
    return if (!displayNameProvider.shouldShowDisplayName()) {
      null
    } else displayNameText
  }

  private fun canClickAnywhereToContinue(): Boolean {
    // Tap-anywhere is allowed only when neither after-checkout customer management nor an active
    // loyalty program applies.
    return !customerManagementSettings.isAfterCheckoutEnabled && !loyaltySettings.isLoyaltyProgramActive
  }

  private fun showCustomerButton(receipt: PaymentReceipt): Boolean {
    // The customer button needs after-checkout management enabled and a receipt that has a tender;
    // a NoTenderReceipt never shows it.
    return customerManagementSettings.isAfterCheckoutEnabled && receipt !is PaymentReceipt.NoTenderReceipt
  }

  fun doClaimCoupon(
    buyerPath: BuyerScope,
    coupon: Coupon,
    toastRewardHud: Boolean
  ): ContainerTreeKey {

    // applyCoupon returns the updated payment; the feature flag controls whether more than one
    // coupon may be applied.
    val updatedPayment = transaction.requirePayment().applyCoupon(
        coupon,
        features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)
    )

    // The toast reports the amount still due after the coupon.
    if (toastRewardHud) {
      hudToaster.toastLongHud(
          GlyphTypeface.Glyph.HUD_REWARDS,
          res.getString(R.string.coupon_applied),
          res
              .phrase(R.string.amount_charged)
              .put("amount", moneyFormatter.format(updatedPayment.amountDue))
              .format()
      )
    }

    // A coupon covering the whole bill leaves zero or less due. For example, a 5.00 bill with a
    // 5.00 coupon leaves 0.00, so the card tender is replaced and re-authorized via the auth
    // spinner.
    return if (!MoneyMath.isPositive(updatedPayment.amountDue)) {
      // if the amount is not positive, process the payment directly
      transaction.requirePayment().setAvailableCoupon(null)

      // Accounts allowed zero-amount tenders get one. Others get a cash tender whose tendered and
      // due amounts both equal amountDue.
      val zeroTenderBuilder: BaseLocalTender.Builder = if (settings.paymentSettings.canUseZeroAmountTender()) {
        tenderFactory.createZeroToReplaceCard()
      } else {
        tenderFactory.createCash(updatedPayment.amountDue, updatedPayment.amountDue)
      }

      transaction.asBillPayment()!!.replaceCardTenderWithZeroTender(zeroTenderBuilder)
      authSpinnerScreen(buyerPath)
    } else {
      doFinishCouponScreen(buyerPath)
    }
  }

  // Clearing the coupon first means getPostPartialAuthWarningScreen will not offer it again and
  // moves on to card-linked redemption, tip and signature.
  fun doFinishCouponScreen(buyerPath: BuyerScope): ContainerTreeKey {
    transaction.requirePayment().setAvailableCoupon(null)
    return getPostAuthCardScreen(buyerPath)
  }

  private fun authSpinnerScreen(buyerPath: BuyerScope): ContainerTreeKey = AuthSpinnerScreen(buyerPath)

}
