/*
 * Dependency injection factory for PaymentEngineFactory. create stores four providers, and get
 * reads each provider and passes the values to newInstance, which calls the injected constructor.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.analytics.Analytics
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.sdk.reader2.payment.engine.ApplicationStateObserver
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider

class PaymentEngineFactory_Factory(
  private val readerMessenger: Provider<CardreaderPayments>,
  private val backgroundObserver: Provider<ApplicationStateObserver>,
  private val mainScheduler: Provider<Scheduler>,
  private val analytics: Provider<Analytics>
) : Factory<PaymentEngineFactory> {
  /**
   * The providers are read on every call, so each get builds a new PaymentEngineFactory from
   * whatever values they supply then.
   */
  override fun get(): PaymentEngineFactory {
    return newInstance(
        readerMessenger.get(), backgroundObserver.get(), mainScheduler.get(), analytics.get()
    )
  }

  companion object {
    /**
     * Static entry point for generated Java callers. It only stores the providers and reads none
     * of them.
     */
    @JvmStatic
    fun create(
      readerMessenger: Provider<CardreaderPayments>,
      backgroundObserver: Provider<ApplicationStateObserver>,
      mainScheduler: Provider<Scheduler>,
      analytics: Provider<Analytics>
    ): PaymentEngineFactory_Factory =
        PaymentEngineFactory_Factory(
            readerMessenger, backgroundObserver, mainScheduler, analytics
        )

    /**
     * Builds from ready values without going through providers. The argument order must match the
     * constructor's.
     */
    @JvmStatic
    fun newInstance(
      readerMessenger: CardreaderPayments,
      backgroundObserver: ApplicationStateObserver,
      mainScheduler: Scheduler,
      analytics: Analytics
    ): PaymentEngineFactory =
        PaymentEngineFactory(readerMessenger, backgroundObserver, mainScheduler, analytics)
  }
}
