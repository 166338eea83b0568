/*
 * Supplies RealEmoneyPaymentProcessingWorkflow to Dagger with its seven collaborators: the TMN
 * starter workflow, the miryo workflow, the TMN observables helper, the failure message factory,
 * the e-money analytics logger, the reader issue screen request sink and DanglingMiryo. The
 * factory holds one provider per collaborator. It resolves all seven only when get() runs and
 * passes them through newInstance to the workflow's constructor in a fixed order.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing;

import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo;
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoWorkflow;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.tmn.EmoneyAnalyticsLogger;
import com.squareup.tmn.TmnObservablesHelper;
import com.squareup.tmn.TmnStarterWorkflow;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealEmoneyPaymentProcessingWorkflow_Factory implements Factory<RealEmoneyPaymentProcessingWorkflow> {
  /**
   * Some field names differ from the types they provide: this one supplies a TmnStarterWorkflow,
   * and analyticsProvider supplies an EmoneyAnalyticsLogger.
   */
  private final Provider<TmnStarterWorkflow> tmnWorkflowProvider;

  private final Provider<EmoneyMiryoWorkflow> miryoWorkflowProvider;

  private final Provider<TmnObservablesHelper> tmnObservablesHelperProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<EmoneyAnalyticsLogger> analyticsProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerRequestSinkProvider;

  private final Provider<DanglingMiryo> danglingMiryoProvider;

  /**
   * Arguments arrive in the same order newInstance passes them on. Adding a collaborator means
   * changing the fields, this constructor, get(), create() and newInstance together.
   */
  public RealEmoneyPaymentProcessingWorkflow_Factory(Provider<TmnStarterWorkflow> tmnWorkflowProvider, Provider<EmoneyMiryoWorkflow> miryoWorkflowProvider, Provider<TmnObservablesHelper> tmnObservablesHelperProvider, Provider<FailureMessageFactory> failureMessageFactoryProvider, Provider<EmoneyAnalyticsLogger> analyticsProvider, Provider<ReaderIssueScreenRequestSink> readerRequestSinkProvider, Provider<DanglingMiryo> danglingMiryoProvider) {
    this.tmnWorkflowProvider = tmnWorkflowProvider;
    this.miryoWorkflowProvider = miryoWorkflowProvider;
    this.tmnObservablesHelperProvider = tmnObservablesHelperProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.readerRequestSinkProvider = readerRequestSinkProvider;
    this.danglingMiryoProvider = danglingMiryoProvider;
  }

  @Override
  public RealEmoneyPaymentProcessingWorkflow get() {
    // All seven providers are asked on every call, so each get() builds a workflow from freshly
    // requested collaborators; providers bound as singletons still return the same instance.
    return newInstance(tmnWorkflowProvider.get(), miryoWorkflowProvider.get(), tmnObservablesHelperProvider.get(), failureMessageFactoryProvider.get(), analyticsProvider.get(), readerRequestSinkProvider.get(), danglingMiryoProvider.get());
  }

  public static RealEmoneyPaymentProcessingWorkflow_Factory create(Provider<TmnStarterWorkflow> tmnWorkflowProvider, Provider<EmoneyMiryoWorkflow> miryoWorkflowProvider, Provider<TmnObservablesHelper> tmnObservablesHelperProvider, Provider<FailureMessageFactory> failureMessageFactoryProvider, Provider<EmoneyAnalyticsLogger> analyticsProvider, Provider<ReaderIssueScreenRequestSink> readerRequestSinkProvider, Provider<DanglingMiryo> danglingMiryoProvider) {
    return new RealEmoneyPaymentProcessingWorkflow_Factory(tmnWorkflowProvider, miryoWorkflowProvider, tmnObservablesHelperProvider, failureMessageFactoryProvider, analyticsProvider, readerRequestSinkProvider, danglingMiryoProvider);
  }

  /**
   * Static path for callers that already hold all seven collaborators and need no providers.
   */
  public static RealEmoneyPaymentProcessingWorkflow newInstance(TmnStarterWorkflow tmnWorkflow, EmoneyMiryoWorkflow miryoWorkflow, TmnObservablesHelper tmnObservablesHelper, FailureMessageFactory failureMessageFactory, EmoneyAnalyticsLogger analytics, ReaderIssueScreenRequestSink readerRequestSink, DanglingMiryo danglingMiryo) {
    return new RealEmoneyPaymentProcessingWorkflow(tmnWorkflow, miryoWorkflow, tmnObservablesHelper, failureMessageFactory, analytics, readerRequestSink, danglingMiryo);
  }
}
