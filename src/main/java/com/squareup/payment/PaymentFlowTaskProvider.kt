/*
 * Builds the offline queue tasks that finish or cancel a payment on a bill. callCompleteBill
 * decides between a complete-bill request and a capture-tenders request. Both request paths turn
 * the flushed tenders into CompleteTender entries, build the cart through getCompleteBillCart with
 * a Swedish rounding amount, stamp created and completed dates, and let the config's
 * networkRequestModifier replace the cart's feature details. Previous payments on the bill only
 * count when PAYMENT_FLOW_USE_PAYMENT_CONFIG is enabled. createCompleteBill caches its result for
 * completeBill(), and Factory supplies the injected dependencies for each PaymentFlowTaskProvider
 * it creates.
 */
package com.squareup.payment

import com.squareup.account.ServerClock
import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.log.CompleteBillSanityCheckFailedEvent
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath.subtract
import com.squareup.money.MoneyMath.sum
import com.squareup.money.MoneyMath.sumNullSafe
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.isSwedishRoundable
import com.squareup.payment.tender.totalMoney
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Merchant
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.CompleteTender
import com.squareup.protos.client.bills.RemoveTendersRequest.RemoveTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.queue.CancelTask
import com.squareup.queue.CaptureTask
import com.squareup.queue.LocalPaymentsQueueTask
import com.squareup.queue.bills.AddAndCaptureTendersTask
import com.squareup.queue.bills.AddTendersAndCompleteBillTask
import com.squareup.queue.bills.CancelBill
import com.squareup.queue.bills.CaptureTendersTask
import com.squareup.queue.bills.CompleteBill
import com.squareup.queue.bills.RemoveTendersTask
import com.squareup.server.payment.AdjusterMessages.asAdjustmentMessages
import com.squareup.server.payment.AdjusterMessages.asItemizationMessages
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.Features.Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG
import com.squareup.util.Times.asIso8601

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

/**
 * Decides, based on [paymentConfig], which queue task to create for capturing tenders,
 * completing a bill or cancelling tenders.
 */
class PaymentFlowTaskProvider(
  private val paymentConfig: PaymentConfig,
  private val settings: AccountStatusSettings,
  private val serverClock: ServerClock,
  private val currencyCode: CurrencyCode,
  private val features: Features,
  private val analytics: Analytics
) {
  /**
   * Last CompleteBill built by createCompleteBill. It is null until the first successful build and
   * is overwritten on each later one. A build that throws leaves the earlier value in place.
   */
  private var completeBill: CompleteBill? = null

  /**
   * If [paymentConfig] suggest we need to complete the bill, then we will return a
   * [AddTendersAndCompleteBillTask] configured appropriately. Otherwise,
   * we will return a [AddAndCaptureTendersTask].
   */
  fun getLocalQueueTask(
    addTendersRequest: AddTendersRequest,
    userInitiated: Boolean,
    flushedTenders: Set<BaseTender>,
    createdAt: Date,
    order: OrderSnapshot,
    billId: IdPair,
    apiClientId: String,
    capturedTenders: List<BaseTender>
  ): LocalPaymentsQueueTask {
    // The choice is made from the flushed tenders alone. Captured tenders only feed the cart's
    // rounding amount.
    return if (callCompleteBill(flushedTenders)) {
      // This call also stores the result in the completeBill field, so completeBill() returns it
      // afterwards.
      val completeBill = createCompleteBill(userInitiated, flushedTenders, createdAt, order, billId, apiClientId, capturedTenders)
      AddTendersAndCompleteBillTask(
          addTendersRequest,
          completeBill.completeBillRequest,
          completeBill.itemizations,
          completeBill.adjustments,
          completeBill.tenders,
          completeBill.ticketId,
          completeBill.clientId,
          previousPayments)
    } else {
      // The capture path never reads userInitiated, because CaptureTendersRequest is built without
      // a complete-bill type.
      val captureTask = createCaptureTendersTask(flushedTenders, createdAt, order, billId, apiClientId, capturedTenders)
      AddAndCaptureTendersTask(
          addTendersRequest,
          captureTask.request,
          captureTask.captureTicketId,
          captureTask.clientId,
          captureTask.tenders,
          captureTask.adjustments,
          captureTask.itemizations
      )
    }
  }

  /**
   * If [paymentConfig] suggest we need to complete the bill, then we will return a [CompleteBill]
   * task configured appropriately. Otherwise, we will return a [CaptureTendersTask].
   */
  fun createCaptureTask(
    userInitiated: Boolean,
    flushedTenders: Set<BaseTender>,
    createdAt: Date,
    order: OrderSnapshot,
    billId: IdPair,
    apiClientId: String,
    capturedTenders: List<BaseTender>
  ): CaptureTask {
    // This uses the same decision as getLocalQueueTask, so both entry points agree for the same
    // tenders and config.
    return if (callCompleteBill(flushedTenders)) {
      createCompleteBill(userInitiated, flushedTenders, createdAt, order, billId, apiClientId, capturedTenders)
    } else {
      createCaptureTendersTask(flushedTenders, createdAt, order, billId, apiClientId, capturedTenders)
    }
  }

  /**
   * Builds a CompleteBillRequest from the flushed tenders and order, then wraps it in a
   * CompleteBill task. The task is also cached for completeBill(). An IllegalStateException from
   * the CompleteBill constructor is logged to analytics and rethrown.
   */
  fun createCompleteBill(
    userInitiated: Boolean,
    flushedTenders: Set<BaseTender>,
    createdAt: Date,
    order: OrderSnapshot,
    billId: IdPair,
    apiClientId: String,
    capturedTenders: List<BaseTender>
  ): CompleteBill {
    // The first list holds each tender's history form for the task. The second holds the request
    // entries. Both follow the iteration order of flushedTenders.
    val completeTenders: MutableList<Tender> = ArrayList()
    val completeCompleteTenders: MutableList<CompleteTender> = ArrayList()

    for (tender in flushedTenders) {
      completeTenders.add(tender.requireTenderForHistory())
      // A null tip percentage is sent as a null tip_percentage string, not as zero.
      val percentage = tender.tipPercentage
      completeCompleteTenders.add(
          CompleteTender.Builder().tender_id_pair(tender.requireTender().tender_id_pair)
              .amounts(CompleteTender.Amounts.Builder()
                  .tip_money(tender.tip)
                  .tip_percentage(percentage?.toString())
                  .total_charged_money(tender.total)
                  .build()
              )
              .complete_details(tender.completeDetails)
              .extra_tender_details(tender.completeTenderDetails)
              .build())
    }
    // created_at comes from the caller, while completed_at is read from the server clock at build
    // time. Two builds for the same bill can therefore differ in completed_at.
    val dates =
      Bill.Dates.Builder().created_at(iso8601Date(createdAt)).completed_at(iso8601Date(serverClock.getCurrentTime())).build()

    val cart = getCompleteBillCart(flushedTenders, order, capturedTenders)

    // itemizations request details are added below
    var completeBillRequest =
      CompleteBillRequest.Builder().bill_id_pair(billId)
          .merchant(Merchant.Builder().merchant_token(settings.getMerchantLocationSettings().token).build())
          .tender(completeCompleteTenders)
          .cart(cart)
          .dates(dates)
          .is_amendable(settings.shouldUseBillAmendments())
          .complete_bill_type(if (userInitiated) CompleteBillRequest.CompleteBillType.COMPLETE_BILL_HUMAN_INITIATED else CompleteBillRequest.CompleteBillType.COMPLETE_BILL_CLIENT_INITIATED_TIMEOUT)
          .build()
    // The modifier only swaps the cart's feature_details. The rest of the request, including
    // tenders and dates, is kept as built above.
    val networkRequestModifier = paymentConfig.networkRequestModifier
    if (networkRequestModifier != null) {
      val params = networkRequestModifier.completeBillRequestParams(completeBillRequest)
      completeBillRequest = completeBillRequest.newBuilder().cart(cart.newBuilder().feature_details(params.featureDetails).build()).build()
    }

    // Any IllegalStateException from the CompleteBill constructor is logged together with the
    // cart, tenders and previous payments before being rethrown to the caller.
    try {
      completeBill = CompleteBill(
          completeBillRequest,
          asItemizationMessages(order.getItemizationsForRequest()),
          asAdjustmentMessages(order.getAdjustmentsForRequest()),
          completeTenders,
          order.ticketId,
          apiClientId,
          previousPayments)
    } catch (e: IllegalStateException) {
      // since we had a failure, log an event that will help us diagnose it
      logCompleteBillSanityCheckFailure(completeBillRequest.cart, completeBillRequest.tender, previousPayments)
      throw e
    }

    // The field was assigned just above, so it is non-null here.
    return completeBill!!
  }

  /**
   * This mirrors createCompleteBill but builds a CaptureTendersRequest. It has no is_amendable
   * flag or complete type, and the result is not cached.
   */
  private fun createCaptureTendersTask(
    flushedTenders: Set<BaseTender>,
    createdAt: Date,
    order: OrderSnapshot,
    billId: IdPair,
    apiClientId: String,
    capturedTenders: List<BaseTender>
  ): CaptureTendersTask {
    val completeTenders: MutableList<Tender> = ArrayList()
    val completeCompleteTenders: MutableList<CompleteTender> = ArrayList()
    for (tender in flushedTenders) {
      completeTenders.add(tender.requireTenderForHistory())
      completeCompleteTenders.add(
          CompleteTender.Builder().tender_id_pair(tender.requireTender().tender_id_pair)
              .amounts(
                  CompleteTender.Amounts.Builder()
                      .tip_money(tender.tip)
                      .tip_percentage(tender.tipPercentage?.toString())
                      .total_charged_money(tender.total)
                      .build()
              )
              .complete_details(tender.completeDetails)
              .extra_tender_details(tender.completeTenderDetails)
              .build()
      )
    }

    // The cart is computed the same way as on the complete-bill path, so both requests carry
    // identical totals, tips and rounding.
    val cart = getCompleteBillCart(flushedTenders, order, capturedTenders)

    val dates = Bill.Dates.Builder()
        .created_at(iso8601Date(createdAt))
        .completed_at(iso8601Date(serverClock.getCurrentTime()))
        .build()

    var captureTendersRequest = CaptureTendersRequest.Builder()
        .bill_id_pair(billId)
        .tenders(completeCompleteTenders)
        .cart(cart)
        .dates(dates)
        .merchant(Merchant.Builder().merchant_token(settings.getMerchantLocationSettings().token).build())
        .build()

    // As on the complete-bill path, only the cart's feature_details are replaced with the
    // modifier's output.
    val networkRequestModifier = paymentConfig.networkRequestModifier
    if (networkRequestModifier != null) {
      val params = networkRequestModifier.captureTendersRequestParams(captureTendersRequest)
      captureTendersRequest = captureTendersRequest.newBuilder()
          .cart(cart.newBuilder().feature_details(params.featureDetails).build()).build()
    }

    // A null ticket id becomes an empty string here, whereas CompleteBill receives order.ticketId
    // as it is.
    return CaptureTendersTask(
        captureTendersRequest,
        apiClientId,
        order.ticketId ?: "",
        completeTenders,
        asAdjustmentMessages(order.getAdjustmentsForRequest()),
        asItemizationMessages(order.getItemizationsForRequest())
    )
  }

  private fun getCompleteBillCart(flushedTenders: Set<BaseTender>, order: OrderSnapshot, capturedTenders: List<BaseTender>): Cart {
    // Sum the totals and tips of the flushed tenders. When none of them supports paper
    // signature and tip, a missing tip is sent as zero. The cart total also includes
    // previous payments on the bill, if any.
    var flushedTenderTotal = zeroMoney
    var flushedTenderTip: Money? = null
    var canTipWithPaperSig = true
    for (tender in flushedTenders) {
      // Example: one tender with total 5.00 and tip 1.00 plus another with total 3.00 and no tip
      // gives a flushed total of 8.00. The tip is combined by sumNullSafe.
      flushedTenderTotal = sum(flushedTenderTotal, tender.total)
      flushedTenderTip = sumNullSafe(flushedTenderTip, tender.tip)
      // The flag stays true only while no tender supports paper signature and tip. One tender that
      // supports it turns it false for good.
      canTipWithPaperSig = canTipWithPaperSig and !tender.supportsPaperSigAndTip()
    }
    // When some tender supports paper signature and tip, a null tip is left null and passed to the
    // cart as such.
    if (canTipWithPaperSig && flushedTenderTip == null) {
      flushedTenderTip = zeroMoney
    }

    val previousUncapturedAndUncompletedPayments = this.previousPayments
    // Example: flushed total 8.00 plus previous payments 2.00 gives a cart total of 10.00. With
    // the flag off, previousPayments is null and zero is added instead.
    val orderTotal = sum(flushedTenderTotal, previousUncapturedAndUncompletedPayments ?: zeroMoney)
    // The rounding amount is computed from the whole order and the captured tenders, not from the
    // flushed tenders summed above.
    val cart = order.getCartProtoForBill(
        orderTotal,
        flushedTenderTip,
        getSwedishRoundingForUnboundedRemainingAmountDueForFinalPayment(order, capturedTenders, previousPayments)
    )
    return cart
  }

  private fun iso8601Date(date: Date): ISO8601Date {
    return ISO8601Date.Builder().date_string(asIso8601(date)).build()
  }

  /**
   * Swedish rounding difference of the amount still due after the captured tenders and
   * any previous payments.
   */
  private fun getSwedishRoundingForUnboundedRemainingAmountDueForFinalPayment(
    order: OrderSnapshot,
    capturedTenders: List<BaseTender>,
    previousPayments: Money?
  ): Money {
    // Example: amount due 10.00, captured tenders of 4.00 and 1.00, and previous payments 2.00
    // leave 3.00. That remainder is what is passed to SwedishRounding.getDifference.
    var amountDue = order.amountDue
    for (capturedTender in capturedTenders) {
      amountDue = subtract(amountDue, capturedTender.amount)
    }
    return SwedishRounding.getDifference(if (previousPayments != null) subtract(amountDue, previousPayments) else amountDue)
  }

  /**
   * Returns the [CompleteBill] created by the last call to [createCompleteBill], if any.
   */
  fun completeBill(): CompleteBill? {
    return completeBill
  }

  /**
   * Returns a [CancelBill] task with [reason] when default tasks are in use, the total amount of the
   * bill is being collected, or the bill allows multiple checkouts and cancelling checkout attempts
   * is enabled. Otherwise returns a [RemoveTendersTask] removing all staged, captured, canceled and
   * flushed tenders.
   */
  @Suppress("LongParameterList")
  fun cancelTenders(
    billId: IdPair,
    reason: CancelBillType,
    merchantToken: String,
    billAllowsMultipleCheckouts: Boolean,
    stagedTenders: Collection<BaseTender>,
    capturedTenders: List<BaseTender>,
    canceledTenders: Set<BaseTender>,
    flushedTenders: Set<BaseTender>
  ): CancelTask {
    // With the config flag off, useDefaultTasks is true and the whole bill is always cancelled.
    // Otherwise a CancelBill is still chosen when the config collects the full amount, or when the
    // bill allows multiple checkouts and the cancel-checkout-attempt feature is on.
    return if (useDefaultTasks() || paymentConfig.collectingTotalAmountOfBill() ||
        (features.isEnabled(Feature.CAN_USE_CANCELBILLCHECKOUTATTEMPT) && billAllowsMultipleCheckouts)) {
      CancelBill(billId, reason, merchantToken)
    } else {
      val removedTenders: MutableList<RemoveTender> = ArrayList()
      // Tenders are removed in the order staged, captured, canceled, then flushed. A tender
      // present in more than one collection yields one RemoveTender per occurrence.
      for (set in listOf<Collection<BaseTender>>(stagedTenders, capturedTenders, canceledTenders, flushedTenders)) {
        for (tender in set) {
          removedTenders.add(
              RemoveTender.Builder().tender_id_pair(tender.idPair).tender_type(tender.tenderType).build()
          )
        }
      }
      // The merchant token here comes from settings. The merchantToken parameter is only used by
      // the CancelBill branch.
      val merchant = Merchant.Builder().merchant_token(settings.getMerchantLocationSettings().token).build()
      RemoveTendersTask(billId, merchant, removedTenders)
    }
  }

  /**
   * Creates [PaymentFlowTaskProvider]s for a given [PaymentConfig].
   */
  class Factory @Inject constructor(
    private val settings: AccountStatusSettings,
    private val serverClock: ServerClock,
    private val currencyCode: CurrencyCode,
    private val features: Features,
    private val analytics: Analytics
  ) {
    /**
     * Create an [PaymentFlowTaskProvider] object with the supplied [paymentConfig].
     */
    fun create(paymentConfig: PaymentConfig): PaymentFlowTaskProvider {
      // Every provider from one Factory shares the same settings, clock, currency, features and
      // analytics, and differs only in paymentConfig.
      return PaymentFlowTaskProvider(paymentConfig, settings, serverClock, currencyCode, features, analytics)
    }
  }

  private fun useDefaultTasks(): Boolean {
    // Default tasks are used exactly when the payment-config feature is disabled.
    return !features.isEnabled(PAYMENT_FLOW_USE_PAYMENT_CONFIG)
  }

  /** Amount already paid on the bill, only when the payment config is in use. */
  private val previousPayments: Money?
    get() = if (features.isEnabled(PAYMENT_FLOW_USE_PAYMENT_CONFIG))
      /**
       * This is re-read on every access, so a change in the feature flag or in the config's amount
       * takes effect on the next call.
       */
      paymentConfig.amountPaidOnBill
    else
      null

  /**
   * A new zero amount in the provider's currency is created on each access.
   */
  private val zeroMoney: Money
    get() = MoneyBuilder.of(0, currencyCode)

  private fun logCompleteBillSanityCheckFailure(
    cart: Cart,
    completedTenders: List<CompleteTender>,
    amountPaid: Money?
  ) {
    // The cart, tenders and amount are logged as their string forms. A null amount stays null
    // rather than becoming a string.
    val completeBillSanityCheckFailedEvent =
      CompleteBillSanityCheckFailedEvent(cart.toString(), completedTenders.toString(), amountPaid?.toString())
    analytics.logEvent(completeBillSanityCheckFailedEvent)
  }

  private fun callCompleteBill(tenders: Collection<BaseTender>): Boolean {
    // With the flag off, the bill is always completed. Otherwise the config decides from the
    // tenders' total in this currency and whether they are Swedish-roundable.
    return useDefaultTasks() ||
      paymentConfig.amountCollectedCompletesBill(tenders.totalMoney(currencyCode), tenders.isSwedishRoundable())
  }
}
