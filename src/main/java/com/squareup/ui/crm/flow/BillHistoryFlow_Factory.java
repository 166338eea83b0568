package com.squareup.ui.crm.flow;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.common.Money;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettings;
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
  private final Provider<Flow> flowProvider;
  private final Provider<Res> resProvider;
  private final Provider<BillListServiceHelper> billListServiceProvider;
  private final Provider<VoidCompSettings> voidCompSettingsProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<HudToaster> hudToasterProvider;
  private final Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<String> merchantTokenProvider;
  private final Provider<ExchangesHost> exchangesHostProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider;
  private final Provider<MerchantLocationSettings> merchantLocationSettingsProvider;

  public BillHistoryFlow_Factory(Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Features> featuresProvider,
      Provider<String> merchantTokenProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<Transaction> transactionProvider,
      Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider,
      Provider<MerchantLocationSettings> merchantLocationSettingsProvider) {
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

  @Override
  public BillHistoryFlow get() {
    return newInstance(flowProvider.get(), resProvider.get(), billListServiceProvider.get(), voidCompSettingsProvider.get(), moneyFormatterProvider.get(), orderPrintingDispatcherProvider.get(), hudToasterProvider.get(), refundBillHistoryWrapperProvider.get(), employeePermissionEnforcerProvider.get(), featuresProvider.get(), merchantTokenProvider.get(), exchangesHostProvider.get(), transactionProvider.get(), catalogModelCategoryFactoryProvider.get(), merchantLocationSettingsProvider.get());
  }

  public static BillHistoryFlow_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<BillListServiceHelper> billListServiceProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Features> featuresProvider,
      Provider<String> merchantTokenProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<Transaction> transactionProvider,
      Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider,
      Provider<MerchantLocationSettings> merchantLocationSettingsProvider) {
    return new BillHistoryFlow_Factory(flowProvider, resProvider, billListServiceProvider, voidCompSettingsProvider, moneyFormatterProvider, orderPrintingDispatcherProvider, hudToasterProvider, refundBillHistoryWrapperProvider, employeePermissionEnforcerProvider, featuresProvider, merchantTokenProvider, exchangesHostProvider, transactionProvider, catalogModelCategoryFactoryProvider, merchantLocationSettingsProvider);
  }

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
      MerchantLocationSettings merchantLocationSettings) {
    return new BillHistoryFlow(flow, res, billListService, voidCompSettings, moneyFormatter, orderPrintingDispatcher, hudToaster, refundBillHistoryWrapper, employeePermissionEnforcer, features, merchantToken, exchangesHost, transaction, catalogModelCategoryFactory, merchantLocationSettings);
  }
}
