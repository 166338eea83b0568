package com.squareup.ui.crm

/** Whether a customer's profile shows the files attached to it. */
interface ProfileAttachmentsVisibility {
  fun showProfileAttachments(): Boolean
}
