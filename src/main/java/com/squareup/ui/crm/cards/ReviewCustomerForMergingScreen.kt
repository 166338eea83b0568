/*
 * Card-layer key for the merge review. It names the layout to inflate and supplies that layout's
 * coordinator from the screen's Dagger component, which it finds through the view. It keeps only
 * its CRM path, which is written to the parcel and read back by CREATOR. Runner is what the
 * coordinator calls for the contacts and for the merge and close actions.
 */
package com.squareup.ui.crm.cards

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.rolodex.Contact
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider

/** The two customers about to be merged, side by side, with the button that merges them. */
@CardScreen @WithComponent(ReviewCustomerForMergingScreen.Component::class)
class ReviewCustomerForMergingScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen,
    CoordinatorProvider {
  override fun screenLayout(): Int = R.layout.crm_review_customer_for_merging_view

  /**
   * The component is looked up from the view, so the view must be inflated under this screen's
   * scope.
   */
  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, Component::class.java).coordinator()

  @Subcomponent
  interface Component {
    fun coordinator(): ReviewCustomerForMergingCoordinator
  }

  interface Runner {
    /** The profile's customer first, then the one chosen to merge into it. */
    fun contactsToMerge(): List<Contact>
    fun mergeContacts()
    fun closeReviewCustomerForMergingScreen()
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    // The path is the only field written here, and CREATOR reads it back after the superclass
    // data.
    parcel.writeParcelable(crmPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReviewCustomerForMergingScreen> =
        ContainerTreeKey.PathCreator.fromParcel {
          // The !! fails at once on a parcel that holds no path.
          ReviewCustomerForMergingScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
        }
  }
}
