/*
 * Screen key parented by the ProfileAttachmentsScope it holds. After the superclass data, it
 * writes only that scope to the parcel. CREATOR reads the scope back to rebuild the screen,
 * throwing through !! if the parcel held null.
 */
package com.squareup.ui.crm.cards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.crm.flow.ProfileAttachmentsScope
import com.squareup.ui.main.RegisterTreeKey

/** The customer's attachments, in its [ProfileAttachmentsScope]. */
class ProfileAttachmentsScreen(@JvmField val scope: ProfileAttachmentsScope) : RegisterTreeKey() {
  override fun getParentKey(): Any = scope

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(scope, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileAttachmentsScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The read must stay in step with the one write in doWriteToParcel.
      ProfileAttachmentsScreen(it.readParcelable(ProfileAttachmentsScope::class.java.classLoader)!!)
    }
  }
}
