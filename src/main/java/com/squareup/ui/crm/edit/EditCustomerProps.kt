/*
 * Holds the inputs that start a customer edit and moves them through a Parcel by hand.
 * writeToParcel and CREATOR must handle fields in the same order and encoding: enums as their
 * names, the optional scope type behind an int flag, booleans as 0 or 1, and the UUID as a
 * Serializable.
 */
package com.squareup.ui.crm.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.flow.CrmScopeType
import java.util.UUID

public data class EditCustomerProps(
  val maybeCrmScopeType: CrmScopeType?,
  val type: UpdateCustomerFlow.Type,
  val contactValidationType: UpdateCustomerFlow.ContactValidationType,
  val contact: Contact,
  val updateCustomerResultKey: UpdateCustomerFlow.UpdateCustomerResultKey,
  val requestUuid: UUID,
  val shouldShowBuyerEditor: Boolean,
  val bypassPermissionsCheck: Boolean = false
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // A leading 1 or 0 tells the reader whether a scope-type name follows, because a Parcel has no
    // marker for a missing string.
    if (maybeCrmScopeType != null) {
      parcel.writeInt(1)
      parcel.writeString(maybeCrmScopeType.name)
    } else {
      parcel.writeInt(0)
    }
    // Enums travel by name, so renaming a constant breaks restoring any parcel written before the
    // rename.
    parcel.writeString(type.name)
    parcel.writeString(contactValidationType.name)
    parcel.writeParcelable(
      contact,
      flags
    )
    parcel.writeString(updateCustomerResultKey.name)
    parcel.writeSerializable(requestUuid)
    // Booleans are written as ints, and the reader treats any nonzero value as true.
    parcel.writeInt(if (shouldShowBuyerEditor) { 1 } else { 0 })
    parcel.writeInt(if (bypassPermissionsCheck) { 1 } else { 0 })
  }

  public companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EditCustomerProps> = object : Parcelable.Creator<EditCustomerProps> {
      // Arguments are read in constructor order, which matches the write order field by field, so
      // a parcel for a null scope type reads 0 first and skips the name.
      override fun createFromParcel(parcel: Parcel): EditCustomerProps = EditCustomerProps(
          if (parcel.readInt() == 0) {
            null
          } else {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            CrmScopeType.valueOf(parcel.readString()!!)
          },
          UpdateCustomerFlow.Type.valueOf(parcel.readString()!!),
          UpdateCustomerFlow.ContactValidationType.valueOf(parcel.readString()!!),
          parcel.readParcelable(EditCustomerProps::class.java.classLoader)!!,
          UpdateCustomerFlow.UpdateCustomerResultKey.valueOf(parcel.readString()!!),
          parcel.readSerializable() as UUID,
          parcel.readInt() != 0,
          parcel.readInt() != 0)

      override fun newArray(size: Int): Array<EditCustomerProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
