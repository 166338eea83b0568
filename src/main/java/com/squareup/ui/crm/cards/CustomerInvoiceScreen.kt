/*
 * Describes the customer-invoices card: its layout, the coordinator that fills it, the Runner
 * contract that coordinator drives, and how the screen is written to and rebuilt from a Parcel.
 * The coordinator comes from the CrmScope.ViewInTransC component found through the view; it is not
 * created here.
 */
package com.squareup.ui.crm.cards

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** All of the customer's invoices; tapping one opens it read-only. */
@CardScreen
class CustomerInvoiceScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_customer_invoice_view

  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, CrmScope.ViewInTransC::class.java).customerInvoiceCoordinator()


  /**
   * customerInvoices feeds the coordinator's rows, and showInvoiceReadOnlyScreen gets an invoice's
   * server id. closeCustomerInvoiceScreen serves both the up button and back.
   */
  interface Runner {
    fun customerInvoices(): Observable<List<InvoiceDisplayDetails>>
    fun showInvoiceReadOnlyScreen(invoiceId: String)
    fun closeCustomerInvoiceScreen()
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerInvoiceScreen> =
        ContainerTreeKey.PathCreator.fromParcel {
          // The !! turns a missing key in the parcel into a NullPointerException here, instead of
          // a screen with no crmPath.
          CustomerInvoiceScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
        }
  }
}
