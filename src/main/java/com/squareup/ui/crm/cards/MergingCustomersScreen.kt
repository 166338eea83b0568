/*
 * Dialog screen in the CRM scope for merging customers. Its Factory builds a
 * MergingCustomersDialog and injects it from the screen's Component, found through the context.
 * The screen parcels only its crmPath, which CREATOR reads back.
 */
package com.squareup.ui.crm.cards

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

/** Merges the two chosen customers into one on the server, behind a spinner dialog. */
@DialogScreen(MergingCustomersScreen.Factory::class)
@WithComponent(MergingCustomersScreen.Component::class)
class MergingCustomersScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // Written after the superclass data; this single write is the one CREATOR reads.
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    /**
     * The dialog is built and injected only when the returned Single is subscribed.
     */
    override fun create(context: Context): Single<out Dialog> = Single.fromCallable {
      MergingCustomersDialog(context).also {
        Components.component(context, Component::class.java).inject(it)
      }
    }
  }

  @Subcomponent
  interface Component {
    fun inject(dialog: MergingCustomersDialog)
  }


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MergingCustomersScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws when the parcel held a null path.
      MergingCustomersScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
