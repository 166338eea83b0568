package com.squareup;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.ConversationPresenter_Factory;
import com.squareup.ui.crm.ConversationView;
import com.squareup.ui.crm.ConversationView_MembersInjector;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.AllNotesScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.AllNotesView;
import com.squareup.ui.crm.cards.AllNotesView_MembersInjector;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.ConversationCardView;
import com.squareup.ui.crm.cards.ConversationCardView_MembersInjector;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.CreateNoteView;
import com.squareup.ui.crm.cards.CreateNoteView_MembersInjector;
import com.squareup.ui.crm.cards.CustomerActivityHelper;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.ReminderScreen;
import com.squareup.ui.crm.cards.ReminderScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.ReminderView;
import com.squareup.ui.crm.cards.ReminderView_MembersInjector;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.SendMessageScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SendMessageView;
import com.squareup.ui.crm.cards.SendMessageView_MembersInjector;
import com.squareup.ui.crm.cards.ViewNoteScreen;
import com.squareup.ui.crm.cards.ViewNoteScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.ViewNoteView;
import com.squareup.ui.crm.cards.ViewNoteView_MembersInjector;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component tree. Each nested implementation below keeps a reference to every
 * enclosing component, so a child scope can reach any ancestor's providers directly instead of
 * going through getters.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Self-reference so that code in this class and its nested classes use the same field-access
   * pattern for every level of the tree.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in scope. It lives inside the app component and reads app-level providers through the
   * stored reference, so it must not outlive that component.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    /**
     * Main activity scope. It holds both ancestors because screens further down pull providers
     * from all three levels, for example realDirectoryPermissionCheckerProvider in SMS_ComponentI.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * Buyer scope. It carries the three ancestor references so its own children can receive them
       * unchanged.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        /**
         * Parent of the screen components below. Its addCustomerToSaleRunnerProvider,
         * addCouponStateProvider and billListServiceHelperProvider are read inside each child's
         * initialize(), so they must already be assigned when a child is constructed. Otherwise
         * the child's factories capture null.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private Provider<CustomerActivityHelper> customerActivityHelperProvider;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private final AddInTransCI addInTransCI = this;

          /**
           * Scope for ReminderView. It receives the whole ancestor chain so initialize() can wire
           * providers from the app component and from AddInTransCI.
           */
          private static final class RS_ComponentI implements ReminderScreen.Component {
            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final RS_ComponentI rS_ComponentI = this;

            /**
             * All ancestor references are assigned before initialize() runs, because initialize()
             * reads addInTransCI and readerSdkReleaseAppComponent fields. Moving the call earlier
             * would dereference null.
             */
            private RS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {

              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              initialize();

            }

            private void initialize() {
              // DoubleCheck memoizes the presenter. The first get() builds it and every later
              // get() on this component returns that same instance, so all ReminderViews injected
              // here share one presenter. A new RS_ComponentI gets a new one.
              this.presenterProvider = DoubleCheck.provider(ReminderScreen_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.provideResProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.realCurrent24HourClockModeProvider));
            }

            @Override
            public void inject(ReminderView view) {
              injectReminderView(view);
            }

            /**
             * Sets the presenter on an already constructed view. The view is not created here, and
             * the same instance is returned.
             */
            private ReminderView injectReminderView(ReminderView instance) {
              ReminderView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Scope for ViewNoteView and ErrorsBarView. Both views are injected from this one
           * component so they can share a single error bar presenter.
           */
          private static final class VNS_ComponentI implements ViewNoteScreen.Component {
            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final VNS_ComponentI vNS_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            /**
             * The ancestor fields must be set before initialize(), which reads addInTransCI, the
             * logged-in component and the app component.
             */
            private VNS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {

              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              initialize();

            }

            private void initialize() {
              // This has to run before the next line. The note presenter factory captures
              // errorsBarPresenterProvider itself, and capturing it while still null would break
              // the presenter. Because it is memoized, the error bar presenter handed to the note
              // presenter is the same one later injected into ErrorsBarView.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              this.presenterProvider = DoubleCheck.provider(ViewNoteScreen_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, errorsBarPresenterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider));
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(ViewNoteView view) {
              injectViewNoteView(view);
            }

            /**
             * Uses the memoized provider, so this view and the note presenter see the same
             * ErrorsBarPresenter for the life of this component.
             */
            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private ViewNoteView injectViewNoteView(ViewNoteView instance) {
              ViewNoteView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Scope for AllNotesView. Unlike its siblings, it has no error bar presenter of its own.
           */
          private static final class ANS_ComponentI implements AllNotesScreen.Component {
            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final ANS_ComponentI aNS_ComponentI = this;

            /**
             * The parent references must be assigned before initialize(), which reads addInTransCI
             * and readerSdkReleaseAppComponent.
             */
            private ANS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {

              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              initialize();

            }

            private void initialize() {
              // Memoized. Every AllNotesView injected through this component receives the same
              // presenter.
              this.presenterProvider = DoubleCheck.provider(AllNotesScreen_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider));
            }

            @Override
            public void inject(AllNotesView view) {
              injectAllNotesView(view);
            }

            private AllNotesView injectAllNotesView(AllNotesView instance) {
              AllNotesView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Scope for CreateNoteView and ErrorsBarView, which share one error bar presenter per
           * component.
           */
          private static final class CNS_ComponentI implements CreateNoteScreen.Component {
            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final CNS_ComponentI cNS_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            /**
             * The parent references must be assigned before initialize(), which reads three of
             * them.
             */
            private CNS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {

              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              initialize();

            }

            private void initialize() {
              // Assigned first because the create-note presenter factory below captures this
              // provider field. One memoized instance serves both that presenter and any
              // ErrorsBarView injected here.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              this.presenterProvider = DoubleCheck.provider(CreateNoteScreen_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, errorsBarPresenterProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(CreateNoteView view) {
              injectCreateNoteView(view);
            }

            /**
             * Returns the same ErrorsBarPresenter that the create-note presenter holds, so errors
             * reported by the presenter reach this view.
             */
            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private CreateNoteView injectCreateNoteView(CreateNoteView instance) {
              CreateNoteView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          private static final class CAS_ComponentI implements CustomerActivityScreen.Component {
            private Provider<CustomerActivityHelper> customerActivityHelperProvider;

            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final CAS_ComponentI cAS_ComponentI = this;
          }

          /**
           * Scope for SendMessageView and ErrorsBarView. Its presenter draws on all four enclosing
           * levels, so every reference passed in is used.
           */
          private static final class SMS_ComponentI implements SendMessageScreen.Component {
            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final SMS_ComponentI sMS_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            /**
             * The parent references must be assigned before initialize(), which reads from each of
             * the four ancestors.
             */
            private SMS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {

              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              initialize();

            }

            private void initialize() {
              // Must precede the presenter line. The SendMessageScreen presenter factory receives
              // this provider, and both it and ErrorsBarView get the one memoized instance.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // Inputs come from the app component (formatters, analytics, feature flags, country
              // code), the logged-in component (realDialogueServiceHelperProvider), the activity
              // component (realDirectoryPermissionCheckerProvider) and AddInTransCI (coupon state,
              // runner). Each one must already be initialized on its owner.
              this.presenterProvider = DoubleCheck.provider(SendMessageScreen_Presenter_Factory.create(addInTransCI.addCouponStateProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseLoggedInComponentImpl.realDialogueServiceHelperProvider, errorsBarPresenterProvider, readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(SendMessageView view) {
              injectSendMessageView(view);
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private SendMessageView injectSendMessageView(SendMessageView instance) {
              SendMessageView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Scope for three views. ConversationView gets the conversation presenter,
           * ConversationCardView gets the card presenter, and ErrorsBarView gets the error bar
           * presenter that the conversation presenter also holds.
           */
          private static final class CCS3_ComponentI implements ConversationCardScreen.Component {
            private Provider conversationPresenterProvider;

            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final AddInTransCI addInTransCI;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            /**
             * The order matters. The error bar provider is passed into the conversation presenter
             * factory, so it is assigned first. The card presenter depends only on addInTransCI
             * and could go anywhere.
             */
            private void initialize() {
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // Memoized, so one conversation presenter exists per component. Its error bar
              // presenter is the same instance that is injected into ErrorsBarView below.
              this.conversationPresenterProvider = DoubleCheck.provider(ConversationPresenter_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, addInTransCI.addCouponStateProvider, readerSdkReleaseAppComponent.provideMediumDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseLoggedInComponentImpl.realDialogueServiceHelperProvider, errorsBarPresenterProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.voidCompSettingsProvider, addInTransCI.billListServiceHelperProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider));
              this.presenterProvider = DoubleCheck.provider(ConversationCardScreen_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider));
            }

            @Override
            public void inject(ConversationView view) {
              injectConversationView(view);
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(ConversationCardView view) {
              injectConversationCardView(view);
            }

            /**
             * Every ConversationView injected through this component shares the one conversation
             * presenter.
             */
            private ConversationView injectConversationView(ConversationView instance) {
              ConversationView_MembersInjector.injectPresenter(instance, conversationPresenterProvider.get());
              return instance;
            }

            /**
             * Same instance the conversation presenter was built with, so errors it reports appear
             * in this bar.
             */
            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            /**
             * The card view gets its own presenter, separate from the conversation presenter used
             * by ConversationView.
             */
            private ConversationCardView injectConversationCardView(ConversationCardView instance) {
              ConversationCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }
        }
      }
    }
  }
}
