package com.squareup.ui.reader_deprecation

import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.InMainActivityScope
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Reminds a seller still swiping on an O1 (audio) reader that it is no longer supported and a
 * newer reader is needed; the seller closes it.
 */
@DialogScreen(O1ReminderDialogScreen.Factory::class)
object O1ReminderDialogScreen : InMainActivityScope(), Parcelable {
  @JvmField val CREATOR: Parcelable.Creator<O1ReminderDialogScreen> =
    ContainerTreeKey.PathCreator.forSingleton(O1ReminderDialogScreen)

  /** What the main activity's component gives the dialog: nothing beyond its context. */
  interface ParentComponent

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> = Single.just(
        ThemedAlertDialog.Builder(context)
            .setTitle(R.string.o1_reminder_title)
            .setMessage(R.string.o1_reminder_message)
            .setPositiveButton(R.string.ok)
            .create()
    )
  }
}
