/*
 * Defines a card screen, keyed by a customer's CRM path, that lists the customer's coupons and
 * rewards. The screen names its layout and gets its coordinator from the Dagger component reached
 * through the view. The Runner supplies the loyalty status and closes the screen. The screen is
 * parcelled by writing crmPath after the superclass data, and CREATOR rebuilds it by reading that
 * path back.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** Every coupon and reward of the customer of [crmPath]. */
@CardScreen
@WithComponent(AllCouponsAndRewardsScreen.Component::class)
class AllCouponsAndRewardsScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_all_coupons_and_rewards_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, Component::class.java).coordinator()

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // CREATOR reads this one parcelable back, so the write here and the read there must stay in
    // step.
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component {
    fun coordinator(): AllCouponsAndRewardsCoordinator
    fun runner(): Runner
  }

  interface Runner {
    /** The customer's loyalty status, whose coupons this screen lists. */
    fun loyaltyStatus(): Observable<GetLoyaltyStatusForContactResponse>
    /**
     * Called by both the up button and the back handler.
     */
    fun closeAllCouponsAndRewardsScreen()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AllCouponsAndRewardsScreen> =
      ContainerTreeKey.PathCreator.fromParcel {
        // The !! throws if the parcel held a null path.
        AllCouponsAndRewardsScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
      }
  }
}
