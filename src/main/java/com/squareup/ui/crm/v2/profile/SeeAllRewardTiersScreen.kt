/*
 * Defines a card screen that lists the loyalty program's reward tiers for a customer, inside the
 * CRM scope of crmPath. The screen names its layout and component, and its coordinator is taken
 * from the component found through the view. Runner lists what the component hands out to serve
 * the screen: loyalty status, tier clicks, unredeeming and closing. In the parcel, the screen adds
 * its crmPath to what the superclass writes.
 */
package com.squareup.ui.crm.v2.profile

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.checkout.HoldsCoupons
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.RewardTier
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import io.reactivex.Observable
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** Every reward tier of the loyalty program, for the customer of [crmPath] to redeem. */
@CardScreen
@WithComponent(SeeAllRewardTiersScreen.Component::class)
class SeeAllRewardTiersScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_see_all_reward_tiers_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, Component::class.java).coordinator()

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // CREATOR reads this key back as a RegisterTreeKey; the !! there makes a parcel without it
    // throw instead of giving a screen with no path.
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component {
    fun coordinator(): SeeAllRewardTiersCoordinator
    fun runner(): Runner
  }

  interface Runner {
    /** Where coupons go when a tier is redeemed; null when nothing holds them. */
    val holdsCoupons: HoldsCoupons?
    fun loyaltyStatus(): Observable<GetLoyaltyStatusForContactResponse>
    fun rewardTierClicked(rewardTier: RewardTier)
    fun unredeemRewardTier(rewardTier: RewardTier)
    fun cancelSeeAllRewardTiersScreen()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeeAllRewardTiersScreen> = ContainerTreeKey.PathCreator.fromParcel {
      SeeAllRewardTiersScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
