/*
 * Builds IssueRefundScopeRunner instances from forty providers, one for each argument of the
 * runner's constructor. The constructor and the static create() only store the providers. get()
 * asks each provider for its value at call time and passes the results, in a fixed order, to the
 * static newInstance(), which calls the runner's constructor. Runners share nothing except
 * whatever the providers themselves return, so two get() calls can give two distinct runners that
 * hold the same scoped objects. The same positional order runs through the fields, every parameter
 * list and every call, and it must stay aligned across all of them.
 */
package com.squareup.ui.activity;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments;
import com.squareup.cogs.Cogs;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.CardConverter;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.refund.CardPresentRefundFactory;
import com.squareup.refund.CardPresentRefundWorkflowResults;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchEventForwarding;
import com.squareup.securetouch.SecureTouchResultRelay;
import com.squareup.securetouch.SecureTouchWorkflowLauncher;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.server.inventory.InventoryService;
import com.squareup.server.payment.BillRefundService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new IssueRefundScopeRunner.
 */
public final class IssueRefundScopeRunner_Factory implements Factory<IssueRefundScopeRunner> {
  /**
   * Each field holds a provider, not a value, so a dependency is fetched again on every get()
   * rather than once when the factory is built.
   */
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends Res> resProvider;
  /**
   * Feeds the runner's mainScheduler argument; no scheduler is picked or checked here, and
   * whatever the provider returns is passed on.
   */
  private final Provider<? extends Scheduler> mainSchedulerProvider;
  /**
   * Typed by the refund helper interface, so whichever implementation the graph binds reaches the
   * runner as transactionsHistoryRefundHelper.
   */
  private final Provider<? extends TransactionsHistoryRefundHelper> transactionsHistoryRefundHelperProvider;
  private final Provider<? extends Features> featuresProvider;
  /**
   * The only String dependency, passed to the runner as unitToken; since no other argument has
   * that type, putting it in the wrong position fails to compile.
   */
  private final Provider<? extends String> unitTokenProvider;
  private final Provider<? extends EmployeeManagement> employeeManagementProvider;
  private final Provider<? extends BillListServiceHelper> billListServiceHelperProvider;
  private final Provider<? extends BillRefundService> billRefundServiceProvider;
  /**
   * Each of these providers is dereferenced only inside get(); no other part of the factory reads
   * them.
   */
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<? extends TransactionLedgerManager> transactionLedgerManagerProvider;
  private final Provider<? extends AccountStatusSettings> accountStatusSettingsProvider;
  /**
   * Its type is CashDrawerShiftManagerForPayments, and it feeds newInstance's
   * cashDrawerShiftManager parameter.
   */
  private final Provider<? extends CashDrawerShiftManagerForPayments> cashDrawerShiftManagerProvider;
  private final Provider<? extends CashDrawerTracker> cashDrawerTrackerProvider;
  private final Provider<? extends CardPresentRefundFactory> cardPresentRefundFactoryProvider;
  private final Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<? extends FailureMessageFactory> failureMessageFactoryProvider;
  private final Provider<? extends CardReaderOracle> cardReaderOracleProvider;
  private final Provider<? extends CardReaderHubUtils> cardReaderHubUtilsProvider;
  private final Provider<? extends ActivityAppletGateway> activityAppletGatewayProvider;
  private final Provider<? extends InventoryService> inventoryServiceProvider;
  private final Provider<? extends Cogs> cogsProvider;
  private final Provider<? extends BrowserLauncher> browserLauncherProvider;
  private final Provider<? extends CardReaderListeners> cardReaderListenersProvider;
  private final Provider<? extends ActiveCardReader> activeCardReaderProvider;
  /**
   * Two swipe buses of different types: this SwipeBusWhenVisible goes to swipeBus, and the BadBus
   * below goes to x2SwipeBus.
   */
  private final Provider<? extends SwipeBusWhenVisible> swipeBusProvider;
  /**
   * Passed right after swipeBus; keeping this relative order everywhere lines it up with the
   * runner's swipeBus and x2SwipeBus parameters.
   */
  private final Provider<? extends BadBus> x2SwipeBusProvider;
  private final Provider<? extends PerUnitFormatter> perUnitFormatterProvider;
  private final Provider<? extends MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider;
  private final Provider<? extends GiftCards> giftCardsProvider;
  /**
   * Fetched per runner like the rest; if its binding is scoped wider than the refund, every runner
   * built here sees the same Transaction object.
   */
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends ExchangesHost> exchangesHostProvider;
  /**
   * The secure-touch dependencies are not contiguous: the launcher and the mode come here, the PIN
   * pad runner and card converter follow, and then come the result relay and event forwarding.
   */
  private final Provider<? extends SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider;
  private final Provider<? extends CurrentSecureTouchMode> currentSecureTouchModeProvider;
  private final Provider<? extends PinPadWorkflowRunner> pinPadWorkflowRunnerProvider;
  private final Provider<? extends CardConverter> cardConverterProvider;
  private final Provider<? extends SecureTouchResultRelay> secureTouchResultRelayProvider;
  private final Provider<? extends SecureTouchEventForwarding> secureTouchEventForwardingProvider;
  /**
   * Supplies the runner's categoryFactory argument; the field name and the type
   * CatalogModelCategoryFactory differ, so trace it by type.
   */
  private final Provider<? extends CatalogModelCategoryFactory> categoryFactoryProvider;
  /**
   * Last in every list; a new dependency added after it has to be added at the same end of the
   * fields, the constructor, create(), get() and newInstance().
   */
  private final Provider<? extends CardPresentRefundWorkflowResults> cardPresentRefundWorkflowResultsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory fetches no
   * dependency and cannot fail on one.
   */
  public IssueRefundScopeRunner_Factory(Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Scheduler> mainSchedulerProvider,
      Provider<? extends TransactionsHistoryRefundHelper> transactionsHistoryRefundHelperProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends String> unitTokenProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends BillListServiceHelper> billListServiceHelperProvider,
      Provider<? extends BillRefundService> billRefundServiceProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<? extends AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends CashDrawerShiftManagerForPayments> cashDrawerShiftManagerProvider,
      Provider<? extends CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<? extends CardPresentRefundFactory> cardPresentRefundFactoryProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends FailureMessageFactory> failureMessageFactoryProvider,
      Provider<? extends CardReaderOracle> cardReaderOracleProvider,
      Provider<? extends CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<? extends ActivityAppletGateway> activityAppletGatewayProvider,
      Provider<? extends InventoryService> inventoryServiceProvider,
      Provider<? extends Cogs> cogsProvider,
      Provider<? extends BrowserLauncher> browserLauncherProvider,
      Provider<? extends CardReaderListeners> cardReaderListenersProvider,
      Provider<? extends ActiveCardReader> activeCardReaderProvider,
      Provider<? extends SwipeBusWhenVisible> swipeBusProvider,
      Provider<? extends BadBus> x2SwipeBusProvider,
      Provider<? extends PerUnitFormatter> perUnitFormatterProvider,
      Provider<? extends MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<? extends GiftCards> giftCardsProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends ExchangesHost> exchangesHostProvider,
      Provider<? extends SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<? extends CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<? extends PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<? extends CardConverter> cardConverterProvider,
      Provider<? extends SecureTouchResultRelay> secureTouchResultRelayProvider,
      Provider<? extends SecureTouchEventForwarding> secureTouchEventForwardingProvider,
      Provider<? extends CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<? extends CardPresentRefundWorkflowResults> cardPresentRefundWorkflowResultsProvider) {
    // Fields are assigned in parameter order, and get() reads them back in that same order.
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transactionsHistoryRefundHelperProvider = transactionsHistoryRefundHelperProvider;
    this.featuresProvider = featuresProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.billListServiceHelperProvider = billListServiceHelperProvider;
    this.billRefundServiceProvider = billRefundServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.cashDrawerShiftManagerProvider = cashDrawerShiftManagerProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
    this.cardPresentRefundFactoryProvider = cardPresentRefundFactoryProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.activityAppletGatewayProvider = activityAppletGatewayProvider;
    this.inventoryServiceProvider = inventoryServiceProvider;
    this.cogsProvider = cogsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.swipeBusProvider = swipeBusProvider;
    this.x2SwipeBusProvider = x2SwipeBusProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.maybeX2SellerScreenRunnerProvider = maybeX2SellerScreenRunnerProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.transactionProvider = transactionProvider;
    this.exchangesHostProvider = exchangesHostProvider;
    this.secureTouchWorkflowLauncherProvider = secureTouchWorkflowLauncherProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
    this.pinPadWorkflowRunnerProvider = pinPadWorkflowRunnerProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.secureTouchResultRelayProvider = secureTouchResultRelayProvider;
    this.secureTouchEventForwardingProvider = secureTouchEventForwardingProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
    // After this assignment the factory's state is complete; every field is final, so it never
    // changes.
    this.cardPresentRefundWorkflowResultsProvider = cardPresentRefundWorkflowResultsProvider;
  }

  /**
   * A provider bound once per scope hands each new runner the same object, while an unscoped one
   * hands over a fresh object; either way, the runner itself is new on every call.
   */
  @Override
  public IssueRefundScopeRunner get() {
    // Java evaluates these forty get() calls left to right before newInstance runs; if one throws,
    // no runner is made, though the providers before it have already produced their values.
    return newInstance(flowProvider.get(), resProvider.get(), mainSchedulerProvider.get(), transactionsHistoryRefundHelperProvider.get(), featuresProvider.get(), unitTokenProvider.get(), employeeManagementProvider.get(), billListServiceHelperProvider.get(), billRefundServiceProvider.get(), analyticsProvider.get(), transactionLedgerManagerProvider.get(), accountStatusSettingsProvider.get(), cashDrawerShiftManagerProvider.get(), cashDrawerTrackerProvider.get(), cardPresentRefundFactoryProvider.get(), emvDipScreenHandlerProvider.get(), failureMessageFactoryProvider.get(), cardReaderOracleProvider.get(), cardReaderHubUtilsProvider.get(), activityAppletGatewayProvider.get(), inventoryServiceProvider.get(), cogsProvider.get(), browserLauncherProvider.get(), cardReaderListenersProvider.get(), activeCardReaderProvider.get(), swipeBusProvider.get(), x2SwipeBusProvider.get(), perUnitFormatterProvider.get(), maybeX2SellerScreenRunnerProvider.get(), giftCardsProvider.get(), transactionProvider.get(), exchangesHostProvider.get(), secureTouchWorkflowLauncherProvider.get(), currentSecureTouchModeProvider.get(), pinPadWorkflowRunnerProvider.get(), cardConverterProvider.get(), secureTouchResultRelayProvider.get(), secureTouchEventForwardingProvider.get(), categoryFactoryProvider.get(), cardPresentRefundWorkflowResultsProvider.get());
  }

  /**
   * Does the same as the constructor and caches nothing, so each call gives a separate factory,
   * even when two factories share the providers passed in.
   */
  public static IssueRefundScopeRunner_Factory create(Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Scheduler> mainSchedulerProvider,
      Provider<? extends TransactionsHistoryRefundHelper> transactionsHistoryRefundHelperProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends String> unitTokenProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends BillListServiceHelper> billListServiceHelperProvider,
      Provider<? extends BillRefundService> billRefundServiceProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<? extends AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends CashDrawerShiftManagerForPayments> cashDrawerShiftManagerProvider,
      Provider<? extends CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<? extends CardPresentRefundFactory> cardPresentRefundFactoryProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends FailureMessageFactory> failureMessageFactoryProvider,
      Provider<? extends CardReaderOracle> cardReaderOracleProvider,
      Provider<? extends CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<? extends ActivityAppletGateway> activityAppletGatewayProvider,
      Provider<? extends InventoryService> inventoryServiceProvider,
      Provider<? extends Cogs> cogsProvider,
      Provider<? extends BrowserLauncher> browserLauncherProvider,
      Provider<? extends CardReaderListeners> cardReaderListenersProvider,
      Provider<? extends ActiveCardReader> activeCardReaderProvider,
      Provider<? extends SwipeBusWhenVisible> swipeBusProvider,
      Provider<? extends BadBus> x2SwipeBusProvider,
      Provider<? extends PerUnitFormatter> perUnitFormatterProvider,
      Provider<? extends MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<? extends GiftCards> giftCardsProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends ExchangesHost> exchangesHostProvider,
      Provider<? extends SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<? extends CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<? extends PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<? extends CardConverter> cardConverterProvider,
      Provider<? extends SecureTouchResultRelay> secureTouchResultRelayProvider,
      Provider<? extends SecureTouchEventForwarding> secureTouchEventForwardingProvider,
      Provider<? extends CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<? extends CardPresentRefundWorkflowResults> cardPresentRefundWorkflowResultsProvider) {
    // Passes the providers through in the same order; no provider is called yet.
    return new IssueRefundScopeRunner_Factory(flowProvider, resProvider, mainSchedulerProvider, transactionsHistoryRefundHelperProvider, featuresProvider, unitTokenProvider, employeeManagementProvider, billListServiceHelperProvider, billRefundServiceProvider, analyticsProvider, transactionLedgerManagerProvider, accountStatusSettingsProvider, cashDrawerShiftManagerProvider, cashDrawerTrackerProvider, cardPresentRefundFactoryProvider, emvDipScreenHandlerProvider, failureMessageFactoryProvider, cardReaderOracleProvider, cardReaderHubUtilsProvider, activityAppletGatewayProvider, inventoryServiceProvider, cogsProvider, browserLauncherProvider, cardReaderListenersProvider, activeCardReaderProvider, swipeBusProvider, x2SwipeBusProvider, perUnitFormatterProvider, maybeX2SellerScreenRunnerProvider, giftCardsProvider, transactionProvider, exchangesHostProvider, secureTouchWorkflowLauncherProvider, currentSecureTouchModeProvider, pinPadWorkflowRunnerProvider, cardConverterProvider, secureTouchResultRelayProvider, secureTouchEventForwardingProvider, categoryFactoryProvider, cardPresentRefundWorkflowResultsProvider);
  }

  /**
   * Builds a runner from values already in hand, with no providers involved, so a caller holding
   * the objects can skip the factory.
   */
  public static IssueRefundScopeRunner newInstance(Flow flow,
      Res res,
      Scheduler mainScheduler,
      TransactionsHistoryRefundHelper transactionsHistoryRefundHelper,
      Features features,
      String unitToken,
      EmployeeManagement employeeManagement,
      BillListServiceHelper billListServiceHelper,
      BillRefundService billRefundService,
      Analytics analytics,
      TransactionLedgerManager transactionLedgerManager,
      AccountStatusSettings accountStatusSettings,
      CashDrawerShiftManagerForPayments cashDrawerShiftManager,
      CashDrawerTracker cashDrawerTracker,
      CardPresentRefundFactory cardPresentRefundFactory,
      EmvDipScreenHandler emvDipScreenHandler,
      FailureMessageFactory failureMessageFactory,
      CardReaderOracle cardReaderOracle,
      CardReaderHubUtils cardReaderHubUtils,
      ActivityAppletGateway activityAppletGateway,
      InventoryService inventoryService,
      Cogs cogs,
      BrowserLauncher browserLauncher,
      CardReaderListeners cardReaderListeners,
      ActiveCardReader activeCardReader,
      SwipeBusWhenVisible swipeBus,
      BadBus x2SwipeBus,
      PerUnitFormatter perUnitFormatter,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      GiftCards giftCards,
      Transaction transaction,
      ExchangesHost exchangesHost,
      SecureTouchWorkflowLauncher secureTouchWorkflowLauncher,
      CurrentSecureTouchMode currentSecureTouchMode,
      PinPadWorkflowRunner pinPadWorkflowRunner,
      CardConverter cardConverter,
      SecureTouchResultRelay secureTouchResultRelay,
      SecureTouchEventForwarding secureTouchEventForwarding,
      CatalogModelCategoryFactory categoryFactory,
      CardPresentRefundWorkflowResults cardPresentRefundWorkflowResults) {
    // Every argument, null included, goes on unchecked, and its position must match the runner
    // constructor's parameter list. The forty declared types all differ, so swapping two arguments
    // of unrelated types fails to compile.
    return new IssueRefundScopeRunner(flow, res, mainScheduler, transactionsHistoryRefundHelper, features, unitToken, employeeManagement, billListServiceHelper, billRefundService, analytics, transactionLedgerManager, accountStatusSettings, cashDrawerShiftManager, cashDrawerTracker, cardPresentRefundFactory, emvDipScreenHandler, failureMessageFactory, cardReaderOracle, cardReaderHubUtils, activityAppletGateway, inventoryService, cogs, browserLauncher, cardReaderListeners, activeCardReader, swipeBus, x2SwipeBus, perUnitFormatter, maybeX2SellerScreenRunner, giftCards, transaction, exchangesHost, secureTouchWorkflowLauncher, currentSecureTouchMode, pinPadWorkflowRunner, cardConverter, secureTouchResultRelay, secureTouchEventForwarding, categoryFactory, cardPresentRefundWorkflowResults);
  }
}
