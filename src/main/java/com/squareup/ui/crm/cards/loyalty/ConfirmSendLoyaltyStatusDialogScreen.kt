/*
 * A dialog screen in the CRM scope. Its Factory builds an alert around the Runner it gets from the
 * screen's subcomponent. Confirming calls sendLoyaltyStatus, while the negative button and
 * cancelling the dialog both call closeConfirmSendLoyaltyStatusDialog. The screen's only own state
 * is the CRM path, written after the parent's data and read back by CREATOR.
 */
package com.squareup.ui.crm.cards.loyalty

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** Asks the seller to confirm texting the customer their loyalty status. */
@DialogScreen(ConfirmSendLoyaltyStatusDialogScreen.Factory::class)
@WithComponent(ConfirmSendLoyaltyStatusDialogScreen.Component::class)
class ConfirmSendLoyaltyStatusDialogScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  /**
   * Writes crmPath after the parent's data; CREATOR reads a single RegisterTreeKey back, so the
   * two must stay in step.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // Looks up the runner from the context's component when the dialog is created, so the
      // context must reach this screen's component.
      val runner = Components.component(context, Component::class.java).runner()
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.crm_loyalty_send_status_title)
              .setMessage(R.string.crm_loyalty_send_status_message)
              .setPositiveButton(R.string.crm_loyalty_send_status_confirm) { _, _ -> runner.sendLoyaltyStatus() }
              .setNegativeButton(R.string.cancel) { _, _ -> runner.closeConfirmSendLoyaltyStatusDialog() }
              .setCancelable(true)
              .setOnCancelListener { runner.closeConfirmSendLoyaltyStatusDialog() }
              .create()
      )
    }
  }

  @Subcomponent
  interface Component {
    fun runner(): Runner
  }

  interface Runner {
    fun sendLoyaltyStatus()
    fun closeConfirmSendLoyaltyStatusDialog()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConfirmSendLoyaltyStatusDialogScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! makes a parcel with no path fail at once instead of building a screen without one.
      ConfirmSendLoyaltyStatusDialogScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
