package com.squareup.ui.main.errors

import android.content.res.Resources
import android.os.Parcel
import com.squareup.cardreaders.SecureSessionUxHint
import com.squareup.cardreaders.SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT
import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.main.InMainActivityScope

/**
 * Reader warnings that are screens of their own, over the main activity: a title and a message;
 * a cancellable one has a button back to what the seller was doing.
 */
object ConcreteWarningScreens {
  abstract class ConcreteWarningScreen : InMainActivityScope(), LayoutScreen {
    open val cancellable: Boolean get() = true

    abstract fun title(res: Resources): CharSequence

    abstract fun message(res: Resources): CharSequence

    override fun screenLayout() = R.layout.concrete_warning_view
  }

  /** The reader's battery is empty: it takes no payment until charged. */
  object DeadReaderBattery : ConcreteWarningScreen() {
    override fun title(res: Resources) = res.getString(R.string.hud_charge_reader_dead_title)
    override fun message(res: Resources) = res.getString(R.string.hud_charge_reader_message)

    @JvmField val CREATOR = PathCreator.forSingleton(DeadReaderBattery)
  }

  /** No card came to the contactless reader before the payment timed out. */
  class PaymentTimedOut private constructor() : ConcreteWarningScreen() {
    override fun title(res: Resources) = res.getString(R.string.payment_timed_out_title)
    override fun message(res: Resources) = res.getString(R.string.payment_timed_out_message)

    companion object {
      @JvmField val INSTANCE = PaymentTimedOut()
      @JvmField val CREATOR = PathCreator.forSingleton(INSTANCE)
    }
  }

  /** The reader was tampered with and takes no payment. */
  class DarkTamperError(override val cancellable: Boolean) : ConcreteWarningScreen() {
    override fun title(res: Resources) = res.getString(R.string.emv_reader_tampered_title)
    override fun message(res: Resources) = res.getString(R.string.emv_reader_error_msg)

    override fun getName() = super.getName() + cancellable

    override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (cancellable) 1 else 0)

    companion object {
      @JvmField val CREATOR = PathCreator.fromParcel { DarkTamperError(it.readInt() == 1) }
    }
  }

  object DarkTamperErrorScreen {
    @JvmStatic fun cancellableDarkTamperErrorScreen() = DarkTamperError(true)
    @JvmStatic fun noncancellableDarkTamperErrorScreen() = DarkTamperError(false)
  }

  /** The server refused the reader a secure session, in its own words. */
  class SecureSessionFlipperDenied(
    private val localizedTitle: String,
    private val localizedDescription: String,
    private val uxHint: SecureSessionUxHint
  ) : ConcreteWarningScreen() {
    override fun title(res: Resources) = localizedTitle

    override fun message(res: Resources): CharSequence =
      if (uxHint == SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT) {
        "$localizedDescription ${res.getString(R.string.please_contact_support)}"
      } else {
        localizedDescription
      }

    override fun doWriteToParcel(dest: Parcel, flags: Int) {
      dest.writeString(localizedTitle)
      dest.writeString(localizedDescription)
      dest.writeInt(uxHint.ordinal)
    }

    companion object {
      @JvmField val CREATOR = PathCreator.fromParcel {
        SecureSessionFlipperDenied(
            it.readString()!!, it.readString()!!, SecureSessionUxHint.values()[it.readInt()]
        )
      }
    }
  }
}
