/*
 * A dialog screen inside the CRM flow that reports a failed contact deletion. Its factory gets a
 * Runner from the screen's Dagger subcomponent, shows the runner's error message, and calls the
 * runner back when OK is pressed. For parceling, it writes its CRM parent path after the
 * superclass data, and CREATOR rebuilds the screen from that path.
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

@DialogScreen(FailedContactDeletionScreen.Factory::class)
@WithComponent(FailedContactDeletionScreen.Component::class)
class FailedContactDeletionScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath) {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    // This must stay in step with CREATOR, which reads this path back.
    parcel.writeParcelable(crmPath, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      val res = context.resources
      // The runner is looked up from the context each time a dialog is created.
      val runner = Components.component(context, Component::class.java).runner()
      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setTitle(res.getString(R.string.error_default))
              .setMessage(runner.contactDeletionErrorMessage)
              .setPositiveButton(res.getString(R.string.ok)) { _, _ -> runner.confirmContactDeletionFailure() }
              .setCancelable(true)
              .create()
      )
    }
  }

  @SingleIn(FailedContactDeletionScreen::class)
  @Subcomponent
  interface Component {
    fun runner(): Runner
  }

  interface Runner {
    val contactDeletionErrorMessage: String
    fun confirmContactDeletionFailure()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FailedContactDeletionScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The !! throws if the parcel yields no path.
      FailedContactDeletionScreen(it.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
