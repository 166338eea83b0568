/*
 * Builds the Reader SDK payment UI workflow for a given payment service by chaining three layers:
 * the service is wrapped in a messenger, the messenger drives a payment engine, and the engine,
 * money formatter and sonic branding audio player make up a RealPaymentUiWorkflow. It is bound as
 * the ReaderSdkFactory for ActivityScope.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.engine.PaymentEngine
import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.sdk.reader2.payment.ui.RealPaymentUiWorkflow
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.services.payment.PaymentService
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.text.Formatter
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
class RealReaderSdkFactory @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val paymentEngineFactory: PaymentEngineFactory,
  private val connectPaymentServiceMessengerFactory: ConnectPaymentServiceMessengerFactory,
  private val sonicBrandingAudioPlayer: SonicBrandingAudioPlayer
) : ReaderSdkFactory {

  override fun createReaderSdk(
    paymentService: PaymentService
  ): PaymentUiWorkflow {
    // Each call builds a fresh messenger, engine and workflow, and nothing is cached, so two calls
    // with the same service give two separate engines.
    val paymentServiceMessenger: PaymentServiceMessenger =
      connectPaymentServiceMessengerFactory.create(paymentService)
    val paymentEngine: PaymentEngine = paymentEngineFactory.create(paymentServiceMessenger)
    return RealPaymentUiWorkflow(
      paymentEngine,
      moneyFormatter,
      sonicBrandingAudioPlayer
    )
  }
}
