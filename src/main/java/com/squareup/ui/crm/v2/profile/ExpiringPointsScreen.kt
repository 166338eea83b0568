/*
 * Defines a card screen, keyed by a customer's CRM path, that shows when the customer's loyalty
 * points expire. It names its layout, gets its coordinator from the Dagger component reached
 * through the view, and parcels itself by writing crmPath after the superclass data. The component
 * also extends the errors bar component. The Runner gives the balance, the expiry deadlines and
 * the close action.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse.ExpiringPointsDeadline
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import io.reactivex.Single
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** When the loyalty points of the customer of [crmPath] expire. */
@CardScreen
@WithComponent(ExpiringPointsScreen.Component::class)
class ExpiringPointsScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_expiring_points_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, Component::class.java).coordinator()

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // CREATOR reads exactly this one parcelable back, so the two must stay in step.
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component : ErrorsBarView.Component {
    fun coordinator(): ExpiringPointsCoordinator
    fun runner(): Runner
  }

  interface Runner {
    /** The customer's point balance. */
    fun currentLoyaltyPoints(): Int

    /** The dates the customer's points expire, soonest first. */
    fun getExpiringPoints(): Single<SuccessOrFailure<List<ExpiringPointsDeadline>>>
    /**
     * Called by both the up button and the back handler.
     */
    fun closeExpiringPointsScreen()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExpiringPointsScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws if the parcel held a null path.
      ExpiringPointsScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
