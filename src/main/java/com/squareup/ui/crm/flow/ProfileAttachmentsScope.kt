/*
 * Carries a customer's attachments screens as a parcelable navigation key whose parent is the
 * customer scope it was opened from. doWriteToParcel writes crmPath, contact, attachment and
 * fileUri after the superclass's data, and CREATOR reads them back in that same order.
 */
package com.squareup.ui.crm.flow

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.main.RegisterTreeKey

/**
 * The scope of a customer's attachments screens: the customer, and the one attachment (with its
 * file) a screen works on, when it works on one.
 */
class ProfileAttachmentsScope(
  @JvmField val crmPath: RegisterTreeKey,
  @JvmField val contact: Contact?,
  @JvmField val attachment: Attachment?,
  @JvmField val fileUri: Uri?
) : RegisterTreeKey() {
  override fun getParentKey(): Any = crmPath

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
    dest.writeParcelable(contact, flags)
    dest.writeParcelable(attachment, flags)
    // CREATOR reads these values by position, so this order must match it exactly or values land
    // in the wrong fields.
    dest.writeParcelable(fileUri, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileAttachmentsScope> = ContainerTreeKey.PathCreator.fromParcel {
      // Only crmPath is asserted non-null on the way back, matching its non-null property;
      // contact, attachment and fileUri may come back null, as they may be written.
      ProfileAttachmentsScope(
          it.readParcelable(RegisterTreeKey::class.java.classLoader)!!,
          it.readParcelable(Contact::class.java.classLoader),
          it.readParcelable(Attachment::class.java.classLoader),
          it.readParcelable(Uri::class.java.classLoader)
      )
    }
  }
}
