package com.squareup.checkoutflow.services

import android.os.Parcelable
import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CompleteBillRequest

/**
 * Lets the starter of a payment change what goes into the requests that complete its bill: the
 * returned [Params] replace the feature details of the request's cart.
 */
interface NetworkRequestModifier : Parcelable {
  fun completeBillRequestParams(request: CompleteBillRequest): Params

  fun captureTendersRequestParams(request: CaptureTendersRequest): Params

  data class Params(val featureDetails: Cart.FeatureDetails?)
}
