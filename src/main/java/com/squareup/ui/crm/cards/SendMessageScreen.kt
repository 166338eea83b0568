package com.squareup.ui.crm.cards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey

/** Writing a message to the customer, under the customer scope [crmPath]. */
class SendMessageScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SendMessageScreen> = ContainerTreeKey.PathCreator.fromParcel {
      SendMessageScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
