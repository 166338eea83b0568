/*
 * Declares the Dagger subcomponent that builds the Reader SDK main activity's object graph. It
 * combines checkout, buyer, tender and card reader modules with many No- or NoOp-named modules
 * that switch off point-of-sale features such as applets, open tickets, invoices, tutorials and
 * permission workflows. It extends a series of ParentComponent interfaces, so the pairing screens,
 * buyer, tender, CRM and message bar scopes can be created as children of this graph. The nested
 * Module binds the remaining interfaces to inert or Reader SDK specific implementations. Dagger
 * allows only one binding per type across all listed modules, so a module added here must not bind
 * a type that is already bound.
 */
package com.squareup.ui.main;

import com.squareup.api.salesreport.SalesReportApiNoOpModule;
import com.squareup.applet.NoAppletsModule;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.appointmentsapi.NoAppointmentLinkingHandler;
import com.squareup.buyer.language.BuyerLanguageSelectionScope;
import com.squareup.cardreader.dipper.CardReaderUIDipperModule;
import com.squareup.checkoutflow.CheckoutflowModule;
import com.squareup.checkoutflow.core.cash.PayCashModule;
import com.squareup.checkoutflow.core.ordersspike.OrdersSpikeNoopModule;
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutModule;
import com.squareup.checkoutflow.emoney.EmoneyWorkflowModule;
import com.squareup.checkoutflow.legacycash.LegacyCashModule;
import com.squareup.checkoutflow.orderbillpaymentfork.BillOnlyPaymentForkModule;
import com.squareup.checkoutflow.payother.PayOtherModule;
import com.squareup.checkoutflow.receipt.ShortReceiptAutoCloseProviderModule;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.checkoutflow.workflowrunner.PosCheckoutflowWorkflowRunnerModule;
import com.squareup.crm.RolodexLoaders;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.intents.NoPlayStoreIntentsModule;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule;
import com.squareup.messagebar.ReaderMessageBarView;
import com.squareup.messagebar.RealReaderMessageBar;
import com.squareup.messagebar.api.ReaderMessageBar;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingWorkflowRunner;
import com.squareup.opentickets.NoOpUnsyncedOpenTicketsSpinner;
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import com.squareup.permissions.EmployeePermissionEnforcerScope;
import com.squareup.permissions.ui.NoLockScreenMonitorModule;
import com.squareup.permissionworkflow.NoPermissionWorkflowModule;
import com.squareup.print.popup.error.NoOpPrintErrorPopupModule;
import com.squareup.refund.NoCardPresentRefundModule;
import com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityComponent;
import com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModule;
import com.squareup.sdk.reader.authorization.ReaderSdkLogoutListener;
import com.squareup.sdk.reader.checkout.ReaderSdkCheckoutModule;
import com.squareup.sku.DuplicateSkuResultController;
import com.squareup.sonicbranding.SonicBrandModule;
import com.squareup.tenderpayment.PosPaymentWorkflowModule;
import com.squareup.tenderpayment.invoices.NoInvoiceTenderSettingModule;
import com.squareup.tmn.TmnModule;
import com.squareup.tmn.TmnProdModule;
import com.squareup.tutorialv2.NoopTutorialModule;
import com.squareup.tutorialv2.TutorialCreator;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.activity.ActivityAppletGateway;
import com.squareup.ui.activity.ActivityAppletStarter;
import com.squareup.ui.activity.ActivitySearchPaymentStarter;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.buyer.BuyerFlowModule;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.crm.MaybeContactAddressBookEnabled;
import com.squareup.ui.crm.edit.EditCustomerWorkflowRunner;
import com.squareup.ui.crm.emv.CofDippedCardInfoProcessor;
import com.squareup.ui.crm.emv.PosCofDippedCardInfoProcessor;
import com.squareup.ui.help.HelpBadge;
import com.squareup.ui.items.EditItemGateway;
import com.squareup.ui.items.ItemsAppletGateway;
import com.squareup.ui.main.errors.GoBackAfterWarning;
import com.squareup.ui.main.errors.ReaderSdkGoBackAfterWarning;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkPairingHelpScreen;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkR12PairingScreen;
import com.squareup.ui.tender.TenderPaymentLegacyModule;
import com.squareup.ui.tender.TenderScope;
import com.squareup.ui.ticket.api.NoOpenTicketsModule;
import com.squareup.x2.NoSquareDeviceMainActivityModule;
import com.squareup.x2.NoX2MonitorWorkflowRunnerModule;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.multibindings.IntoSet;

import java.util.Collections;
import java.util.List;

import shadow.mortar.Scoped;

/**
 * Scope annotations on the component make it own every binding marked with
 * EmployeePermissionEnforcerScope or SoftInputPresenter.SharedScope. Each such object is created
 * once per component instance and shared by everything this component injects.
 */
@EmployeePermissionEnforcerScope
@SoftInputPresenter.SharedScope
@Subcomponent(modules = {
    BillOnlyPaymentForkModule.class, BlankHomeScreenModule.class,
    BuyerCheckoutModule.class, BuyerFlowModule.class,
    CardReaderUIDipperModule.class,
    LegacyCashModule.class, CheckoutflowModule.class,
    CommonMainActivityModule.class, EmoneyWorkflowModule.class,
    NoAppletsModule.class, NoCardPresentRefundModule.class, MaybeContactAddressBookEnabled.NoContactAddressBookModule.class,
    NoInvoiceTenderSettingModule.class, NoInvoicesAppletModule.class, NoLockScreenMonitorModule.class,
    NoOpenTicketsModule.class, NoOpPrintErrorPopupModule.class,
    NoPermissionWorkflowModule.class, NoPlayStoreIntentsModule.class,
    NoReaderTutorialModule.class, NoSquareDeviceMainActivityModule.class,
    NoopTutorialModule.class, NoX2MonitorWorkflowRunnerModule.class,
    OrdersSpikeNoopModule.class, PosCheckoutflowWorkflowRunnerModule.class,
    PayCashModule.class, PayOtherModule.class,
    PosCheckoutflowWorkflowRunnerModule.class, PosPaymentWorkflowModule.class,
    ReaderSdk1AnvilActivityModule.class, ReaderSdkCheckoutModule.class,
    ReaderSdkMainActivityComponent.Module.class, ReaderSdkRootContainerModule.class,
    RealSoftInputPresenter.Module.class, RolodexLoaders.GroupLoaderModule.class, RolodexLoaders.MerchantLoaderModule.class,
    SalesReportApiNoOpModule.class, ShortReceiptAutoCloseProviderModule.class,
    SonicBrandModule.class, TenderPaymentLegacyModule.class,
    TmnModule.class, TmnProdModule.class,
})
public interface ReaderSdkMainActivityComponent extends
    ReaderSdk1AnvilActivityComponent,
    ReaderSdkR12PairingScreen.ParentComponent,
    ReaderSdkPairingHelpScreen.ParentComponent,
    CommonMainActivityComponent,
    RealBuyerScopeComponent.ParentComponent,
    CrmScopeApiCardOnFileParentComponent,
    EditCustomerWorkflowRunner.ParentComponent,
    BuyerFlowWorkflowRunner.ParentComponent,
    BuyerLanguageSelectionScope.ParentComponent,
    TenderScope.ParentComponent,
    ReaderMessageBarView.Component {

  // Abstract so it can hold both abstract @Binds methods and static @Provides methods; Dagger
  // calls the static methods directly and never creates an instance of the class.
  @dagger.Module
  abstract class Module {
    @Binds abstract ActivityAppletGateway noActivityAppletGateway(
        ActivityAppletGateway.NoActivityAppletGateway realGateway
    );

    @Binds abstract ActivitySearchPaymentStarter noActivitySearchPaymentStarter(
        ActivitySearchPaymentStarter.NoActivitySearchPaymentStarter realStarter
    );

    /**
     * Checkout workflows use this binding to find the scope that serves as their parent, and here
     * that lookup is done by ReaderSdkMainWorkflowParentScopeFinder.
     */
    @Binds abstract CheckoutWorkflowRunner.CheckoutScopeParentProvider bindPosMainWorkflowParentScopeFinder(
        ReaderSdkMainWorkflowParentScopeFinder finder
    );

    /**
     * PosContainer's redirect pipeline is decorated with the Reader SDK version, so its redirect
     * steps come from ReaderSdkRedirectPipelineDecorator.
     */
    @Binds abstract PosContainer.RedirectPipelineDecorator bindRedirectPipelineDecorator(
            ReaderSdkRedirectPipelineDecorator readerSdkRedirectPipelineDecorator
    );

    /**
     * Incoming intents for this activity are parsed by ReaderSdkIntentParser rather than another
     * IntentParser.
     */
    @Binds abstract IntentParser bindIntentParser(ReaderSdkIntentParser parser);

    /**
     * Returns an immutable empty list, so code that iterates over tutorial creators finds none,
     * and any attempt to add to the list throws UnsupportedOperationException.
     */
    @Provides
    static List<TutorialCreator> provideTutorialCreators() {
      return Collections.emptyList();
    }

    /**
     * No deep link handlers are registered, so none of the handlers in this list ever matches a
     * deep link.
     */
    @Provides
    static List<DeepLinkHandler> provideDeepLinkHandlers() {
      return Collections.emptyList();
    }

    /**
     * Always hands out the shared NotSupported singleton instead of a working starter.
     */
    @Provides
    static ActivityAppletStarter provideActivityAppletStarter() {
      return ActivityAppletStarter.NotSupported.INSTANCE;
    }

    @Provides
    static InstantDepositRunner provideInstantDepositRunner() {
      // The Reader SDK makes no instant deposits: every call on the runner is unsupported.
      return InstantDepositRunner.NOT_SUPPORTED.INSTANCE;
    }

    @Provides
    static OnboardingDiverter noDivertToOnboarding() {
      return new OnboardingDiverter.NoOp();
    }

    /**
     * Exchanges are routed to the NoExchangesHost implementation.
     */
    @Binds abstract ExchangesHost bindExchangesHost(ExchangesHost.NoExchangesHost host);

    /**
     * Returns the single shared NoOp spinner instance, so every request receives the same object.
     */
    @Provides
    static UnsyncedOpenTicketsSpinner providesOpenTicketsSpinner() {
      return NoOpUnsyncedOpenTicketsSpinner.INSTANCE;
    }

    /**
     * Like the diverter above, a fresh NoOp runner is created each time one is requested.
     */
    @Provides
    static OnboardingWorkflowRunner noOnboardingWorkflowRunner() {
      return new OnboardingWorkflowRunner.NoOp();
    }

    /**
     * Contributes the logout listener to the multibound Set of Scoped objects qualified with
     * ForScope(ActivityScope.class). Other IntoSet methods with the same qualifier add to that
     * same set, and removing this method takes the listener out of it.
     */
    @ForScope(ActivityScope.class)
    @Provides
    @IntoSet
    static Scoped provideAdditionalMainActivityScopeServicesAsSet(ReaderSdkLogoutListener listener) {
      return listener;
    }

    /**
     * The bindings from here down alias each interface to a concrete class. Most target a No-
     * prefixed implementation that turns off the matching item, help, instant deposit, settings or
     * appointment feature.
     */
    @Binds abstract EditItemGateway noEditItemGateway(EditItemGateway.NoEditItemGateway gateway);

    @Binds abstract DuplicateSkuResultController noDuplicateSkuResultController(DuplicateSkuResultController.NoDuplicateSkuResultController noDuplicateSkuResultController);

    @Binds abstract HelpBadge noHelpBadge(HelpBadge.NoHelpBadge noHelpBadge);

    @Binds abstract InstantDepositAnalytics noInstantDepositAnalytics(InstantDepositAnalytics.NoInstantDepositAnalytics noInstantDepositAnalytics);

    /**
     * Unlike its No- neighbours, this binding uses the point-of-sale
     * PosCofDippedCardInfoProcessor, so card-on-file information from dipped cards is processed by
     * that implementation.
     */
    @Binds abstract CofDippedCardInfoProcessor cofDippedCardInfoProcessor(PosCofDippedCardInfoProcessor processor);

    @Binds abstract SettingsAppletGateway noSettingsAppletGateway(SettingsAppletGateway.NoSettingsAppletGateway gateway);

    @Binds abstract ItemsAppletGateway noItemsAppletScreenGateway(ItemsAppletGateway.NoItemsAppletGateway gateway);

    @Binds abstract AppointmentLinkingHandler provideAppointmentLinkingHandler(NoAppointmentLinkingHandler handler);

    /**
     * The reader message bar is bound to RealReaderMessageBar, a working implementation rather
     * than a no-op.
     */
    @Binds abstract ReaderMessageBar readerMessageBar(RealReaderMessageBar readerMessageBar);

    /**
     * The behaviour after a warning screen comes from ReaderSdkGoBackAfterWarning.
     */
    @Binds abstract GoBackAfterWarning goBackAfterWarning(ReaderSdkGoBackAfterWarning goBackAfterWarning);
  }
}
