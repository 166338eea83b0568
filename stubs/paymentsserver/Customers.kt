// Stand-in payments server: the sellers' customers and the cards they keep on file, linked from the card data a device sends encrypted for the server's account status key or its card key.
package paymentsserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender.Card.Brand
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.GetContactRequest
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.InstrumentsOnFile
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileRequest
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse
import com.squareup.protos.client.rolodex.UpsertContactRequest
import com.squareup.protos.client.rolodex.UpsertContactResponse
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

internal class Customers(
    private val clock: () -> Long, private val cardKey: CardKey, private val serverKey: ServerKey
) {
  /** Each merchant's contacts by token. */
  private val contacts = HashMap<String, LinkedHashMap<String, Contact>>()
  private val linkedByRequestKey = HashMap<String, VerifyAndLinkInstrumentResponse>()

  fun add(merchantId: String, contact: Contact) {
    contacts.getOrPut(merchantId) { LinkedHashMap() }[contact.contact_token!!] = contact
  }

  fun get(merchantId: String, token: String): Contact? = contacts[merchantId]?.get(token)

  fun getContact(session: Session, body: ByteArray): Answer {
    val request = GetContactRequest.ADAPTER.decode(body)
    val contact = get(session.merchantId, request.contact_token.orEmpty())
    val status = if (contact != null) Status(true, null, null) else refusal("Customer not found", "No customer ${request.contact_token}.")
    return protobuf(GetContactResponse(status = status, contact = contact).encode())
  }

  /**
   * Saves a customer: one with a token replaces the customer of that token (keeping the cards it
   * has on file), one without is added under a new token.
   */
  fun upsertContact(session: Session, body: ByteArray): Answer {
    val request = UpsertContactRequest.ADAPTER.decode(body)
    val sent = request.contact ?: return protobuf(UpsertContactResponse(status = refusal("Customer required", "No customer was sent.")).encode())
    val token = sent.contact_token
    val known = token?.let { get(session.merchantId, it) }
    if (token != null && known == null) {
      return protobuf(UpsertContactResponse(status = refusal("Customer not found", "No customer $token.")).encode())
    }
    val saved = sent.copy(
        contact_token = token ?: "C" + UUID.randomUUID(),
        instruments_on_file = known?.instruments_on_file
    )
    add(session.merchantId, saved)
    return protobuf(UpsertContactResponse(status = Status(true, null, null), contact = saved).encode())
  }

  /**
   * Links the card to the customer: the card number comes from the encrypted keyed card, the
   * expiry, CVV and postal code from the validation the device sends (a dipped card's number and
   * expiry from its chip data); a card that fails its check
   * digit, has expired or lacks a CVV is refused, as is an unknown customer. The same request key
   * gets the same answer.
   */
  fun verifyAndLink(session: Session, body: ByteArray): Answer {
    val request = VerifyAndLinkInstrumentRequest.ADAPTER.decode(body)
    request.request_unique_key?.let { key -> linkedByRequestKey[key]?.let { return protobuf(it.encode()) } }
    val response = link(session, request)
    request.request_unique_key?.let { linkedByRequestKey[it] = response }
    return protobuf(response.encode())
  }

  private fun link(session: Session, request: VerifyAndLinkInstrumentRequest): VerifyAndLinkInstrumentResponse {
    fun refused(title: String, description: String) = VerifyAndLinkInstrumentResponse(status = refusal(title, description))
    val contact = get(session.merchantId, request.contact_token.orEmpty())
        ?: return refused("Customer not found", "No customer ${request.contact_token}.")
    val cardData = request.linked_instrument?.card_data
    val chip = cardData?.let { it.r12_card?.encrypted_reader_data ?: it.r6_card?.encrypted_reader_data ?: it.x2_card?.encrypted_reader_data ?: it.t2_card?.encrypted_reader_data ?: it.a10_card?.encrypted_reader_data }
    val pan: String
    val expiry: CardData.KeyedCard.Expiry?
    var cvv: String? = null
    if (chip != null && chip.size > 0) {
      // A dipped card: its number and expiry come from the chip's data, which the cryptogram vouches for.
      val tags = Emv.parse(chip.toByteArray())
      pan = tags[Emv.PAN]?.let(Emv::hex)?.trimEnd('F').orEmpty()
      expiry = tags[Emv.EXPIRATION_DATE]?.let(Emv::hex)?.let { CardData.KeyedCard.Expiry(it.substring(2, 4), it.substring(0, 2)) }
      if (tags[Emv.CRYPTOGRAM_INFORMATION]?.firstOrNull()?.toInt()?.and(0xC0) != Emv.ARQC) {
        return refused("Card unreadable", "The chip did not vouch for its data.")
      }
    } else {
      val sealed = cardData?.encrypted_keyed_card?.encrypted_keyed_card_data
          ?: return refused("Card required", "No card data was sent.")
      val keyed = try {
        // Sealed for the key the account status hands out, or for the card key.
        CardData.KeyedCard.ADAPTER.decode(serverKey.open(sealed.toByteArray()) ?: cardKey.decrypt(sealed.toByteArray()))
      } catch (e: Exception) {
        return refused("Card unreadable", "The card data could not be decrypted.")
      }
      pan = keyed.raw_card_number_utf8?.utf8() ?: keyed.card_number.orEmpty()
      expiry = request.keyed_instrument?.keyed_card_expiry ?: keyed.expiry
      cvv = (request.keyed_instrument?.verification ?: keyed.cvv).orEmpty()
    }
    if (pan.length !in 12..19 || !pan.all(Char::isDigit) || !luhn(pan)) {
      return refused("Invalid card number", "The card number is not valid.")
    }
    if (expiry == null || expired(expiry)) return refused("Card expired", "The card has expired.")
    if (cvv?.isEmpty() == true) return refused("CVV required", "The card's security code is required.")
    val instrument = InstrumentSummary(
        instrument_token = "ccof:" + UUID.randomUUID(),
        brand = brandOf(pan),
        last_four = pan.takeLast(4),
        cardholder_name = request.ccof_display_string,
        expiry = expiry
    )
    val cards = listOf(instrument) + (contact.instruments_on_file?.instrument ?: emptyList())
    add(session.merchantId, contact.copy(instruments_on_file = InstrumentsOnFile(instrument = cards)))
    return VerifyAndLinkInstrumentResponse(status = Status(true, null, null), instrument = instrument)
  }

  /** Takes a card off a customer's file; an unknown customer or card is refused. */
  fun unlink(session: Session, body: ByteArray): Answer {
    val request = UnlinkInstrumentOnFileRequest.ADAPTER.decode(body)
    val contact = get(session.merchantId, request.contact_token.orEmpty())
        ?: return protobuf(UnlinkInstrumentOnFileResponse(status = refusal("Customer not found", "No customer ${request.contact_token}.")).encode())
    val cards = contact.instruments_on_file?.instrument.orEmpty()
    if (cards.none { it.instrument_token == request.instrument_on_file_token }) {
      return protobuf(UnlinkInstrumentOnFileResponse(status = refusal("Card not found", "The customer has no such card on file.")).encode())
    }
    val kept = cards.filter { it.instrument_token != request.instrument_on_file_token }
    add(session.merchantId, contact.copy(instruments_on_file = InstrumentsOnFile(instrument = kept)))
    return protobuf(UnlinkInstrumentOnFileResponse(status = Status(true, null, null)).encode())
  }

  private fun expired(expiry: CardData.KeyedCard.Expiry): Boolean {
    val month = expiry.month?.toIntOrNull() ?: return true
    val year = expiry.year?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return true
    if (month !in 1..12) return true
    val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = clock() }
    val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    return year * 12 + month < current
  }

  private fun refusal(title: String, description: String) = Status(false, title, description)

  private fun protobuf(bytes: ByteArray) = Answer(200, bytes, "application/x-protobuf")

  private companion object {
    fun luhn(pan: String): Boolean = pan.reversed().mapIndexed { i, c ->
      val d = c - '0'
      if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    fun brandOf(pan: String): Brand {
      val two = pan.take(2).toInt()
      val four = pan.take(4).toInt()
      return when {
        pan.startsWith("4") -> Brand.VISA
        two in 51..55 || four in 2221..2720 -> Brand.MASTERCARD
        two == 34 || two == 37 -> Brand.AMERICAN_EXPRESS
        pan.startsWith("6011") || two == 65 -> Brand.DISCOVER
        two == 35 -> Brand.JCB
        else -> Brand.UNKNOWN_BRAND
      }
    }
  }
}
