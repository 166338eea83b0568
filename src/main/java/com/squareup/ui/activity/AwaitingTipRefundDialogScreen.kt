/*
 * Describes a dialog screen in the activity applet's scope. The container builds the dialog
 * through the Factory named in @DialogScreen. The positive button calls continueToRefund on the
 * applet scope's card presenter controller, and Cancel has no listener. The screen has no fields,
 * so restoring it from a parcel creates a fresh instance.
 */
package com.squareup.ui.activity

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

/** A tender of the bill to refund still awaits its tip: refunding now gives up the tip. */
@DialogScreen(AwaitingTipRefundDialogScreen.Factory::class)
class AwaitingTipRefundDialogScreen : InActivityAppletScope() {
  @Subcomponent interface Component

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // Looked up from the dialog's context, so that context must reach a scope that holds
      // ActivityAppletScope.Component.
      val runner = Components.component(context, ActivityAppletScope.Component::class.java)
          .abstractActivityCardPresenterController()
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.activity_applet_awaiting_tip_refund_title)
              .setMessage(R.string.activity_applet_awaiting_tip_refund_message)
              .setPositiveButton(R.string.activity_applet_awaiting_tip_refund_continue) { _, _ ->
                runner.continueToRefund()
              }
              .setNegativeButton(R.string.cancel, null)
              .create()
      )
    }
  }

  companion object {
    /**
     * Rebuilds the key without reading anything from the parcel, since the screen has no state.
     */
    @JvmField val CREATOR: Parcelable.Creator<AwaitingTipRefundDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel { AwaitingTipRefundDialogScreen() }
  }
}
