/*
 * Bottom-dialog key whose parent is the ProfileAttachmentsScope passed in. Its parcel form is the
 * superclass data followed by that scope alone. CREATOR reads the scope back to rebuild the dialog
 * key and throws through !! when the parcel held null.
 */
package com.squareup.ui.crm.cards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.crm.flow.ProfileAttachmentsScope
import com.squareup.ui.main.RegisterTreeKey

/** The choice of a file to attach to the customer, in its [ProfileAttachmentsScope]. */
class ProfileAttachmentsUploadBottomDialog(@JvmField val scope: ProfileAttachmentsScope) : RegisterTreeKey() {
  override fun getParentKey(): Any = scope

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(scope, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileAttachmentsUploadBottomDialog> = ContainerTreeKey.PathCreator.fromParcel {
      // The read must match the single scope write in doWriteToParcel.
      ProfileAttachmentsUploadBottomDialog(it.readParcelable(ProfileAttachmentsScope::class.java.classLoader)!!)
    }
  }
}
