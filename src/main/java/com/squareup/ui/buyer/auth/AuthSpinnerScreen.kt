/*
 * Screen key for the authorizing spinner. It sits in the buyer scope, uses the auth spinner
 * layout, and its subcomponent injects AuthSpinnerView; the buyer path is its only saved state.
 */
package com.squareup.ui.buyer.auth

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.main.InBuyerScope
import dagger.Subcomponent

/** A card tender (swiped, keyed or on file) is being authorized with the server. */
@RequiresBuyerInteraction
@WithComponent(AuthSpinnerScreen.Component::class)
class AuthSpinnerScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  override fun screenLayout() = R.layout.auth_spinner_view

  /**
   * Writes only buyerPath, and CREATOR reads exactly that back, so the two must change together.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  @Subcomponent
  interface Component {
    fun inject(view: AuthSpinnerView)
  }

  companion object {
    /**
     * The !! makes the restore throw if the parcel holds no buyer path.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      AuthSpinnerScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
