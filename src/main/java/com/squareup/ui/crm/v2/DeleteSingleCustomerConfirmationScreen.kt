/*
 * A dialog screen that asks whether to delete the customer under crmPath from the directory. Its
 * Factory takes the runner from the screen's component through the context and wraps a finished
 * themed alert in a Single. The positive button calls deleteSingleCustomer. The negative button
 * and a cancel both call cancelDeleteSingleCustomer. The key parcels only crmPath.
 */
package com.squareup.ui.crm.v2

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** Asks before the customer of [crmPath] is deleted from the directory. */
@DialogScreen(DeleteSingleCustomerConfirmationScreen.Factory::class)
@WithComponent(DeleteSingleCustomerConfirmationScreen.Component::class)
class DeleteSingleCustomerConfirmationScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    super.doWriteToParcel(dest, flags)
    // crmPath is the only state written here, and CREATOR reads it back.
    dest.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The runner is looked up once, when the dialog is built, and all three listeners use it.
      val runner = Components.component(context, Component::class.java).runner()
      // Single.just holds a dialog that is already built, so nothing is deferred or loaded.
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.crm_delete_customer_title)
              .setMessage(R.string.crm_delete_customer_message)
              .setPositiveButton(R.string.crm_delete_customer) { _, _ -> runner.deleteSingleCustomer() }
              .setNegativeButton(R.string.cancel) { _, _ -> runner.cancelDeleteSingleCustomer() }
              .setOnCancelListener { runner.cancelDeleteSingleCustomer() }
              .create()
      )
    }
  }

  @SingleIn(DeleteSingleCustomerConfirmationScreen::class)
  @Subcomponent
  interface Component {
    fun runner(): Runner
  }

  interface Runner {
    fun deleteSingleCustomer()
    /**
     * Called both by the cancel button and by dismissing the dialog without a button.
     */
    fun cancelDeleteSingleCustomer()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DeleteSingleCustomerConfirmationScreen> =
        ContainerTreeKey.PathCreator.fromParcel {
          // The !! throws if the parcel holds a null key, instead of building a screen with no
          // crmPath.
          DeleteSingleCustomerConfirmationScreen(it.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
        }
  }
}
