/*
 * Declares six Retrofit POST endpoints for listing, describing, installing and uninstalling Add
 * Ons and for fetching installed and recommended Add Ons and the subscription-management URL. Each
 * endpoint takes a request proto as its body and returns an AddonsServiceStandardResponse wrapping
 * the matching response proto. The wrapper extends StandardResponse and decides success for each
 * response type. A new endpoint's response type must also be added to the when in isSuccessful, or
 * that check throws NotImplementedError.
 */
package com.squareup.addons.service

import com.squareup.protos.addons.external.AddonDetailRequest
import com.squareup.protos.addons.external.AddonDetailResponse
import com.squareup.protos.addons.external.GetInstalledAndRecommendedAddonsRequest
import com.squareup.protos.addons.external.GetInstalledAndRecommendedAddonsResponse
import com.squareup.protos.addons.external.GetManageSubscriptionsUrlRequest
import com.squareup.protos.addons.external.GetManageSubscriptionsUrlResponse
import com.squareup.protos.addons.external.InstallAddonRequest
import com.squareup.protos.addons.external.InstallAddonResponse
import com.squareup.protos.addons.external.ListAddonsRequest
import com.squareup.protos.addons.external.ListAddonsResponse
import com.squareup.protos.addons.external.UninstallAddonRequest
import com.squareup.protos.addons.external.UninstallAddonResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Service endpoint definitions for getting Add On information and managing Add On
 * subscriptions.
 */
public interface AddonsService {
  /**
   * Lists the addons.
   */
  @POST("/1.0/addons/list") fun list(
    @Body request: ListAddonsRequest
  ): AddonsServiceStandardResponse<ListAddonsResponse>

  /**
   * Returns the details of an Add On.
   */
  @POST("/1.0/addons/detail") fun detail(
    @Body request: AddonDetailRequest
  ): AddonsServiceStandardResponse<AddonDetailResponse>

  /**
   * Installs the addon.
   */
  @POST("/1.0/addons/install") fun install(
    @Body request: InstallAddonRequest
  ): AddonsServiceStandardResponse<InstallAddonResponse>

  /**
   * Uninstalls the addon.
   */
  @POST("/1.0/addons/uninstall") fun uninstall(
    @Body request: UninstallAddonRequest
  ): AddonsServiceStandardResponse<UninstallAddonResponse>

  /**
   * Returns the URL for managing subscriptions.
   */
  @POST("/1.0/addons/subscriptions_url") fun subscriptionsUrl(
    @Body request: GetManageSubscriptionsUrlRequest
  ): AddonsServiceStandardResponse<GetManageSubscriptionsUrlResponse>

  /**
   * Obtains installed and recommended add ons.
   */
  @POST("/1.0/addons/get-installed-and-recommended-addons") fun installedAndRecommendedAddOns(
    @Body request: GetInstalledAndRecommendedAddonsRequest
  ): AddonsServiceStandardResponse<GetInstalledAndRecommendedAddonsResponse>

  /**
   * This wrapper is built from a StandardResponse.Factory, and its only override is the success
   * test.
   */
  public class AddonsServiceStandardResponse<T : Any>(factory: StandardResponse.Factory<T>) :
      StandardResponse<T>(factory) {
    // Comparing with == true makes a null success flag count as failure. For example, an
    // AddonDetailResponse with success null gives false. One with success true but a null addon
    // also gives false, so callers of detail can rely on a successful response carrying an addon.
    override fun isSuccessful(
      response: T
    ): Boolean {
      // The else branch throws instead of returning false. A type parameter with no branch here
      // therefore fails loudly when it is checked, rather than being treated as an ordinary server
      // failure.
      return when (response) {
          is ListAddonsResponse -> response.success == true
          is AddonDetailResponse -> response.success == true && response.addon != null
          is InstallAddonResponse -> response.success == true
          is UninstallAddonResponse -> response.success == true
          is GetManageSubscriptionsUrlResponse -> response.success == true
          is GetInstalledAndRecommendedAddonsResponse -> response.success == true
          else -> throw NotImplementedError("Missing implementation for $response.")
      }
    }
  }
}
