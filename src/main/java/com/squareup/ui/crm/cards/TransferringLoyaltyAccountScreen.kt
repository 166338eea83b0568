/*
 * Dialog screen in the CRM scope. Its dialog is built lazily and injected from the screen's
 * subcomponent, and its Runner supplies the two customers and receives the end of the transfer.
 * The screen writes its crmPath to a Parcel, and CREATOR rebuilds the screen from that path.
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

/** Moves a loyalty account from one customer to another on the server, behind a spinner dialog. */
@DialogScreen(TransferringLoyaltyAccountScreen.Factory::class)
@WithComponent(TransferringLoyaltyAccountScreen.Component::class)
class TransferringLoyaltyAccountScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // Written after super's data; CREATOR rebuilds the screen from this path alone.
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    /**
     * fromCallable defers building the dialog until subscription. The dialog is injected before it
     * is emitted, so its fields are already set when the subscriber first gets it.
     */
    override fun create(context: Context): Single<out Dialog> = Single.fromCallable {
      TransferringLoyaltyAccountDialog(context).also {
        Components.component(context, Component::class.java).inject(it)
      }
    }
  }

  @Subcomponent
  interface Component {
    fun inject(dialog: TransferringLoyaltyAccountDialog)
  }

  interface Runner {
    /** The customer whose loyalty account moves. */
    fun getSourceContactForTransferringLoyaltyAccount(): Contact

    /** The customer it moves to. */
    fun getTargetContactForTransferringLoyaltyAccount(): Contact

    fun onLoyaltyAccountTransferred()

    /** The account could not be transferred; the seller saw why. */
    fun closeTransferringLoyaltyAccountScreen()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransferringLoyaltyAccountScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws if the parcel holds no path, rather than building a screen without one.
      TransferringLoyaltyAccountScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
