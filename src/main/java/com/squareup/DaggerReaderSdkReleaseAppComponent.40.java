package com.squareup;

import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.money.WholeUnitMoneyHelper;
import com.squareup.money.WholeUnitMoneyHelper_Factory;
import com.squareup.text.Formatter;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.ConversationPresenter_Factory;
import com.squareup.ui.crm.ConversationView;
import com.squareup.ui.crm.ConversationView_MembersInjector;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AddCouponScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.AddCouponView;
import com.squareup.ui.crm.cards.AddCouponView_MembersInjector;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.AllNotesScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.AllNotesView;
import com.squareup.ui.crm.cards.AllNotesView_MembersInjector;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.ConversationCardView;
import com.squareup.ui.crm.cards.ConversationCardView_MembersInjector;
import com.squareup.ui.crm.cards.CreateNoteScreen;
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
 * Root of a nested chain of components: app, logged-in, main activity, buyer scope, ViewInTransCI,
 * then one component per screen. Each inner class is static, so it holds explicit references to
 * every enclosing component and reads their provider fields directly.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Static nested class, so the app component is passed in rather than reached through an implicit
   * outer reference.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Keeps the app, logged-in and main-activity components so screen components created below
       * can reach bindings from any of those scopes.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Parent of the screen components below. Its viewCustomerProfileRunnerProvider,
         * addCouponStateProvider and billListServiceHelperProvider are the same provider objects
         * handed to several screens, so those screens see whatever that provider yields, not a
         * per-screen copy.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Injects AddCouponView. The presenter is memoized per instance of this class, but the
           * money helper is not.
           */
          private static final class ACS_ComponentI implements AddCouponScreen.Component {
            private Provider presenterProvider;
            private final ACS_ComponentI aCS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            /**
             * Every ancestor reference must be assigned before initialize(), because initialize()
             * reads viewInTransCI and readerSdkReleaseAppComponent. Calling it earlier would
             * dereference null fields.
             */
            private ACS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            /**
             * Builds a new WholeUnitMoneyHelper on every call and calls get() on the short money
             * formatter provider each time. The key listener is passed as a provider, not a
             * resolved value, so the helper decides when to obtain it.
             */
            private WholeUnitMoneyHelper wholeUnitMoneyHelper() {
              return WholeUnitMoneyHelper_Factory.newInstance(readerSdkReleaseLoggedInComponentImpl.provideMoneyDigitsKeyListenerProvider, (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get(), readerSdkReleaseLoggedInComponentImpl.currencyCode());
            }

            /**
             * DoubleCheck wraps the factory so the first get() creates the presenter and later
             * calls return that same instance for the life of this component.
             */
            private void initialize() {
              this.presenterProvider = DoubleCheck.provider(AddCouponScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, viewInTransCI.addCouponStateProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(AddCouponView view) {
              injectAddCouponView(view);
            }

            /**
             * The presenter goes in before the money helper. Both are plain setter injections, so
             * the order only matters if a setter in AddCouponView reads the other field.
             */
            private AddCouponView injectAddCouponView(AddCouponView instance) {
              AddCouponView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              // Fresh helper per injected view, unlike the shared presenter above.
              AddCouponView_MembersInjector.injectWholeUnitMoneyHelper(instance, wholeUnitMoneyHelper());
              return instance;
            }
          }

          /**
           * One component instance serves three views: ConversationView, ErrorsBarView and
           * ConversationCardView. Views injected from the same instance share the memoized
           * presenters held here.
           */
          private static final class CCS3_ComponentI implements ConversationCardScreen.Component {
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider conversationPresenterProvider;

            private Provider presenterProvider;
            private final CCS3_ComponentI cCS3_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private CCS3_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            /**
             * Order matters. errorsBarPresenterProvider is passed into the conversation presenter
             * factory, so it must be assigned first or the factory would receive null.
             */
            private void initialize() {
              // Scoped to this component. The ErrorsBarView and the conversation presenter both
              // draw from this one DoubleCheck, so they get the same ErrorsBarPresenter. Other
              // screen components hold their own separate one.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // Mixes providers from three scopes: app-level formatters, locale and resources;
              // logged-in dialogue helper, void/comp settings and catalog factory; and
              // ViewInTransCI coupon state and bill list helper. Argument order must match the
              // factory's create signature exactly, because several parameters share types.
              this.conversationPresenterProvider = DoubleCheck.provider(ConversationPresenter_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, viewInTransCI.addCouponStateProvider, readerSdkReleaseAppComponent.provideMediumDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseLoggedInComponentImpl.realDialogueServiceHelperProvider, errorsBarPresenterProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.voidCompSettingsProvider, viewInTransCI.billListServiceHelperProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider));
              // Depends only on the profile runner. It is unrelated to the conversation presenter
              // even though both live in this component.
              this.presenterProvider = DoubleCheck.provider(ConversationCardScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider));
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
             * Uses the conversation presenter, not presenterProvider. ConversationCardView is the
             * view that receives presenterProvider.
             */
            private ConversationView injectConversationView(ConversationView instance) {
              ConversationView_MembersInjector.injectPresenter(instance, conversationPresenterProvider.get());
              return instance;
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private ConversationCardView injectConversationCardView(
                ConversationCardView instance) {
              ConversationCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Injects SendMessageView and its ErrorsBarView, which share the ErrorsBarPresenter held
           * here.
           */
          private static final class SMS_ComponentI implements SendMessageScreen.Component {
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider presenterProvider;
            private final SMS_ComponentI sMS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private SMS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            private void initialize() {
              // Must run before the next line, which passes this provider into the presenter
              // factory.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // The only screen here that takes a binding from the main-activity component, the
              // directory permission checker. It also takes the merchant account country code from
              // the app component.
              this.presenterProvider = DoubleCheck.provider(SendMessageScreen_Presenter_Factory.create(viewInTransCI.addCouponStateProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseLoggedInComponentImpl.realDialogueServiceHelperProvider, errorsBarPresenterProvider, readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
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
           * Injects ReminderView only. It has no errors bar, unlike the conversation, send-message
           * and view-note screens.
           */
          private static final class RS_ComponentI implements ReminderScreen.Component {
            private Provider presenterProvider;
            private final RS_ComponentI rS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private RS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            private void initialize() {
              // The clock factory is created here directly, not taken from an enclosing component.
              // The 24-hour mode provider comes from the app component.
              this.presenterProvider = DoubleCheck.provider(ReminderScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.provideResProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.realCurrent24HourClockModeProvider));
            }

            @Override
            public void inject(ReminderView view) {
              injectReminderView(view);
            }

            private ReminderView injectReminderView(ReminderView instance) {
              ReminderView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Injects ViewNoteView and its ErrorsBarView. Both are backed by providers memoized per
           * instance.
           */
          private static final class VNS_ComponentI implements ViewNoteScreen.Component {
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider presenterProvider;
            private final VNS_ComponentI vNS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private VNS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            private void initialize() {
              // Assigned before the presenter provider because that factory takes it as an
              // argument. Within one instance, the ErrorsBarView injected below and the view-note
              // presenter therefore share one ErrorsBarPresenter.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // Takes the rolodex service helper from the logged-in component. The date, time and
              // locale formatters all come from the app component.
              this.presenterProvider = DoubleCheck.provider(ViewNoteScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, errorsBarPresenterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider));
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
             * Same shared ErrorsBarPresenter that was handed to the view-note presenter factory
             * during initialize().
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
           * Injects AllNotesView. Its presenter only reads formatting, resources and the profile
           * runner, with no service helper or errors bar.
           */
          private static final class ANS_ComponentI implements AllNotesScreen.Component {
            private Provider presenterProvider;
            private final ANS_ComponentI aNS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private ANS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            private void initialize() {
              // Short date format here versus medium-no-year in the conversation presenter. Each
              // screen picks its own formatter binding, so switching one does not affect the
              // others.
              this.presenterProvider = DoubleCheck.provider(AllNotesScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider));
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

          private static final class CNS_ComponentI implements CreateNoteScreen.Component {
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider presenterProvider;
          }
        }
      }
    }
  }
}
