// Stand-in payments server: the sellers it knows, their access tokens, the one-time mobile authorization codes they buy and the device sessions those codes buy.
package paymentsserver

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Limits
import com.squareup.server.account.status.OtherTenderType
import com.squareup.server.account.status.User
import com.squareup.server.account.status.features.Devplatmobile
import com.squareup.server.account.status.features.FlagsAndPermissions
import java.util.UUID

/** A seller's location, which a device can be authorized to take payments for. */
data class Location(
  val id: String,
  val name: String,
  val businessName: String,
  val currencyCode: String = "USD",
  val countryCode: String = "US",
  val mcc: Int = 5999,
  val acceptsCards: Boolean = true,
  /** Whether a card kept on a customer's file is entered with its postal code. */
  val collectsCardOnFilePostalCode: Boolean = true,
  /** The other tenders (a check, a voucher...) the seller records here. */
  val otherTenders: List<OtherTenderType> = emptyList(),
  /** Whether a card keyed in, not present, may be signed for (the CARD_NOT_PRESENT_SIGN feature). */
  val cardNotPresentSign: Boolean = false
)

/** A device's session: the location it was authorized for and the application that redeemed it. */
internal class Session(val merchantId: String, val location: Location, val clientId: String)

internal class Sellers(private val clock: () -> Long) {
  private class Seller(val merchantId: String, val accessToken: String, val locations: List<Location>)
  private class Code(val merchantId: String, val location: Location, val expiresAt: Long) {
    var used = false
  }

  private val sellers = mutableListOf<Seller>()
  private val codes = HashMap<String, Code>()
  private val sessions = HashMap<String, Session>()

  fun add(merchantId: String, accessToken: String, locations: List<Location>) {
    sellers += Seller(merchantId, accessToken, locations)
  }

  /** The seller's access token, sent as "Bearer <token>", buys a code for one of its locations. */
  fun createCode(authorization: String?, locationId: String?): Answer {
    val seller = sellers.firstOrNull { "Bearer ${it.accessToken}" == authorization }
        ?: return Answer(401, mapOf("message" to "Unknown access token"))
    val location = seller.locations.firstOrNull { it.id == locationId }
        ?: return Answer(404, mapOf("message" to "The seller has no location $locationId"))
    val code = "sq0acp-" + UUID.randomUUID()
    val expiresAt = clock() + CODE_LIFETIME_MILLIS
    codes[code] = Code(seller.merchantId, location, expiresAt)
    return Answer(200, mapOf("authorization_code" to code, "expires_at" to Times.rfc3339(expiresAt)))
  }

  /** A code buys one session, once, before it expires. */
  fun redeem(clientId: String?, authorizationCode: String?): Answer {
    if (clientId.isNullOrBlank()) return Answer(400, mapOf("message" to "client_id is required"))
    val code = codes[authorizationCode] ?: return Answer(404, mapOf("message" to "Unknown code"))
    if (code.used) return Answer(409, mapOf("message" to "The code was already used"))
    if (clock() > code.expiresAt) return Answer(410, mapOf("message" to "The code expired"))
    code.used = true
    val token = UUID.randomUUID().toString()
    sessions[token] = Session(code.merchantId, code.location, clientId)
    return Answer(200, mapOf("session_token" to token))
  }

  /** The session an "Authorization: Session <token>" header names. */
  fun session(authorization: String?): Session? =
    authorization?.removePrefix("Session ")?.let { sessions[it] }

  fun accountStatus(session: Session): AccountStatusResponse {
    val location = session.location
    return AccountStatusResponse.Builder()
        .success(true)
        .server_time(Times.rfc3339(clock()))
        .user(
            User.Builder()
                .id("${session.merchantId}-${location.id}")
                .token(location.id)
                .merchant_token(session.merchantId)
                .name(location.name)
                .business_name(location.businessName)
                .mcc(location.mcc)
                .locale(
                    User.Locale.Builder()
                        .country_code(location.countryCode)
                        .currency_code(location.currencyCode)
                        .build()
                )
                .build()
        )
        .features(
            FlagsAndPermissions.Builder()
                .payment_cards(location.acceptsCards)
                .eligible_for_square_card_processing(location.acceptsCards)
                .collect_cof_postal_code(location.collectsCardOnFilePostalCode)
                .use_r6(location.acceptsCards)
                .collect_cof_postal_code(location.collectsCardOnFilePostalCode)
                .devplatmobile(Devplatmobile.Builder().use_paysdk(true).build())
                .card_not_present_sign(location.cardNotPresentSign)
                .build()
        )
        // A card payment takes at least a dollar; one under 25 dollars needs no signature.
        .limits(Limits.Builder().transaction_minimum(100L).skip_signature_max_cents(2_500L).build())
        .other_tender_options(location.otherTenders)
        .build()
  }

  private companion object {
    const val CODE_LIFETIME_MILLIS = 60 * 60 * 1000L
  }
}
