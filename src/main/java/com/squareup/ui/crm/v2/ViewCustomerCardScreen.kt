/*
 * A card screen that shows a customer's profile with the crm_v2_view_customer layout, keyed by
 * crmPath. The view's coordinator comes from the screen's Component, which is found from the view.
 * The Component also extends the components of the errors bar and of each profile section view, so
 * those views inject from it. Unlike ViewCustomerDetailScreen, this Component gives runner() a
 * default body.
 */
package com.squareup.ui.crm.v2

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.crm.v2.profile.ActivityListSectionView
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView
import com.squareup.ui.crm.v2.profile.LoyaltySectionView
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView
import com.squareup.ui.crm.v2.profile.RewardsSectionView
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** The customer's profile as a card over the sale, invoice or estimate that opened [crmPath]. */
@CardScreen
@WithComponent(ViewCustomerCardScreen.Component::class)
class ViewCustomerCardScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_v2_view_customer

  /**
   * The component is looked up from the view on every call, and coordinator() is then asked for
   * the coordinator.
   */
  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, Component::class.java).coordinator()

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // crmPath is the only state written here, and CREATOR reads it back.
    dest.writeParcelable(crmPath, flags)
  }

  @Subcomponent
  interface Component : ErrorsBarView.Component, ActivityListSectionView.Component,
      ProfileAttachmentsSectionView.Component, LoyaltySectionView.Component,
      RewardsSectionView.Component, FrequentItemsSectionView.Component {
    /**
     * The default runner() below calls this and returns that coordinator's runner field, so no
     * separate runner binding is needed.
     */
    fun coordinator(): ViewCustomerCoordinator

    /** The profile's runner; the one the coordinator runs on unless the scope names it. */
    fun runner(): ViewCustomerCoordinator.Runner = coordinator().runner
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ViewCustomerCardScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws if the parcel holds a null key.
      ViewCustomerCardScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
