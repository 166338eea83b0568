package com.squareup.ui.crm.v2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.RegisterTreeKey

/** The customer's profile in the detail pane of the customers applets. */
class ViewCustomerDetailScreen(crmPath: RegisterTreeKey) : CustomersAppletDetailScreen(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ViewCustomerDetailScreen> = ContainerTreeKey.PathCreator.fromParcel {
      ViewCustomerDetailScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
