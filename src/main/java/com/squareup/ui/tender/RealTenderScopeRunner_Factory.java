/*
 * Builds RealTenderScopeRunner instances for Dagger from seventeen providers. The constructor and
 * create only keep the providers. get asks each provider for a value, in the order of the runner's
 * constructor parameters, and passes the values to newInstance, which calls that constructor. The
 * providers are typed with "? extends", so a provider of any subtype of a dependency can be passed
 * in.
 */
package com.squareup.ui.tender;

import android.app.Application;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.text.Formatter;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new RealTenderScopeRunner.
 */
public final class RealTenderScopeRunner_Factory implements Factory<RealTenderScopeRunner> {
  /**
   * With "? extends", a provider of a subclass can be stored. Its get still returns a value
   * assignable to the base type, which is all newInstance needs.
   */
  private final Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;
  private final Provider<? extends NfcProcessor> nfcProcessorProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends PosContainer> posContainerProvider;
  /**
   * Supplies the Transaction the runner reads amounts, split state and invoice ids from.
   */
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends UserInteraction> userInteractionProvider;
  private final Provider<? extends EmployeePermissionEnforcer> permissionEnforcerProvider;
  private final Provider<? extends PasscodeEmployeeManagement> employeeManagementProvider;
  private final Provider<? extends CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider;
  /**
   * Supplies the Flow the runner navigates with when opening screens and going back.
   */
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends TenderStarter> tenderStarterProvider;
  private final Provider<? extends LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider;
  private final Provider<? extends InvoicesAppletRunner> invoicesAppletRunnerProvider;
  private final Provider<? extends TenderCompleter> tenderCompleterProvider;
  /**
   * The wildcard covers providers of any Formatter<Money> subtype, but the Money type argument
   * itself is fixed.
   */
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  /**
   * The runner uses this Application as the context for its offline-limit toast.
   */
  private final Provider<? extends Application> applicationProvider;
  private final Provider<? extends ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider;

  /**
   * Stores the providers without asking any of them for a value, so building the factory triggers
   * none of the bindings.
   */
  public RealTenderScopeRunner_Factory(Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends NfcProcessor> nfcProcessorProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends UserInteraction> userInteractionProvider,
      Provider<? extends EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<? extends PasscodeEmployeeManagement> employeeManagementProvider,
      Provider<? extends CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<? extends InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<? extends TenderCompleter> tenderCompleterProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Application> applicationProvider,
      Provider<? extends ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider) {
    // Each field keeps the provider itself. A value is taken from it only in get, once per runner
    // built.
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.resProvider = resProvider;
    this.posContainerProvider = posContainerProvider;
    this.transactionProvider = transactionProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.permissionEnforcerProvider = permissionEnforcerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.checkoutWorkflowRunnerProvider = checkoutWorkflowRunnerProvider;
    this.flowProvider = flowProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.orderEntryAppletGatewayProvider = orderEntryAppletGatewayProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.applicationProvider = applicationProvider;
    this.manualCardEntryScreenDataHelperProvider = manualCardEntryScreenDataHelperProvider;
  }

  @Override
  public RealTenderScopeRunner get() {
    // Seventeen provider calls, evaluated left to right as Java requires. A provider that throws
    // stops the build, and the later providers are not asked.
    return newInstance(checkoutInformationEventLoggerProvider.get(), nfcProcessorProvider.get(), resProvider.get(), posContainerProvider.get(), transactionProvider.get(), userInteractionProvider.get(), permissionEnforcerProvider.get(), employeeManagementProvider.get(), checkoutWorkflowRunnerProvider.get(), flowProvider.get(), tenderStarterProvider.get(), orderEntryAppletGatewayProvider.get(), invoicesAppletRunnerProvider.get(), tenderCompleterProvider.get(), moneyFormatterProvider.get(), applicationProvider.get(), manualCardEntryScreenDataHelperProvider.get());
  }

  /**
   * Static route to the constructor that adds no caching. Each call returns a separate factory
   * over the given providers.
   */
  public static RealTenderScopeRunner_Factory create(Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends NfcProcessor> nfcProcessorProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends UserInteraction> userInteractionProvider,
      Provider<? extends EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<? extends PasscodeEmployeeManagement> employeeManagementProvider,
      Provider<? extends CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<? extends InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<? extends TenderCompleter> tenderCompleterProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Application> applicationProvider,
      Provider<? extends ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider) {
    // Providers are passed through in the order of the constructor's parameters.
    return new RealTenderScopeRunner_Factory(checkoutInformationEventLoggerProvider, nfcProcessorProvider, resProvider, posContainerProvider, transactionProvider, userInteractionProvider, permissionEnforcerProvider, employeeManagementProvider, checkoutWorkflowRunnerProvider, flowProvider, tenderStarterProvider, orderEntryAppletGatewayProvider, invoicesAppletRunnerProvider, tenderCompleterProvider, moneyFormatterProvider, applicationProvider, manualCardEntryScreenDataHelperProvider);
  }

  /**
   * Takes base types, not wildcards, so ready values can be passed directly with no provider
   * involved. No checks are made on them here.
   */
  public static RealTenderScopeRunner newInstance(CheckoutInformationEventLogger checkoutInformationEventLogger,
      NfcProcessor nfcProcessor,
      Res res,
      PosContainer posContainer,
      Transaction transaction,
      UserInteraction userInteraction,
      EmployeePermissionEnforcer permissionEnforcer,
      PasscodeEmployeeManagement employeeManagement,
      CheckoutWorkflowRunner checkoutWorkflowRunner,
      Flow flow,
      TenderStarter tenderStarter,
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      InvoicesAppletRunner invoicesAppletRunner,
      TenderCompleter tenderCompleter,
      Formatter<Money> moneyFormatter,
      Application application,
      ManualCardEntryScreenDataHelper manualCardEntryScreenDataHelper) {
    // Argument order matches RealTenderScopeRunner's constructor, from the event logger first to
    // the card entry data helper last.
    return new RealTenderScopeRunner(checkoutInformationEventLogger, nfcProcessor, res, posContainer, transaction, userInteraction, permissionEnforcer, employeeManagement, checkoutWorkflowRunner, flow, tenderStarter, orderEntryAppletGateway, invoicesAppletRunner, tenderCompleter, moneyFormatter, application, manualCardEntryScreenDataHelper);
  }
}
