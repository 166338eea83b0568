/*
 * Retrofit interface whose single call posts a VerifyShippingAddressRequest to the solidshop
 * verify-address path and returns the reply wrapped in StatusResponse.
 */
package com.squareup.server.shipping;

import com.squareup.protos.client.solidshop.VerifyShippingAddressRequest;
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse;
import com.squareup.server.StatusResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShippingAddressService {

  @POST("/1.0/solidshop/verify-address")
  StatusResponse<VerifyShippingAddressResponse> verify(
      @Body VerifyShippingAddressRequest request);
}
