/*
 * Retrofit interface for the login, unit-selection and two-factor calls of the auth service, plus
 * the response wrappers that decide success. Login sends only a body, while the later calls also
 * send the session string as the Authorization header. Each wrapper overrides isSuccessful to read
 * the proto's error_title, and a null or blank title counts as success. The wrappers differ only
 * in how they reach that title.
 */
package com.squareup.server.account

import com.squareup.protos.register.api.EnrollTwoFactorRequest
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorRequest
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorRequest
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StandardResponse
import com.squareup.util.Objects
import com.squareup.util.Optional

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticationService {

  @POST("/services/squareup.register.api.AuthService/Login")
  fun login(
    @Body request: LoginRequest
  ): AcceptedResponse<LoginResponse>

  /**
   * sessionHeader goes out unchanged as the Authorization header, and the three two-factor calls
   * below follow the same pattern.
   */
  @POST("/services/squareup.register.api.AuthService/SelectUnit")
  fun selectUnit(
    @Header("Authorization") sessionHeader: String,
    @Body request: SelectUnitRequest
  ): AuthenticationServiceResponse<SelectUnitResponse>

  @POST("/services/squareup.register.api.AuthService/EnrollTwoFactor")
  fun enrollTwoFactor(
    @Header("Authorization") sessionHeader: String,
    @Body request: EnrollTwoFactorRequest
  ): AuthenticationServiceResponse<EnrollTwoFactorResponse>

  @POST("/services/squareup.register.api.AuthService/SendVerificationCodeTwoFactor")
  fun sendVerificationCodeTwoFactor(
    @Header("Authorization") sessionHeader: String,
    @Body request: SendVerificationCodeTwoFactorRequest
  ): SendVerificationCodeTwoFactorStandardResponse

  @POST("/services/squareup.register.api.AuthService/UpgradeSessionTwoFactor")
  fun upgradeSessionTwoFactor(
    @Header("Authorization") sessionHeader: String,
    @Body request: UpgradeSessionTwoFactorRequest
  ): AuthenticationServiceResponse<UpgradeSessionTwoFactorResponse>

  /**
   * Every method throws an UnsupportedOperationException.
   */
  object NoAuthenticationService : AuthenticationService by Objects.allMethodsThrowUnsupportedOperation(
      AuthenticationService::class.java
  )

  /**
   * This reply is wrapped in an Optional, which none of AuthenticationServiceResponse's type
   * checks would match, so it needs its own wrapper.
   */
  class SendVerificationCodeTwoFactorStandardResponse(
    factory: StandardResponse.Factory<Optional<SendVerificationCodeTwoFactorResponse>>
  ) : StandardResponse<Optional<SendVerificationCodeTwoFactorResponse>>(factory) {
    // An empty Optional gives a null error_title, which isNullOrBlank treats as success. A title
    // of only spaces also passes, and any non-blank title fails.
    override fun isSuccessful(response: Optional<SendVerificationCodeTwoFactorResponse>): Boolean =
      response.valueOrNull?.error_title.isNullOrBlank()
  }

  /**
   * Successful when the response's error title is blank.
   */
  class AuthenticationServiceResponse<T>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {
    /**
     * Dispatches on the runtime type of the body and handles only the three listed proto types.
     * Using this wrapper for any other type, such as LoginResponse, throws NotImplementedError
     * when success is checked, not when the wrapper is built.
     */
    override fun isSuccessful(response: T): Boolean {
      return when (response) {
        is SelectUnitResponse -> response.error_title.isNullOrBlank()
        is EnrollTwoFactorResponse -> response.error_title.isNullOrBlank()
        is UpgradeSessionTwoFactorResponse -> response.error_title.isNullOrBlank()
        else -> throw NotImplementedError("Missing implementation for $response")
      }
    }
  }
}
