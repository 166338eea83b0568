/*
 * Defines the reader warning screen shown over the main activity and the Dagger subcomponent that
 * supplies a handler for each warning kind. The screen holds only its parameters. handler() finds
 * the subcomponent through the context and picks a handler by warning type. The parameters alone
 * are written to a parcel and read back from it, so a restored screen picks the same handler
 * again.
 */
package com.squareup.ui.main.errors

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreader.ui.api.ReaderWarningType
import com.squareup.container.ContainerTreeKey.PathCreator
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.errors.ConcreteWarningScreens.ConcreteWarningScreen
import dagger.Subcomponent

/**
 * A reader's warning or error over the main activity, as its [parameters] tell it: their text, or
 * else their string resource, for the title and the message; the handler of its kind words its
 * button and what back does.
 */
@WithComponent(RootReaderWarningScreen.Component::class)
class RootReaderWarningScreen(override val parameters: ReaderWarningParameters) : ConcreteWarningScreen(),
    ReaderWarningScreen {
  /**
   * Built straight from the parameters, so changes a handler makes in from(), such as a declined
   * payment's title, do not show up here.
   */
  override fun title(res: Resources): CharSequence = WarningTexts.title(res, parameters)

  override fun message(res: Resources): CharSequence = WarningTexts.message(res, parameters)

  override fun screenLayout() = R.layout.reader_warning_view

  override fun handler(context: Context): RootScreenHandler {
    val component = Components.component(context, Component::class.java)
    // A null type counts as GENERIC_ERROR. Because this when is used as an expression, it must
    // cover every type, so a new type fails to compile until it gets a branch here and a method in
    // Component.
    return when (parameters.warningType ?: ReaderWarningType.GENERIC_ERROR) {
      ReaderWarningType.GENERIC_ERROR -> component.genericReaderWarning()
      // A canceled payment shares the generic failed handler.
      ReaderWarningType.PAYMENT_CANCELED -> component.genericFailed()
      ReaderWarningType.R6_LOW_BATTERY -> component.r6LowBattery()
      ReaderWarningType.R12_LOW_BATTERY -> component.r12LowBattery()
      ReaderWarningType.SECURE_SESSION_FAILED -> component.secureSessionFailed()
      ReaderWarningType.TAMPER_ERROR -> component.tamperError()
      ReaderWarningType.DEVICE_UNSUPPORTED -> component.deviceUnsupported()
      ReaderWarningType.DIP_REQUIRED -> component.dipRequired()
      ReaderWarningType.NFC_ENABLED -> component.disableNfcWarning()
      ReaderWarningType.FIRMWARE_UPDATE_ERROR -> component.firmwareUpdateError()
      ReaderWarningType.LIBRARY_LOADING_ERROR -> component.libraryLoadingError()
      ReaderWarningType.PAYMENT_DECLINED -> component.paymentDeclined()
      ReaderWarningType.POST_FWUP_DISCONNECT -> component.postFwupDisconnect()
      ReaderWarningType.R12_BLOCKING_UPDATE -> component.r12BlockingUpdate()
      ReaderWarningType.TALKBACK_ENABLED -> component.talkbackEnabled()
      ReaderWarningType.UPDATE_REGISTER -> component.updateRegister()
    }
  }

  /**
   * Writes only the parameters; CREATOR reads them back with the same helper, so the two must
   * agree on the layout.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) = WarningTexts.write(parameters, dest)

  interface ParentComponent {
    // Lets a parent component open this subcomponent.
    fun rootReaderWarningScreenComponent(): Component
  }

  /**
   * Extending the view's Component lets the same subcomponent inject ReaderWarningView. None of
   * the handler classes carries a scope annotation, so each call builds a new handler.
   */
  @Subcomponent
  interface Component : ReaderWarningView.Component {
    fun deviceUnsupported(): RootScreenHandler.DeviceUnsupportedScreenHandler
    fun dipRequired(): RootScreenHandler.DipRequiredRootScreenHandler
    fun disableNfcWarning(): RootScreenHandler.DisableNfcWarningScreenHandler
    fun firmwareUpdateError(): RootScreenHandler.FirmwareUpdateErrorScreenHandler
    fun genericReaderWarning(): RootScreenHandler.GenericReaderWarningScreenHandler
    fun libraryLoadingError(): RootScreenHandler.LibraryLoadingErrorHandler
    fun genericFailed(): RootScreenHandler.GenericFailedScreenHandler
    fun paymentDeclined(): RootScreenHandler.PaymentDeclinedScreenHandler
    fun postFwupDisconnect(): RootScreenHandler.PostFwupDisconnectScreenHandler
    fun r6LowBattery(): RootScreenHandler.R6LowBatteryScreenHandler
    fun r12LowBattery(): RootScreenHandler.R12LowBatteryScreenHandler
    fun r12BlockingUpdate(): RootScreenHandler.R12BlockingUpdateScreenHandler
    fun secureSessionFailed(): RootScreenHandler.SecureSessionFailedHandler
    fun talkbackEnabled(): RootScreenHandler.TalkBackEnabledScreenHandler
    fun tamperError(): RootScreenHandler.TamperErrorScreenHandler
    fun updateRegister(): RootScreenHandler.UpdateRegisterScreenHandler
  }

  companion object {
    @JvmField val CREATOR = PathCreator.fromParcel { RootReaderWarningScreen(WarningTexts.read(it)) }
  }
}
