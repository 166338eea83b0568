/*
 * Dialog screen in the CRM scope whose dialog is a DeletingLoyaltyAccountDialog. The Factory
 * builds the dialog and injects it from the screen's Component, found through the context. The
 * Runner is how the dialog's logic reaches the customer and reports the outcome. The screen is
 * saved to a parcel as its crmPath, and CREATOR reads that path back to rebuild the screen.
 */
package com.squareup.ui.crm.cards

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** Deletes the customer's loyalty account on the server, behind a spinner dialog. */
@DialogScreen(DeletingLoyaltyAccountScreen.Factory::class)
@WithComponent(DeletingLoyaltyAccountScreen.Component::class)
class DeletingLoyaltyAccountScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // Written after the superclass data; CREATOR reads exactly this one parcelable, so the two
    // must stay in step.
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    /**
     * fromCallable defers building and injecting the dialog until the Single is subscribed.
     */
    override fun create(context: Context): Single<out Dialog> = Single.fromCallable {
      DeletingLoyaltyAccountDialog(context).also {
        Components.component(context, Component::class.java).inject(it)
      }
    }
  }

  @Subcomponent
  interface Component {
    fun inject(dialog: DeletingLoyaltyAccountDialog)
  }

  interface Runner {
    /** The customer whose loyalty account goes. */
    fun getContactForDeletingLoyaltyAccount(): Contact

    fun onLoyaltyAccountDeleted()

    /** The account could not be deleted; the seller saw why. */
    fun closeDeletingLoyaltyAccountScreen()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DeletingLoyaltyAccountScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws if the parcel held null in place of the path.
      DeletingLoyaltyAccountScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
