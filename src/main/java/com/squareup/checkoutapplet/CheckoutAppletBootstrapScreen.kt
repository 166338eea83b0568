package com.squareup.checkoutapplet

import android.os.Parcelable
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.tender.TenderScope
import shadow.mortar.MortarScope

/**
 * Starts the checkout afresh, at its tender options, as it starts once the order is named (the
 * checkout's first screen when no name is asked for).
 */
class CheckoutAppletBootstrapScreen : BootstrapTreeKey() {
  override fun getParentKey(): Any = TenderScope.INSTANCE

  override fun doRegister(scope: MortarScope) =
    Components.componentInParent(scope, TenderScope.Component::class.java).scopeRunner().onOrderNameCommitted()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CheckoutAppletBootstrapScreen> =
      ContainerTreeKey.PathCreator.fromParcel { CheckoutAppletBootstrapScreen() }
  }
}
