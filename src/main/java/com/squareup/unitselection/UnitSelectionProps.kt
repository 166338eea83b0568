/*
 * Carries the full unit list, the selected unit tokens and the current unit token into unit
 * selection. It flattens them into a Parcel as two counted lists followed by the current token.
 */
package com.squareup.unitselection

import android.os.Parcel
import android.os.Parcelable
import com.squareup.server.account.status.MerchantUnit

data class UnitSelectionProps(
    val units: List<MerchantUnit>,
    val selectedUnitTokens: Set<String>,
    val currentUnitToken: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UnitSelectionProps> = object : Parcelable.Creator<UnitSelectionProps> {
      // Elements are read as-is; nulls in the parcel are not rejected.
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): UnitSelectionProps {
        val unitCount = parcel.readInt()
        val units = ArrayList<MerchantUnit?>(unitCount)
        for (i in 0 until unitCount) {
          units.add(parcel.readParcelable(UnitSelectionProps::class.java.getClassLoader()))
        }
        val selectedUnitCount = parcel.readInt()
        // A LinkedHashSet keeps the tokens in the order they were written, so iteration order
        // survives the round trip, while a repeated token collapses into one entry.
        val selectedUnitTokens = LinkedHashSet<String?>(selectedUnitCount)
        for (i in 0 until selectedUnitCount) {
          selectedUnitTokens.add(parcel.readString())
        }

        // The unchecked casts only relabel the element types, but the current token must be
        // present or the !! throws.
        return UnitSelectionProps(
            units as List<MerchantUnit>, selectedUnitTokens as Set<String>, parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<UnitSelectionProps?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }
  /**
   * Fields are written in exactly the order createFromParcel reads them: unit count, units, token
   * count, tokens, then the current token. Reordering either side misreads the parcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(units.size)
    for (unit in units) {
      parcel.writeParcelable(unit, flags)
    }
    parcel.writeInt(selectedUnitTokens.size)
    for (selectedUnitToken in selectedUnitTokens) {
      parcel.writeString(selectedUnitToken)
    }
    parcel.writeString(currentUnitToken)
  }
}
