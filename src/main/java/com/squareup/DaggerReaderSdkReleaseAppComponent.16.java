package com.squareup;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflow;
import com.squareup.buyer.language.RealGlobalStateBuyerLanguageSelectionWorkflow;
import com.squareup.buyercheckout.RealBillBuyerCheckoutWorkflow;
import com.squareup.buyercheckout.RealCustomerCheckoutSettings;
import com.squareup.buyerterminalcheckout.BuyerTerminalCheckoutViewFactory;
import com.squareup.cardreader.dipper.ReaderBatteryStatusHandler;
import com.squareup.cardreader.dipper.ReaderHudConnectionEventHandler;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.dipper.ReaderIssueNavigator;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.dipper.ReaderUIEventSinkV2;
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler;
import com.squareup.cashdrawermanager.RealCashDrawerManager;
import com.squareup.checkoutflow.RealCheckoutSettingConfigurationsFactory;
import com.squareup.checkoutflow.RealCheckoutflowEventSink;
import com.squareup.checkoutflow.RealPaymentProcessingEventSink;
import com.squareup.checkoutflow.SposTransactionDeviceSettingsCheckoutSettingsConfigurations;
import com.squareup.checkoutflow.core.buyercheckout.RealBuyerCheckoutWorkflow;
import com.squareup.checkoutflow.core.cash.RealPayCashViewFactory;
import com.squareup.checkoutflow.core.cash.RealPayCashWorkflow;
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteViewFactory;
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteWorkflow;
import com.squareup.checkoutflow.core.error.RealOrderPermissionWorkflow;
import com.squareup.checkoutflow.core.manualcardentry.RealManualCardEntryWorkflow;
import com.squareup.checkoutflow.core.orderpaymentui.OrderPaymentViewFactory;
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow;
import com.squareup.checkoutflow.core.selectpaymentmethod.RealSelectPaymentMethodViewFactory;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodScreensFactory;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowRenderer;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowScreenDataRenderer;
import com.squareup.checkoutflow.core.signature.impl.RealSignatureViewFactory;
import com.squareup.checkoutflow.core.signature.impl.RealSignatureWorkflow;
import com.squareup.checkoutflow.core.tip.RealTipViewFactory;
import com.squareup.checkoutflow.core.tip.RealTipWorkflow;
import com.squareup.checkoutflow.customercheckout.RealBuyerCheckoutTenderOptionFactory;
import com.squareup.checkoutflow.emoney.RealEmoneyTenderOptionFactory;
import com.squareup.checkoutflow.emoney.RealEmoneyWorkflow;
import com.squareup.checkoutflow.emoney.brandselection.RealEmoneyBrandSelectionWorkflow;
import com.squareup.checkoutflow.emoney.checkbalance.RealEmoneyCheckBalanceWorkflow;
import com.squareup.checkoutflow.emoney.miryo.RealEmoneyMiryoWorkflow;
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingWorkflow;
import com.squareup.checkoutflow.legacycash.RealCashLegacyWorkflow;
import com.squareup.checkoutflow.payother.RealPayOtherViewFactory;
import com.squareup.checkoutflow.receipt.RealReceiptViewFactory;
import com.squareup.checkoutflow.receipt.ReceiptWorkflow;
import com.squareup.checkoutflow.selecttender.RealSelectTenderViewFactory;
import com.squareup.checkoutflow.separatetender.RealSeparateTenderV2Workflow;
import com.squareup.checkoutflow.separatetender.RealSeparateTenderViewFactory;
import com.squareup.checkoutflow.workflowrunner.RealCheckoutWorkflowRunner;
import com.squareup.crm.RealRolodexGroupLoader;
import com.squareup.crm.RealRolodexMerchantLoader;
import com.squareup.crm.groups.RealGroupsViewFactory;
import com.squareup.crm.groups.choose.RealChooseGroupsWorkflow;
import com.squareup.crm.groups.edit.RealEditGroupWorkflow;
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings;
import com.squareup.crm.settings.emailcollection.RealEmailCollectionSettings;
import com.squareup.crm.util.RealDirectoryPermissionChecker;
import com.squareup.features.connected.peripheral.monitoring.scale.ScalePeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.scale.ScalePeripheralMonitorScopeRunner;
import com.squareup.flowlegacy.ScreenChangeLedgerManager;
import com.squareup.navigation.ScreenNavigationES1Logger;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.ledger.MaybeTransactionLedgerManager;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.pinpad.dialog.RealPinPadWorkflow;
import com.squareup.pinpad.dialog.RealPinPadWorkflowRunner;
import com.squareup.posbarscontainer.RealWithTutorialTipsBinding;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.sdk.reader.authorization.ReaderSdkLogoutListener;
import com.squareup.sdk.reader.checkout.ReaderSdkTenderOptionListsFactory;
import com.squareup.secure.SecureScopeManager;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.sonicbranding.RealSonicBrandingAudioPlayer;
import com.squareup.sonicbranding.SonicBrandingAudioPlayerAnalytics;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tenderpayment.RealManualCardEntryScreenDataHelper;
import com.squareup.tenderpayment.RealPaymentViewFactory;
import com.squareup.tenderpayment.RealReaderStateWorkflow;
import com.squareup.tenderpayment.RealReaderTenderPaymentWorkflow;
import com.squareup.tenderpayment.RealSposTenderPaymentWorkflow;
import com.squareup.tenderpayment.RealTenderOptionMap;
import com.squareup.tenderpayment.TenderPaymentWorkflow;
import com.squareup.tenderpayment.TenderServices;
import com.squareup.tenderpayment.TenderSettingsFactory;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.tenderpayment.sellercashreceived.RealSoloSellerCashReceivedViewFactory;
import com.squareup.tenderpayment.separatetender.RealSeparateTenderHandler;
import com.squareup.tenderpayment.ui.tender.SessionlessSynchronousLocalPaymentPresenter;
import com.squareup.tenderpayment.ui.tender.SynchronousLocalPaymentPresenter;
import com.squareup.text.RateFormatter;
import com.squareup.tmn.RealTmnObservablesHelper;
import com.squareup.tmn.RealTmnStarterWorkflow;
import com.squareup.tmn.RealTmnTransactionWorkflow;
import com.squareup.ui.RealDisplaysWarningScreen;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.buyer.RealBuyerFlowEventNotifier;
import com.squareup.ui.buyer.RealBuyerFlowStarter;
import com.squareup.ui.buyer.checkoutcomplete.RealBillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.emv.RealEmvPaymentStarter;
import com.squareup.ui.buyer.receipt.RealBillReceiptWorkflow;
import com.squareup.ui.buyer.receiptlegacy.RealBuyerFlowReceiptManager;
import com.squareup.ui.buyer.signature.RealBillSignatureWorkflow;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableWorkflow;
import com.squareup.ui.buyer.tip.RealBillTipWorkflow;
import com.squareup.ui.buyer.tip.RealTipReaderHandler;
import com.squareup.ui.buyer.workflow.RealBuyerFlowWorkflowRunner;
import com.squareup.ui.crm.edit.RealEditCustomerFlow;
import com.squareup.ui.crm.edit.RealEditCustomerViewFactory;
import com.squareup.ui.crm.edit.RealEditCustomerWorkflow;
import com.squareup.ui.crm.edit.RealEditCustomerWorkflowRunner;
import com.squareup.ui.main.R12BlockingUpdateScreenLauncher;
import com.squareup.ui.main.ReaderSdkIntentParser;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.main.RealPaymentCompletionMonitor;
import com.squareup.ui.main.SignOutGateKeeper;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SystemPermissionsGatekeeper;
import com.squareup.ui.main.errors.ReaderSdkGoBackAfterWarning;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.ui.reader_deprecation.SwipeInputTypeTracker;
import com.squareup.ui.seller.RealCardSellerWorkflow;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.ui.tender.RealTenderPaymentResultHandler;
import com.squareup.ui.tender.RealTenderStarter;
import com.squareup.util.BrowserLauncher;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import javax.inject.Provider;

/**
 * Implements ReaderSdkReleaseAppComponent. Dependencies are held as javax.inject.Provider fields
 * rather than as built objects, so nothing behind a field is constructed until get() is called on
 * its provider.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * App-level provider for RecyclerFactory. The activity component below declares its own field
   * with the same name; the two are separate fields, and setting or replacing one has no effect on
   * the other.
   */
  private Provider<RecyclerFactory> recyclerFactoryProvider;

  /**
   * Component for the logged-in level, nested as a private static class. Being static, it holds no
   * implicit reference to an enclosing DaggerReaderSdkReleaseAppComponent instance, so anything it
   * needs from the app level has to be handed to it explicitly. Being private, only code inside
   * DaggerReaderSdkReleaseAppComponent can create it.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl
      implements ReaderSdkReleaseLoggedInComponent {
    /**
     * Activity-level component, nested inside the logged-in component. It is also static, so it
     * carries no hidden reference to either enclosing class. None of its provider fields is final
     * or set where declared, so each one stays null until it is assigned, and calling get() on a
     * field that was never set throws NullPointerException.
     */
    private static final class ReaderSdkMainActivityComponentImpl
        implements ReaderSdkMainActivityComponent {
      /**
       * Code inside this class that names recyclerFactoryProvider reads this field, not the
       * app-level field of the same name.
       */
      private Provider<RecyclerFactory> recyclerFactoryProvider;

      /**
       * Whether two get() calls on the same provider return one shared object or two new ones is
       * not stated by these declarations. Callers should not rely on identity between results
       * unless the binding guarantees it.
       */
      private Provider<StoreAndForwardQuickEnableWorkflow>
          storeAndForwardQuickEnableWorkflowProvider;

      private Provider<TenderFactory> tenderFactoryProvider;

      private Provider<RealTipViewFactory> realTipViewFactoryProvider;

      private Provider<RealCashLegacyWorkflow> realCashLegacyWorkflowProvider;

      private Provider<RealBuyerCheckoutTenderOptionFactory>
          realBuyerCheckoutTenderOptionFactoryProvider;

      private Provider<TenderServices> tenderServicesProvider;

      private Provider<TenderSettingsFactory> tenderSettingsFactoryProvider;

      private Provider<TenderSettingsManager> tenderSettingsManagerProvider;

      private Provider<BrowserLauncher> providePosBrowserLauncherProvider;

      private Provider<RealEmoneyWorkflow> realEmoneyWorkflowProvider;

      private Provider<RealEmoneyPaymentProcessingWorkflow>
          realEmoneyPaymentProcessingWorkflowProvider;

      private Provider<RealEmoneyMiryoWorkflow> realEmoneyMiryoWorkflowProvider;

      private Provider<RealEmoneyCheckBalanceWorkflow> realEmoneyCheckBalanceWorkflowProvider;

      private Provider<RealEmoneyBrandSelectionWorkflow> realEmoneyBrandSelectionWorkflowProvider;

      private Provider<RealEmoneyTenderOptionFactory> realEmoneyTenderOptionFactoryProvider;

      private Provider<ReaderSdkTenderOptionListsFactory> readerSdkTenderOptionListsFactoryProvider;

      private Provider<RealTenderOptionMap> realTenderOptionMapProvider;

      private Provider<ReaderSdkLogoutListener> readerSdkLogoutListenerProvider;

      private Provider<RealTenderPaymentResultHandler> realTenderPaymentResultHandlerProvider;

      private Provider<ReaderIssueNavigator> readerIssueNavigatorProvider;

      private Provider<RealSoloSellerCashReceivedViewFactory>
          realSoloSellerCashReceivedViewFactoryProvider;

      private Provider<RealSposTenderPaymentWorkflow> realSposTenderPaymentWorkflowProvider;

      private Provider<RealReaderTenderPaymentWorkflow> realReaderTenderPaymentWorkflowProvider;

      /**
       * Held by the interface type TenderPaymentWorkflow, next to separate providers for
       * RealSposTenderPaymentWorkflow and RealReaderTenderPaymentWorkflow. These are three
       * independent fields, so assigning one does not change what the other two return.
       */
      private Provider<TenderPaymentWorkflow> tenderPaymentWorkflowProvider;

      private Provider<RealCardSellerWorkflow> realCardSellerWorkflowProvider;

      private Provider<RealSeparateTenderV2Workflow> realSeparateTenderV2WorkflowProvider;

      private Provider<RealBuyerLanguageSelectionWorkflow> realBuyerLanguageSelectionWorkflowProvider;

      private Provider<RealSelectPaymentMethodViewFactory>
          realSelectPaymentMethodViewFactoryProvider;

      private Provider<RealManualCardEntryScreenDataHelper>
          realManualCardEntryScreenDataHelperProvider;

      private Provider<RealPayCashViewFactory> realPayCashViewFactoryProvider;

      private Provider<RealReaderStateWorkflow> realReaderStateWorkflowProvider;

      private Provider<RealEmvPaymentStarter> realEmvPaymentStarterProvider;

      private Provider<ScalePeripheralMonitor> scalePeripheralMonitorProvider;

      private Provider<ScalePeripheralMonitorScopeRunner> scalePeripheralMonitorScopeRunnerProvider;

      private Provider<ScreenChangeLedgerManager> provideScreenChangeLedgerManagerProvider;

      private Provider<ScreenNavigationES1Logger> screenNavigationES1LoggerProvider;

      private Provider<ReaderBatteryStatusHandler> readerBatteryStatusHandlerProvider;

      private Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

      private Provider<ReaderUIEventSinkV2> readerUIEventSinkV2Provider;

      /**
       * Yields an rx-preferences Preference<Boolean>, not a plain boolean. A Preference reads its
       * stored value each time get() is called on it, so holding it does not fix the setting at
       * injection time. Code that needs the current flag should read it at the point of use.
       */
      private Provider<Preference<Boolean>> provideSkipCartScreenEnabledProvider;

      private Provider<ReaderHudConnectionEventHandler> readerHudConnectionEventHandlerProvider;

      private Provider<ReaderHudManager> readerHudManagerProvider;

      private Provider<RealDirectoryPermissionChecker> realDirectoryPermissionCheckerProvider;

      private Provider<RealRolodexMerchantLoader> realRolodexMerchantLoaderProvider;

      private Provider<RealRolodexGroupLoader> realRolodexGroupLoaderProvider;

      private Provider<RealGroupsViewFactory> realGroupsViewFactoryProvider;

      private Provider<RealEditCustomerViewFactory> realEditCustomerViewFactoryProvider;

      private Provider<R12BlockingUpdateScreenLauncher> r12BlockingUpdateScreenLauncherProvider;

      private Provider<RealEditGroupWorkflow> realEditGroupWorkflowProvider;

      private Provider<RealChooseGroupsWorkflow> realChooseGroupsWorkflowProvider;

      private Provider<RealEditCustomerFlow> realEditCustomerFlowProvider;

      private Provider<RealCustomerManagementSettings> realCustomerManagementSettingsProvider;

      private Provider<RealCustomerCheckoutSettings> realCustomerCheckoutSettingsProvider;

      private Provider<RealDisplaysWarningScreen> realDisplaysWarningScreenProvider;

      private Provider<RealCheckoutflowEventSink> realCheckoutflowEventSinkProvider;

      private Provider<RealPaymentProcessingEventSink> realPaymentProcessingEventSinkProvider;

      private Provider<RealSignatureViewFactory> realSignatureViewFactoryProvider;

      private Provider<RealSignatureWorkflow> realSignatureWorkflowProvider;

      private Provider<RealReceiptViewFactory> realReceiptViewFactoryProvider;

      /**
       * Typed as ReceiptWorkflow rather than a Real-prefixed class, unlike most workflow fields
       * here. The RealReceiptViewFactory provider just above it is a separate field and is wired
       * independently.
       */
      private Provider<ReceiptWorkflow> provideReceiptWorkflowProvider;

      private Provider<RealPayOtherViewFactory> realPayOtherViewFactoryProvider;

      private Provider<RealSelectTenderViewFactory> realSelectTenderViewFactoryProvider;

      private Provider<RealCheckoutCompleteViewFactory> realCheckoutCompleteViewFactoryProvider;

      private Provider<BuyerTerminalCheckoutViewFactory>
          providesBuyerTerminalCheckoutViewFactoryProvider;

      private Provider<RealPaymentViewFactory> realPaymentViewFactoryProvider;

      private Provider<RealBuyerCheckoutWorkflow> realBuyerCheckoutWorkflowProvider;

      private Provider<RealManualCardEntryWorkflow> realManualCardEntryWorkflowProvider;

      private Provider<RealPayCashWorkflow> realPayCashWorkflowProvider;

      private Provider<RealTmnObservablesHelper> realTmnObservablesHelperProvider;

      private Provider<RealTmnTransactionWorkflow> realTmnTransactionWorkflowProvider;

      private Provider<RealTmnStarterWorkflow> realTmnStarterWorkflowProvider;

      private Provider<RealCheckoutCompleteWorkflow> realCheckoutCompleteWorkflowProvider;

      private Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

      private Provider<RealTipWorkflow> realTipWorkflowProvider;

      private Provider<RealOrderPermissionWorkflow> realOrderPermissionWorkflowProvider;

      private Provider<RateFormatter> rateFormatterProvider;

      /**
       * Typed by OrderPaymentViewFactory itself, and the field name starts with "provides" rather
       * than "real", as with providesOrderPaymentRunnerWorkflowProvider further down. The name
       * alone does not show which concrete object get() returns.
       */
      private Provider<OrderPaymentViewFactory> providesOrderPaymentViewFactoryProvider;

      private Provider<SelectMethodWorkflowRenderer> selectMethodWorkflowRendererProvider;

      private Provider<SelectMethodWorkflowScreenDataRenderer>
          selectMethodWorkflowScreenDataRendererProvider;

      private Provider<SelectMethodStateWorkflow> selectMethodStateWorkflowProvider;

      private Provider<RealPinPadWorkflow> realPinPadWorkflowProvider;

      private Provider<RealSeparateTenderHandler> realSeparateTenderHandlerProvider;

      private Provider<RealPinPadWorkflowRunner> realPinPadWorkflowRunnerProvider;

      private Provider<RealSeparateTenderViewFactory> realSeparateTenderViewFactoryProvider;

      private Provider<RealBillReceiptWorkflow> realBillReceiptWorkflowProvider;

      private Provider<RealBillCheckoutCompleteWorkflow> realBillCheckoutCompleteWorkflowProvider;

      private Provider<RealBillTipWorkflow> realBillTipWorkflowProvider;

      private Provider<RealBillSignatureWorkflow> realBillSignatureWorkflowProvider;

      private Provider<RealTipReaderHandler> realTipReaderHandlerProvider;

      private Provider<RealBillBuyerCheckoutWorkflow> realBillBuyerCheckoutWorkflowProvider;

      private Provider<RealBuyerFlowReceiptManager> realBuyerFlowReceiptManagerProvider;

      private Provider<SignOutGateKeeper> signOutGateKeeperProvider;

      private Provider<RealBuyerFlowWorkflowRunner> realBuyerFlowWorkflowRunnerProvider;

      private Provider<RealBuyerFlowEventNotifier> realBuyerFlowEventNotifierProvider;

      private Provider<RealBuyerFlowStarter> realBuyerFlowStarterProvider;

      private Provider<SystemPermissionsGatekeeper> systemPermissionsGatekeeperProvider;

      private Provider<StatusBarHelper> statusBarHelperProvider;

      private Provider<RealEmvDipScreenHandler> realEmvDipScreenHandlerProvider;

      private Provider<RealPaymentCompletionMonitor> realPaymentCompletionMonitorProvider;

      private Provider<RealEditCustomerWorkflow> realEditCustomerWorkflowProvider;

      private Provider<RealEditCustomerWorkflowRunner> realEditCustomerWorkflowRunnerProvider;

      private Provider<ReaderStatusMonitor> readerStatusMonitorProvider;

      private Provider<ReaderSdkGoBackAfterWarning> readerSdkGoBackAfterWarningProvider;

      private Provider<ReaderSdkIntentParser> readerSdkIntentParserProvider;

      private Provider<SecureScopeManager> secureScopeManagerProvider;

      /**
       * Both the sessionless and the session-bound synchronous local payment presenters have their
       * own providers. They are distinct types, and one cannot stand in for the other through
       * these fields.
       */
      private Provider<SessionlessSynchronousLocalPaymentPresenter>
          sessionlessSynchronousLocalPaymentPresenterProvider;

      private Provider<SynchronousLocalPaymentPresenter> synchronousLocalPaymentPresenterProvider;

      private Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider;

      private Provider<RealCheckoutWorkflowRunner> realCheckoutWorkflowRunnerProvider;

      private Provider<SwipeBusWhenVisible> swipeBusWhenVisibleProvider;

      private Provider<SonicBrandingAudioPlayerAnalytics> sonicBrandingAudioPlayerAnalyticsProvider;

      private Provider<RealSonicBrandingAudioPlayer> realSonicBrandingAudioPlayerProvider;

      private Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

      private Provider<RealCashDrawerManager> realCashDrawerManagerProvider;

      private Provider<SwipeHandler> swipeHandlerProvider;

      private Provider<SwipeInputTypeTracker> swipeInputTypeTrackerProvider;

      private Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;

      private Provider<SwipeValidator> swipeValidatorProvider;

      private Provider<RealTenderStarter> realTenderStarterProvider;

      private Provider<SposTransactionDeviceSettingsCheckoutSettingsConfigurations>
          sposTransactionDeviceSettingsCheckoutSettingsConfigurationsProvider;

      private Provider<RealGlobalStateBuyerLanguageSelectionWorkflow>
          realGlobalStateBuyerLanguageSelectionWorkflowProvider;

      private Provider<OrderPaymentRunnerWorkflow> providesOrderPaymentRunnerWorkflowProvider;

      /**
       * Provider of MaybeTransactionLedgerManager. Like the other "provide"-prefixed fields, its
       * name follows the provider it holds, not the type it returns.
       */
      private Provider<MaybeTransactionLedgerManager> provideMaybeTransactionLedgerManagerProvider;

      /**
       * RealCheckoutSettingConfigurationsFactory and
       * SposTransactionDeviceSettingsCheckoutSettingsConfigurations each have their own provider,
       * so changing one binding leaves the other as it was.
       */
      private Provider<RealCheckoutSettingConfigurationsFactory>
          realCheckoutSettingConfigurationsFactoryProvider;

      private Provider<RealEmailCollectionSettings> realEmailCollectionSettingsProvider;

      private Provider<RealSoftInputPresenter> realSoftInputPresenterProvider;

      private Provider<RealWithTutorialTipsBinding> realWithTutorialTipsBindingProvider;

      private Provider<SelectMethodScreensFactory> selectMethodScreensFactoryProvider;
    }
  }
}
