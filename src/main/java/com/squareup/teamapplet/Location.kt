package com.squareup.teamapplet

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A business location a team member can be assigned to. */
@Parcelize data class Location(
  val id: String,
  val name: String
) : Parcelable
