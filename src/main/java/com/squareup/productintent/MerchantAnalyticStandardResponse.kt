package com.squareup.productintent

import com.squareup.protos.client.onboard.MerchantAnalyticResponse
import com.squareup.server.StandardResponse

/**
 * Standard response with the status field of [MerchantAnalyticResponse] as the success identifier
 */
public class MerchantAnalyticStandardResponse(
  factory: StandardResponse.Factory<MerchantAnalyticResponse>
) : StandardResponse<MerchantAnalyticResponse>(factory) {
  /**
   * A response counts as successful only when its status reports success.
   */
  override fun isSuccessful(response: MerchantAnalyticResponse) = response.status.success
}
