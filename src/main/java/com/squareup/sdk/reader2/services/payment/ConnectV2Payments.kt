/*
 * Converts a Connect v2 payment proto into the SDK's Payment model. Every required field goes
 * through requireNotNull and throws IllegalArgumentException when absent, and optional fields
 * reach the builders only when non-null. Enum fields are matched by constant name. Verification
 * method, verification results and account type fall back to null for unknown names, while the
 * other enums throw. Timestamps are parsed by toRFC3339Date through one shared formatter that is
 * locked during each parse.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.protos.connect.v2.Payment as ConnectV2Payment
import com.squareup.protos.connect.v2.common.Money
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.CardPaymentDetails
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.PaymentProcessingFee
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A single instance is shared by all callers, so access goes through synchronized. The pattern
 * requires milliseconds and a numeric zone such as -0000 or +0530, so a timestamp without a
 * fraction throws ParseException.
 */
private val RFC_3339 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

fun ConnectV2Payment.toPayment(): Payment {
  val cardDetails = requireNotNull(card_details) { "CardPaymentDetails must be non-null for $this." }
  val card = requireNotNull(cardDetails.card) { "Card must be non-null for $cardDetails." }
  val cardBuilder = Card.Builder(
      Card.Brand.valueOf(card.card_brand.name),
      card.last_4,
      card.exp_month.toInt(),
      card.exp_year.toInt()
  )
      .apply { card.id?.run(::id) }
      .apply { card.cardholder_name?.run(::cardholderName) }
  val cardPaymentDetailsBuilder = CardPaymentDetails.Builder(
      CardPaymentDetails.Status.valueOf(requireNotNull(cardDetails.status)),
      CardPaymentDetails.EntryMethod.valueOf(requireNotNull(cardDetails.entry_method)),
      cardBuilder.build()
  )
      .apply { cardDetails.auth_result_code?.run(::authorizationCode) }
      .apply { cardDetails.application_identifier?.run(::applicationId) }
      .apply { cardDetails.application_name?.run(::applicationName) }
      .apply {
        // An unrecognized name sets the verification method to null instead of failing the whole
        // conversion.
        cardDetails.verification_method?.run {
          verificationMethod(valueOfOrNull<CardPaymentDetails.VerificationMethod>())
        }
      }
      .apply {
        cardDetails.verification_results?.run {
          verificationResults(valueOfOrNull<CardPaymentDetails.VerificationResult>())
        }
      }
      .apply {
        cardDetails.account_type?.run {
          accountType(valueOfOrNull<CardPaymentDetails.AccountType>())
        }
      }
  return Payment.Builder(
      requireNotNull(id),
      requireNotNull(amount_money).toMoney(),
      Payment.Status.valueOf(requireNotNull(status)),
      cardPaymentDetailsBuilder.build(),
      requireNotNull(location_id)
  )
      .createdAt(requireNotNull(created_at).toRFC3339Date())
      .updatedAt(requireNotNull(updated_at).toRFC3339Date())
      .totalMoney(requireNotNull(total_money).toMoney())
      .capabilities(capabilities.toCapabilities())
      .apply { tip_money?.run { tipMoney(toMoney()) } }
      .apply { reference_id?.run(::referenceId) }
      .apply { this@toPayment.note?.run(::note) }
      .apply { statement_description_identifier?.run(::statementDescription) }
      .apply { app_fee_money?.run { appFeeMoney(toMoney()) } }
      .apply {
        if (!processing_fee.isEmpty()) {
          processing_fee.forEach {
            // Each fee needs an effective time, a type and an amount. If any is missing, the
            // entire conversion throws, not just that fee.
            val effective_at = requireNotNull(it.effective_at).toRFC3339Date()
            val feeType = it.type
            val fee = it.amount_money
            addProcessingFee(
                PaymentProcessingFee(
                    effectiveAtDate = effective_at,
                    type = PaymentProcessingFee.Type.valueOf(requireNotNull(feeType)),
                    feeMoney = requireNotNull(fee).toMoney()
                )
            )
          }
        }
      }
      .apply { order_id?.run(::orderId) }
      .apply { receipt_number?.run(::receiptNumber) }
      .apply { employee_id?.run(::employeeId) }
      .build()
}

/**
 * The match is exact and case-sensitive, so "emv" would not match a constant named EMV.
 */
private inline fun <reified T : Enum<T>> String.valueOfOrNull(): T? =
  try {
    enumValueOf<T>(this)
  } catch (e: IllegalArgumentException) {
    null
  }

/**
 * Duplicate capability strings collapse into one entry of the set.
 */
private fun List<String>.toCapabilities() = Payment.Capabilities(toSet())

/**
 * The proto currency is mapped by enum name and throws if the SDK CurrencyCode has no constant of
 * that name.
 */
private fun Money.toMoney() = CurrencyCode.valueOf(currency.name).run {
  com.squareup.sdk.reader2.payment.Money(amount, this)
}

/**
 * For example, "2021-03-04T05:06:07.123+05:30" becomes "...123+0530", and a trailing Z becomes
 * -0000. Note that replace rewrites every Z in the string.
 */
@Throws(ParseException::class)
fun String.toRFC3339Date(): Date {
  // SimpleDateFormat doesn't like 'Z' designator for '+0000' timezones,
  // so replace with '-0000', which it will accept.
  var date = replace("Z", "-0000")
  // SimpleDateFormat doesn't like colons in timezones, so remove colon if it's there.
  val colonIndex = date.length - 3
  // The length guard keeps colonIndex from going negative on strings shorter than three
  // characters.
  if (date.length > 2 && date[colonIndex] == ':') {
    date = date.substring(0, colonIndex) + date.substring(colonIndex + 1, date.length)
  }
  // SimpleDateFormat keeps mutable parse state, so concurrent callers must not share it unlocked.
  return synchronized(RFC_3339) { RFC_3339.parse(date)!! }
}
