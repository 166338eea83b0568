/*
 * The read-only invoice card opened from a customer profile. It names its layout, declares the
 * component that injects that layout's view, and writes its invoice id and profile path to a
 * parcel so the screen can be rebuilt from one.
 */
package com.squareup.invoices.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent

/** One of the customer's invoices, shown read-only from their profile in [crmPath]. */
@CardScreen
@WithComponent(InvoiceDetailReadOnlyScreen.Component::class)
class InvoiceDetailReadOnlyScreen(
  val invoiceId: String,
  crmPath: RegisterTreeKey
) : InCrmScope(crmPath), LayoutScreen {
  override fun screenLayout(): Int = R.layout.invoice_detail_read_only_view

  @Subcomponent
  interface Component {
    fun inject(view: InvoiceDetailReadOnlyView)
  }

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // The id is written before the path, which is the order the creator reads them in.
    dest.writeString(invoiceId)
    dest.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceDetailReadOnlyScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // Both reads are forced non-null, so a parcel that lacks either value throws here.
      InvoiceDetailReadOnlyScreen(
          it.readString()!!,
          it.readParcelable(RegisterTreeKey::class.java.classLoader)!!
      )
    }
  }
}
