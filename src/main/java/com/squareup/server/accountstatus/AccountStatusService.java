/*
 * Retrofit interface for reading the account status and saving preferences; both calls ask for a
 * JSON response and take the Authorization header as an argument on each call.
 */
package com.squareup.server.accountstatus;

import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.GiftCards;
import com.squareup.server.account.status.Limits;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.Tutorial;
import com.squareup.server.account.status.features.FlagsAndPermissions;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountStatusService {
  /**
   * As an interface field this is implicitly static and final; each listed sub-message is present
   * but empty before populateDefaults runs on the whole response.
   */
  AccountStatusResponse EMPTY_ACCOUNT_STATUS_RESPONSE = new AccountStatusResponse.Builder()
      .features(new FlagsAndPermissions.Builder().build())
      .gift_cards(new GiftCards.Builder().build())
      .limits(new Limits.Builder().build())
      .preferences(new Preferences.Builder().build())
      .tutorial(new Tutorial.Builder().build())
      .build()
      .populateDefaults();

  @GET("/1.0/account/status") @Headers("Accept: application/json; charset=utf-8")
  AccountStatusStandardResponse<AccountStatusResponse> getAccountStatus(
      @Header("Authorization") String authorization);

  /**
   * The server's answer is the stored Preferences, wrapped in the same response type the status
   * call uses.
   */
  @POST("/1.0/account/status/preferences") @Headers("Accept: application/json; charset=utf-8")
  AccountStatusStandardResponse<Preferences> setPreferences(
      @Header("Authorization") String authorization, @Body PreferencesRequest preferences);
}
