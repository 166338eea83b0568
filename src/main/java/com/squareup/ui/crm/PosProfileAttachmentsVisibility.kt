package com.squareup.ui.crm

import javax.inject.Inject

/** The point of sale shows a customer's attached files on their profile. */
class PosProfileAttachmentsVisibility @Inject constructor() : ProfileAttachmentsVisibility {
  override fun showProfileAttachments(): Boolean = true
}
