/*
 * Holds the encoder, location, device and app-version dependencies, injected once, and pairs them
 * with a caller-supplied PaymentService to build a ConnectPaymentServiceMessenger. A caller can
 * pass a different service for each flow, such as CompleteCheckoutPaymentService, while every
 * other input stays the same.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.deviceid.DeviceIdProvider
import com.squareup.http.useragent.DeviceNamePII
import com.squareup.location.LocationProvider
import com.squareup.sdk.reader2.authorization.MerchantLocationProvider
import com.squareup.sdk.reader2.services.payment.Base64Encoder
import com.squareup.sdk.reader2.services.payment.ConnectPaymentServiceMessenger
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.services.payment.PaymentService
import com.squareup.settings.InstallationId
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import javax.inject.Inject

class ConnectPaymentServiceMessengerFactory @Inject constructor(
  private val base64Encoder: Base64Encoder,
  private val geoLocationProvider: LocationProvider,
  private val merchantLocationProvider: MerchantLocationProvider,
  private val deviceIdProvider: DeviceIdProvider,
  @param:InstallationId private val installationId: String,
  @param:DeviceNamePII private val deviceName: String,
  @param:ProductVersionName private val productVersionName: String,
  @param:ProductVersionCode private val productVersionCode: Int
) {
  /**
   * Each call builds a new messenger. Arguments are passed by position, so this order must match
   * ConnectPaymentServiceMessenger's constructor; the three String values can be swapped without
   * any type error.
   */
  fun create(paymentService: PaymentService): PaymentServiceMessenger {
    return ConnectPaymentServiceMessenger(
        paymentService,
        base64Encoder,
        geoLocationProvider,
        merchantLocationProvider,
        deviceIdProvider,
        installationId,
        deviceName,
        productVersionName,
        productVersionCode
    )
  }
}
