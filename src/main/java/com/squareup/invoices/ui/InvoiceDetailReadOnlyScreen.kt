package com.squareup.invoices.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey

/** One of the customer's invoices, shown read-only from their profile in [crmPath]. */
class InvoiceDetailReadOnlyScreen(
  val invoiceId: String,
  crmPath: RegisterTreeKey
) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeString(invoiceId)
    dest.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceDetailReadOnlyScreen> = ContainerTreeKey.PathCreator.fromParcel {
      InvoiceDetailReadOnlyScreen(
          it.readString()!!,
          it.readParcelable(RegisterTreeKey::class.java.classLoader)!!
      )
    }
  }
}
