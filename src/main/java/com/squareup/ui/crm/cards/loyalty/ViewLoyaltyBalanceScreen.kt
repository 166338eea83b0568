/*
 * A card screen in the CRM scope that inflates the balance layout and gets its coordinator from
 * the screen's subcomponent. The coordinator calls the Runner to read the points and to open or
 * close cards. AdjustmentType names the direction that the adjust card takes. The only state
 * written to the parcel is the CRM path.
 */
package com.squareup.ui.crm.cards.loyalty

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** The customer's loyalty balance, from which points are added or removed. */
@CardScreen @WithComponent(ViewLoyaltyBalanceScreen.Component::class)
class ViewLoyaltyBalanceScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_view_loyalty_balance

  /**
   * Resolves the coordinator through the component reachable from the view each time a coordinator
   * is asked for.
   */
  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, Component::class.java).viewLoyaltyBalanceCoordinator()

  @SingleIn(ViewLoyaltyBalanceScreen::class)
  @Subcomponent
  interface Component {
    fun viewLoyaltyBalanceCoordinator(): ViewLoyaltyBalanceCoordinator
  }

  interface Runner {
    val loyaltyStatusPoints: Int
    fun showAdjustPointsScreen(type: AdjustmentType)
    fun closeViewLoyaltyBalanceScreen()

    /**
     * ADD and REMOVE are the only directions. The adjust card uses this value to hide the other
     * direction's reasons and to flip the sign of the balance change.
     */
    enum class AdjustmentType {
      ADD,
      REMOVE
    }
  }

  /**
   * Writes the path after the parent's data; CREATOR reads the same single RegisterTreeKey back.
   */
  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ViewLoyaltyBalanceScreen> =
        ContainerTreeKey.PathCreator.fromParcel {
          ViewLoyaltyBalanceScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
        }
  }
}
