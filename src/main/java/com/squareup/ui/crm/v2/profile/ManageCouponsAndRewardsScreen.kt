/*
 * Declares the card screen for managing a customer's coupons. It names the layout and gets its
 * coordinator from the subcomponent found through the view. Only its CRM path goes into the
 * parcel. The coordinator calls the Runner interface to get the coupons, void the chosen ones and
 * close the screen.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.coupons.Coupon
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** The coupons of the customer of [crmPath], to pick some and void them. */
@CardScreen
@WithComponent(ManageCouponsAndRewardsScreen.Component::class)
class ManageCouponsAndRewardsScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_manage_coupons_and_rewards_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, Component::class.java).coordinator()

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component : ErrorsBarView.Component {
    fun coordinator(): ManageCouponsAndRewardsCoordinator
    fun runner(): Runner
  }

  interface Runner {
    /**
     * Because this is a stream, the coordinator rebuilds its rows on each new emission.
     */
    fun couponsToManage(): Observable<List<Coupon>>
    fun voidSelectedCoupons(coupons: List<Coupon>)
    fun closeManageCouponsAndRewardsScreen()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ManageCouponsAndRewardsScreen> =
      ContainerTreeKey.PathCreator.fromParcel {
        // Mirrors doWriteToParcel by reading back the one path it wrote; the !! throws if the path
        // is absent.
        ManageCouponsAndRewardsScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
      }
  }
}
