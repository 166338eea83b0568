/*
 * Builds RealReaderTenderPaymentWorkflow from a PaymentInputHandler provider, a
 * ReaderStateWorkflow, a PauseAndResumeRegistrar and a ReaderSessionIdGenerator. get() resolves
 * the last three providers and forwards them, together with the untouched first provider, to
 * newInstance(), which calls the workflow's constructor.
 */
package com.squareup.tenderpayment;

import com.squareup.pauses.PauseAndResumeRegistrar;
import com.squareup.ui.main.errors.PaymentInputHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealReaderTenderPaymentWorkflow.
 */
public final class RealReaderTenderPaymentWorkflow_Factory implements Factory<RealReaderTenderPaymentWorkflow> {
  private final Provider<PaymentInputHandler> arg0Provider;
  private final Provider<ReaderStateWorkflow> arg1Provider;
  private final Provider<PauseAndResumeRegistrar> arg2Provider;
  private final Provider<ReaderSessionIdGenerator> arg3Provider;

  public RealReaderTenderPaymentWorkflow_Factory(Provider<PaymentInputHandler> arg0Provider,
      Provider<ReaderStateWorkflow> arg1Provider,
      Provider<PauseAndResumeRegistrar> arg2Provider,
      Provider<ReaderSessionIdGenerator> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public RealReaderTenderPaymentWorkflow get() {
    // arg0Provider is passed on as a Provider and is not resolved, so the workflow looks up its
    // PaymentInputHandler only when it asks for one, possibly more than once. The other three
    // values are fixed when the workflow is built.
    return newInstance(arg0Provider, arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static RealReaderTenderPaymentWorkflow_Factory create(Provider<PaymentInputHandler> arg0Provider,
      Provider<ReaderStateWorkflow> arg1Provider,
      Provider<PauseAndResumeRegistrar> arg2Provider,
      Provider<ReaderSessionIdGenerator> arg3Provider) {
    return new RealReaderTenderPaymentWorkflow_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static RealReaderTenderPaymentWorkflow newInstance(Provider<PaymentInputHandler> arg0,
      ReaderStateWorkflow arg1,
      PauseAndResumeRegistrar arg2,
      ReaderSessionIdGenerator arg3) {
    return new RealReaderTenderPaymentWorkflow(arg0, arg1, arg2, arg3);
  }
}
