// Stand-in payments server: the SDK v1's bills, their card tenders authorized from the card data sent (a chip card by its EMV tags), then captured, completed, removed or voided with their bill.
package paymentsserver

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CancelBillResponse
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CaptureTendersResponse
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardData.KeyedCard
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.CompleteBillResponse
import com.squareup.protos.client.bills.CompleteTender
import com.squareup.protos.client.bills.RemoveTendersRequest
import com.squareup.protos.client.bills.RemoveTendersResponse
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import java.util.UUID

/** A tender as the server holds it, under its bill. */
class BillTender(val billClientId: String, var tender: Tender, var state: State) {
  enum class State { AUTHORIZED, CAPTURED, VOIDED }
}

internal class Bills(private val cardKey: CardKey, private val serverKey: ServerKey, private val payments: Payments) {
  /** Tenders by their client id. */
  private val tenders = LinkedHashMap<String, BillTender>()
  /** Each bill's server id by its client id, and the bills completed or cancelled. */
  private val billServerIds = HashMap<String, String>()
  private val closed = HashMap<String, String>()

  val all: List<BillTender>
    get() = tenders.values.toList()

  fun byServerId(serverId: String): BillTender? = tenders.values.firstOrNull { it.tender.tender_id_pair?.server_id == serverId }

  /**
   * Adds the tenders to the bill. A card tender is authorized for its total from its card data: a
   * chip card's EMV tags must ask online authorization (ARQC) of that amount, a swipe must be
   * there, and a keyed card, sealed for the server's key or its card key, must pass its check digit
   * and be unexpired. A tender added before is answered as it was, even once its bill is closed (a
   * retry of a queued task that got through).
   */
  fun addTenders(session: Session, body: ByteArray): Answer {
    val request = AddTendersRequest.ADAPTER.decode(body)
    val billId = request.bill_id_pair?.client_id ?: return protobuf(AddTendersResponse(refusal("Bill required", "No bill id was sent."), null, emptyList()).encode())
    closed[billId]?.takeIf { request.add_tender.any { tenders[it.tender?.tender_id_pair?.client_id] == null } }
        ?.let { return protobuf(AddTendersResponse(refusal("Bill closed", "The bill was $it."), null, emptyList()).encode()) }
    val added = mutableListOf<AddedTender>()
    for (add in request.add_tender) {
      val tender = add.tender
      val clientId = tender?.tender_id_pair?.client_id
      val total = tender?.amounts?.total_money
      if (clientId == null || total?.amount == null || total.amount < 0 ||
          (total.amount == 0L && tender.type == Tender.Type.CARD) ||
          total.currency_code?.name != session.location.currencyCode) {
        return protobuf(AddTendersResponse(refusal("Invalid tender", "A tender needs an id and a total in ${session.location.currencyCode}."), null, emptyList()).encode())
      }
      val held = tenders[clientId]?.tender ?: run {
        val decline = if (tender.type == Tender.Type.CARD) decline(add.payment_instrument?.card_data, total) else null
        if (decline != null) return protobuf(AddTendersResponse(refusal("Card declined", decline), null, emptyList()).encode())
        authorized(tender, clientId).also { tenders[clientId] = BillTender(billId, it, BillTender.State.AUTHORIZED) }
      }
      added += AddedTender(held, null, null)
    }
    return protobuf(AddTendersResponse(Status(true, null, null), billIdPair(billId), added).encode())
  }

  /** Completes the bill: each tender named is captured, for its final total when one is sent. */
  fun completeBill(body: ByteArray): Answer {
    val request = CompleteBillRequest.ADAPTER.decode(body)
    val billId = request.bill_id_pair?.client_id ?: return protobuf(CompleteBillResponse(refusal("Bill required", "No bill id was sent.")).encode())
    if (closed[billId] == COMPLETED) return protobuf(CompleteBillResponse(Status(true, null, null)).encode())
    val status = capture(billId, request.tender) ?: Status(true, null, null).also { closed[billId] = COMPLETED }
    return protobuf(CompleteBillResponse(status).encode())
  }

  /** Captures the tenders named, the bill left open for more. */
  fun captureTenders(body: ByteArray): Answer {
    val request = CaptureTendersRequest.ADAPTER.decode(body)
    val billId = request.bill_id_pair?.client_id ?: return protobuf(CaptureTendersResponse(refusal("Bill required", "No bill id was sent.")).encode())
    return protobuf(CaptureTendersResponse(capture(billId, request.tenders) ?: Status(true, null, null)).encode())
  }

  /** Cancels the bill, voiding its tenders not captured; a completed bill stays as it is. */
  fun cancelBill(body: ByteArray): Answer {
    val request = CancelBillRequest.ADAPTER.decode(body)
    val billId = request.bill_id_pair?.client_id ?: return protobuf(CancelBillResponse(refusal("Bill required", "No bill id was sent.")).encode())
    if (closed[billId] == COMPLETED) return protobuf(CancelBillResponse(refusal("Bill completed", "A completed bill cannot be cancelled.")).encode())
    tenders.values.filter { it.billClientId == billId && it.state == BillTender.State.AUTHORIZED }
        .forEach { it.state = BillTender.State.VOIDED }
    closed[billId] = CANCELLED
    return protobuf(CancelBillResponse(Status(true, null, null)).encode())
  }

  /** Voids the tenders named, which must be the bill's and not captured. */
  fun removeTenders(body: ByteArray): Answer {
    val request = RemoveTendersRequest.ADAPTER.decode(body)
    val billId = request.bill_id_pair?.client_id
    val named = request.tenders_to_remove.map { tenders[it.tender_id_pair?.client_id] }
    if (named.any { it == null || it.billClientId != billId || it.state == BillTender.State.CAPTURED }) {
      return protobuf(RemoveTendersResponse(refusal("Tender not removable", "Only the bill's tenders not captured can be removed.")).encode())
    }
    named.forEach { it!!.state = BillTender.State.VOIDED }
    return protobuf(RemoveTendersResponse(Status(true, null, null)).encode())
  }

  /** Null when all the tenders were captured (none of them voided or of another bill). */
  private fun capture(billId: String, completes: List<CompleteTender>): Status? {
    val named = completes.map { it to tenders[it.tender_id_pair?.client_id] }
    if (named.any { (_, held) -> held == null || held.billClientId != billId || held.state == BillTender.State.VOIDED }) {
      return refusal("Tender not capturable", "Only the bill's tenders authorized and not voided can be captured.")
    }
    for ((complete, held) in named) {
      val amounts = complete.amounts
      if (amounts?.total_charged_money != null) {
        held!!.tender = held.tender.newBuilder()
            .amounts(Tender.Amounts.Builder().total_money(amounts.total_charged_money).tip_money(amounts.tip_money).build())
            .build()
      }
      held!!.state = BillTender.State.CAPTURED
    }
    return null
  }

  /** Why the card can't pay [total], or null when it is approved. */
  private fun decline(card: CardData?, total: Money): String? {
    val reader = card?.let { it.r12_card?.encrypted_reader_data ?: it.r6_card?.encrypted_reader_data ?: it.x2_card?.encrypted_reader_data ?: it.t2_card?.encrypted_reader_data ?: it.a10_card?.encrypted_reader_data }
    val swipe = card?.let { it.r12_card?.encrypted_swipe_data ?: it.r6_card?.encrypted_swipe_data ?: it.x2_card?.encrypted_swipe_data ?: it.t2_card?.encrypted_swipe_data }
    return when {
      reader != null && reader.size > 0 -> {
        val tags = Emv.parse(reader.toByteArray())
        val asked = tags[Emv.AMOUNT_AUTHORIZED]?.let(Emv::bcd)
        val online = tags[Emv.CRYPTOGRAM_INFORMATION]?.firstOrNull()?.toInt()?.and(0xC0) == Emv.ARQC
        if (asked == total.amount && online) null else "The card did not ask to authorize ${total.amount} (it asked for $asked)."
      }
      swipe != null && swipe.size > 0 -> null
      card?.encrypted_keyed_card?.encrypted_keyed_card_data != null -> {
        // Sealed for the key the account status hands out, or for the card key.
        val sealed = card.encrypted_keyed_card.encrypted_keyed_card_data.toByteArray()
        runCatching { KeyedCard.ADAPTER.decode(serverKey.open(sealed) ?: cardKey.decrypt(sealed)) }
            .fold(payments::declineReason) { "The card data could not be decrypted." }
      }
      else -> "No card data was sent."
    }
  }

  /** The tender with its server id; a card tender with its approval code. */
  private fun authorized(tender: Tender, clientId: String): Tender {
    val builder = tender.newBuilder().tender_id_pair(IdPair(serverId(), clientId))
    tender.method?.card_tender?.let { card ->
      val approval = serverId().take(6).uppercase()
      builder.method(tender.method.newBuilder()
          .card_tender(card.newBuilder().read_only_authorization(CardTender.Authorization(approval)).build())
          .build())
    }
    return builder.build()
  }

  private fun billIdPair(clientId: String) = IdPair(billServerIds.getOrPut(clientId, ::serverId), clientId)

  private fun serverId() = UUID.randomUUID().toString().replace("-", "").take(22)

  private fun refusal(title: String, description: String) = Status(false, title, description)

  private fun protobuf(bytes: ByteArray) = Answer(200, bytes, "application/x-protobuf")

  private companion object {
    const val COMPLETED = "completed"
    const val CANCELLED = "cancelled"
  }
}
