/*
 * Shows a themed alert that asks whether to turn email collection on, and reports the seller's
 * answer to a Controller. The Controller is found through the dialog's Dagger subcomponent. The
 * turn-on button calls the controller with true and the cancel button with false. Dismissing
 * without a button, such as a back press, calls the no-argument variant. The key is parcelable
 * through CREATOR.
 */
package com.squareup.crm.settings.emailcollection

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.InSettingsAppletScope
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** Asks the seller to confirm turning email collection on. */
@DialogScreen(EmailCollectionConfirmationDialog.Factory::class)
@WithComponent(EmailCollectionConfirmationDialog.Component::class)
class EmailCollectionConfirmationDialog : InSettingsAppletScope() {
  /**
   * create looks up the controller from the context's component before building anything, so the
   * context must carry Component. The dialog is built at once and wrapped in Single.just.
   */
  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val controller = Components.component(context, Component::class.java).controller()
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.crm_email_collection_confirmation_title)
              .setMessage(R.string.crm_email_collection_confirmation_message)
              .setPositiveButton(R.string.crm_email_collection_confirmation_turn_on) { _, _ ->
                controller.closeEmailCollectionConfirmationDialog(true)
              }
              .setNegativeButton(R.string.cancel) { _, _ ->
                controller.closeEmailCollectionConfirmationDialog(false)
              }
              .setOnCancelListener { controller.closeEmailCollectionConfirmationDialog() }
              .create()
      )
    }
  }

  @Subcomponent
  interface Component {
    /**
     * Resolved from the context in Factory.create.
     */
    fun controller(): Controller
  }

  interface Controller {
    /** The seller chose: turn email collection on, or leave it off. */
    fun closeEmailCollectionConfirmationDialog(activateEmailCollection: Boolean)

    /** The dialog was dismissed without a choice. */
    fun closeEmailCollectionConfirmationDialog()
  }

  /**
   * CREATOR ignores the parcel contents and always returns a new key, since the key holds no
   * state.
   */
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EmailCollectionConfirmationDialog> =
      ContainerTreeKey.PathCreator.fromParcel { EmailCollectionConfirmationDialog() }
  }
}
