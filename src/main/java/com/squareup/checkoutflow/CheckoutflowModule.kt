/*
 * Dagger module that binds each checkout flow interface to one concrete class, so injecting
 * CheckoutWorkflow, the event sinks or the factories yields these implementations.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.selecttender.SelectTenderModule
import dagger.Binds
import dagger.Module

/**
 * Including SelectTenderModule means any component installing this module also gets that module's
 * bindings.
 */
@Module(includes = [SelectTenderModule::class])
internal abstract class CheckoutflowModule {
  @Binds abstract fun provideCheckoutWorkflow(
    workflow: OrdersOrBillsDelegateCheckoutWorkflow
  ): CheckoutWorkflow

  @Binds abstract fun provideCheckoutflowEventSink(
    sink: RealCheckoutflowEventSink
  ): CheckoutflowEventSink

  /**
   * Injecting CheckoutflowConfigFactory yields DefaultCheckoutflowConfigFactory, which may swap a
   * DEFAULT start step for BUYER_CHECKOUT.
   */
  @Binds abstract fun provideCheckoutflowConfigFactory(
    sink: DefaultCheckoutflowConfigFactory
  ) : CheckoutflowConfigFactory

  @Binds abstract fun providePaymentProcessingEventSink(
    sink: RealPaymentProcessingEventSink
  ): PaymentProcessingEventSink

  @Binds abstract fun bindBlockedByBuyerFacingDisplayViewFactory(
    viewFactory: RealBlockedByBuyerFacingDisplayViewFactory
  ): BlockedByBuyerFacingDisplayViewFactory

  @Binds abstract fun bindCheckoutSettingConfigurationsFactory(
    impl: RealCheckoutSettingConfigurationsFactory
  ): CheckoutSettingConfigurationsFactory

  @Binds abstract fun bindSposCheckoutSettingsConfigurations(
    impl: SposTransactionDeviceSettingsCheckoutSettingsConfigurations
  ): SposCheckoutSettingsConfigurations
}
