/*
 * Assembles RealBillBuyerCheckoutWorkflow objects from twenty providers covering payment input,
 * the transaction and tender being edited, checkout settings, formatting, permissions, toasts,
 * tipping, swipe validation, buyer language and locale, the core buyer checkout workflow and
 * resources. The constructor and create() only record the providers. get() resolves nineteen of
 * them in parameter order and hands the values, together with the still-unresolved
 * PaymentInputHandler provider, to newInstance, which calls the workflow's constructor. Each get()
 * therefore produces a new workflow built from whatever the providers return at that moment.
 */
package com.squareup.buyercheckout;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.buyer.language.GlobalStateBuyerLanguageSelectionWorkflow;
import com.squareup.checkoutflow.SposCheckoutSettingsConfigurations;
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutWorkflow;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.permissionworkflow.PermissionWorkflow;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.ui.buyer.tip.TipReaderHandlerWorker;
import com.squareup.ui.cart.BuyerCartFormatter;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBillBuyerCheckoutWorkflow_Factory implements Factory<RealBillBuyerCheckoutWorkflow> {
  /**
   * Unlike every other field, this provider is never resolved here. It is passed on as a Provider,
   * so the workflow decides when, and whether, to obtain a PaymentInputHandler.
   */
  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider;

  private final Provider<BuyerCartFormatter> buyerCartFormatterProvider;

  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  private final Provider<PaymentHudToaster> paymentHudToasterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Declared with a wildcard bound, so a provider of any HudToaster subtype can be supplied. Its
   * get() result is still assignable to the HudToaster parameter of newInstance.
   */
  private final Provider<? extends HudToaster> hudToasterProvider;

  /**
   * Same wildcard pattern: a provider of any Features subtype is accepted.
   */
  private final Provider<? extends Features> featuresProvider;

  private final Provider<TipReaderHandlerWorker> tipReaderWorkerProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<SwipeValidator> swipeValidatorProvider;

  private final
      Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider;

  /**
   * Wildcard-bounded like the toaster and features providers, so a provider of a
   * BuyerLocaleOverride subtype fits.
   */
  private final Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * The core buyer checkout workflow also comes from a provider and is passed in resolved, so each
   * new RealBillBuyerCheckoutWorkflow gets whatever instance that provider returns.
   */
  private final Provider<BuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider;

  private final Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider;

  /**
   * The field name reads like a Provider type, but it holds a provider of a
   * MerchantCountryCodeProvider. get() unwraps one level, and the constructor receives the
   * MerchantCountryCodeProvider object itself.
   */
  private final Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<Res> resProvider;

  /**
   * Stores all twenty providers without resolving or null-checking them. A null provider shows up
   * only when get() dereferences it, and for paymentInputHandlerProvider not in get() at all,
   * since that one is passed along as is.
   */
  public RealBillBuyerCheckoutWorkflow_Factory(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<BuyerCartFormatter> buyerCartFormatterProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<? extends Features> featuresProvider,
      Provider<TipReaderHandlerWorker> tipReaderWorkerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<BuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider) {
    // Plain assignments only; the fields are final, so the factory's dependencies cannot change
    // after construction and one factory can serve many get() calls.
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.customerCheckoutSettingsProvider = customerCheckoutSettingsProvider;
    this.buyerCartFormatterProvider = buyerCartFormatterProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.paymentHudToasterProvider = paymentHudToasterProvider;
    this.settingsProvider = settingsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.featuresProvider = featuresProvider;
    this.tipReaderWorkerProvider = tipReaderWorkerProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.buyerLanguageSelectionWorkflowProvider = buyerLanguageSelectionWorkflowProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.buyerCheckoutWorkflowProvider = buyerCheckoutWorkflowProvider;
    this.checkoutSettingConfigurationsProvider = checkoutSettingConfigurationsProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealBillBuyerCheckoutWorkflow get() {
    // Arguments are evaluated left to right, so the nineteen get() calls run in declaration order,
    // starting with the transaction and ending with resources. If any provider throws, the later
    // ones are never called, no workflow is constructed and values already obtained are discarded.
    // Two get() calls yield two separate workflows, though the providers themselves may return
    // shared objects.
    return newInstance(
        paymentInputHandlerProvider,
        transactionProvider.get(),
        tenderInEditProvider.get(),
        tenderCompleterProvider.get(),
        customerCheckoutSettingsProvider.get(),
        buyerCartFormatterProvider.get(),
        permissionWorkflowProvider.get(),
        paymentHudToasterProvider.get(),
        settingsProvider.get(),
        hudToasterProvider.get(),
        featuresProvider.get(),
        tipReaderWorkerProvider.get(),
        tenderFactoryProvider.get(),
        swipeValidatorProvider.get(),
        buyerLanguageSelectionWorkflowProvider.get(),
        buyerLocaleOverrideProvider.get(),
        buyerCheckoutWorkflowProvider.get(),
        checkoutSettingConfigurationsProvider.get(),
        merchantCountryCodeProvider.get(),
        resProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twenty providers in the same order; it
   * resolves nothing.
   */
  public static RealBillBuyerCheckoutWorkflow_Factory create(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<BuyerCartFormatter> buyerCartFormatterProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<? extends Features> featuresProvider,
      Provider<TipReaderHandlerWorker> tipReaderWorkerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<BuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider) {
    // Arguments are forwarded by position, so their order must stay identical to the constructor's
    // parameter list.
    return new RealBillBuyerCheckoutWorkflow_Factory(
        paymentInputHandlerProvider,
        transactionProvider,
        tenderInEditProvider,
        tenderCompleterProvider,
        customerCheckoutSettingsProvider,
        buyerCartFormatterProvider,
        permissionWorkflowProvider,
        paymentHudToasterProvider,
        settingsProvider,
        hudToasterProvider,
        featuresProvider,
        tipReaderWorkerProvider,
        tenderFactoryProvider,
        swipeValidatorProvider,
        buyerLanguageSelectionWorkflowProvider,
        buyerLocaleOverrideProvider,
        buyerCheckoutWorkflowProvider,
        checkoutSettingConfigurationsProvider,
        merchantCountryCodeProvider,
        resProvider);
  }

  /**
   * Takes resolved values for every dependency except the PaymentInputHandler, which stays a
   * Provider. Callers outside the dependency graph can use it directly but must supply such a
   * provider.
   */
  public static RealBillBuyerCheckoutWorkflow newInstance(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Transaction transaction,
      TenderInEdit tenderInEdit,
      TenderCompleter tenderCompleter,
      CustomerCheckoutSettings customerCheckoutSettings,
      BuyerCartFormatter buyerCartFormatter,
      PermissionWorkflow permissionWorkflow,
      PaymentHudToaster paymentHudToaster,
      AccountStatusSettings settings,
      HudToaster hudToaster,
      Features features,
      TipReaderHandlerWorker tipReaderWorker,
      TenderFactory tenderFactory,
      SwipeValidator swipeValidator,
      GlobalStateBuyerLanguageSelectionWorkflow buyerLanguageSelectionWorkflow,
      BuyerLocaleOverride buyerLocaleOverride,
      BuyerCheckoutWorkflow buyerCheckoutWorkflow,
      SposCheckoutSettingsConfigurations checkoutSettingConfigurations,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      Res res) {
    // Forwards the twenty arguments unchanged and in the same order to the workflow's constructor;
    // nothing is checked or resolved on the way.
    return new RealBillBuyerCheckoutWorkflow(
        paymentInputHandlerProvider,
        transaction,
        tenderInEdit,
        tenderCompleter,
        customerCheckoutSettings,
        buyerCartFormatter,
        permissionWorkflow,
        paymentHudToaster,
        settings,
        hudToaster,
        features,
        tipReaderWorker,
        tenderFactory,
        swipeValidator,
        buyerLanguageSelectionWorkflow,
        buyerLocaleOverride,
        buyerCheckoutWorkflow,
        checkoutSettingConfigurations,
        merchantCountryCodeProvider,
        res);
  }
}
