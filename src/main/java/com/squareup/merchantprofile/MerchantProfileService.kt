/*
 * Declares Retrofit endpoints for the seller's public business profile: one read and two multipart
 * writes. Each answers with a MerchantProfileResponse wrapped in AcceptedResponse.
 */
package com.squareup.merchantprofile

import com.squareup.server.AcceptedResponse
import com.squareup.server.account.MerchantProfileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The seller's public business profile: read it, update it (with its images) or just its address. */
interface MerchantProfileService {
  /**
   * Reads the whole profile and takes no parameters.
   */
  @GET("/1.0/merchant-profile")
  fun getMerchantProfile(): AcceptedResponse<MerchantProfileResponse>

  /**
   * Multipart lets the three image parts travel with the text fields. The three Boolean flags are
   * always sent, while Retrofit leaves any null image or RequestBody part out of the request.
   */
  @Multipart
  @POST("/1.0/merchant-profile/update")
  fun updateMerchantProfile(
    @Part("published") published: Boolean,
    @Part("mobile_business") mobileBusiness: Boolean,
    @Part("use_generated_menu") useGeneratedMenu: Boolean,
    @Part profileImage: MultipartBody.Part?,
    @Part profileBannerImage: MultipartBody.Part?,
    @Part featuredImageUri: MultipartBody.Part?,
    @Part("card_color") cardColor: RequestBody?,
    @Part("name") name: RequestBody?,
    @Part("nickname") nickname: RequestBody?,
    @Part("street1") street1: RequestBody?,
    @Part("street2") street2: RequestBody?,
    @Part("city") city: RequestBody?,
    @Part("state") state: RequestBody?,
    @Part("postal_code") postalCode: RequestBody?,
    @Part("phone") phone: RequestBody?,
    @Part("email") email: RequestBody?,
    @Part("facebook") facebook: RequestBody?,
    @Part("twitter") twitter: RequestBody?,
    @Part("website") website: RequestBody?,
    @Part("instagram") instagram: RequestBody?,
    @Part("bio") bio: RequestBody?,
    @Part("time_zone") timeZone: RequestBody?,
    @Part("preferred_language") preferredLanguage: RequestBody?
  ): AcceptedResponse<MerchantProfileResponse>

  /**
   * Carries only the mobile-business flag and the five address fields, a narrower write than the
   * full update above.
   */
  @Multipart
  @POST("/1.0/merchant-profile/business-address")
  fun updateBusinessAddress(
    @Part("mobile_business") mobileBusiness: Boolean,
    @Part("street1") street1: RequestBody?,
    @Part("street2") street2: RequestBody?,
    @Part("city") city: RequestBody?,
    @Part("state") state: RequestBody?,
    @Part("postal_code") postalCode: RequestBody?
  ): AcceptedResponse<MerchantProfileResponse>
}
