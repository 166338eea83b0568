package com.squareup;

import com.squareup.activity.refund.IssueRefundCoordinator;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.activity.refund.RefundErrorCoordinator;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.text.Formatter;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.activity.IssueRefundScope;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.pinpad.PinView;
import com.squareup.ui.buyer.emv.pinpad.PinView_MembersInjector;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView_MembersInjector;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.DippedCardSpinnerView;
import com.squareup.ui.crm.cards.DippedCardSpinnerView_MembersInjector;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView_MembersInjector;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardSpinnerView;
import com.squareup.ui.crm.cards.SaveCardSpinnerView_MembersInjector;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeView;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeView_MembersInjector;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountDialog;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountDialog_MembersInjector;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountPresenter;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountPresenter_Factory;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import com.squareup.x2.NoX2AppModule_ProvideMaybeSquareDeviceFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Raw Provider fields and the casts on values taken from the root's providers would otherwise
 * raise unchecked and rawtypes warnings. Each nested class repeats the same suppression.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  @SuppressWarnings({ "rawtypes", "unchecked" })
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      @SuppressWarnings({ "rawtypes", "unchecked" })
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        @SuppressWarnings({ "rawtypes", "unchecked" })
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final AddInTransCI addInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          @SuppressWarnings({ "rawtypes", "unchecked" })
          private static final class IRS2_ComponentI implements IssueRefundScope.Component {
            private Provider<IssueRefundScopeRunner> issueRefundScopeRunnerProvider;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider<PinPresenter> pinPresenterProvider;

            private Provider<StarGroupMessagePresenter> starGroupPresenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            @Override
            public IssueRefundScopeRunner issueRefundScopeRunner() {
              return issueRefundScopeRunnerProvider.get();
            }

            @Override
            public RefundItemizationCoordinator.Factory refundItemizationsCoordinator() {
              // A new Factory is built on every call, and the currency code is read at that
              // moment. A factory made before the logged-in component's currency changes keeps the
              // old code.
              return new RefundItemizationCoordinator.Factory(readerSdkReleaseLoggedInComponentImpl.currencyCode(), priceLocaleHelper(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            @Override
            public IssueRefundCoordinator.Factory issueRefundCoordinator() {
              // Unlike the other refund factories, this one also receives
              // errorsBarPresenterProvider's presenter, the same presenter that
              // injectErrorsBarView hands to an ErrorsBarView.
              return new IssueRefundCoordinator.Factory((Res) readerSdkReleaseAppComponent.provideResProvider.get(), priceLocaleHelper(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), errorsBarPresenterProvider.get());
            }

            @Override
            public RefundDoneCoordinator.Factory refundDoneCoordinator() {
              return new RefundDoneCoordinator.Factory((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
            }

            @Override
            public RefundErrorCoordinator.Factory refundErrorCoordinator() {
              return new RefundErrorCoordinator.Factory((Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            @Override
            public RestockOnItemizedRefundCoordinator.Factory restockOnItemizedRefundCoordinator() {
              return new RestockOnItemizedRefundCoordinator.Factory((Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
            }

            // No members are set on the refund coordinators here. In this component, their
            // dependencies reach them only through the Factory methods above.
            @Override
            public void inject(RefundItemizationCoordinator refundItemizationCoordinator) {
            }

            @Override
            public void inject(IssueRefundCoordinator issueRefundCoordinator) {
            }

            @Override
            public void inject(RefundDoneCoordinator refundDoneCoordinator) {
            }

            private StarGroupMessageView injectStarGroupMessageView(StarGroupMessageView instance) {
              StarGroupMessageView_MembersInjector.injectPresenter(instance, starGroupPresenterProvider.get());
              return instance;
            }

            // The view gets a presenter from this component and a device from the root. Every
            // PinView, whichever scope injects it, sees the same realDevice() source.
            private PinView injectPinView(PinView instance) {
              PinView_MembersInjector.injectPresenter(instance, pinPresenterProvider.get());
              PinView_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
              return instance;
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          @SuppressWarnings({ "rawtypes", "unchecked" })
          private static final class SCVPCS_ComponentI implements SaveCardVerifyPostalCodeScreen.Component {
            private Provider<SaveCardVerifyPostalCodeScreen.Presenter> presenterProvider;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final SCVPCS_ComponentI sCVPCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            // Reads addInTransCI and readerSdkReleaseAppComponent. It is only safe after the
            // constructor has assigned those fields, or it throws a NullPointerException.
            private void initialize() {
              // DoubleCheck.provider memoizes: the first get() builds the presenter and later
              // calls return that same instance. Every ErrorsBarView injected by one
              // SCVPCS_ComponentI shares one presenter, but it is a different one from the errors
              // bar of any other screen component.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // The arguments must follow the factory's create signature: resources come before
              // account status settings here. SCCES_ComponentI passes them in the opposite order
              // to its own factory, so the two calls are not interchangeable.
              this.presenterProvider = DoubleCheck.provider(SaveCardVerifyPostalCodeScreen_Presenter_Factory.create(addInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(SaveCardVerifyPostalCodeView view) {
              injectSaveCardVerifyPostalCodeView(view);
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private SaveCardVerifyPostalCodeView injectSaveCardVerifyPostalCodeView(SaveCardVerifyPostalCodeView instance) {
              SaveCardVerifyPostalCodeView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }

            private SCVPCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              // Runs last so that initialize sees every parent reference already set.
              initialize();
            }
          }

          @SuppressWarnings({ "rawtypes", "unchecked" })
          private static final class SCCES_ComponentI implements SaveCardCustomerEmailScreen.Component {
            private Provider<SaveCardCustomerEmailScreen.Presenter> presenterProvider;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final SCCES_ComponentI sCCES_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private void initialize() {
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // Here account status settings come before resources, matching this factory's create
              // signature rather than the postal-code one.
              this.presenterProvider = DoubleCheck.provider(SaveCardCustomerEmailScreen_Presenter_Factory.create(addInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.provideResProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(SaveCardCustomerEmailView view) {
              injectSaveCardCustomerEmailView(view);
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private SaveCardCustomerEmailView injectSaveCardCustomerEmailView(SaveCardCustomerEmailView instance) {
              SaveCardCustomerEmailView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              // Besides the presenter, the view also receives Res straight from the root. That is
              // the same resources object the presenter was built with.
              SaveCardCustomerEmailView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              return instance;
            }

            private SCCES_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              initialize();
            }
          }

          @SuppressWarnings({ "rawtypes", "unchecked" })
          private static final class DCSS_ComponentI implements DippedCardSpinnerScreen.Component {
            // A raw Provider, so get() yields Object and the presenter type is not checked here.
            // It has to match what DippedCardSpinnerView_MembersInjector.injectPresenter accepts,
            // or the call fails.
            private Provider presenterProvider;

            private final DCSS_ComponentI dCSS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private void initialize() {
              // Draws from four levels: the flow from AddInTransCI, resources from the root, the
              // dipped-card processor from the activity component and the active card reader from
              // the logged-in component. The memoized presenter keeps the objects it was given for
              // this component's lifetime.
              this.presenterProvider = DoubleCheck.provider(DippedCardSpinnerScreen_Presenter_Factory.create(addInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.posCofDippedCardInfoProcessorProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, NoX2AppModule_ProvideMaybeSquareDeviceFactory.create()));
            }

            @Override
            public void inject(DippedCardSpinnerView view) {
              injectDippedCardSpinnerView(view);
            }

            private DippedCardSpinnerView injectDippedCardSpinnerView(DippedCardSpinnerView instance) {
              DippedCardSpinnerView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }

            private DCSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              initialize();
            }
          }

          @SuppressWarnings({ "rawtypes", "unchecked" })
          private static final class SCSS_ComponentI implements SaveCardSpinnerScreen.Component {
            // Raw Provider like the one in DCSS_ComponentI; the presenter type is only checked
            // where SaveCardSpinnerView_MembersInjector.injectPresenter receives it.
            private Provider presenterProvider;

            private final SCSS_ComponentI sCSS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private void initialize() {
              // The rolodex service helper comes from the logged-in component and analytics from
              // the root, so every save-card spinner under one login shares the same service
              // helper.
              this.presenterProvider = DoubleCheck.provider(SaveCardSpinnerScreen_Presenter_Factory.create(addInTransCI.addCardOnFileFlowProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider));
            }

            @Override
            public void inject(SaveCardSpinnerView view) {
              injectSaveCardSpinnerView(view);
            }

            private SaveCardSpinnerView injectSaveCardSpinnerView(SaveCardSpinnerView instance) {
              SaveCardSpinnerView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }

            private SCSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              initialize();
            }
          }

          @SuppressWarnings({ "rawtypes", "unchecked" })
          private static final class TLAS_ComponentI implements TransferringLoyaltyAccountScreen.Component {
            private Provider<TransferringLoyaltyAccountPresenter> transferringLoyaltyAccountPresenterProvider;

            private final TLAS_ComponentI tLAS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private void initialize() {
              // The presenter gets the main scheduler and a main-thread enforcer. It also uses the
              // loyalty service helper from the logged-in component and the customer-to-sale
              // runner shared through AddInTransCI.
              this.transferringLoyaltyAccountPresenterProvider = DoubleCheck.provider(TransferringLoyaltyAccountPresenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(TransferringLoyaltyAccountDialog dialog) {
              injectTransferringLoyaltyAccountDialog(dialog);
            }

            private TransferringLoyaltyAccountDialog injectTransferringLoyaltyAccountDialog(TransferringLoyaltyAccountDialog instance) {
              // One memoized presenter per TLAS_ComponentI, so every dialog injected by the same
              // component shares it.
              TransferringLoyaltyAccountDialog_MembersInjector.injectPresenter(instance, transferringLoyaltyAccountPresenterProvider.get());
              return instance;
            }

            private TLAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              initialize();
            }
          }

          @SuppressWarnings({ "rawtypes", "unchecked" })
          private static final class MCS_ComponentI implements MergingCustomersScreen.Component {
            // Raw Provider; the presenter type is not checked at this field.
            private Provider mergingCustomersPresenterProvider;

            private final MCS_ComponentI mCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
          }
        }
      }
    }
  }

}
