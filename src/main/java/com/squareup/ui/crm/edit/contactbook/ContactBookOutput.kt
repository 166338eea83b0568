package com.squareup.ui.crm.edit.contactbook

sealed class ContactBookOutput {
  /** The seller picked [contactData]. */
  data class ContactBookSelected(val contactData: ContactData) : ContactBookOutput()

  /** The contact book was closed, or its permission refused, without a pick. */
  object ContactBookCanceled : ContactBookOutput()
}
