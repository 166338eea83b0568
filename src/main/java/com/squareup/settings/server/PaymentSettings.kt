package com.squareup.settings.server

import com.squareup.calc.constants.RoundingType
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.OtherTender
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.OtherTenderType
import com.squareup.server.account.status.ProcessingRate

/** What payments the merchant may take, read from an account status. */
class PaymentSettings(
  private val status: AccountStatusResponse?,
  private val features: Features
) {
  fun eligibleForSquareCardProcessing(): Boolean =
    status?.features?.eligible_for_square_card_processing == true

  /** Whether receipts may go out by text message. */
  fun supportsSms(): Boolean = status?.features?.sms == true

  fun canUseZeroAmountTender(): Boolean = features.isEnabled(Features.Feature.ZERO_TENDER)

  /** Whether the merchant may skip signatures on payments up to [skipSignatureMaxCents]. */
  fun canSkipSignaturesForSmallPayments(): Boolean =
    status?.features?.skip_signatures_for_small_payments == true

  /** The largest payment whose signature may be skipped, in cents. */
  val skipSignatureMaxCents: Long
    get() = status?.limits?.skip_signature_max_cents ?: 0L

  /** The rate of payments keyed in by hand, when the server names it. */
  val keyedInRate: ProcessingRate?
    get() = status?.keyed_in_rate

  /** The smallest payment, in cents. */
  val transactionMinimum: Long
    get() = status?.limits?.transaction_minimum ?: 0L

  /** The largest payment, in cents; without a limit from the server there is none. */
  val transactionMaximum: Long
    get() = status?.limits?.transaction_maximum?.takeIf { it > 0 } ?: Long.MAX_VALUE

  /** The smallest electronic money payment, in the payment's currency units. */
  val emoneyMin: Long
    get() = status?.limits?.emoney_minimum ?: 0L

  /** The e-money (Felica) brands the merchant takes: all of them where e-money is on, else none. */
  val supportedFelicaBrands: List<CardTender.Card.FelicaBrand>
    get() = if (status?.features?.emoney == true) CardTender.Card.FelicaBrand.values().toList()
    else emptyList()

  /** The largest Suica payment, in the payment's currency units. */
  val suicaMax: Long
    get() = status?.limits?.suica_maximum ?: 0L

  /** The other tenders the merchant records. */
  val otherTenderOptions: List<OtherTenderType>
    get() = status?.other_tender_options.orEmpty()

  /** The account status carries no rounding type, so collected amounts round half to even. */
  val roundingType: RoundingType
    get() = RoundingType.BANKERS

  /** The names of the other tenders the merchant records, by their tender type. */
  val otherTenderTypeNameMap: Map<Int?, String?>
    get() = otherTenderOptions.associate { it.tender_type to it.tender_name }

  /** The tender for cards taken by another processor. */
  val thirdPartyOtherTenderType: OtherTenderType
    get() = otherTenderOptions.firstOrNull { it.tender_type == THIRD_PARTY_CARD }
      ?: OtherTenderType.Builder().tender_type(THIRD_PARTY_CARD).build()

  private companion object {
    val THIRD_PARTY_CARD = OtherTender.OtherTenderType.THIRD_PARTY_CARD.value
  }
}
