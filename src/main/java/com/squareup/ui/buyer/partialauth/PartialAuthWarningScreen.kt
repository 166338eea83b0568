/*
 * Screen key for the partial authorization warning, shown under the buyer scope with the
 * partial_auth_warning_view layout. Its subcomponent injects the view, and its module binds a
 * BaseCardTender taken from the transaction's bill payment. The key writes only its buyer scope to
 * a parcel, and CREATOR rebuilds it from that alone.
 */
package com.squareup.ui.buyer.partialauth

import com.squareup.container.LayoutScreen
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseCardTender
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.RequiresBuyerInteraction
import dagger.Provides
import dagger.Subcomponent
import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope

/** The card covered only part of the amount: the buyer pays the rest another way, or cancels. */
@RequiresBuyerInteraction
@WithComponent(PartialAuthWarningScreen.Component::class)
class PartialAuthWarningScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  override fun screenLayout() = R.layout.partial_auth_warning_view

  @Subcomponent(modules = [Module::class])
  interface Component {
    fun inject(view: PartialAuthWarningView)
  }

  /**
   * provideLastAddedTender casts the last added tender, so it throws ClassCastException when that
   * tender is not a BaseCardTender.
   */
  @dagger.Module
  object Module {
    /** The card tender the server approved only in part. */
    @Provides @JvmStatic
    fun provideLastAddedTender(transaction: Transaction): BaseCardTender =
      transaction.requireBillPayment().requireLastAddedTender() as BaseCardTender
  }

  /**
   * Only the buyer scope is saved, because the key holds nothing else and needs only that to be
   * rebuilt.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  companion object {
    // The !! turns a null parcelable into a NullPointerException instead of building a screen
    // without a scope.
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PartialAuthWarningScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
