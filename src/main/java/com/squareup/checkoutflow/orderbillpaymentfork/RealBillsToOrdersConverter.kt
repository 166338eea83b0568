/*
 * Builds the props for the order-based payment flow from one RouteThroughOrders decision plus the
 * caller's amount, note, reference, attribution and notice flag. The order comes from
 * OrderFactory. Buyer locale and country come from injected settings, and the tip, signature and
 * receipt options are copied from the decision. When the decision asks for the bills cart to be
 * included, a rebuilt copy of that cart proto is attached as well. Otherwise the cart field stays
 * null.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision.RouteThroughOrders
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Cart.LineItems
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.Configuration
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.user.UserToken
import javax.inject.Inject

/**
 * Builds the [OrderPaymentProps] the order payment flow needs, including the order to create.
 */
internal class RealBillsToOrdersConverter @Inject constructor(
  private val settings: AccountStatusSettings,
  @UserToken private val userToken: String,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val orderFactory: OrderFactory
) : BillsToOrdersConverter {
  override fun createOrderPaymentProps(
    startAtStep: PaymentType.StartAtStep,
    amountDue: Money,
    note: String?,
    referenceId: String?,
    routeThroughOrders: RouteThroughOrders,
    paymentAttribution: PaymentAttribution,
    showCcpaNotice: Boolean
  ): OrderPaymentProps {
    // The order is built from the same decision and is keyed by the injected user token.
    val order = orderFactory.createOrder(userToken, routeThroughOrders)!!
    // billsCartProto is null unless includeBillsCartInRequest is true. takeIf turns false into
    // null, which skips the let, and it turns true into a rebuilt cart in which every present
    // configuration carries selected_options.
    return OrderPaymentProps(
      order = order,
      amountDue = amountDue,
      note = note,
      referenceId = referenceId,
      defaultBuyerLocale = buyerLocaleOverride.buyerLocale,
      countryCode = settings.merchantLocationSettings.countryCode,
      tipConfiguration = routeThroughOrders.tipConfiguration,
      signatureConfiguration = routeThroughOrders.signatureConfiguration,
      receiptConfiguration = routeThroughOrders.receiptConfiguration,
      paymentAttribution = paymentAttribution,
      showCcpaNotice = showCcpaNotice,
      merchantCanEditTipAmountAfterApproved = routeThroughOrders.merchantCanEditTipAmountAfterApproved,
      tipBehavior = routeThroughOrders.tipBehavior,
      signatureBehavior = routeThroughOrders.signatureBehavior,
      billsCartProto = routeThroughOrders.includeBillsCartInRequest
          .takeIf { it }
          ?.let { routeThroughOrders.checkoutCart.billsCartProto.withNonNullSelectedOptions() },
      startAtStep = startAtStep
    )
  }

  /**
   * Copies the configuration through its builder, putting in an empty SelectedOptions when
   * selected_options is null so that the field is always set. An existing value is kept unchanged.
   */
  private fun Configuration.withNonNullSelectedOptions(): Configuration =
      newBuilder()
          .selected_options(
              if (selected_options == null) {
                SelectedOptions.Builder().build()
              } else {
                selected_options
              }
          )
          .build()

  private fun Itemization.withNonNullSelectedOptions(): Itemization =
      newBuilder()
          .configuration(configuration?.withNonNullSelectedOptions())
          .build()

  /**
   * Together with the Cart and Itemization versions, this rebuilds each level from the cart down
   * to the configuration. A null line_items, itemization list, list entry or configuration stays
   * null and is not created.
   */
  private fun LineItems.withNonNullSelectedOptions(): LineItems =
      newBuilder()
          .itemization(itemization?.map { it?.withNonNullSelectedOptions() })
          .build()

  private fun Cart.withNonNullSelectedOptions(): Cart =
      newBuilder()
          .line_items(line_items?.withNonNullSelectedOptions())
          .build()
}
