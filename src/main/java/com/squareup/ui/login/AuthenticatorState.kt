/*
 * Holds the authenticator's state as one immutable value with a default for every field. Parceling
 * writes the world flag as a byte and then the screen stack. The Parcel constructor reads them
 * back in that same order.
 */
package com.squareup.ui.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.account.SecretString

data class AuthenticatorState @JvmOverloads constructor(
  val isWorldEnabled: Boolean = false,
  val temporarySessionToken: SecretString = SecretString.EMPTY,
  val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY,
  val screens: AuthenticatorStack = AuthenticatorStack.EMPTY,
  val operation: Operation = Operation.NONE
) : Parcelable {

  // Only the world flag and the screen stack survive parceling.
  constructor(parcel: Parcel) : this(
      isWorldEnabled = parcel.readByte() != 0.toByte(),
      temporarySessionToken = SecretString.EMPTY,
      unitsAndMerchants = UnitsAndMerchants.EMPTY,
      screens = parcel.readParcelable<AuthenticatorStack>(
          AuthenticatorStack::class.java.classLoader
      ) ?: AuthenticatorStack.EMPTY
  )

  /**
   * Must keep the same order as the Parcel constructor, byte first and then stack, or the reads
   * would misalign.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeByte(if (isWorldEnabled) 1 else 0)
    // Operation is never written, so a restored state always falls back to Operation.NONE.
    parcel.writeParcelable(screens, flags)
  }

  override fun describeContents(): Int = 0

  /**
   * The companion is itself named CREATOR and hands reading off to the Parcel constructor.
   */
  companion object CREATOR : Parcelable.Creator<AuthenticatorState> {
    override fun createFromParcel(parcel: Parcel): AuthenticatorState = AuthenticatorState(parcel)

    override fun newArray(size: Int): Array<AuthenticatorState?> = arrayOfNulls(size)
  }
}
