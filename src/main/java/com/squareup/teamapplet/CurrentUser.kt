/*
 * Models which kind of user the team applet is serving as a sealed, Parcelable hierarchy, so the
 * choice can be written to a Parcel and restored. Each object case writes one placeholder int, and
 * its creator reads it back and returns the same singleton, so identity checks still hold after
 * restore. NonOwner writes its Employee instead. Only Owner passes true for
 * canEditAuthorizedRepresentatives.
 */
package com.squareup.teamapplet

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.permissions.Employee

/**
 * The sealed base has no CREATOR of its own because each subclass supplies one.
 */
@Suppress("PARCELABLE_CLASS_MUST_HAVE_PARCELABLE_CREATOR")
sealed class CurrentUser(
  val canEditAuthorizedRepresentatives: Boolean
) : Parcelable {
  object Owner : CurrentUser(true) {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.writeInt(1)

    @JvmField val CREATOR: Creator<Owner> = object : Creator<Owner> {
      override fun createFromParcel(`in`: Parcel): Owner {
        // Consumes the int that writeToParcel wrote, keeping the parcel's read position in step.
        `in`.readInt()
        return Owner
      }

      override fun newArray(size: Int): Array<Owner?> = arrayOfNulls(size)
    }
  }

  object TeamPermissions : CurrentUser(false) {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.writeInt(1)

    @JvmField val CREATOR: Creator<TeamPermissions> = object : Creator<TeamPermissions> {
      override fun createFromParcel(`in`: Parcel): TeamPermissions {
        `in`.readInt()
        return TeamPermissions
      }

      override fun newArray(size: Int): Array<TeamPermissions?> = arrayOfNulls(size)
    }
  }

  data class NonOwner(val employee: Employee) : CurrentUser(false) {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.writeParcelable(employee, flags)

    companion object {
      @JvmField val CREATOR: Creator<NonOwner> = object : Creator<NonOwner> {
        override fun createFromParcel(`in`: Parcel): NonOwner {
          // Employee is loaded with NonOwner's class loader; a null or non-Employee entry makes
          // the cast throw.
          return NonOwner(`in`.readParcelable<Parcelable>(NonOwner::class.java.getClassLoader()) as Employee)
        }

        override fun newArray(size: Int): Array<NonOwner?> = arrayOfNulls(size)
      }
    }
  }

  object DeviceCodeLogin : CurrentUser(false) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @JvmField val CREATOR: Creator<DeviceCodeLogin> = object : Creator<DeviceCodeLogin> {
      override fun createFromParcel(`in`: Parcel): DeviceCodeLogin {
        `in`.readInt()
        return DeviceCodeLogin
      }

      override fun newArray(size: Int): Array<DeviceCodeLogin?> = arrayOfNulls(size)
    }
  }
}
