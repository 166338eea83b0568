/*
 * Chooses between two parcelable outcomes: PauseAndNotify, which carries no data, or Go, which
 * carries an optional AuthenticatorState to resume from and a direction that defaults to FORWARD.
 */
package com.squareup.ui.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IntermediateMerchantAssociationBehavior : Parcelable {
  @Parcelize object PauseAndNotify : IntermediateMerchantAssociationBehavior()
  @Parcelize data class Go(
    val resumeState: AuthenticatorState? = null,
    val direction: Direction = Direction.FORWARD
  ) : IntermediateMerchantAssociationBehavior() {
    enum class Direction { FORWARD, BACKWARD }
  }
}
