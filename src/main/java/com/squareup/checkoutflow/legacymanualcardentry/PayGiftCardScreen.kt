/*
 * Names the gift card entry screen as a navigation key under the tender scope, together with its
 * layout and its injector subcomponent. The tender scope is its only state, so it is the only
 * thing written to the parcel and read back.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.tender.TenderScopeTreeKey
import dagger.Subcomponent

/** The tender is paid with a gift card keyed in by hand. */
@WithComponent(PayGiftCardScreen.Component::class)
class PayGiftCardScreen(
  @JvmField val tenderScope: TenderScopeTreeKey
) : RegisterTreeKey(), LayoutScreen {
  override fun getParentKey(): Any = tenderScope

  override fun screenLayout() = R.layout.pay_gift_card_screen_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) =
      dest.writeParcelable(tenderScope as Parcelable, flags)

  @Subcomponent
  interface Component {
    fun inject(view: PayGiftCardScreenView)
  }

  companion object {
    /**
     * Reads back exactly what doWriteToParcel wrote, which is the scope key alone.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel -> PayGiftCardScreen(parcel.readTenderScope()) }
  }
}
