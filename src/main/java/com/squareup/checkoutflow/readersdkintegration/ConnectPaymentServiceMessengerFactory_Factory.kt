/*
 * Builds a ConnectPaymentServiceMessengerFactory for Dagger from one Provider per constructor
 * parameter. create stores the providers, and each get() reads every provider and hands the values
 * to newInstance, which calls the constructor. newInstance can also be called directly with plain
 * values, bypassing the providers.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.deviceid.DeviceIdProvider
import com.squareup.location.LocationProvider
import com.squareup.sdk.reader2.authorization.MerchantLocationProvider
import com.squareup.sdk.reader2.services.payment.Base64Encoder
import dagger.internal.Factory
import javax.inject.Provider

public class ConnectPaymentServiceMessengerFactory_Factory(
  private val base64EncoderProvider: Provider<Base64Encoder>,
  private val geoLocationProviderProvider: Provider<LocationProvider>,
  private val merchantLocationProviderProvider: Provider<MerchantLocationProvider>,
  private val deviceIdProviderProvider: Provider<DeviceIdProvider>,
  private val installationIdProvider: Provider<String>,
  private val deviceNameProvider: Provider<String>,
  private val productVersionNameProvider: Provider<String>,
  private val productVersionCodeProvider: Provider<Int>,
) : Factory<ConnectPaymentServiceMessengerFactory> {
  /**
   * Each provider is read on every get(), so a new factory is returned each time, with whatever
   * values the providers give at that moment. The String providers are told apart only by their
   * position.
   */
  public override fun `get`(): ConnectPaymentServiceMessengerFactory = newInstance(
      base64EncoderProvider.`get`(),
      geoLocationProviderProvider.`get`(),
      merchantLocationProviderProvider.`get`(),
      deviceIdProviderProvider.`get`(),
      installationIdProvider.`get`(),
      deviceNameProvider.`get`(),
      productVersionNameProvider.`get`(),
      productVersionCodeProvider.`get`(),
  )

  public companion object {
    // Only stores the providers; nothing is read from them until get() is called.
    @JvmStatic
    public fun create(
      base64EncoderProvider: Provider<Base64Encoder>,
      geoLocationProviderProvider: Provider<LocationProvider>,
      merchantLocationProviderProvider: Provider<MerchantLocationProvider>,
      deviceIdProviderProvider: Provider<DeviceIdProvider>,
      installationIdProvider: Provider<String>,
      deviceNameProvider: Provider<String>,
      productVersionNameProvider: Provider<String>,
      productVersionCodeProvider: Provider<Int>,
    ): ConnectPaymentServiceMessengerFactory_Factory = ConnectPaymentServiceMessengerFactory_Factory(
        base64EncoderProvider,
        geoLocationProviderProvider,
        merchantLocationProviderProvider,
        deviceIdProviderProvider,
        installationIdProvider,
        deviceNameProvider,
        productVersionNameProvider,
        productVersionCodeProvider,
    )

    // Arguments go to the constructor in the same order. installationId, deviceName and
    // productVersionName share the String type, so swapping them would still compile.
    @JvmStatic
    public fun newInstance(
      base64Encoder: Base64Encoder,
      geoLocationProvider: LocationProvider,
      merchantLocationProvider: MerchantLocationProvider,
      deviceIdProvider: DeviceIdProvider,
      installationId: String,
      deviceName: String,
      productVersionName: String,
      productVersionCode: Int,
    ): ConnectPaymentServiceMessengerFactory = ConnectPaymentServiceMessengerFactory(
        base64Encoder, geoLocationProvider, merchantLocationProvider, deviceIdProvider,
        installationId, deviceName, productVersionName, productVersionCode
    )
  }
}
