/*
 * A dialog screen in the CRM scope. Its Factory creates a VoidingCouponsDialog and injects the
 * presenter through the screen's subcomponent before handing the dialog out. Only the CRM path is
 * written to the parcel.
 */
package com.squareup.ui.crm.cards.loyalty

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** Voids the coupons the seller chose on the server, behind a spinner dialog. */
@DialogScreen(VoidingCouponsScreen.Factory::class)
@WithComponent(VoidingCouponsScreen.Component::class)
class VoidingCouponsScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    /**
     * fromCallable puts off building the dialog until subscription, and builds it on the
     * subscribing thread.
     */
    override fun create(context: Context): Single<out Dialog> = Single.fromCallable {
      VoidingCouponsDialog(context).also {
        // Injection has to happen before the dialog attaches to a window, because the attach reads
        // the presenter.
        Components.component(context, Component::class.java).inject(it)
      }
    }
  }

  @Subcomponent
  interface Component {
    fun inject(dialog: VoidingCouponsDialog)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VoidingCouponsScreen> = ContainerTreeKey.PathCreator.fromParcel {
      VoidingCouponsScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
