// Stand-in payments server: the Connect v2 card payments it holds, created from the card data the SDK sends (a chip card's EMV tags, a keyed-in card opened with the server's key), given the card's EMV answer, completed or canceled.
package paymentsserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.protos.connect.v2.CardPaymentDetails
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.Payment
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Card
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.client.bills.CardData.KeyedCard
import java.io.IOException
import java.util.Base64
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

internal class Payments(private val clock: () -> Long, private val gson: Gson, private val serverKey: ServerKey) {
  private val payments = LinkedHashMap<String, Payment>()
  private val byIdempotencyKey = HashMap<String, CreatePaymentResponse>()

  /** The EMV data each payment's card sent, last first. */
  private val emvData = HashMap<String, MutableList<ByteArray>>()

  val all: List<Payment>
    get() = payments.values.toList()

  fun get(id: String): Payment? = payments[id]

  fun emvDataOf(id: String): List<ByteArray> = emvData[id].orEmpty()

  /**
   * A payment for the amount sent, paid with the card in the source id. A chip card's request is
   * approved when the card asks for online authorization of the payment's total; the answer carries
   * the issuer's approval (tag 8A "00") for the card. A keyed-in card, encrypted for the server's
   * key, is approved unless its number fails the check digit or its expiry has passed. Only a card
   * that is not present is completed at once when the request asks for autocomplete.
   */
  fun create(session: Session, request: CreatePaymentRequest): Answer {
    val key = request.idempotency_key ?: return invalid("idempotency_key", "An idempotency key is required.")
    byIdempotencyKey[key]?.let { return Answer(200, it) }
    val location = session.location
    if (request.location_id != null && request.location_id != location.id) {
      return Answer(
          403, error(Error.Category.AUTHENTICATION_ERROR, Error.Code.UNAUTHORIZED, "location_id",
          "The session is not authorized for location ${request.location_id}.")
      )
    }
    val amount = request.amount_money
    if (amount?.amount == null || amount.amount <= 0 || amount.currency?.name != location.currencyCode) {
      return invalid("amount_money", "The amount must be positive, in ${location.currencyCode}.")
    }
    val source = Source.parse(request.source_id)
        ?: return invalid("source_id", "The source id names no card data.")
    val keyed = if (source.entryMethod == KEYED) {
      val card = serverKey.open(source.data)?.let(::keyedCard)
          ?: return invalid("source_id", "The keyed card data do not open with the server's key.")
      declineReason(card)?.let {
        return Answer(402, error(Error.Category.PAYMENT_METHOD_ERROR, Error.Code.BAD_REQUEST, "source_id", it))
      }
      card
    } else {
      null
    }
    val tip = request.tip_money?.amount ?: 0L
    val total = amount.amount + tip

    val tags = if (source.emv) Emv.parse(source.data) else emptyMap()
    var issuerAnswer: ByteArray? = null
    if (source.emv) {
      val authorized = tags[Emv.AMOUNT_AUTHORIZED]?.let(Emv::bcd)
      val asksOnline = tags[Emv.CRYPTOGRAM_INFORMATION]?.firstOrNull()?.toInt()?.and(0xC0) == Emv.ARQC
      if (authorized != total || !asksOnline) {
        return Answer(
            402, error(Error.Category.PAYMENT_METHOD_ERROR, Error.Code.BAD_REQUEST, "source_id",
            "The card did not ask to authorize ${total} (it asked for $authorized).")
        )
      }
      issuerAnswer = Emv.item(Emv.AUTHORIZATION_RESPONSE_CODE, "00".toByteArray())
    }

    val completed = request.autocomplete == true && !source.emv
    val now = Times.rfc3339(clock())
    val id = UUID.randomUUID().toString().replace("-", "").take(22)
    val currency = amount.currency
    val payment = Payment(
        id = id,
        created_at = now,
        updated_at = now,
        amount_money = amount,
        tip_money = Money(tip, currency),
        total_money = Money(total, currency),
        app_fee_money = request.app_fee_money,
        status = if (completed) COMPLETED else APPROVED,
        card_details = CardPaymentDetails(
            status = if (completed) CAPTURED else AUTHORIZED,
            card = keyed?.let(::cardOf) ?: card(tags),
            entry_method = source.entryMethod,
            application_identifier = tags[Emv.APPLICATION_ID]?.let(Emv::hex),
            auth_result_code = if (source.emv) "00" else null
        ),
        location_id = location.id,
        order_id = request.order_id,
        reference_id = request.reference_id,
        employee_id = request.employee_id,
        note = request.note,
        statement_description_identifier = request.statement_description_identifier,
        receipt_number = id.take(4).uppercase(),
        capabilities = if (completed) emptyList() else listOf("EDIT_TIP_AMOUNT_UP", "EDIT_TIP_AMOUNT_DOWN")
    )
    payments[id] = payment
    if (source.emv) emvData[id] = mutableListOf(source.data)
    val response = CreatePaymentResponse(
        payment = payment,
        encrypted_emv_data = issuerAnswer?.let { Base64.getEncoder().encodeToString(it) }
    )
    byIdempotencyKey[key] = response
    return Answer(200, response)
  }

  /**
   * Keeps the card's final EMV data for the payment. A card that declined (its cryptogram is not a
   * transaction certificate) fails the payment.
   */
  fun setEmvData(session: Session, paymentId: String, request: SetEmvDataRequest): Answer {
    val payment = owned(session, paymentId) ?: return notFound(paymentId)
    val data = request.encrypted_emv_data?.let { decode(it) }
        ?: return invalid("encrypted_emv_data", "EMV data are required.")
    emvData.getOrPut(paymentId) { mutableListOf() }.add(0, data)
    val updated = if (payment.status == APPROVED && !cardApproved(data)) {
      update(payment, FAILED, "FAILED")
    } else {
      payment
    }
    return Answer(200, SetEmvDataResponse(payment = updated))
  }

  /** Captures an approved payment; a completed one is answered as it is. */
  fun complete(session: Session, paymentId: String, request: CompletePaymentRequest): Answer {
    val payment = owned(session, paymentId) ?: return notFound(paymentId)
    request.encrypted_emv_data?.let { encoded ->
      val data = decode(encoded) ?: return invalid("encrypted_emv_data", "EMV data must be base64.")
      emvData.getOrPut(paymentId) { mutableListOf() }.add(0, data)
      if (payment.status == APPROVED && !cardApproved(data)) {
        return Answer(200, CompletePaymentResponse(payment = update(payment, FAILED, "FAILED")))
      }
    }
    return when (payment.status) {
      COMPLETED -> Answer(200, CompletePaymentResponse(payment = payment))
      APPROVED -> Answer(200, CompletePaymentResponse(payment = update(payment, COMPLETED, CAPTURED)))
      else -> invalid("payment_id", "A ${payment.status} payment cannot be completed.")
    }
  }

  /** Voids an approved payment. */
  fun cancel(session: Session, paymentId: String): Answer {
    val payment = owned(session, paymentId) ?: return notFound(paymentId)
    return when (payment.status) {
      CANCELED -> Answer(200, cancelResponse(payment))
      APPROVED -> Answer(200, cancelResponse(update(payment, CANCELED, "VOIDED")))
      else -> invalid("payment_id", "A ${payment.status} payment cannot be canceled.")
    }
  }

  private fun cancelResponse(payment: Payment): JsonObject =
    JsonObject().apply {
      add("errors", gson.toJsonTree(emptyList<Any>()))
      add("payment", gson.toJsonTree(payment))
    }

  private fun owned(session: Session, paymentId: String): Payment? =
    payments[paymentId]?.takeIf { it.location_id == session.location.id }

  private fun update(payment: Payment, status: String, cardStatus: String): Payment {
    val updated = payment.copy(
        status = status,
        updated_at = Times.rfc3339(clock()),
        card_details = payment.card_details?.copy(status = cardStatus),
        capabilities = emptyList()
    )
    payments[payment.id!!] = updated
    return updated
  }

  /** The card's cryptogram information says it approved; data without it count as approved. */
  private fun cardApproved(data: ByteArray): Boolean {
    val information = Emv.parse(data)[Emv.CRYPTOGRAM_INFORMATION]?.firstOrNull() ?: return true
    return information.toInt() and 0xC0 == Emv.TC
  }

  /** The card as its EMV data describe it: the brand from the application id, the number's last 4. */
  private fun card(tags: Map<Int, ByteArray>): Card {
    val aid = tags[Emv.APPLICATION_ID]?.let(Emv::hex).orEmpty()
    val brand = BRANDS.entries.firstOrNull { aid.startsWith(it.key) }?.value ?: Card.Brand.OTHER_BRAND
    val pan = tags[Emv.PAN]?.let(Emv::hex)?.trimEnd('F').orEmpty()
    val expiration = tags[Emv.EXPIRATION_DATE]?.let(Emv::hex)
    return Card.Builder()
        .card_brand(brand)
        .last_4(pan.takeLast(4))
        .exp_month(expiration?.substring(2, 4)?.toLong() ?: 0L)
        .exp_year(expiration?.substring(0, 2)?.toLong()?.plus(2000) ?: 0L)
        .build()
  }

  private fun keyedCard(bytes: ByteArray): KeyedCard? =
    try {
      KeyedCard.ADAPTER.decode(bytes)
    } catch (e: IOException) {
      null
    }

  /** Why a keyed-in card is declined: a number that fails the check digit (Luhn), or an expiry before this month. */
  fun declineReason(card: KeyedCard): String? {
    val number = card.raw_card_number_utf8?.utf8().orEmpty()
    val month = card.expiry?.month?.toIntOrNull() ?: 0
    val year = (card.expiry?.year?.toIntOrNull() ?: 0).let { if (it < 100) it + 2000 else it }
    val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = clock() }
    val luhn = number.reversed().mapIndexed { i, c ->
      val digit = c - '0'
      if (i % 2 == 1) (digit * 2).let { it / 10 + it % 10 } else digit
    }.sum() % 10 == 0
    return when {
      number.length !in 12..19 || !number.all(Char::isDigit) || !luhn -> "The card number is not valid."
      month !in 1..12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1 ->
        "The card expired in $month/$year."
      else -> null
    }
  }

  /** The keyed-in card: the brand its number's leading digits name, the number's last 4, the expiry. */
  private fun cardOf(card: KeyedCard): Card {
    val number = card.raw_card_number_utf8!!.utf8()
    val brand = KEYED_BRANDS.entries.firstOrNull { number.matches(it.key) }?.value ?: Card.Brand.OTHER_BRAND
    val year = card.expiry!!.year!!.toLong()
    return Card.Builder()
        .card_brand(brand)
        .last_4(number.takeLast(4))
        .exp_month(card.expiry!!.month!!.toLong())
        .exp_year(if (year < 100) year + 2000 else year)
        .build()
  }

  private fun decode(base64: String): ByteArray? =
    try {
      Base64.getDecoder().decode(base64)
    } catch (e: IllegalArgumentException) {
      null
    }

  private fun notFound(paymentId: String) = Answer(
      404, error(Error.Category.INVALID_REQUEST_ERROR, Error.Code.BAD_REQUEST, "payment_id",
      "No payment $paymentId.")
  )

  private fun invalid(field: String, detail: String) =
    Answer(400, error(Error.Category.INVALID_REQUEST_ERROR, Error.Code.BAD_REQUEST, field, detail))

  private fun error(category: Error.Category, code: Error.Code, field: String, detail: String) =
    JsonObject().apply {
      add("errors", gson.toJsonTree(listOf(
          Error.Builder().category(category).code(code).field(field).detail(detail).build()
      )))
    }

  /**
   * The card data in a source id: "ccet:" and the base64 of a JSON object with the source, the
   * EMV input type and the base64 ciphertext.
   */
  private class Source(val entryMethod: String, val emv: Boolean, val data: ByteArray) {
    companion object {
      fun parse(sourceId: String?): Source? = try {
        val json = Gson().fromJson(
            String(Base64.getDecoder().decode(sourceId!!.removePrefix("ccet:"))), JsonObject::class.java
        )
        val data = Base64.getDecoder().decode(json["ciphertext"].asString)
        when (json["source"]?.asString) {
          "chip_card" -> if (json["emv_input_type"]?.asString == "CONTACTLESS") {
            Source("CONTACTLESS", true, data)
          } else {
            Source("EMV", true, data)
          }
          "swiped_card" -> Source("SWIPED", false, data)
          "keyed_card" -> Source(KEYED, false, data)
          else -> null
        }
      } catch (e: RuntimeException) {
        null
      }
    }
  }

  private companion object {
    const val APPROVED = "APPROVED"
    const val COMPLETED = "COMPLETED"
    const val CANCELED = "CANCELED"
    const val FAILED = "FAILED"
    const val AUTHORIZED = "AUTHORIZED"
    const val CAPTURED = "CAPTURED"
    const val KEYED = "KEYED"

    /** The leading digits of the card numbers each brand issues. */
    val KEYED_BRANDS = mapOf(
        Regex("4\\d+") to Card.Brand.VISA,
        Regex("(5[1-5]|2[2-7])\\d+") to Card.Brand.MASTERCARD,
        Regex("3[47]\\d+") to Card.Brand.AMERICAN_EXPRESS,
        Regex("35\\d+") to Card.Brand.JCB,
        Regex("6\\d+") to Card.Brand.DISCOVER
    )

    /** Registered application provider ids and the card brands they belong to. */
    val BRANDS = mapOf(
        "A000000003" to Card.Brand.VISA,
        "A000000004" to Card.Brand.MASTERCARD,
        "A000000025" to Card.Brand.AMERICAN_EXPRESS,
        "A000000152" to Card.Brand.DISCOVER,
        "A000000065" to Card.Brand.JCB,
        "A000000333" to Card.Brand.CHINA_UNIONPAY
    )
  }
}
