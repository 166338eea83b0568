package com.squareup.account

import android.os.Parcel
import android.os.Parcelable

/**
 * A string that is treated as a secret value: it is never shown by [toString] and is not
 * written to a [Parcel].
 */
class SecretString(
  private val secretValue: String
) : Parcelable {

  /**
   * An empty value prints as an empty string; any other value stays hidden.
   */
  override fun toString(): String = if (secretValue.isEmpty()) "" else "<secret string>"

  /**
   * Equality and hashing use the hidden value.
   */
  override fun equals(other: Any?): Boolean {
    return other === this || (other is SecretString && secretValue == other.secretValue)
  }

  override fun hashCode(): Int {
    return secretValue.hashCode()
  }

  override fun describeContents(): Int = 0

  /**
   * Nothing is written, and createFromParcel always returns EMPTY, so the value is lost on
   * parcelling.
   */
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
  }

  fun getSecretValue(): String {
    return secretValue
  }

  companion object {
    val EMPTY: SecretString = "".toSecretString()

    @JvmField
    val CREATOR: Parcelable.Creator<SecretString> = object : Parcelable.Creator<SecretString> {
      override fun createFromParcel(source: Parcel): SecretString {
        return EMPTY
      }

      override fun newArray(size: Int): Array<SecretString?> {
        return arrayOfNulls(size)
      }
    }
  }
}
