package com.squareup.checkoutflow.datamodels.payment

import com.squareup.protos.connect.v2.AuxiliaryInfo
import com.squareup.sdk.reader2.services.payment.PaymentAttribution

/**
 * Every call returns the same shared instance, tagged REGISTER_POS with no checkout or application
 * id.
 */
fun posAttribution() = POS_PAYMENT_ATTRIBUTION

/**
 *
 * @return a [PaymentAttribution] to associate a payment to the developer.
 *
 * @param terminalCheckoutId id for the terminal checkout
 * @param applicationId id of the developer's application, if any
 * @param revenueAssociationTags A list of tags indicating the entities that this payment should be associated with.
 * @param auxiliaryInfo Key value info that is associated to the payment.
 */
fun terminalApiAttribution(
  terminalCheckoutId: String,
  applicationId: String?,
  revenueAssociationTags: List<String>,
  auxiliaryInfo: List<AuxiliaryInfo>
): PaymentAttribution {
  // If no tags are passed, add CONNECTED_T2_WITH_3RD_PARTY_DEVELOPER
  val tags = revenueAssociationTags
    .takeUnless { it.isEmpty() }
    ?: listOf(TERMINAL_API_THIRD_PARTY_REVENUE_ASSOCIATION)

  // Non-empty tags are used as given and never merged with the default; applicationId may stay
  // null.
  return PaymentAttribution(
    terminalCheckoutId = terminalCheckoutId,
    applicationId = applicationId,
    revenueAssociationTags = tags,
    auxiliaryInfo = auxiliaryInfo
  )
}

private val POS_PAYMENT_ATTRIBUTION =
  PaymentAttribution(
    terminalCheckoutId = null,
    applicationId = null,
    revenueAssociationTags = listOf("REGISTER_POS"),
    auxiliaryInfo = emptyList()
  )

/**
 * The only tag used when terminalApiAttribution receives an empty list.
 */
const val TERMINAL_API_THIRD_PARTY_REVENUE_ASSOCIATION = "CONNECTED_T2_WITH_3RD_PARTY_DEVELOPER"
