/*
 * Retrofit interface for the activation flow: reading resources, status and an activation URL,
 * sending answers, applying, updating, creating a shipping address and retrying. No call here
 * takes an Authorization argument, unlike the account status calls.
 */
package com.squareup.server.activation;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SimpleStandardResponse;
import com.squareup.server.shipping.ShippingBody;
import com.squareup.server.shipping.UpdateAddressResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivationService {
  @GET("/1.0/activation/resources")
  SimpleStandardResponse<ActivationResources> resources();

  @GET("/1.0/activation/status")
  SimpleStandardResponse<ActivationStatus> status();

  /**
   * Retrofit leaves a null query value out of the request entirely.
   */
  @GET("/1.0/activation/activation-url")
  SimpleStandardResponse<ActivationUrl> activationUrl(
      @Query("client_callback_url") String clientCallbackUrl);

  @POST("/1.0/activation/answers")
  SimpleStandardResponse<SimpleResponse> answers(@Body AnswersBody answers);

  @POST("/1.0/activation/apply")
  SimpleStandardResponse<SimpleResponse> apply(@Body ApplyBody body);

  @POST("/1.0/activation/update")
  SimpleStandardResponse<SimpleResponse> applyMoreInfo(@Body ApplyMoreInfoBody body);

  /**
   * This path lies outside /1.0/activation, although the call is part of the same flow.
   */
  @POST("/1.0/shipping-address/create")
  SimpleStandardResponse<UpdateAddressResponse> createShippingAddress(@Body ShippingBody body);

  /**
   * The body is a bare String, so how it is written depends on the converter Retrofit uses for
   * String.
   */
  @POST("/1.0/activation/retry")
  SimpleStandardResponse<SimpleResponse> retry(@Body String idempotencyKeyToRetry);
}
