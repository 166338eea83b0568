/*
 * Builds gift card protobuf requests, sends them through GiftCardService and wraps each reply as a
 * Single of SuccessOrFailure. Register, clear and balance requests carry the merchant location
 * token read from AccountStatusSettings at call time. Clear-balance and eGift registration
 * requests also add a fresh random client_request_uuid on each call. A physical card is converted
 * to card data by CardConverter, while an eGift card is registered with a generated itemization id
 * and the current time as its delivery date. The helper keeps no state between calls, so its
 * methods can be called in any order.
 */
package com.squareup.giftcard;

import com.squareup.payment.CardConverter;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.giftcards.ClearBalanceRequest;
import com.squareup.protos.client.giftcards.ClearBalanceResponse;
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration;
import com.squareup.protos.client.giftcards.EGiftTheme;
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationRequest;
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse;
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest;
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenResponse;
import com.squareup.protos.client.giftcards.GiftCard;
import com.squareup.protos.client.giftcards.ListHistoryEventsRequest;
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse;
import com.squareup.protos.client.giftcards.RegisterEGiftCardRequest;
import com.squareup.protos.client.giftcards.RegisterEGiftCardResponse;
import com.squareup.protos.client.giftcards.RegisterGiftCardRequest;
import com.squareup.protos.client.giftcards.RegisterGiftCardResponse;
import com.squareup.protos.client.giftcards.SetEGiftOrderConfigurationRequest;
import com.squareup.protos.client.giftcards.SetEGiftOrderConfigurationResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.payment.GiftCardImageUploadResponse;
import com.squareup.server.payment.GiftCardService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.DateTimeFactory;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import shadow.com.squareup.Card;

public class GiftCardServiceHelper {
  private final GiftCardService giftCardService;
  private final AccountStatusSettings settings;
  private final CardConverter cardConverter;

  /**
   * Page size for history lookups: getGiftCardHistory asks for at most 100 events, and this helper
   * makes only that single request.
   */
  private static final int MAX_RESULTS = 100;

  /**
   * Content type for uploaded theme images; uploadEGiftCardImage labels every file as JPEG
   * whatever its extension.
   */
  private static final MediaType JPEG_MEDIA_TYPE = MediaType.parse("image/jpeg");

  @Inject
  GiftCardServiceHelper(GiftCardService giftCardService, AccountStatusSettings settings,
      CardConverter cardConverter) {
    this.giftCardService = giftCardService;
    this.settings = settings;
    this.cardConverter = cardConverter;
  }

  public Single<SuccessOrFailure<RegisterGiftCardResponse>> registerGiftCard(Card card,
      IdPair idPair) {
    // Sends the converted card data along with the caller's itemization id pair; unlike the clear
    // and eGift requests, no client request UUID is set here.
    RegisterGiftCardRequest request = new RegisterGiftCardRequest.Builder()
        .merchant_token(settings.getMerchantLocationSettings().getToken())
        .gift_card_data(cardConverter.getCardData(card))
        .itemization_id_pair(idPair)
        .build();
    return giftCardService.registerGiftCard(request).successOrFailure();
  }

  public Single<SuccessOrFailure<ClearBalanceResponse>> clearBalance(GiftCard giftCard,
      ClearBalanceRequest.Reason reason) {
    // A new random UUID is generated on each call, so calling again after a failure sends a
    // different request id instead of repeating the first one.
    ClearBalanceRequest request = new ClearBalanceRequest.Builder()
        .client_request_uuid(UUID.randomUUID().toString())
        .merchant_token(settings.getMerchantLocationSettings().getToken())
        .gift_card_server_token(giftCard.server_id)
        .reason(reason)
        .build();

    return giftCardService.clearBalance(request).successOrFailure();
  }

  public Single<SuccessOrFailure<ClearBalanceResponse>> clearBalanceWithReasonText(
      GiftCard giftCard, ClearBalanceRequest.Reason reason, String reasonText) {
    // Same request as clearBalance, with reasonText added as notes.
    ClearBalanceRequest request = new ClearBalanceRequest.Builder()
        .client_request_uuid(UUID.randomUUID().toString())
        .merchant_token(settings.getMerchantLocationSettings().getToken())
        .gift_card_server_token(giftCard.server_id)
        .notes(reasonText)
        .reason(reason)
        .build();

    return giftCardService.clearBalance(request).successOrFailure();
  }

  public Single<SuccessOrFailure<GetGiftCardByServerTokenResponse>> checkBalanceByServerToken(
      String serverToken) {
    GetGiftCardByServerTokenRequest request = new GetGiftCardByServerTokenRequest.Builder()
        .merchant_token(settings.getMerchantLocationSettings().getToken())
        .gift_card_server_token(serverToken)
        .build();

    return giftCardService.checkBalanceByServerToken(request).successOrFailure();
  }

  public Single<SuccessOrFailure<ListHistoryEventsResponse>> getGiftCardHistory(
      String giftCardToken) {
    // Looks up history by gift card token alone, without the merchant token that the balance
    // lookup sends.
    ListHistoryEventsRequest request = new ListHistoryEventsRequest.Builder()
        .gift_card_token(giftCardToken)
        .size(MAX_RESULTS)
        .build();

    return giftCardService.getGiftCardHistory(request).successOrFailure();
  }

  public Single<SuccessOrFailure<GetEGiftOrderConfigurationResponse>> getEGiftCardOrderConfiguration() {
    // Sent empty: neither a merchant token nor any other field is set.
    GetEGiftOrderConfigurationRequest request =
        new GetEGiftOrderConfigurationRequest.Builder().build();

    return giftCardService.getEGiftCardOrderConfiguration(request).successOrFailure();
  }

  public Single<SuccessOrFailure<SetEGiftOrderConfigurationResponse>> setEGiftCardOrderConfig(
      EGiftOrderConfiguration config) {
    // Delegates with an empty theme list, so the request carries only the order configuration and
    // no new custom themes.
    return setEGiftCardOrderConfig(config, new ArrayList<EGiftTheme>());
  }

  public Single<SuccessOrFailure<SetEGiftOrderConfigurationResponse>> setEGiftCardOrderConfig(
      EGiftOrderConfiguration config, List<EGiftTheme> egiftThemes) {
    SetEGiftOrderConfigurationRequest request = new SetEGiftOrderConfigurationRequest.Builder()
        .order_configuration(config)
        .new_custom_egift_themes(egiftThemes)
        .build();

    return giftCardService.setEGiftCardOrderConfiguration(request)
        .successOrFailure();
  }

  public Single<SuccessOrFailure<RegisterEGiftCardResponse>> registerEGiftCard(
      String customEgiftThemeToken, String recipientEmail) {
    // The request UUID and the itemization client id are two separate random UUIDs; the IdPair has
    // only its client id set.
    RegisterEGiftCardRequest request = new RegisterEGiftCardRequest.Builder()
        .client_request_uuid(UUID.randomUUID().toString())
        .itemization_id_pair(new IdPair.Builder()
            .client_id(UUID.randomUUID().toString())
            .build())
        .delivery_date(new DateTimeFactory().now())
        .egift_theme_token(customEgiftThemeToken)
        .recipient_email(recipientEmail)
        .build();

    return giftCardService
        .registerEGiftCard(request)
        .successOrFailure()
        .map(r -> SuccessOrFailure.rejectIfNot(r, response -> response.gift_card != null));
  }

  public Single<SuccessOrFailure<GiftCardImageUploadResponse>> uploadEGiftCardImage(
      File customImageFile) {
    // Sends the file as a multipart part named file under the file's own name; the okhttp body
    // reads the file only when the request is written, so the file must still exist then.
    MultipartBody.Part formData = MultipartBody.Part.createFormData("file",
        customImageFile.getName(),
        RequestBody.create(JPEG_MEDIA_TYPE, customImageFile));

    return giftCardService
        .uploadEGiftCardTheme(formData)
        .successOrFailure();
  }

}
