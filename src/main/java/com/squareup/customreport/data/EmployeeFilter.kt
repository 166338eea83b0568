/*
 * Models an employee filter as either a named employee with a display name and token or a single
 * unattributed case, both parcelable. The named case writes its two strings and reads them back in
 * the same order. The unattributed case writes one int, which its CREATOR discards.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

sealed class EmployeeFilter : Parcelable {
    data class SingleEmployeeFilter(
        val displayName: String,
        val employeeToken: String
    ) : EmployeeFilter() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel reads displayName first, so swapping these two writes would restore
            // the token into displayName and the name into employeeToken.
            parcel.writeString(displayName)
            parcel.writeString(employeeToken)
        }
        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<SingleEmployeeFilter> {
                override fun createFromParcel(parcel: Parcel): SingleEmployeeFilter {
                    // The !! throws if a null string is read; writeToParcel never writes null
                    // here, because both properties are non-null Strings.
                    return SingleEmployeeFilter(parcel.readString()!!, parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<SingleEmployeeFilter?> = arrayOfNulls(size)
            }
        }
    }

    object UnattributedEmployeeFilter : EmployeeFilter() {
        @JvmField val CREATOR = object : Parcelable.Creator<UnattributedEmployeeFilter> {
            override fun createFromParcel(parcel: Parcel): UnattributedEmployeeFilter {
                parcel.readInt()
                return UnattributedEmployeeFilter
            }

            override fun newArray(size: Int): Array<UnattributedEmployeeFilter?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
