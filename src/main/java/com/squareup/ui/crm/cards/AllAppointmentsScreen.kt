/*
 * A card screen keyed by a crm path and a Type. Its coordinator comes from the factory in the
 * CrmScope.ViewInTransC component, created with the screen's type. The Runner supplies the
 * appointments of each type as an Observable and handles navigation. Parceling writes the path and
 * then the type's ordinal, and CREATOR reads them back in that order.
 */
package com.squareup.ui.crm.cards

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable
import org.threeten.bp.Instant
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** All of the customer's upcoming, or past, appointments; tapping one opens it. */
@CardScreen
class AllAppointmentsScreen(
  crmPath: RegisterTreeKey,
  val type: Type
) : InCrmScope(crmPath), LayoutScreen, CoordinatorProvider {
  /**
   * The ordinal is what gets parceled, so reordering these constants changes the type a restored
   * screen gets; PAST is 1.
   */
  enum class Type { UPCOMING, PAST }

  /** One appointment occurrence as the list shows it. */
  data class Appointment(
    val appointmentId: String,
    val occurrence: Instant,
    val title: String,
    val subtitle: String?
  )

  override fun screenLayout(): Int = R.layout.crm_all_appointments_view

  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, CrmScope.ViewInTransC::class.java).allAppointmentsCoordinatorFactory()
          .create(type)


  interface Runner {
    fun appointments(type: Type): Observable<List<Appointment>>
    fun showAppointmentDetail(appointmentId: String, occurrence: Instant)
    fun closeAllAppointmentsScreen()
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(crmPath, flags)
    parcel.writeInt(type.ordinal)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AllAppointmentsScreen> =
        ContainerTreeKey.PathCreator.fromParcel {
          AllAppointmentsScreen(
              it.readParcelable(RegisterTreeKey::class.java.classLoader)!!,
              Type.values()[it.readInt()]
          )
        }
  }
}
