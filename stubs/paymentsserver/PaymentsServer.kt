// Stand-in payments server: a small HTTP server on this machine (JDK com.sun.net.httpserver) serving the endpoints the SDK calls, in JSON, from the sellers it was given.
package paymentsserver

import com.squareup.gson.WireGsonProvider
import com.google.gson.JsonObject
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.Payment
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeRequest
import com.squareup.server.bills.StoreAndForwardBillService.EnqueueRequest
import com.squareup.server.bills.StoreAndForwardBillService.StatusRequest
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The payments server. [start] binds it to a free port of this machine's loopback address; [url]
 * is the base URL to hand to the SDK. Add a route to [routes] for each endpoint it serves.
 *
 * - POST /mobile/authorization-code (Bearer access token; {"location_id"}): a one-time code.
 * - POST /mobile/authorization-code/redeem?client_id= ({"authorization_code"}): a session token.
 * - GET /1.0/account/status (Session token): the session's merchant and location (with its other
 *   tender types), and the server's key for the card data devices encrypt.
 * - POST /v2/payments, /v2/payments/{id}/emv-data, /v2/payments/{id}/complete and
 *   /v2/payments/{id}/cancel (Session token): Connect v2 card payments, chip or keyed in.
 * - POST /1.0/tarkin/asset-update (protobuf) and /1.0/flipper/secure-session (the reader's
 *   packets), with a Session token: a card reader's firmware check and secure session.
 * - POST /1.0/bills/store-and-forward/enqueue and /1.0/bills/store-and-forward/status: payments
 *   taken offline, forwarded (encrypted, without a session) and followed up.
 * - POST /1.0/bills/add-tenders, capture-tenders, complete-bill, cancel-bill and remove-tenders
 *   (protobuf, Session token): the SDK v1's bills, their card tenders authorized from the card data.
 * - POST /1.0/payments/cash, other-tender, capture and cancel, and /1.0/payments/{id}/itemize, sign,
 *   receipt and itemization-photo (JSON, Session token): the first payments API, its receipts
 *   recorded per payment.
 * - POST /1.0/tickets/next-identifier (protobuf, Session token): the location's next order ticket number.
 * - POST /1.0/rolodex/v2/get-contact, /1.0/rolodex/v2/upsert-contact, /1.0/rolodex/v2/unlink-instrument and
 *   /1.0/instruments/verify-and-link-instrument (protobuf, Session token): a seller's customers,
 *   saved and read, and a card linked to one from the card data sent encrypted for [cardKey].
 * - POST /services/squareup.client.loyalty.LoyaltyService/AccumulateLoyaltyStatus (protobuf, Session
 *   token): a buyer's loyalty status, sent to their loyalty phone.
 * - POST /1.0/log/eventstream and /1.0/log/eventstream_v2: analytics batches, counted.
 * - GET /v2/mobile/clients/{client_id}/settings: a registered client's apps (404 for others).
 */
class PaymentsServer(private val clock: () -> Long = System::currentTimeMillis) : Closeable {
  private val gson = WireGsonProvider.gson()
  private val sellers = Sellers(clock)
  private val key = ServerKey(clock)
  private val payments = Payments(clock, gson, key)
  private val readers = Readers()
  private val storedBills = StoredBills()

  /** The key devices encrypt the card data they link to customers for. */
  val cardKey = CardKey(clock)
  private val customers = Customers(clock, cardKey, key)
  private val bills = Bills(cardKey, key, payments)
  private val legacyPayments = LegacyPayments(bills)
  private val ticketNumbers = TicketNumbers()
  private val loyalty = Loyalty()
  private val clients = mutableMapOf<String, List<ClientApp>>()
  private lateinit var httpServer: HttpServer

  /** Analytics batches received. */
  @Volatile var eventBatches = 0
    private set

  private val routes = listOf(
      Route("POST", "/mobile/authorization-code") { request ->
        sellers.createCode(request.header("Authorization"), request.json()["location_id"]?.asString)
      },
      Route("POST", "/mobile/authorization-code/redeem") { request ->
        sellers.redeem(
            request.query["client_id"],
            request.body<RedeemMobileAuthorizationCodeRequest>().authorization_code
        )
      },
      Route("GET", "/1.0/account/status") { request ->
        request.session()?.let {
          Answer(200, sellers.accountStatus(it).newBuilder().store_and_forward_key(key.storeAndForwardKey).build())
        } ?: unauthorized()
      },
      Route("POST", "/v2/payments") { request ->
        request.session()?.let { payments.create(it, request.body<CreatePaymentRequest>()) }
            ?: unauthorized()
      },
      Route("POST", "/v2/payments/{id}/emv-data") { request ->
        request.session()?.let {
          payments.setEmvData(it, request.path["id"]!!, request.body<SetEmvDataRequest>())
        } ?: unauthorized()
      },
      Route("POST", "/v2/payments/{id}/complete") { request ->
        request.session()?.let {
          payments.complete(it, request.path["id"]!!, request.body<CompletePaymentRequest>())
        } ?: unauthorized()
      },
      Route("POST", "/v2/payments/{id}/cancel") { request ->
        request.session()?.let { payments.cancel(it, request.path["id"]!!) } ?: unauthorized()
      },
      Route("POST", "/1.0/tarkin/asset-update") { request ->
        request.session()?.let { readers.assetUpdate(request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/flipper/secure-session") { request ->
        request.session()?.let { readers.secureSession(request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/bills/store-and-forward/enqueue") { request ->
        storedBills.enqueue(request.body<EnqueueRequest>())
      },
      Route("POST", "/1.0/bills/store-and-forward/status") { request ->
        storedBills.status(request.body<StatusRequest>())
      },
      Route("POST", "/1.0/rolodex/v2/get-contact") { request ->
        request.session()?.let { customers.getContact(it, request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/rolodex/v2/upsert-contact") { request ->
        request.session()?.let { customers.upsertContact(it, request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/instruments/verify-and-link-instrument") { request ->
        request.session()?.let { customers.verifyAndLink(it, request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/rolodex/v2/unlink-instrument") { request ->
        request.session()?.let { customers.unlink(it, request.bytes) } ?: unauthorized()
      },
      Route("POST", "/services/squareup.client.loyalty.LoyaltyService/AccumulateLoyaltyStatus") { request ->
        request.session()?.let { loyalty.accumulate(it, request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/bills/add-tenders") { request ->
        request.session()?.let { bills.addTenders(it, request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/bills/capture-tenders") { request ->
        request.session()?.let { bills.captureTenders(request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/bills/complete-bill") { request ->
        request.session()?.let { bills.completeBill(request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/bills/cancel-bill") { request ->
        request.session()?.let { bills.cancelBill(request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/bills/remove-tenders") { request ->
        request.session()?.let { bills.removeTenders(request.bytes) } ?: unauthorized()
      },
      Route("POST", "/1.0/payments/cash") { request -> request.session()?.let { legacyPayments.cash(request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/payments/other-tender") { request -> request.session()?.let { legacyPayments.otherTender(request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/payments/capture") { request -> request.session()?.let { legacyPayments.capture(request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/payments/cancel") { request -> request.session()?.let { legacyPayments.cancel(request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/payments/{payment_id}/itemize") { request -> request.session()?.let { legacyPayments.itemize(request.path.getValue("payment_id"), request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/payments/{payment_id}/sign") { request -> request.session()?.let { legacyPayments.sign(request.path.getValue("payment_id"), request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/payments/{payment_id}/receipt") { request -> request.session()?.let { legacyPayments.receipt(request.path.getValue("payment_id"), request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/payments/{payment_id}/itemization-photo") { request -> request.session()?.let { legacyPayments.photo(request.path.getValue("payment_id"), request.body()) } ?: unauthorized() },
      Route("POST", "/1.0/tickets/next-identifier") { request ->
        request.session()?.let { ticketNumbers.next(it, request.bytes) } ?: unauthorized()
      },
      Route("GET", "/v2/mobile/clients/{client_id}/settings") { request ->
        val clientId = request.path["client_id"]!!
        clients[clientId]?.let { apps ->
          Answer(200, mapOf("client_id" to clientId, "android_apps" to apps.map {
            mapOf("package_name" to it.packageName, "fingerprints" to it.fingerprints)
          }))
        } ?: Answer(404, mapOf("message" to "Unknown client $clientId"))
      },
      Route("POST", "/1.0/log/eventstream") { eventBatches++; Answer(200, null) },
      Route("POST", "/1.0/log/eventstream_v2") { eventBatches++; Answer(200, null) }
  )

  /** The base URL, e.g. "http://127.0.0.1:40123/". */
  val url: String
    get() = "http://${httpServer.address.hostString}:${httpServer.address.port}/"

  fun start(): PaymentsServer = apply {
    httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    httpServer.createContext("/") { exchange -> exchange.use(::serve) }
    httpServer.start()
  }

  /** A seller whose [accessToken] authorizes devices for its [locations]. */
  fun addSeller(merchantId: String, accessToken: String, vararg locations: Location) = synchronized(this) {
    sellers.add(merchantId, accessToken, locations.toList())
  }

  /** A customer of the seller [merchantId], with the cards on file it has. */
  fun addCustomer(merchantId: String, contact: Contact) = synchronized(this) { customers.add(merchantId, contact) }

  /** The seller's customer as the server holds it now, with the cards linked to it. */
  fun customer(merchantId: String, contactToken: String): Contact? =
    synchronized(this) { customers.get(merchantId, contactToken) }
  /** A client (an app's developer account) whose [apps] may send API requests. */
  fun addClient(clientId: String, vararg apps: ClientApp) = synchronized(this) {
    clients[clientId] = apps.toList()
  }

  /** Every payment, as the server holds it now. */
  val allPayments: List<Payment>
    get() = synchronized(this) { payments.all }

  fun payment(id: String): Payment? = synchronized(this) { payments.get(id) }

  /** The EMV data the card sent for the payment, the latest first. */
  fun emvData(paymentId: String): List<ByteArray> = synchronized(this) { payments.emvDataOf(paymentId) }

  /** The SDK v1's bill tenders, as the server holds them now. */
  val billTenders: List<BillTender>
    get() = synchronized(this) { bills.all }

  /** The payments of the first payments API, with what followed each (items, signature, receipts). */
  val legacyPaymentList: List<LegacyPayment>
    get() = synchronized(this) { legacyPayments.all }

  /** The payments taken offline that devices forwarded, in the order they came. */
  val forwardedBills: List<ForwardedBill>
    get() = synchronized(this) { storedBills.all }

  /** Processes a forwarded payment, as the server does some time after it came. */
  fun processForwardedBill(uniqueKey: String, billServerId: String) = synchronized(this) {
    storedBills.process(uniqueKey, billServerId)
  }

  override fun close() {
    httpServer.stop(0)
  }

  private fun serve(exchange: HttpExchange) {
    val path = exchange.requestURI.path
    val request = Request(exchange)
    val answer = synchronized(this) {
      routes.firstNotNullOfOrNull { route -> route.match(exchange.requestMethod, path)?.let { route to it } }
          ?.let { (route, parameters) ->
            request.path = parameters
            try {
              route.handle(request)
            } catch (e: RuntimeException) {
              Answer(400, mapOf("message" to "Bad request: $e"))
            }
          }
          ?: Answer(404, mapOf("message" to "No endpoint ${exchange.requestMethod} $path"))
    }
    val bytes = when (val body = answer.body) {
      null -> ByteArray(0)
      is ByteArray -> body
      else -> gson.toJson(body).toByteArray()
    }
    exchange.responseHeaders.add("Content-Type", answer.contentType)
    exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    exchange.responseBody.write(bytes)
  }

  private fun unauthorized() = Answer(401, mapOf("message" to "Unknown session"))

  private fun Request.session(): Session? = sellers.session(header("Authorization"))

  private inline fun <reified T> Request.body(): T = gson.fromJson(body, T::class.java)

  private fun Request.json(): JsonObject = gson.fromJson(body, JsonObject::class.java) ?: JsonObject()

  private class Route(
    val method: String,
    pattern: String,
    val handle: (Request) -> Answer
  ) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))

    fun match(method: String, path: String): Map<String, String>? {
      if (method != this.method) return null
      val match = regex.matchEntire(path) ?: return null
      return names.zip(match.groupValues.drop(1)).toMap()
    }
  }

  private class Request(private val exchange: HttpExchange) {
    val bytes: ByteArray = exchange.requestBody.readBytes()
    val body: String = bytes.decodeToString()
    var path: Map<String, String> = emptyMap()
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate { parameter ->
          URLDecoder.decode(parameter.substringBefore('='), "UTF-8") to
              URLDecoder.decode(parameter.substringAfter('=', ""), "UTF-8")
        }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
  }
}

/** An app a client registered: its package and its signing certificates' SHA-1 fingerprints. */
class ClientApp(val packageName: String, vararg val fingerprints: String)

/** An HTTP status and its body: bytes as they are, any other object as its JSON. */
internal class Answer(
  val status: Int,
  val body: Any?,
  val contentType: String = "application/json; charset=utf-8"
)

internal object Times {
  /** RFC 3339 in UTC with milliseconds, e.g. "2024-03-01T12:00:00.000Z". */
  fun rfc3339(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(millis))
}
