package com.squareup.ui.crm.v2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey

/** The customer's profile as a card over the sale, invoice or estimate that opened [crmPath]. */
class ViewCustomerCardScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ViewCustomerCardScreen> = ContainerTreeKey.PathCreator.fromParcel {
      ViewCustomerCardScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
