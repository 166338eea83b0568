/*
 * Creates RealReaderSdkFactory instances from four Providers, one per constructor argument, in the
 * order param0 to param3: money formatter, payment engine factory, messenger factory and audio
 * player. create only stores the providers, and objects are built when get is called.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.protos.common.Money
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.text.Formatter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealReaderSdkFactory_Factory(
  private val param0: Provider<Formatter<Money>>,
  private val param1: Provider<PaymentEngineFactory>,
  private val param2: Provider<ConnectPaymentServiceMessengerFactory>,
  private val param3: Provider<SonicBrandingAudioPlayer>
) : Factory<RealReaderSdkFactory> {
  /**
   * Builds a new RealReaderSdkFactory on every call; whether its arguments are shared between
   * calls depends on what each provider returns.
   */
  override fun `get`(): RealReaderSdkFactory =
      newInstance(param0.get(), param1.get(), param2.get(), param3.get())

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<Formatter<Money>>,
      param1: Provider<PaymentEngineFactory>,
      param2: Provider<ConnectPaymentServiceMessengerFactory>,
      param3: Provider<SonicBrandingAudioPlayer>
    ): RealReaderSdkFactory_Factory = RealReaderSdkFactory_Factory(param0, param1, param2, param3)

    // Takes values that are already resolved, so the object can be built without going through
    // providers.
    @JvmStatic
    fun newInstance(
      param0: Formatter<Money>,
      param1: PaymentEngineFactory,
      param2: ConnectPaymentServiceMessengerFactory,
      param3: SonicBrandingAudioPlayer
    ): RealReaderSdkFactory = RealReaderSdkFactory(param0, param1, param2, param3)
  }
}
