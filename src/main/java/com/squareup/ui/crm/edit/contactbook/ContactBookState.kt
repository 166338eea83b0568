package com.squareup.ui.crm.edit.contactbook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ContactBookState : Parcelable {
  /** Asking for the permission to read the device's contacts. */
  @Parcelize
  object CheckingPermission : ContactBookState()

  /** The [contacts] that match [query]. */
  @Parcelize
  data class ShowingList(
    val query: String = "",
    val contacts: List<ContactData> = emptyList()
  ) : ContactBookState()
}
