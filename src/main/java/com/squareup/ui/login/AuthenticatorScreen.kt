/*
 * Defines the closed set of screens an authentication flow can show, as one sealed hierarchy whose
 * subclasses carry the data each screen needs. EmailPassword, ForgotPassword and DeviceCode are
 * Parcelable so they can be saved and restored; the other screens are plain data classes or
 * singletons. Two interfaces group the authenticator enrollment screens and the code verification
 * screens, so callers can read their shared two-factor data without checking the exact subclass.
 */
package com.squareup.ui.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.account.SecretString
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.multipass.mobile.Alert
import kotlinx.parcelize.Parcelize

sealed class AuthenticatorScreen {
  @Parcelize
  data class EmailPassword @JvmOverloads constructor(
    val asLandingScreen: Boolean = false,
    val supportsDeviceCode: Boolean = true,
    val emailForPrefill: String? = null,
    val isWorldEnabled: Boolean = false,
    val password: SecretString = SecretString.EMPTY
  ) : Parcelable, AuthenticatorScreen()

  @Parcelize
  data class ForgotPassword(
    val emailForPrefill: String? = null,
    val isWorldEnabled: Boolean = false
  ) : Parcelable, AuthenticatorScreen()

  data class DeviceCode(
    /**
     * Incremented by [withErrorIndicated] each time an error should be shown, so that the screen
     * data changes.
     */
    val indicateError: Int = 0
  ) : Parcelable, AuthenticatorScreen() {
    /**
     * Because data classes compare by value, the same error shown twice would give an equal
     * screen; raising the counter, for example from 2 to 3, keeps each new error distinct.
     */
    fun withErrorIndicated(): DeviceCode {
      return copy(indicateError = indicateError + 1)
    }

    override fun describeContents(): Int = 0

    // The error counter is not written; a restored screen starts without an error.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Restoring ignores the parcel and builds a default DeviceCode, which matches writeToParcel
     * writing nothing; any field that is later written must also be read back here in the same
     * order.
     */
    companion object CREATOR : Parcelable.Creator<DeviceCode> {
      override fun createFromParcel(parcel: Parcel): DeviceCode = DeviceCode()

      override fun newArray(size: Int): Array<DeviceCode?> = arrayOfNulls(size)
    }
  }

  object ProvidedDeviceCodeAuth : AuthenticatorScreen()

  data class PickUnit(
    val merchantToken: String,
    val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY
  ) : AuthenticatorScreen()

  data class PickMerchant(
    val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY
  ) : AuthenticatorScreen()

  data class ShowWarning(
    val warning: WarningText
  ) : AuthenticatorScreen() {
    /**
     * The fixed warnings are singletons; only CustomWarningText carries its own title and message.
     */
    sealed class WarningText {
      object AccountStatusErrorText : WarningText()

      object DeviceCodeLoginFailedText : WarningText()

      object ProvidedDeviceCodeAuthFailedText : WarningText()

      object NetworkErrorText : WarningText()

      object ServerErrorText : WarningText()

      object CaptchaServerErrorText : WarningText()

      object SessionExpired : WarningText()

      data class CustomWarningText(val title: String, val message: String) : WarningText()
    }
  }

  data class ShowLoginAlert(val alert: Alert) : AuthenticatorScreen()

  data class PickTwoFactorMethod(val methods: List<TwoFactorDetailsMethod>) :
      AuthenticatorScreen()

  data class PickTwoFactorVerificationMethod(
    val allTwoFactorDetails: List<TwoFactorDetails>
  ) : AuthenticatorScreen()

  object EnrollSms : AuthenticatorScreen()

  /**
   * Lets the QR and code enrollment screens be handled alike through their shared
   * twoFactorDetails.
   */
  interface EnrollGoogleAuth {
    val twoFactorDetails: TwoFactorDetails
  }

  data class EnrollGoogleAuthQr(override val twoFactorDetails: TwoFactorDetails) :
      AuthenticatorScreen(), EnrollGoogleAuth

  data class EnrollGoogleAuthCode(override val twoFactorDetails: TwoFactorDetails) :
      AuthenticatorScreen(), EnrollGoogleAuth

  /**
   * Both verification screens expose the full details list and the endpoint used to submit the
   * code.
   */
  interface VerifyTwoFactorCode {
    val allTwoFactorDetails: List<TwoFactorDetails>
    val login: TwoFactorVerificationEndpoint
  }

  data class VerifyCodeSms
  @JvmOverloads constructor(
    override val allTwoFactorDetails: List<TwoFactorDetails>,
    val smsTwoFactorDetails: TwoFactorDetails,
    override val login: TwoFactorVerificationEndpoint,
    val resendCodeLinkEnabled: Boolean,
    val showResendSuccessToastCounter: Int = 0,
    val requestedVerificationCodeStatus: RequestedVerificationCode = RequestedVerificationCode.NONE
  ) : AuthenticatorScreen(), VerifyTwoFactorCode {
    enum class RequestedVerificationCode {
      NONE,
      AUTO,
      MANUAL
    }
  }

  data class VerifyCodeGoogleAuth(
    override val allTwoFactorDetails: List<TwoFactorDetails>,
    val googleAuthTwoFactorDetails: TwoFactorDetails,
    override val login: TwoFactorVerificationEndpoint
  ) : AuthenticatorScreen(), VerifyTwoFactorCode
}
