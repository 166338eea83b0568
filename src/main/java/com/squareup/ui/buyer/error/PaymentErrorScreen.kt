package com.squareup.ui.buyer.error

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.PaymentExempt
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.main.InBuyerScope
import com.squareup.util.Res
import dagger.Subcomponent

/**
 * The payment failed, with why: the card was declined (by default), or it could not be kept
 * offline. Done ends the payment. The title and message given replace the declined ones.
 */
@RequiresBuyerInteraction
@WithComponent(PaymentErrorScreen.Component::class)
class PaymentErrorScreen(
  buyerPath: BuyerScope,
  @JvmField val title: String?,
  @JvmField val message: String?
) : InBuyerScope(buyerPath), LayoutScreen, PaymentExempt {
  override fun screenLayout() = R.layout.payment_error_view

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(buyerPath, flags)
    dest.writeString(title)
    dest.writeString(message)
  }

  @Subcomponent
  interface Component {
    fun inject(view: PaymentErrorView)
  }

  companion object {
    /** The payment could not be kept to forward later: the offline key is not usable. */
    @JvmStatic fun offlineError(buyerPath: BuyerScope, res: Res) = PaymentErrorScreen(
        buyerPath, res.getString(R.string.payment_error_offline_title), res.getString(R.string.payment_error_offline_message)
    )

    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PaymentErrorScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!, parcel.readString(), parcel.readString())
    }
  }
}
