/*
 * Key for the dialog that removes a card from a customer. It lives in the CRM scope of the path it
 * is given, writes that path into its parcel and reads it back through CREATOR. Factory builds the
 * dialog and injects it through the screen's Component. Runner is what the presenter calls to get
 * the contact and the card, and to report the outcome.
 */
package com.squareup.ui.crm.cards

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** Removes a card from the customer's file on the server, behind a spinner dialog. */
@DialogScreen(RemovingCardOnFileScreen.Factory::class)
@WithComponent(RemovingCardOnFileScreen.Component::class)
class RemovingCardOnFileScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // crmPath is written after the superclass data. CREATOR reads back exactly this one
    // parcelable, so the two must stay in step.
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    /**
     * fromCallable builds the dialog only when the Single is subscribed. Injection finishes before
     * the dialog is returned, so its presenter is set by the time the dialog attaches.
     */
    override fun create(context: Context): Single<out Dialog> = Single.fromCallable {
      RemovingCardOnFileDialog(context).also {
        Components.component(context, Component::class.java).inject(it)
      }
    }
  }

  @Subcomponent
  interface Component {
    fun inject(dialog: RemovingCardOnFileDialog)
  }

  interface Runner {
    /**
     * Read once, when the presenter's scope is entered. Both the contact and the card must carry
     * tokens, or the presenter throws.
     */
    fun getContactForUnlinkInstrumentDialog(): Contact
    fun getInstrumentForUnlinkInstrumentDialog(): InstrumentSummary

    /** The card is off the customer's file: [contact] no longer lists it. */
    fun onUnlinkInstrumentSuccess(contact: Contact)

    /** The card could not be removed; the seller saw why. */
    fun closeRemovingCardOnFileScreen()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RemovingCardOnFileScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws if the parcel holds no path.
      RemovingCardOnFileScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
