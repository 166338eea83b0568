/*
 * Builds an alert dialog for the CRM scope that names the customer who already has the conflicting
 * phone number, and hands the seller's choice back to a Runner. The Factory reads Runner, Res and
 * PhoneNumberHelper from the screen's subcomponent and formats the phone and the name into the
 * message. It then wires both buttons and cancel to Runner calls. The screen parcels its crmPath,
 * which CREATOR reads back.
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
import com.squareup.sdk.reader.api.R
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/**
 * The loyalty phone number asked for already belongs to another customer: the seller can open
 * that customer or go back.
 */
@DialogScreen(UpdateLoyaltyPhoneConflictDialogScreen.Factory::class)
@WithComponent(UpdateLoyaltyPhoneConflictDialogScreen.Component::class)
class UpdateLoyaltyPhoneConflictDialogScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val component = Components.component(context, Component::class.java)
      val runner = component.runner()
      val res = component.res()
      // Nullable: when format returns null, the message falls back to the raw number.
      val phone = component.phoneHelper().format(runner.conflictingLoyaltyPhoneNumber())
      // A contact with no display_name is shown under the generic unknown-name string rather than
      // as a blank.
      val name = runner.conflictingLoyaltyContact().display_name
          ?: res.getString(R.string.crm_display_name_unknown)
      // Built eagerly on the calling thread and wrapped in Single.just. The negative button and a
      // cancel both call closeUpdateLoyaltyPhoneConflictDialog, so going back and tapping cancel
      // leave the same way. Only the positive button opens the other contact.
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(res.getString(R.string.crm_loyalty_phone_conflict_title))
              .setMessage(res.phrase(R.string.crm_loyalty_phone_conflict_message)
                  .put("phone", phone ?: runner.conflictingLoyaltyPhoneNumber())
                  .put("name", name)
                  .format())
              .setPositiveButton(res.getString(R.string.crm_loyalty_phone_conflict_view)) { _, _ -> runner.showConflictingContact() }
              .setNegativeButton(res.getString(R.string.cancel)) { _, _ -> runner.closeUpdateLoyaltyPhoneConflictDialog() }
              .setCancelable(true)
              .setOnCancelListener { runner.closeUpdateLoyaltyPhoneConflictDialog() }
              .create()
      )
    }
  }

  /**
   * Exposes only what the Factory reads; nothing is injected into the dialog itself.
   */
  @Subcomponent
  interface Component {
    fun runner(): Runner
    fun res(): Res
    fun phoneHelper(): PhoneNumberHelper
  }

  interface Runner {
    /**
     * May be read twice: once for formatting, and again as the fallback when formatting gives
     * null.
     */
    fun conflictingLoyaltyPhoneNumber(): String
    fun conflictingLoyaltyContact(): Contact
    fun showConflictingContact()
    fun closeUpdateLoyaltyPhoneConflictDialog()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateLoyaltyPhoneConflictDialogScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws when no path was parcelled.
      UpdateLoyaltyPhoneConflictDialogScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
