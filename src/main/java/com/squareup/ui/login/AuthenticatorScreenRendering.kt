/*
 * Defines the closed set of login-flow screens as renderings. Most variants pair a screen data
 * object from AuthenticatorScreen with one onEvent callback that sends user actions back as
 * AuthenticatorEvent values. The forgot-password variant instead carries its own typed callbacks
 * and an optional request state. Every top-level variant is a LayerRendering, so any of them can
 * be shown as a layer.
 */
package com.squareup.ui.login

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Being sealed, an exhaustive when over this type must handle every variant, so adding one forces
 * each such match to be updated.
 */
sealed class AuthenticatorScreenRendering {

  /**
   * As data classes holding a lambda, two renderings with equal data but different lambda
   * instances compare unequal.
   */
  data class EmailPasswordRendering(
    val data: AuthenticatorScreen.EmailPassword,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Unlike the other variants, both callbacks here take an email string, and the prefill email
   * defaults to null.
   */
  data class ForgotPasswordRendering(
    val emailForPrefill: String? = null,
    val isWorldEnabled: Boolean = false,
    val onResetPassword: (email: String) -> Unit,
    val onBackPressed: (email: String) -> Unit,
    val requestState: RequestState?
  ) : AuthenticatorScreenRendering(), LayerRendering {
    /**
     * Because requestState is nullable, the screen can carry neither Loading nor Failed.
     */
    sealed class RequestState {
      data class Loading(val message: TextModel<String>) : RequestState()

      /**
       * Only Failed also implements LayerRendering, so it can be shown as its own layer, and its
       * retry and dismiss callbacks take no arguments.
       */
      data class Failed(
        val title: String,
        val body: String,
        val onRetry: () -> Unit,
        val onDismiss: () -> Unit
      ) : RequestState(), LayerRendering
    }
  }

  data class DeviceCodeRendering(
    val data: AuthenticatorScreen.DeviceCode,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * As an object with no data or callback, every reference is the same instance and it cannot
   * report events.
   */
  object ProvidedDeviceCodeAuthRendering : AuthenticatorScreenRendering(), LayerRendering

  data class PickUnitRendering(
    val data: AuthenticatorScreen.PickUnit,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class PickMerchantRendering(
    val data: AuthenticatorScreen.PickMerchant,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class ShowWarningRendering(
    val data: AuthenticatorScreen.ShowWarning,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class ShowLoginAlertRendering(
    val data: AuthenticatorScreen.ShowLoginAlert,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class PickTwoFactorMethodRendering(
    val data: AuthenticatorScreen.PickTwoFactorMethod,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class PickTwoFactorVerificationMethodRendering(
    val data: AuthenticatorScreen.PickTwoFactorVerificationMethod,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class EnrollSmsRendering(
    val data: AuthenticatorScreen.EnrollSms,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  /**
   * Google Auth enrollment is split into QR and code variants, each with its own screen data.
   */
  data class EnrollGoogleAuthQrRendering(
    val data: AuthenticatorScreen.EnrollGoogleAuthQr,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class EnrollGoogleAuthCodeRendering(
    val data: AuthenticatorScreen.EnrollGoogleAuthCode,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class VerifyCodeSmsRendering(
    val data: AuthenticatorScreen.VerifyCodeSms,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering

  data class VerifyCodeGoogleAuthRendering(
    val data: AuthenticatorScreen.VerifyCodeGoogleAuth,
    val onEvent: (AuthenticatorEvent) -> Unit
  ) : AuthenticatorScreenRendering(), LayerRendering
}
