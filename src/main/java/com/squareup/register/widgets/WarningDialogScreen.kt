/*
 * Shows a warning as a dialog. The screen key holds a WarningIds, writes it to a parcel and reads
 * it back through CREATOR. Its Factory finds the key for a context and builds an alert from the
 * title and message ids, with an OK button.
 */
package com.squareup.register.widgets

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.widgets.warning.WarningIds
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single
import shadow.flow.path.Path

/**
 * A dialog that shows a warning's title and message, dismissed with OK.
 */
@DialogScreen(WarningDialogScreen.Factory::class)
class WarningDialogScreen(val warning: WarningIds) : RegisterTreeKey() {

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(warning, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The context's path must be this screen, because any other key makes the cast throw
      // ClassCastException.
      val warning = (Path.get(context) as WarningDialogScreen).warning
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(warning.titleId)
              .setMessage(warning.messageId)
              .setPositiveButton(R.string.ok)
              .create()
      )
    }
  }

  companion object {
    /**
     * The non-null assertion throws if the parcel reads back a null warning.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { source ->
      WarningDialogScreen(source.readParcelable(WarningIds::class.java.classLoader)!!)
    }
  }
}
