/*
 * Holds the options for starting authentication; all three fields have defaults, so a bare
 * constructor launches Start() and disallows switching to Google auth.
 */
package com.squareup.ui.login

data class AuthenticatorInput(
  val launchMode: AuthenticatorLaunchMode = AuthenticatorLaunchMode.Start(),
  val intermediateMerchantAssociationBehavior: IntermediateMerchantAssociationBehavior =
    IntermediateMerchantAssociationBehavior.Go(),
  val allowSwitchingToGoogleAuthFromTwoFactorVerificationMethodPicker: Boolean = false
)
