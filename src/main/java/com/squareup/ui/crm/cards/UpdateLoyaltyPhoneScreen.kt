/*
 * Card screen in the CRM scope that inflates the update-phone layout and gets its coordinator from
 * the screen's subcomponent, which also serves the errors bar. Its Runner is what the coordinator
 * calls to read the number, save it and close. The screen parcels its crmPath so CREATOR can
 * rebuild it.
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
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** Changes the phone number the customer's loyalty account is known by. */
@CardScreen @WithComponent(UpdateLoyaltyPhoneScreen.Component::class)
class UpdateLoyaltyPhoneScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_update_loyalty_phone_view

  /**
   * A new coordinator is made for each view, from the component found through that view.
   */
  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, Component::class.java).updateLoyaltyPhoneCoordinator()

  /**
   * Extends ErrorsBarView.Component, so the errors bar in this layout can be injected from the
   * same subcomponent.
   */
  @Subcomponent
  interface Component : ErrorsBarView.Component {
    fun updateLoyaltyPhoneCoordinator(): UpdateLoyaltyPhoneCoordinator
  }

  interface Runner {
    /** The number the loyalty account has now, if any. */
    fun getLoyaltyPhoneNumber(): String?

    /** Saves [phoneNumber] as the account's number (a conflict shows its own dialog). */
    fun updateLoyaltyPhone(phoneNumber: String)
    /**
     * Called on both up and back, after the coordinator clears the errors.
     */
    fun closeUpdateLoyaltyPhoneScreen()
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    // CREATOR reads this path back; a missing path fails at its !!.
    parcel.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateLoyaltyPhoneScreen> =
        ContainerTreeKey.PathCreator.fromParcel {
          UpdateLoyaltyPhoneScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
        }
  }
}
