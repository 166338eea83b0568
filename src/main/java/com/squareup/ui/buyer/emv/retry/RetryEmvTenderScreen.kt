/*
 * Puts the shared retry-tender view inside the EMV scope. The screen inflates retry_tender_view,
 * and its Dagger subcomponent binds RetryEmvTenderStrategy as the RetryTenderPresenter strategy,
 * which gives the shared view its EMV retry behaviour. Parceling stores the parent EMV path so the
 * screen can be rebuilt.
 */
package com.squareup.ui.buyer.emv.retry

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope
import com.squareup.ui.buyer.retry.RetryTenderPresenter
import com.squareup.ui.buyer.retry.RetryTenderView
import dagger.Binds
import dagger.Subcomponent

@WithComponent(RetryEmvTenderScreen.Component::class)
class RetryEmvTenderScreen(parent: EmvScope) : InEmvScope(parent), LayoutScreen {

  @Subcomponent(modules = [RetryEmvTenderScreen.Module::class])
  interface Component : RetryTenderView.ParentComponent {
    override fun inject(view: RetryTenderView)
  }

  @dagger.Module
  abstract class Module {
    @Binds abstract fun bindRetryTenderStrategy(
      strategy: RetryEmvTenderStrategy
    ): RetryTenderPresenter.RetryTenderStrategy
  }

  override fun screenLayout() = R.layout.retry_tender_view

  override fun doWriteToParcel(
    outState: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(outState, flags)

    // emvPath is written after the superclass state, and CREATOR reads it back as an EmvScope, so
    // both sides must stay in step.
    outState.writeParcelable(emvPath, flags)
  }

  companion object {
    @JvmField val CREATOR = object : ContainerTreeKey.PathCreator<RetryEmvTenderScreen>() {
      override fun doCreateFromParcel(
        inState: Parcel
      ) = RetryEmvTenderScreen(inState.readParcelable(EmvScope::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<RetryEmvTenderScreen?> {
        return arrayOfNulls(size)
      }
    }
  }
}
