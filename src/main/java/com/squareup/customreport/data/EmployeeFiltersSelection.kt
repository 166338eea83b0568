/*
 * Models which employees a custom report is filtered by, as a Parcelable sealed hierarchy with
 * three cases: none, an explicit set, or all. The two singleton cases write one placeholder int,
 * and their creators read it back and return the same object, so identity checks still hold after
 * a round trip. The set case writes its size and then each filter, and its creator reads in that
 * same order.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

sealed class EmployeeFiltersSelection : Parcelable {
  object NoEmployeesSelection : EmployeeFiltersSelection() {
    @JvmField
    val CREATOR: Parcelable.Creator<NoEmployeesSelection> = object : Parcelable.Creator<NoEmployeesSelection> {
      override fun createFromParcel(parcel: Parcel): NoEmployeesSelection {
        // Consumes the placeholder int so any values written after this one in a shared parcel
        // stay aligned.
        parcel.readInt()
        return NoEmployeesSelection
      }

      override fun newArray(size: Int): Array<NoEmployeesSelection?> =
          arrayOfNulls(size)
    }
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) = parcel.writeInt(1)
  }

  data class SomeEmployeesSelection(
    val employeeFilters: Set<EmployeeFilter>
  ) : EmployeeFiltersSelection() {

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The count goes first because the creator needs it to know how many filters to read; a set
      // of two writes 2, then two parcelables.
      parcel.writeInt(employeeFilters.size)
      for (employeeFilter in employeeFilters) {
        parcel.writeParcelable(employeeFilter, flags)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SomeEmployeesSelection> = object : Parcelable.Creator<SomeEmployeesSelection> {
        override fun createFromParcel(parcel: Parcel): SomeEmployeesSelection {
          val size = parcel.readInt()
          // LinkedHashSet keeps the filters in the order they were written, and size only sets its
          // initial capacity.
          val employeeFilters = LinkedHashSet<EmployeeFilter?>(size)
          repeat(size) {
            employeeFilters.add(
                parcel.readParcelable<EmployeeFilter>(SomeEmployeesSelection::class.java.classLoader)
            )
          }
          // Entries are stored as read, without null checks.
          @Suppress("UNCHECKED_CAST")
          return SomeEmployeesSelection(employeeFilters as Set<EmployeeFilter>)
        }

        override fun newArray(size: Int): Array<SomeEmployeesSelection?> = arrayOfNulls(size)
      }
    }
  }

  object AllEmployeesSelection : EmployeeFiltersSelection() {
    @JvmField
    val CREATOR: Parcelable.Creator<AllEmployeesSelection> = object : Parcelable.Creator<AllEmployeesSelection> {
      override fun createFromParcel(parcel: Parcel): AllEmployeesSelection {
        parcel.readInt()
        return AllEmployeesSelection
      }

      override fun newArray(size: Int): Array<AllEmployeesSelection?> =
          arrayOfNulls(size)
    }
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) = parcel.writeInt(1)
  }
}
