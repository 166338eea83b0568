package com.squareup;

import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardPresenter;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardPresenter_Factory;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreenView;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreenView_MembersInjector;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoader_Factory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.register.widgets.card.AndroidThirdPartyGiftCardPanValidationModule_ProvideThirdPartyGiftCardPanValidationStrategyFactory;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.crm.cards.contact.ContactListPresenterV2_Factory;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupPresenter_Factory;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.tender.AbstractThirdPartyCardPresenter;
import com.squareup.ui.tender.ChooseCardOnFileCustomerScreenV2;
import com.squareup.ui.tender.ChooseCardOnFileCustomerScreenV2_Presenter_Factory;
import com.squareup.ui.tender.ChooseCardOnFileCustomerViewV2;
import com.squareup.ui.tender.PayCardCnpDisabledScreen;
import com.squareup.ui.tender.PayCardCnpDisabledScreen_Presenter_Factory;
import com.squareup.ui.tender.PayCardCnpDisabledView;
import com.squareup.ui.tender.PayCardCnpDisabledView_MembersInjector;
import com.squareup.ui.tender.PayCardSwipeOnlyPresenter;
import com.squareup.ui.tender.PayCardSwipeOnlyPresenter_Factory;
import com.squareup.ui.tender.PayCardSwipeOnlyScreen;
import com.squareup.ui.tender.PayCardSwipeOnlyView;
import com.squareup.ui.tender.PayCardSwipeOnlyView_MembersInjector;
import com.squareup.ui.tender.PayThirdPartyCardPresenter_Factory;
import com.squareup.ui.tender.PayThirdPartyCardScreen;
import com.squareup.ui.tender.PayThirdPartyCardView;
import com.squareup.ui.tender.PayThirdPartyCardView_MembersInjector;
import com.squareup.ui.tender.TenderScope;
import com.squareup.ui.tender.ThirdPartyCardChargedPresenter;
import com.squareup.ui.tender.ThirdPartyCardChargedPresenter_Factory;
import com.squareup.ui.tender.ThirdPartyCardChargedScreen;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of a chain of nested components: app, logged-in, main activity, tender scope, then one per
 * screen. Each deeper level keeps explicit references to every ancestor so its bindings can draw
 * from any of them.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * This is a static nested class, not an inner class, so ancestors are reachable only through
     * the reference fields the constructor fills in.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Tender-scope component. Every screen component below takes it and reads
       * realTenderScopeRunnerProvider from it, so all screens created under one instance draw
       * their runner from the same provider.
       */
      private static final class TS_ComponentI implements TenderScope.Component {
        private final TS_ComponentI tS_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private static final class PCSOS_ComponentI implements PayCardSwipeOnlyScreen.Component {
          private final PCSOS_ComponentI pCSOS_ComponentI = this;

          private Provider<PayCardSwipeOnlyPresenter> payCardSwipeOnlyPresenterProvider;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final TS_ComponentI tS_ComponentI;

          /**
           * The parent references must be assigned before initialize() runs, because initialize()
           * reads providers off those parents. Calling it first would dereference null fields and
           * throw a NullPointerException.
           */
          private PCSOS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            // DoubleCheck makes the presenter a lazily built single instance for this component
            // object. It is created on the first get() and the same one is returned afterwards. A
            // new PCSOS_ComponentI gets its own presenter. Dependencies are handed over as
            // providers, so none of them is built here.
            this.payCardSwipeOnlyPresenterProvider = DoubleCheck.provider(PayCardSwipeOnlyPresenter_Factory.create(readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, tS_ComponentI.realTenderScopeRunnerProvider));
          }

          @Override
          public void inject(PayCardSwipeOnlyView view) {
            injectPayCardSwipeOnlyView(view);
          }

          private PayCardSwipeOnlyView injectPayCardSwipeOnlyView(PayCardSwipeOnlyView instance) {
            // Views receive their presenter by member injection after construction. This get() is
            // what first builds the presenter, and any later view injected by this component
            // receives that same instance.
            PayCardSwipeOnlyView_MembersInjector.injectPresenter(instance, payCardSwipeOnlyPresenterProvider.get());
            return instance;
          }
        }

        private static final class PCCDS_ComponentI implements PayCardCnpDisabledScreen.Component {
          private final PCCDS_ComponentI pCCDS_ComponentI = this;

          private Provider<PayCardCnpDisabledScreen.Presenter> presenterProvider;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final TS_ComponentI tS_ComponentI;

          private PCCDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            // Same per-component caching as the swipe-only screen. This presenter pulls the EMV
            // dip handler, NFC processor and payment flow starter from the activity level and card
            // reader hub utilities from the app level.
            this.presenterProvider = DoubleCheck.provider(PayCardCnpDisabledScreen_Presenter_Factory.create(readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, tS_ComponentI.realTenderScopeRunnerProvider));
          }

          @Override
          public void inject(PayCardCnpDisabledView view) {
            injectPayCardCnpDisabledView(view);
          }

          private PayCardCnpDisabledView injectPayCardCnpDisabledView(
              PayCardCnpDisabledView instance) {
            PayCardCnpDisabledView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }
        }

        /**
         * One component serves three views: customer lookup, contact list and the card-on-file
         * chooser. Every presenter provider below is cached per instance of this class.
         */
        private static final class CCOFCSV2_ComponentI implements ChooseCardOnFileCustomerScreenV2.Component {
          private final CCOFCSV2_ComponentI cCOFCSV2_ComponentI = this;

          /**
           * Raw Provider types, so get() on these returns Object and the caller must cast.
           */
          private Provider customerLookupPresenterProvider;

          private Provider contactListPresenterV2Provider;

          private Provider<RolodexContactLoader> rolodexContactLoaderProvider;

          private Provider presenterProvider;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final TS_ComponentI tS_ComponentI;

          private CCOFCSV2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            // This factory takes no dependencies, yet it is still wrapped so every get() on this
            // component returns one instance.
            this.customerLookupPresenterProvider = DoubleCheck.provider(CustomerLookupPresenter_Factory.create());
            // Each MainThreadModule create() call yields a separate factory with no DoubleCheck
            // around it, so this level adds no caching for the enforcer.
            this.contactListPresenterV2Provider = DoubleCheck.provider(ContactListPresenterV2_Factory.create(readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
            // This must be assigned before presenterProvider below. That line passes the field's
            // current value, so swapping the two would hand the presenter factory a null provider.
            this.rolodexContactLoaderProvider = DoubleCheck.provider(RolodexContactLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
            this.presenterProvider = DoubleCheck.provider(ChooseCardOnFileCustomerScreenV2_Presenter_Factory.create(rolodexContactLoaderProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkMainActivityComponentImpl.realRolodexGroupLoaderProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkReleaseAppComponent.moneyFormatterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
          }

          @Override
          public void inject(CustomerLookupView view) {
            injectCustomerLookupView(view);
          }

          @Override
          public void inject(ContactListViewV2 view) {
            injectContactListViewV2(view);
          }

          /**
           * Each overload delegates to a per-view injector. Views injected through the same
           * instance share the cached providers set up in initialize().
           */
          @Override
          public void inject(ChooseCardOnFileCustomerViewV2 view) {
            injectChooseCardOnFileCustomerViewV2(view);
          }
        }

        private static final class PGCS_ComponentI implements PayGiftCardScreen.Component {
          private Provider<PayGiftCardPresenter> payGiftCardPresenterProvider;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final TS_ComponentI tS_ComponentI;

          private PGCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            // Eighteen dependencies drawn from four levels of the chain. The gift card PAN
            // validation strategy factory is not wrapped in DoubleCheck, so nothing here caches
            // what it produces.
            this.payGiftCardPresenterProvider = DoubleCheck.provider(PayGiftCardPresenter_Factory.create(readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.swipeHandlerProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkMainActivityComponentImpl.realSoftInputPresenterProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, tS_ComponentI.realTenderScopeRunnerProvider, readerSdkMainActivityComponentImpl.realCustomerManagementSettingsProvider, AndroidThirdPartyGiftCardPanValidationModule_ProvideThirdPartyGiftCardPanValidationStrategyFactory.create(), readerSdkMainActivityComponentImpl.billManualCardEntryProcessingStarterProvider));
          }

          @Override
          public void inject(PayGiftCardScreenView view) {
            injectPayGiftCardScreenView(view);
          }

          private PayGiftCardScreenView injectPayGiftCardScreenView(PayGiftCardScreenView instance) {
            PayGiftCardScreenView_MembersInjector.injectPresenter(instance, payGiftCardPresenterProvider.get());
            // The country code comes from the app component through a method call, not a stored
            // provider field, and goes to the view in addition to the presenter.
            PayGiftCardScreenView_MembersInjector.injectCountryCodeProvider(instance, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider());
            // This is a second create() call, separate from the one in initialize(). The view and
            // the presenter each hold their own factory object, so they share one strategy only if
            // that factory itself hands out a shared instance.
            PayGiftCardScreenView_MembersInjector.injectThirdPartyGiftCardStrategyProvider(instance, AndroidThirdPartyGiftCardPanValidationModule_ProvideThirdPartyGiftCardPanValidationStrategyFactory.create());
            return instance;
          }
        }

        private static final class PTPCS_ComponentI implements PayThirdPartyCardScreen.Component {
          private final PTPCS_ComponentI pTPCS_ComponentI = this;

          /**
           * Raw Provider, so get() returns Object. The cast when injecting below is what ties this
           * provider to the view's presenter type.
           */
          private Provider payThirdPartyCardPresenterProvider;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final TS_ComponentI tS_ComponentI;

          private PTPCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            this.payThirdPartyCardPresenterProvider = DoubleCheck.provider(PayThirdPartyCardPresenter_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkMainActivityComponentImpl.moneyLocaleHelperProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideResProvider, tS_ComponentI.realTenderScopeRunnerProvider, readerSdkMainActivityComponentImpl.defaultTenderCompleterProvider));
          }

          @Override
          public void inject(PayThirdPartyCardView view) {
            injectPayThirdPartyCardView(view);
          }

          private PayThirdPartyCardView injectPayThirdPartyCardView(PayThirdPartyCardView instance) {
            // The cast target is AbstractThirdPartyCardPresenter. The view's presenter slot
            // accepts that base type, which is what lets TPCCS_ComponentI put a different
            // presenter into the same view class.
            PayThirdPartyCardView_MembersInjector.injectPresenter(instance, (AbstractThirdPartyCardPresenter) payThirdPartyCardPresenterProvider.get());
            // The view gets the tender scope runner directly from the tender-scope component, not
            // through its presenter.
            PayThirdPartyCardView_MembersInjector.injectTenderScopeRunner(instance, (TenderScopeRunner) tS_ComponentI.realTenderScopeRunnerProvider.get());
            return instance;
          }
        }

        /**
         * Injects the same PayThirdPartyCardView class as PTPCS_ComponentI, but with a
         * ThirdPartyCardChargedPresenter. Which presenter a view ends up with depends only on the
         * screen component that injects it.
         */
        private static final class TPCCS_ComponentI implements ThirdPartyCardChargedScreen.Component {
          private final TPCCS_ComponentI tPCCS_ComponentI = this;

          private Provider<ThirdPartyCardChargedPresenter> thirdPartyCardChargedPresenterProvider;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final TS_ComponentI tS_ComponentI;

          private TPCCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            this.thirdPartyCardChargedPresenterProvider = DoubleCheck.provider(ThirdPartyCardChargedPresenter_Factory.create(readerSdkMainActivityComponentImpl.moneyLocaleHelperProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, tS_ComponentI.realTenderScopeRunnerProvider));
          }

          @Override
          public void inject(PayThirdPartyCardView view) {
            injectPayThirdPartyCardView(view);
          }

          private PayThirdPartyCardView injectPayThirdPartyCardView(PayThirdPartyCardView instance) {
            // No cast is needed here because this provider is typed, unlike the raw one in
            // PTPCS_ComponentI.
            PayThirdPartyCardView_MembersInjector.injectPresenter(instance, thirdPartyCardChargedPresenterProvider.get());
            // Same runner source as the pay screen. Both screens read it from the shared
            // tender-scope component, not from a provider of their own.
            PayThirdPartyCardView_MembersInjector.injectTenderScopeRunner(instance, (TenderScopeRunner) tS_ComponentI.realTenderScopeRunnerProvider.get());
            return instance;
          }
        }
      }
    }
  }
}
