package com.squareup.ui.crm.edit.contactbook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A contact from the device's address book; [phone] and [email] are empty when it has none. */
@Parcelize
data class ContactData(
  val name: String,
  val phone: String,
  val email: String
) : Parcelable
