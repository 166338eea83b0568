/*
 * Exposes a stream of loyalty states; implementers also take part in Mortar scoping.
 */
package com.squareup.checkout.v2.data.loyalty

import com.squareup.checkout.v2.data.loyalty.model.LoyaltyData
import kotlinx.coroutines.flow.Flow
import shadow.mortar.Scoped

interface LoyaltyDataStore : Scoped {
  val loyaltyData: Flow<LoyaltyData>
}
