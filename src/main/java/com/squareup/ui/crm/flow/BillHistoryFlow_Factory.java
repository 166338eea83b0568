/*
 * Builds BillHistoryFlow for Dagger from fifteen providers, one for each parameter of the flow's
 * constructor. The constructor and create only store the providers, and nothing is resolved until
 * get(). get() asks every provider for a value and passes the values, in constructor order, to
 * newInstance, the only place here that calls the flow's constructor. The flow keeps the bill that
 * showBill stores in its own relay, so callers that must see the same bill have to share one built
 * flow instead of calling get() again.
 */
package com.squareup.ui.crm.flow;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.common.Money;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new BillHistoryFlow.
 */
public final class BillHistoryFlow_Factory implements Factory<BillHistoryFlow> {
  /**
   * Each field holds its provider unresolved. The upper-bounded wildcard lets a provider of a
   * subtype be passed in.
   */
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends BillListServiceHelper> billListServiceProvider;
  private final Provider<? extends VoidCompSettings> voidCompSettingsProvider;
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<? extends OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<? extends HudToaster> hudToasterProvider;
  private final Provider<? extends RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;
  private final Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider;
  private final Provider<? extends Features> featuresProvider;
  private final Provider<? extends String> merchantTokenProvider;
  private final Provider<? extends ExchangesHost> exchangesHostProvider;
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider;
  /**
   * This is a provider of a MerchantLocationSettingsProvider. Its get() yields the object that
   * becomes the flow's merchantLocationSettings, not the settings themselves.
   */
  private final Provider<? extends MerchantLocationSettingsProvider> merchantLocationSettingsProvider;

  /**
   * Only stores the providers and calls none of them, so making the factory asks the graph for
   * nothing.
   */
  public BillHistoryFlow_Factory(Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends BillListServiceHelper> billListServiceProvider,
      Provider<? extends VoidCompSettings> voidCompSettingsProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<? extends RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends String> merchantTokenProvider,
      Provider<? extends ExchangesHost> exchangesHostProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider,
      Provider<? extends MerchantLocationSettingsProvider> merchantLocationSettingsProvider) {
    // The assignments follow the parameter order of the constructor, which get() and create also
    // use.
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.billListServiceProvider = billListServiceProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.refundBillHistoryWrapperProvider = refundBillHistoryWrapperProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.featuresProvider = featuresProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.exchangesHostProvider = exchangesHostProvider;
    this.transactionProvider = transactionProvider;
    this.catalogModelCategoryFactoryProvider = catalogModelCategoryFactoryProvider;
    this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
  }

  /**
   * Each call returns a new flow, so the state of one flow, such as its shown bill, is never seen
   * by another.
   */
  @Override
  public BillHistoryFlow get() {
    // Calls every provider's get() once per call, left to right in the flow's parameter order. A
    // provider that returns a fresh object each time gives each flow its own copy of that
    // dependency.
    return newInstance(flowProvider.get(), resProvider.get(), billListServiceProvider.get(), voidCompSettingsProvider.get(), moneyFormatterProvider.get(), orderPrintingDispatcherProvider.get(), hudToasterProvider.get(), refundBillHistoryWrapperProvider.get(), employeePermissionEnforcerProvider.get(), featuresProvider.get(), merchantTokenProvider.get(), exchangesHostProvider.get(), transactionProvider.get(), catalogModelCategoryFactoryProvider.get(), merchantLocationSettingsProvider.get());
  }

  /**
   * Does the same as the constructor, as a static method. The argument order matches the
   * constructor's.
   */
  public static BillHistoryFlow_Factory create(Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends BillListServiceHelper> billListServiceProvider,
      Provider<? extends VoidCompSettings> voidCompSettingsProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<? extends RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends String> merchantTokenProvider,
      Provider<? extends ExchangesHost> exchangesHostProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider,
      Provider<? extends MerchantLocationSettingsProvider> merchantLocationSettingsProvider) {
    // Wraps the providers without resolving any of them; values come only on a later get().
    return new BillHistoryFlow_Factory(flowProvider, resProvider, billListServiceProvider, voidCompSettingsProvider, moneyFormatterProvider, orderPrintingDispatcherProvider, hudToasterProvider, refundBillHistoryWrapperProvider, employeePermissionEnforcerProvider, featuresProvider, merchantTokenProvider, exchangesHostProvider, transactionProvider, catalogModelCategoryFactoryProvider, merchantLocationSettingsProvider);
  }

  /**
   * Builds a flow from values already in hand, with no providers involved. Its parameters must
   * stay in the same order as the flow's primary constructor.
   */
  public static BillHistoryFlow newInstance(Flow flow,
      Res res,
      BillListServiceHelper billListService,
      VoidCompSettings voidCompSettings,
      Formatter<Money> moneyFormatter,
      OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster,
      RefundBillHistoryWrapper refundBillHistoryWrapper,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Features features,
      String merchantToken,
      ExchangesHost exchangesHost,
      Transaction transaction,
      CatalogModelCategoryFactory catalogModelCategoryFactory,
      MerchantLocationSettingsProvider merchantLocationSettings) {
    // If the flow's constructor gains, loses or reorders a parameter, this call, the field list,
    // get() and create must all change with it, because every argument is passed by position.
    return new BillHistoryFlow(flow, res, billListService, voidCompSettings, moneyFormatter, orderPrintingDispatcher, hudToaster, refundBillHistoryWrapper, employeePermissionEnforcer, features, merchantToken, exchangesHost, transaction, catalogModelCategoryFactory, merchantLocationSettings);
  }
}
