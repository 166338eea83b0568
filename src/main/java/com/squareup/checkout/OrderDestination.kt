package com.squareup.checkout

import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.Seat
import com.squareup.protos.client.bills.Itemization.FeatureDetails
import com.squareup.protos.client.bills.Itemization.FeatureDetails.Seating.Destination
import com.squareup.protos.client.bills.Itemization.FeatureDetails.Seating.Destination.Type.SEAT
import com.squareup.protos.client.bills.Itemization.FeatureDetails.Seating.Destination.Type.TABLE_SHARE
import com.squareup.protos.client.bills.Itemization.FeatureDetails.Seating.Destination.Type.UNKNOWN
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

class OrderDestination(
  destination: Destination,
  seats: List<Seat>
) {

  // Looks up the seat whose client id matches the given one.
  private val seatProvider: (String) -> Seat? = { clientId ->
    seats.firstOrNull { it.seat_id_pair.client_id == clientId }
  }

  val config: Config = when (destination.type) {
    // A missing type is handled like UNKNOWN, so there is no destination.
    null, UNKNOWN -> Config.None
    TABLE_SHARE -> Config.Shared
    // Seat ids whose client id matches no entry in seats are dropped, so this list can be shorter
    // than the ids, or empty. A duplicate client id resolves to the first matching seat.
    SEAT -> Config.Seats(destination.seat_id_pair.mapNotNull { seatProvider(it.client_id) })
  }

  /**
   * Config that describes the destination information for an item.
   */
  sealed class Config {
    object None : Config()
    object Shared : Config()
    data class Seats(val seats: List<Seat>) : Config()
  }

  /**
   * Seats of this destination, in the order of the destination's seat ids;
   * empty unless [config] is [Config.Seats].
   */
  fun getSeats(): List<Seat> = when (val value = config) {
    is Config.None -> emptyList()
    is Config.Shared -> emptyList()
    is Config.Seats -> value.seats
  }

  /**
   * Returns a description of the destination, or null if [config] is [Config.None]
   * or is [Config.Seats] without any seats.
   */
  fun description(res: Res): String? = when (val value = config) {
    is Config.None -> null
    is Config.Shared -> res.getString(R.string.seating_table_shared)
    is Config.Seats -> when {
      // If no seat ids resolved, there is nothing to describe, same as None. Otherwise the seat
      // phrases are joined with ", ", so two seats give two phrases separated by a comma.
      value.seats.isEmpty() -> null
      else -> value.seats.joinToString(
          transform = { seat ->
            res.phrase(R.string.seating_seat_number)
                .put("number", seat.ordinal)
                .format()
                .toString()
          }
      )
    }
  }

  companion object {

    @JvmStatic
    fun fromFeatureDetails(
      featureDetails: FeatureDetails?,
      seats: List<Seat>
    ): OrderDestination? {
      // Returns null when the details or their seating are absent.
      return featureDetails?.seating?.let {
        OrderDestination(
            it.destination,
            seats
        )
      }
    }

    /**
     * Missing details or seating give an empty list, never null.
     */
    @JvmStatic
    fun seatsFromFeatureDetails(featureDetails: Cart.FeatureDetails?): List<Seat> =
      featureDetails?.seating?.seat ?: listOf()
  }
}
