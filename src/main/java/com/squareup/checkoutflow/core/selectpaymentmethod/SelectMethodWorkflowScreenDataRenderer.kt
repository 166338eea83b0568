/*
 * Builds the select-payment-method screen data from checkout state supplied by the caller. Each
 * computed piece comes from the injected SelectMethodWorkflowRenderer.
 * createSelectMethodScreenData first gets tender view data for the primary and then the secondary
 * tender options through a private helper. It then asks the renderer for the amount-range check,
 * the payment icon state, the two prompt texts and the quick cash amounts, and packs everything
 * into SelectMethod.ScreenData. The renderer is the only field, so no data carries over from one
 * call to the next.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.CountryCode
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.protos.common.Money
import com.squareup.workflow1.Sink
import javax.inject.Inject

open class SelectMethodWorkflowScreenDataRenderer @Inject constructor(
  private val renderer: SelectMethodWorkflowRenderer
) {
  /**
   * Produces one ScreenData per call. Gift-card presence for the tender rows is taken from whether
   * customerGiftCards is non-empty, while both card lists are also passed through unchanged to the
   * screen.
   */
  fun createSelectMethodScreenData(
    props: SelectPaymentMethodProps,
    selectMethodInput: Sink<SelectMethod.Event>,
    nfcState: NfcState,
    displayedAmount: Money,
    isConnectedToNetwork: Boolean,
    readerCapabilities: Set<CardReaderHubUtils.ConnectedReaderCapabilities>,
    buyerCheckoutEnabled: Boolean,
    billAmount: Money,
    transactionMaximum: Money,
    transactionMinimum: Money,
    isZeroDollarPayment: Boolean,
    isActualSplitTender: Boolean,
    showContactlessRow: Boolean,
    hasCustomer: Boolean,
    hasSplitTenderBillPayment: Boolean,
    hasFulfillmentCreationDetails: Boolean,
    hasExchange: Boolean,
    currentSplitNumber: Long,
    totalSplits: Long,
    splitTenderState: SelectMethod.SplitTenderState,
    splitTenderLabel: SelectMethod.TextData,
    primaryTutorialString: String,
    isHodor: Boolean,
    userCountryCode: CountryCode,
    isTablet: Boolean,
    customerGiftCards: List<CardOnFileSummary>,
    customerNonGiftCards: List<CardOnFileSummary>,
    isInOfflineMode: Boolean,
    cashAppBuyerDisplay: String?
  ): SelectMethod.ScreenData {
    // Primary options pass checkContactless as true, so contactless handling in these rows follows
    // showContactlessRow.
    val tenderViewData =
      getTenderViewData(
        selectMethodInput, props.tenderOptions.primaryOptions, displayedAmount,
        isConnectedToNetwork, true, showContactlessRow,
        hasCustomer, hasSplitTenderBillPayment, hasFulfillmentCreationDetails,
        hasExchange, customerGiftCards.isNotEmpty(),
        props.isTakingPaymentFromInvoice, cashAppBuyerDisplay,
        transactionMaximum, transactionMinimum, isInOfflineMode, props.invoicingSupported
      )
    // Secondary options pass false, so the helper's combined contactless flag is false for them
    // whatever showContactlessRow is.
    val secondaryTenderViewData =
      getTenderViewData(
        selectMethodInput, props.tenderOptions.secondaryOptions, displayedAmount,
        isConnectedToNetwork, false, showContactlessRow,
        hasCustomer, hasSplitTenderBillPayment, hasFulfillmentCreationDetails,
        hasExchange, customerGiftCards.isNotEmpty(),
        props.isTakingPaymentFromInvoice, cashAppBuyerDisplay,
        transactionMaximum, transactionMinimum, isInOfflineMode, props.invoicingSupported
      )
    // This one result fills two consecutive ScreenData fields below.
    val paymentInRange = renderer.isPaymentInRange(
      displayedAmount, transactionMaximum, transactionMinimum
    )
    val paymentTypeIconState = renderer.getPaymentTypeIconState(readerCapabilities)
    // Arguments are positional and must follow ScreenData's constructor order, including the
    // hard-coded false between isTablet and currentSplitNumber. paymentPromptText takes both
    // tender lists built above, so those lists must exist before this call.
    return SelectMethod.ScreenData(
      displayedAmount,
      billAmount,
      isActualSplitTender,
      splitTenderLabel,
      paymentInRange,
      paymentInRange,
      splitTenderState,
      tenderViewData,
      secondaryTenderViewData,
      renderer.actionablePromptText(
        selectMethodInput,
        nfcState,
        isConnectedToNetwork,
        displayedAmount,
        transactionMaximum,
        transactionMinimum,
        isZeroDollarPayment,
        showContactlessRow,
        buyerCheckoutEnabled,
        readerCapabilities
      ),
      renderer.paymentPromptText(
        props.readerPaymentsEnabled,
        isConnectedToNetwork,
        displayedAmount,
        transactionMaximum,
        transactionMinimum,
        readerCapabilities,
        props.tenderOptions.primaryOptions,
        tenderViewData,
        secondaryTenderViewData,
        showContactlessRow,
        buyerCheckoutEnabled,
        isHodor,
        userCountryCode
      ),
      renderer.getQuickCashAmounts(displayedAmount),
      customerNonGiftCards,
      customerGiftCards,
      isTablet,
      false,
      currentSplitNumber,
      totalSplits,
      primaryTutorialString,
      paymentTypeIconState
    )
  }

  /**
   * Forwards to renderer.tenderViewData, merging checkContactless and showContactlessRow into a
   * single flag with AND. For example, the secondary call gives false && true = false. The
   * forwarded order puts isInOfflineMode before isTakingPaymentForInvoice, unlike this helper's
   * own parameter list, so check positions when adding or moving parameters.
   */
  private fun getTenderViewData(
    selectMethodInput: Sink<SelectMethod.Event>,
    tenders: List<TenderOption>,
    displayedAmount: Money,
    isConnectedToNetwork: Boolean,
    checkContactless: Boolean,
    showContactlessRow: Boolean,
    hasCustomer: Boolean,
    hasSplitTenderBillPayment: Boolean,
    hasFulfillmentCreationDetails: Boolean,
    hasExchange: Boolean,
    hasGiftCards: Boolean,
    isTakingPaymentForInvoice: Boolean,
    cashAppBuyerDisplay: String?,
    transactionMaximum: Money,
    transactionMinimum: Money,
    isInOfflineMode: Boolean,
    invoicingSupported: Boolean
  ): List<SelectMethod.TenderViewData> = renderer.tenderViewData(
    selectMethodInput,
    tenders,
    displayedAmount,
    isConnectedToNetwork,
    checkContactless && showContactlessRow,
    hasCustomer,
    hasSplitTenderBillPayment,
    hasFulfillmentCreationDetails,
    hasExchange,
    hasGiftCards,
    isInOfflineMode,
    isTakingPaymentForInvoice,
    cashAppBuyerDisplay,
    transactionMaximum,
    transactionMinimum,
    invoicingSupported
  )
}
