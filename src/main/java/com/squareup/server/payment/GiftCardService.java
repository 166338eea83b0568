/*
 * Declares the gift card endpoints as a Retrofit interface, so a Retrofit instance builds the HTTP
 * client from these annotations. Each method but the image upload sends its request object as the
 * POST body to a fixed path under /1.0/giftcards and returns a typed wrapper around the reply. The
 * image upload instead sends one multipart part to an outreach path. The wrapper type varies by
 * endpoint: StatusResponse, AcceptedResponse or SimpleStandardResponse.
 */
package com.squareup.server.payment;

import com.squareup.protos.client.giftcards.ClearBalanceRequest;
import com.squareup.protos.client.giftcards.ClearBalanceResponse;
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationRequest;
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse;
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest;
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenResponse;
import com.squareup.protos.client.giftcards.ListHistoryEventsRequest;
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse;
import com.squareup.protos.client.giftcards.RegisterEGiftCardRequest;
import com.squareup.protos.client.giftcards.RegisterEGiftCardResponse;
import com.squareup.protos.client.giftcards.RegisterGiftCardRequest;
import com.squareup.protos.client.giftcards.RegisterGiftCardResponse;
import com.squareup.protos.client.giftcards.SetEGiftOrderConfigurationRequest;
import com.squareup.protos.client.giftcards.SetEGiftOrderConfigurationResponse;
import com.squareup.server.AcceptedResponse;
import com.squareup.server.SimpleStandardResponse;
import com.squareup.server.StatusResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface GiftCardService {
  @POST("/1.0/giftcards/register-gift-card")
  StatusResponse<RegisterGiftCardResponse> registerGiftCard(
      @Body RegisterGiftCardRequest request);

  @POST("/1.0/giftcards/register-electronic-gift-card")
  StatusResponse<RegisterEGiftCardResponse> registerEGiftCard(
      @Body RegisterEGiftCardRequest request);

  /**
   * The balance check uses the get-gift-card path and looks the card up by server token.
   */
  @POST("/1.0/giftcards/get-gift-card")
  StatusResponse<GetGiftCardByServerTokenResponse> checkBalanceByServerToken(
      @Body GetGiftCardByServerTokenRequest request);

  /**
   * History and both eGift order configuration calls return AcceptedResponse rather than
   * StatusResponse.
   */
  @POST("/1.0/giftcards/list-history-events")
  AcceptedResponse<ListHistoryEventsResponse> getGiftCardHistory(
      @Body ListHistoryEventsRequest request);

  @POST("/1.0/giftcards/clear-balance")
  StatusResponse<ClearBalanceResponse> clearBalance(
      @Body ClearBalanceRequest request);

  @Multipart
  @POST("/1.0/outreach/api/images")
  SimpleStandardResponse<GiftCardImageUploadResponse> uploadEGiftCardTheme(
      @Part MultipartBody.Part file);

  @POST("/1.0/giftcards/set-egift-order-configuration")
  AcceptedResponse<SetEGiftOrderConfigurationResponse> setEGiftCardOrderConfiguration(
      @Body SetEGiftOrderConfigurationRequest request);

  @POST("/1.0/giftcards/get-egift-order-configuration")
  AcceptedResponse<GetEGiftOrderConfigurationResponse> getEGiftCardOrderConfiguration(
      @Body GetEGiftOrderConfigurationRequest request);
}
