/*
 * Defines a buyer-scoped screen key that shows the retry tender layout. Its Dagger subcomponent
 * injects RetryTenderView, and its module binds RetryNonEmvTenderStrategy as that view's
 * RetryTenderStrategy. The screen is saved to a Parcel by writing buyerPath after the superclass
 * data, and CREATOR rebuilds it from the BuyerScope it reads back.
 */
package com.squareup.ui.buyer.retry

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.main.InBuyerScope
import dagger.Binds
import dagger.Subcomponent

@WithComponent(RetryNonEmvTenderScreen.Component::class)
class RetryNonEmvTenderScreen(parent: BuyerScope) : InBuyerScope(parent),
  LayoutScreen {

  @Subcomponent(modules = [Module::class])
  interface Component : RetryTenderView.ParentComponent {
    override fun inject(view: RetryTenderView)
  }

  @dagger.Module
  abstract class Module {
    @Binds
    abstract fun bindRetryTenderStrategy(strategy: RetryNonEmvTenderStrategy): RetryTenderPresenter.RetryTenderStrategy

  }

  override fun screenLayout(): Int {
    return R.layout.retry_tender_view
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(buyerPath, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RetryNonEmvTenderScreen> = object : ContainerTreeKey.PathCreator<RetryNonEmvTenderScreen>() {
      override fun doCreateFromParcel(source: Parcel): RetryNonEmvTenderScreen {
        // The BuyerScope read here must be the one doWriteToParcel wrote as buyerPath, and a null
        // read fails the !!.
        return RetryNonEmvTenderScreen(source.readParcelable<BuyerScope>(BuyerScope::class.java.classLoader)!!)
      }

      override fun newArray(size: Int): Array<RetryNonEmvTenderScreen?> {
        return arrayOfNulls(size)
      }
    }
  }
}
