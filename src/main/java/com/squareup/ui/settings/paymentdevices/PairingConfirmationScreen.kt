/*
 * A confirmation dialog screen in the R12 pairing scope that shows a title and a message and
 * reports the user's choice to the pairing presenter. The screen key carries the title, the
 * content and the parent key. The Factory reads the title and content back from the current key,
 * and the parcel creator restores all three fields in the order they were written.
 */
package com.squareup.ui.settings.paymentdevices

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.settings.paymentdevices.pairing.InR12PairingScope
import com.squareup.ui.settings.paymentdevices.pairing.PairingPresenter
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(PairingConfirmationScreen.Factory::class)
class PairingConfirmationScreen(title: String, content: String, parentKey: RegisterTreeKey) :
  InR12PairingScope(parentKey) {

  private val title: String = title
  private val content: String = content

  interface ParentComponent {
    fun pairingPresenter(): PairingPresenter
  }

  private val parentKey: RegisterTreeKey = parentKey

  /**
   * The fields follow the superclass data in the order title, content, parent key;
   * doCreateFromParcel reads them in that same order, so the two methods must change together.
   */
  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(dest, flags)
    dest.writeString(title)
    dest.writeString(content)
    dest.writeParcelable(parentKey, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // Takes the title and content from the screen key found in this context, not from arguments
      // passed to the factory.
      val requestScreen = RegisterTreeKey.get<PairingConfirmationScreen>(context)
      val presenter = Components.component(context, ParentComponent::class.java).pairingPresenter()
      // OK reports PRIMARY and the wrong-reader button reports SECONDARY to the presenter.
      val builder = ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.ok) { _, _ ->
            presenter.onConfirmationPopupButtonTap(TutorialPopup.ButtonTap.PRIMARY)
          }
          .setNegativeButton(R.string.pairing_confirmation_wrong_reader) { _, _ ->
            presenter.onConfirmationPopupButtonTap(TutorialPopup.ButtonTap.SECONDARY)
          }

      // Wrapped in an already-completed Single. Because the dialog is not cancelable, a back press
      // does not dismiss it, so the user has to tap one of the two buttons.
      return Single.just(
          builder
          .setTitle(requestScreen.title)
          .setMessage(requestScreen.content)
          .setVerticalButtonOrientation()
          .setCancelable(false)
          .create()
      )
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PairingConfirmationScreen> = object : ContainerTreeKey.PathCreator<PairingConfirmationScreen>() {
      override fun doCreateFromParcel(`in`: Parcel): PairingConfirmationScreen {
        // The non-null assertions throw if the parcel yields null for any of the three fields.
        return PairingConfirmationScreen(
          `in`.readString()!!,
          `in`.readString()!!,
          `in`.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<PairingConfirmationScreen?> {
        return arrayOfNulls(size)
      }
    }
  }
}
