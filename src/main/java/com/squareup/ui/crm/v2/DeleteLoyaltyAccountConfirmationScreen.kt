/*
 * A dialog screen that asks whether to delete the loyalty account of the customer under crmPath.
 * Its Factory looks up the runner in the screen's component, found through the context, and wraps
 * a finished themed alert in a Single. The positive button calls deleteLoyaltyAccount. The
 * negative button and a cancel both call cancelDeleteLoyaltyAccount. The key parcels only crmPath.
 */
package com.squareup.ui.crm.v2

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

/** Asks before the loyalty account of the customer of [crmPath] is deleted. */
@DialogScreen(DeleteLoyaltyAccountConfirmationScreen.Factory::class)
@WithComponent(DeleteLoyaltyAccountConfirmationScreen.Component::class)
class DeleteLoyaltyAccountConfirmationScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {
  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // crmPath is the only state written here, and CREATOR reads it back.
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The runner is looked up once, when the dialog is built, and all three listeners use that
      // same runner.
      val runner = Components.component(context, Component::class.java).runner()
      // Single.just holds a dialog that is already built, so nothing is deferred or loaded.
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.crm_loyalty_delete_account_title)
              .setMessage(R.string.crm_loyalty_delete_account_message)
              .setPositiveButton(R.string.crm_loyalty_delete_account) { _, _ -> runner.deleteLoyaltyAccount() }
              .setNegativeButton(R.string.cancel) { _, _ -> runner.cancelDeleteLoyaltyAccount() }
              .setOnCancelListener { runner.cancelDeleteLoyaltyAccount() }
              .create()
      )
    }
  }

  /**
   * Exposes only the runner, which the dialog factory needs.
   */
  @Subcomponent
  interface Component {
    fun runner(): Runner
  }

  interface Runner {
    /** Goes on to delete the account, behind the deleting spinner. */
    fun deleteLoyaltyAccount()
    /**
     * Called both by the cancel button and by cancelling the dialog without a button.
     */
    fun cancelDeleteLoyaltyAccount()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DeleteLoyaltyAccountConfirmationScreen> =
      ContainerTreeKey.PathCreator.fromParcel {
        // The !! throws if the parcel holds a null key, instead of building a screen with no
        // crmPath.
        DeleteLoyaltyAccountConfirmationScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
      }
  }
}
