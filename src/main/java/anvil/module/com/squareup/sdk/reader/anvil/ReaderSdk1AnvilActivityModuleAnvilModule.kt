/*
 * Supplies the activity-scoped Dagger graph for the Reader SDK, choosing one implementation for
 * each interface its screens and workflows request. Most entries are abstract @Binds methods: when
 * something asks for an interface, Dagger builds the named class instead. The companion object's
 * @Provides methods return a named value as it is. Anvil merges the module into any component
 * merged for ActivityScope, so no component lists it by hand. The chosen classes carry either Real
 * or No, Noop, NoOp, Never or Fake in their names, and nothing here holds state or needs calls in
 * any order.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.NoAppletsDrawerActionBarNavigationHelper
import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.appletsdrawer.NoAppletsDrawerRunner
import com.squareup.banklinking.BankAccountSettings
import com.squareup.banklinking.NoBankAccountSettings
import com.squareup.buyer.language.BuyerLanguageSelectionViewFactory
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflowRunner
import com.squareup.buyer.language.BuyerLocaleEnglishSelector
import com.squareup.buyer.language.GlobalStateBuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.RealBuyerLanguageSelectionViewFactory
import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflowRunner
import com.squareup.buyer.language.RealBuyerLocaleEnglishSelector
import com.squareup.buyer.language.RealGlobalStateBuyerLanguageSelectionWorkflow
import com.squareup.buyerterminalcheckoutoption.BuyerTerminalTenderOptions
import com.squareup.buyerterminalcheckoutoption.NoOpBuyerTerminalTenderOptions
import com.squareup.cashdrawermanager.CashDrawerManager
import com.squareup.cashdrawermanager.RealCashDrawerManager
import com.squareup.checkout.sideeffects.CheckoutFlowSideEffects
import com.squareup.checkout.sideeffects.TransactionCheckoutFlowSideEffects
import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutViewFactory
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutWorkflow
import com.squareup.checkoutflow.core.buyercheckout.RealBuyerCheckoutViewFactory
import com.squareup.checkoutflow.core.buyercheckout.RealBuyerCheckoutWorkflow
import com.squareup.checkoutflow.core.complete.CheckoutCompleteViewFactory
import com.squareup.checkoutflow.core.complete.CheckoutCompleteWorkflow
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteViewFactory
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteWorkflow
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflow
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflowViewFactory
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.RealOrderErrorScreenWorkflow
import com.squareup.checkoutflow.core.error.RealOrderErrorScreenWorkflowViewFactory
import com.squareup.checkoutflow.core.error.RealOrderPermissionWorkflow
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryViewFactory
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow
import com.squareup.checkoutflow.core.manualcardentry.RealManualCardEntryViewFactory
import com.squareup.checkoutflow.core.manualcardentry.RealManualCardEntryWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.PreviewSelectMethodScreenWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.RealPreviewSelectMethodWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.RealSelectPaymentMethodViewFactory
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodV2Workflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodViewFactory
import com.squareup.checkoutflow.core.signature.SignatureViewFactory
import com.squareup.checkoutflow.core.signature.SignatureWorkflow
import com.squareup.checkoutflow.core.signature.impl.RealSignatureViewFactory
import com.squareup.checkoutflow.core.signature.impl.RealSignatureWorkflow
import com.squareup.checkoutflow.core.tip.RealTipViewFactory
import com.squareup.checkoutflow.core.tip.RealTipWorkflow
import com.squareup.checkoutflow.core.tip.TipViewFactory
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.checkoutflow.readersdkintegration.PosMerchantLocationProvider
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkFactory
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegration
import com.squareup.checkoutflow.readersdkintegration.RealReaderSdkFactory
import com.squareup.checkoutflow.readersdkintegration.RealReaderSdkIntegration
import com.squareup.checkoutflow.separatetender.RealSeparateTenderV2Workflow
import com.squareup.checkoutflow.separatetender.RealSeparateTenderViewFactory
import com.squareup.checkoutflow.separatetender.SeparateTenderV2Workflow
import com.squareup.checkoutflow.separatetender.SeparateTenderViewFactory
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsScreenWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsViewFactory
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettingsScreenWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettingsViewFactory
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettingsWorkflow
import com.squareup.checkoutv2.payment.auth.NoOpOrderTicketNameEntryStarter
import com.squareup.crm.cardonfile.CustomerSaveCardDependencies
import com.squareup.crm.cardonfile.DefaultCustomerSaveCardDependencies
import com.squareup.crm.groups.GroupsViewFactory
import com.squareup.crm.groups.RealGroupsViewFactory
import com.squareup.crm.groups.choose.ChooseGroupsWorkflow
import com.squareup.crm.groups.choose.RealChooseGroupsWorkflow
import com.squareup.crm.groups.edit.EditGroupWorkflow
import com.squareup.crm.groups.edit.RealEditGroupWorkflow
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings
import com.squareup.crm.settings.emailcollection.EmailCollectionSettings
import com.squareup.crm.settings.emailcollection.RealEmailCollectionSettings
import com.squareup.crm.util.DirectoryPermissionChecker
import com.squareup.crm.util.RealDirectoryPermissionChecker
import com.squareup.customers.smsmarketing.NoopSmsMarketingViewFactory
import com.squareup.customers.smsmarketing.NoopSmsMarketingWorkflow
import com.squareup.customers.smsmarketing.SmsMarketingViewFactory
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.externalpayments.paywithsquarecash.CashAppTenderOptionFactory
import com.squareup.externalpayments.paywithsquarecash.NoOpCashAppAuthWorklow
import com.squareup.externalpayments.paywithsquarecash.NoOpCashAppBuyerLinkAutoAdvanceStatus
import com.squareup.externalpayments.paywithsquarecash.NoOpCashAppTenderOptionFactory
import com.squareup.externalpayments.paywithsquarecash.NoOpFetchPushPaymentStatusRequester
import com.squareup.externalpayments.paywithsquarecash.NoOpPayWithCashAppTenderHandler
import com.squareup.externalpayments.paywithsquarecash.PayWithCashAppTenderHandler
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthWorkflow
import com.squareup.externalpayments.paywithsquarecash.state.FetchPushPaymentStatusRequester
import com.squareup.intermission.IntermissionHelper
import com.squareup.intermission.RealIntermissionHelper
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.NoopInvoicesCdpLogger
import com.squareup.log.cart.RealTransactionInteractionsLogger
import com.squareup.log.cart.TransactionInteractionsLogger
import com.squareup.loyalty.cardlinked.redemption.NoopCardLinkedRedemptionViewFactory
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionViewFactory
import com.squareup.loyaltycheckin.LoyaltyBuyerCartBannerFormatter
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import com.squareup.loyaltycheckin.impl.noop.NoopLoyaltyBuyerCartBannerFormatter
import com.squareup.loyaltycheckin.impl.noop.NoopLoyaltyFrontOfTransactionSetting
import com.squareup.loyaltycheckin.impl.noop.NoopLoyaltySellerCartBannerFormatter
import com.squareup.messagebar.v2.MessageBarWorkflow
import com.squareup.messagebar.v2.NoMessageBarWorkflow
import com.squareup.messages.applet.MessagesAppletWorkflowRunner
import com.squareup.messages.applet.NativeMessagesVisibility
import com.squareup.messages.applet.NoopMessagesAppletWorkflowRunner
import com.squareup.messages.applet.NoopNativeMessagesVisibility
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherWorkflow
import com.squareup.messages.dashboardlauncher.NoopMessagesDashboardLauncherVisibility
import com.squareup.messages.dashboardlauncher.NoopMessagesDashboardLauncherWorkflow
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory
import com.squareup.navigationbar.legacy.NoopHideNavigationBarScopeRunnerFactory
import com.squareup.onboardingv2.NoOpOnboardingV2WorkflowRunner
import com.squareup.onboardingv2.OnboardingV2WorkflowRunner
import com.squareup.orderentry.FavoritesTileItemSelectionEvents
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.orderentry.NoLegacyOrderEntryScreenState
import com.squareup.orderentry.NoOrderEntryAppletGateway
import com.squareup.orderentry.RealFavoritesTileItemSelectionEvents
import com.squareup.orderentry.RealSwitchEmployeesEducationPopupFactory
import com.squareup.orderentry.RealSwitchEmployeesEducationPresenter
import com.squareup.orderentry.SwitchEmployeesEducationPopupFactory
import com.squareup.orderentry.SwitchEmployeesEducationPresenter
import com.squareup.print.OrderPaymentReceiptPayloadFactory
import com.squareup.print.RealOrderPaymentReceiptPayloadFactory
import com.squareup.refund.CardPresentRefundWorkflowResults
import com.squareup.refund.CardPresentRefundWorkflowRunner
import com.squareup.refund.NoCardPresentRefundWorkflowResults
import com.squareup.refund.NoCardPresentRefundWorkflowRunner
import com.squareup.reviewprompt.NoOpReviewConditionsChecker
import com.squareup.reviewprompt.NoOpReviewPromptAnalytics
import com.squareup.reviewprompt.NoOpReviewPromptEventPublisher
import com.squareup.reviewprompt.NoOpReviewPromptWorkflow
import com.squareup.reviewprompt.ReviewConditionsChecker
import com.squareup.reviewprompt.ReviewPromptAnalytics
import com.squareup.reviewprompt.ReviewPromptEventPublisher
import com.squareup.reviewprompt.ReviewPromptWorkflow
import com.squareup.rootcontainer.dagger.Noop
import com.squareup.rootcontainer.dagger.WithoutApplets
import com.squareup.scales.NoopScaleTracker
import com.squareup.scales.ScaleTracker
import com.squareup.sdk.reader2.authorization.MerchantLocationProvider
import com.squareup.securetouch.CurrentSecureTouchMode
import com.squareup.securetouch.NoopCurrentSecureTouchMode
import com.squareup.securetouch.NoopSecureTouchEventForwarding
import com.squareup.securetouch.NoopSecureTouchWorkflowLauncher
import com.squareup.securetouch.NoopSecureTouchWorkflowResultRelay
import com.squareup.securetouch.NoopSecureTouchWorkflowRunner
import com.squareup.securetouch.SecureTouchEventForwarding
import com.squareup.securetouch.SecureTouchResultRelay
import com.squareup.securetouch.SecureTouchWorkflowLauncher
import com.squareup.securetouch.SecureTouchWorkflowRunner
import com.squareup.separatedprintouts.NeverHasSeparatedPrintouts
import com.squareup.separatedprintouts.NoSeparatedPrintoutsLauncher
import com.squareup.separatedprintouts.NoSeparatedPrintoutsViewFactory
import com.squareup.separatedprintouts.NoSeparatedPrintoutsWorkflow
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher
import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewFactory
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow
import com.squareup.signoutv2.FakeSignOutHandler
import com.squareup.signoutv2.FakeSignOutWorkflow
import com.squareup.signoutv2.SignOutHandler
import com.squareup.signoutv2.SignOutWorkflow
import com.squareup.systempermissions.workflow.NoopSystemPermissionsViewBuilder
import com.squareup.systempermissions.workflow.NoopSystemPermissionsWorkflow
import com.squareup.systempermissions.workflow.SystemPermissionsViewBuilder
import com.squareup.systempermissions.workflow.SystemPermissionsWorkflow
import com.squareup.teamapplet.NoopTeamAppletAuthorizingEmployeeHolder
import com.squareup.teamapplet.TeamAppletAuthorizingEmployeeHolder
import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import com.squareup.teammanagement.auth.lockscreen.LockScreenWorkflow
import com.squareup.teammanagement.auth.lockscreen.NoopLockScreenViewRegistry
import com.squareup.teammanagement.auth.lockscreen.NoopLockScreenWorkflow
import com.squareup.teammanagement.auth.permissionscreen.NoopPermissionScreenWorkflow
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow
import com.squareup.ui.crm.edit.EditCustomerViewFactory
import com.squareup.ui.crm.edit.EditCustomerWorkflow
import com.squareup.ui.crm.edit.EditCustomerWorkflowRunner
import com.squareup.ui.crm.edit.RealEditCustomerFlow
import com.squareup.ui.crm.edit.RealEditCustomerViewFactory
import com.squareup.ui.crm.edit.RealEditCustomerWorkflow
import com.squareup.ui.crm.edit.RealEditCustomerWorkflowRunner
import com.squareup.ui.crm.edit.UpdateCustomerFlow

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.Scoped

@ContributesTo(ActivityScope::class)
@Module
abstract class ReaderSdk1AnvilActivityModuleAnvilModule {

  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupCheckoutSideeffectsTransactionCheckoutFlowSideEffectsMulti(transactionCheckoutFlowSideEffects: TransactionCheckoutFlowSideEffects): @JvmSuppressWildcards Scoped

  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppAuthWorklow(noOpCashAppAuthWorklow: NoOpCashAppAuthWorklow): CashAppPaymentAuthWorkflow
  /**
   * Secure-touch keys are spread over this line and four more below (result relay, workflow
   * runner, event forwarding, workflow launcher). Each is a separate key, so changing the class
   * behind one leaves the others as they are.
   */
  @Binds
  abstract fun bindComSquareupSecuretouchNoopCurrentSecureTouchMode(noopCurrentSecureTouchMode: NoopCurrentSecureTouchMode): CurrentSecureTouchMode
  /**
   * MerchantLocationProvider is declared in the reader2 authorization package. Any code in this
   * graph that asks for it receives PosMerchantLocationProvider from the Reader SDK integration
   * package.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowReadersdkintegrationPosMerchantLocationProvider(posMerchantLocationProvider: PosMerchantLocationProvider): MerchantLocationProvider
  /**
   * The legacy order-entry screen state here and the legacy order-entry applet gateway further
   * down both resolve to classes prefixed No. FavoritesTileItemSelectionEvents and the
   * switch-employees education presenter and popup factory get Real classes instead.
   */
  @Binds
  abstract fun bindComSquareupOrderentryNoLegacyOrderEntryScreenState(noLegacyOrderEntryScreenState: NoLegacyOrderEntryScreenState): LegacyOrderEntryScreenState
  @Binds
  abstract fun bindComSquareupBanklinkingNoBankAccountSettings(noBankAccountSettings: NoBankAccountSettings): BankAccountSettings
  /**
   * This key resolves to NoopTeamAppletAuthorizingEmployeeHolder. The method carries no scope
   * annotation, so sharing across injection sites depends only on how that class is annotated.
   */
  @Binds
  abstract fun bindComSquareupTeamappletNoopTeamAppletAuthorizingEmployeeHolder(noopTeamAppletAuthorizingEmployeeHolder: NoopTeamAppletAuthorizingEmployeeHolder): TeamAppletAuthorizingEmployeeHolder
  @Binds
  abstract fun bindComSquareupSecuretouchNoopSecureTouchWorkflowResultRelay(noopSecureTouchWorkflowResultRelay: NoopSecureTouchWorkflowResultRelay): SecureTouchResultRelay
  /**
   * Email-collection settings resolve to a Real class. So do customer-management settings and
   * directory permission checks further down, making these the CRM settings and permission keys
   * this graph answers.
   */
  @Binds
  abstract fun bindComSquareupCrmSettingsEmailcollectionRealEmailCollectionSettings(realEmailCollectionSettings: RealEmailCollectionSettings): EmailCollectionSettings
  /**
   * A request for UpdateCustomerFlow reaches RealEditCustomerFlow. The edit-customer workflow, its
   * workflow runner and its view factory are bound separately below, each to its own Real class.
   */
  @Binds
  abstract fun bindComSquareupUiCrmEditRealEditCustomerFlow(realEditCustomerFlow: RealEditCustomerFlow): UpdateCustomerFlow
  /**
   * The card-linked redemption view factory resolves to a Noop-named class. The loyalty cart
   * banner formatters and the front-of-transaction setting come from the companion object, also
   * under Noop names.
   */
  @Binds
  abstract fun bindComSquareupLoyaltyCardlinkedRedemptionNoopCardLinkedRedemptionViewFactory(noopCardLinkedRedemptionViewFactory: NoopCardLinkedRedemptionViewFactory): CardLinkedRedemptionViewFactory
  @Binds
  abstract fun bindComSquareupUiCrmEditRealEditCustomerWorkflowRunner(realEditCustomerWorkflowRunner: RealEditCustomerWorkflowRunner): EditCustomerWorkflowRunner
  @Binds
  abstract fun bindComSquareupSecuretouchNoopSecureTouchWorkflowRunner(noopSecureTouchWorkflowRunner: NoopSecureTouchWorkflowRunner): SecureTouchWorkflowRunner
  /**
   * This module has four separated-printouts keys: this view factory, the workflow, the launcher
   * and HasSeparatedPrintouts. Each resolves to a class named No or Never. Because they are
   * separate keys, changing one does not change the other three.
   */
  @Binds
  abstract fun bindComSquareupSeparatedprintoutsNoSeparatedPrintoutsViewFactory(noSeparatedPrintoutsViewFactory: NoSeparatedPrintoutsViewFactory): SeparatedPrintoutsViewFactory
  @Binds
  abstract fun bindComSquareupSeparatedprintoutsNoSeparatedPrintoutsWorkflow(noSeparatedPrintoutsWorkflow: NoSeparatedPrintoutsWorkflow): SeparatedPrintoutsWorkflow
  /**
   * The separate-tender screen pairs this view factory with a V2 workflow bound further down. The
   * same pairing of a workflow key and a view-factory key, each bound to its own Real class,
   * repeats for signature, tip, checkout complete, buyer checkout, manual card entry and order
   * error.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowSeparatetenderRealSeparateTenderViewFactory(realSeparateTenderViewFactory: RealSeparateTenderViewFactory): SeparateTenderViewFactory
  /**
   * ReaderSdkFactory resolves to RealReaderSdkFactory. ReaderSdkIntegration is bound on the next
   * method, which is marked internal.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowReadersdkintegrationRealReaderSdkFactory(realReaderSdkFactory: RealReaderSdkFactory): ReaderSdkFactory
  @Binds
  internal abstract fun bindComSquareupCheckoutflowReadersdkintegrationRealReaderSdkIntegration(realReaderSdkIntegration: RealReaderSdkIntegration): ReaderSdkIntegration
  /**
   * RealCashDrawerManager is reached through an unscoped binding. Whether every requester in the
   * activity shares one manager depends only on a scope annotation on that class itself; this
   * method adds none.
   */
  @Binds
  abstract fun bindComSquareupCashdrawermanagerRealCashDrawerManager(realCashDrawerManager: RealCashDrawerManager): CashDrawerManager
  /**
   * Choosing groups, editing a group and the groups view factory each have a separate key bound to
   * a Real class. Requesting one key pulls in another only if that class's own constructor asks
   * for it.
   */
  @Binds
  abstract fun bindComSquareupCrmGroupsChooseRealChooseGroupsWorkflow(realChooseGroupsWorkflow: RealChooseGroupsWorkflow): ChooseGroupsWorkflow
  @Binds
  abstract fun bindComSquareupOrderentryRealFavoritesTileItemSelectionEvents(realFavoritesTileItemSelectionEvents: RealFavoritesTileItemSelectionEvents): FavoritesTileItemSelectionEvents
  /**
   * Example of how a request resolves: a constructor asking for SignatureViewFactory receives
   * RealSignatureViewFactory. Dagger then resolves that class's own constructor parameters from
   * this graph or its parent components, and fails the build if any of them is missing.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSignatureImplRealSignatureViewFactory(realSignatureViewFactory: RealSignatureViewFactory): SignatureViewFactory
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreCompleteRealCheckoutCompleteViewFactory(realCheckoutCompleteViewFactory: RealCheckoutCompleteViewFactory): CheckoutCompleteViewFactory
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreCompleteRealCheckoutCompleteWorkflow(realCheckoutCompleteWorkflow: RealCheckoutCompleteWorkflow): CheckoutCompleteWorkflow
  @Binds
  abstract fun bindComSquareupSecuretouchNoopSecureTouchEventForwarding(noopSecureTouchEventForwarding: NoopSecureTouchEventForwarding): SecureTouchEventForwarding
  /**
   * The v2 message bar workflow resolves to NoMessageBarWorkflow. The messages dashboard launcher
   * keys below and the messages applet keys in the companion object also use Noop classes.
   */
  @Binds
  abstract fun bindComSquareupMessagebarV2NoMessageBarWorkflow(noMessageBarWorkflow: NoMessageBarWorkflow): MessageBarWorkflow
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreBuyercheckoutRealBuyerCheckoutWorkflow(realBuyerCheckoutWorkflow: RealBuyerCheckoutWorkflow): BuyerCheckoutWorkflow
  /**
   * This is the second binding for TransactionCheckoutFlowSideEffects, this time under the
   * CheckoutFlowSideEffects key. It and the set entry at the top both ask Dagger for the class, so
   * they share one instance only if the class carries its own scope annotation.
   */
  @Binds
  abstract fun bindComSquareupCheckoutSideeffectsTransactionCheckoutFlowSideEffects(transactionCheckoutFlowSideEffects: TransactionCheckoutFlowSideEffects): CheckoutFlowSideEffects
  @Binds
  abstract fun bindComSquareupCheckoutflowSeparatetenderRealSeparateTenderV2Workflow(realSeparateTenderV2Workflow: RealSeparateTenderV2Workflow): SeparateTenderV2Workflow
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreErrorRealOrderErrorScreenWorkflow(realOrderErrorScreenWorkflow: RealOrderErrorScreenWorkflow): OrderErrorScreenWorkflow
  @Binds
  abstract fun bindComSquareupCrmGroupsEditRealEditGroupWorkflow(realEditGroupWorkflow: RealEditGroupWorkflow): EditGroupWorkflow
  @Binds
  abstract fun bindComSquareupSecuretouchNoopSecureTouchWorkflowLauncher(noopSecureTouchWorkflowLauncher: NoopSecureTouchWorkflowLauncher): SecureTouchWorkflowLauncher
  /**
   * Payment-sound settings use three keys: this workflow, a screen workflow and a view factory.
   * Each is bound to its own Real class, and none is bound to another key, so Dagger resolves each
   * one separately.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettingsWorkflow(realPaymentSoundSettingsWorkflow: RealPaymentSoundSettingsWorkflow): PaymentSoundSettingsWorkflow
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSignatureImplRealSignatureWorkflow(realSignatureWorkflow: RealSignatureWorkflow): SignatureWorkflow
  /**
   * Buyer-language selection is spread over five keys in this module: this English-locale
   * selector, a global-state workflow, a workflow runner, a view factory and the workflow itself.
   * All five are bound to Real classes.
   */
  @Binds
  abstract fun bindComSquareupBuyerLanguageRealBuyerLocaleEnglishSelector(realBuyerLocaleEnglishSelector: RealBuyerLocaleEnglishSelector): BuyerLocaleEnglishSelector
  /**
   * Selecting a payment method uses three keys: this preview workflow, a V2 workflow and a view
   * factory. The V2 key is the one answered by SelectMethodStateWorkflow rather than by a
   * Real-prefixed class.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSelectpaymentmethodRealPreviewSelectMethodWorkflow(realPreviewSelectMethodWorkflow: RealPreviewSelectMethodWorkflow): PreviewSelectMethodScreenWorkflow
  @Binds
  internal abstract fun bindComSquareupCheckoutflowCoreManualcardentryRealManualCardEntryViewFactory(realManualCardEntryViewFactory: RealManualCardEntryViewFactory): ManualCardEntryViewFactory
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSelectpaymentmethodSelectMethodStateWorkflow(selectMethodStateWorkflow: SelectMethodStateWorkflow): SelectMethodV2Workflow
  @Binds
  abstract fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettingsViewFactory(realPaymentSoundSettingsViewFactory: RealPaymentSoundSettingsViewFactory): PaymentSoundSettingsViewFactory
  @Binds
  abstract fun bindComSquareupLogCartRealTransactionInteractionsLogger(realTransactionInteractionsLogger: RealTransactionInteractionsLogger): TransactionInteractionsLogger
  @Binds
  abstract fun bindComSquareupSeparatedprintoutsNoSeparatedPrintoutsLauncher(noSeparatedPrintoutsLauncher: NoSeparatedPrintoutsLauncher): SeparatedPrintoutsLauncher
  @Binds
  @WithoutApplets
  abstract fun bindComSquareupAppletNoAppletsDrawerActionBarNavigationHelper(noAppletsDrawerActionBarNavigationHelper: NoAppletsDrawerActionBarNavigationHelper): ActionBarNavigationHelper
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreErrorRealOrderErrorScreenWorkflowViewFactory(realOrderErrorScreenWorkflowViewFactory: RealOrderErrorScreenWorkflowViewFactory): OrderErrorScreenWorkflowViewFactory
  @Binds
  internal abstract fun bindComSquareupCrmSettingsCustomermanagementRealCustomerManagementSettings(realCustomerManagementSettings: RealCustomerManagementSettings): CustomerManagementSettings
  /**
   * The tip workflow method is internal, while the tip view factory further down is public. That
   * difference affects only Kotlin callers, not what Dagger wires.
   */
  @Binds
  internal abstract fun bindComSquareupCheckoutflowCoreTipRealTipWorkflow(realTipWorkflow: RealTipWorkflow): TipWorkflow
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreErrorRealOrderPermissionWorkflow(realOrderPermissionWorkflow: RealOrderPermissionWorkflow): OrderPermissionWorkflow
  /**
   * HasSeparatedPrintouts resolves to NeverHasSeparatedPrintouts. It sits beside the other
   * separated-printouts keys, which use No classes.
   */
  @Binds
  abstract fun bindComSquareupSeparatedprintoutsNeverHasSeparatedPrintouts(neverHasSeparatedPrintouts: NeverHasSeparatedPrintouts): HasSeparatedPrintouts
  /**
   * The edit-customer workflow resolves to RealEditCustomerWorkflow. Its runner and view factory
   * are separate keys, so each of those classes is built through its own binding.
   */
  @Binds
  abstract fun bindComSquareupUiCrmEditRealEditCustomerWorkflow(realEditCustomerWorkflow: RealEditCustomerWorkflow): EditCustomerWorkflow
  @Binds
  abstract fun bindComSquareupBuyerLanguageRealGlobalStateBuyerLanguageSelectionWorkflow(realGlobalStateBuyerLanguageSelectionWorkflow: RealGlobalStateBuyerLanguageSelectionWorkflow): GlobalStateBuyerLanguageSelectionWorkflow
  @Binds
  abstract fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettingsScreenWorkflow(realPaymentSoundSettingsScreenWorkflow: RealPaymentSoundSettingsScreenWorkflow): PaymentSoundSettingsScreenWorkflow
  @Binds
  abstract fun bindComSquareupUiCrmEditRealEditCustomerViewFactory(realEditCustomerViewFactory: RealEditCustomerViewFactory): EditCustomerViewFactory
  @Binds
  abstract fun bindComSquareupCustomersSmsmarketingNoopSmsMarketingWorkflow(noopSmsMarketingWorkflow: NoopSmsMarketingWorkflow): SmsMarketingWorkflow
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreTipRealTipViewFactory(realTipViewFactory: RealTipViewFactory): TipViewFactory
  /**
   * Messages dashboard launcher visibility and its workflow both resolve to Noop classes. The
   * messages applet workflow runner and native messages visibility are supplied by the companion
   * object.
   */
  @Binds
  abstract fun bindComSquareupMessagesDashboardlauncherNoopMessagesDashboardLauncherVisibility(noopMessagesDashboardLauncherVisibility: NoopMessagesDashboardLauncherVisibility): MessagesDashboardLauncherVisibility
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreBuyercheckoutRealBuyerCheckoutViewFactory(realBuyerCheckoutViewFactory: RealBuyerCheckoutViewFactory): BuyerCheckoutViewFactory
  @Binds
  abstract fun bindComSquareupSystempermissionsWorkflowNoopSystemPermissionsViewBuilder(noopSystemPermissionsViewBuilder: NoopSystemPermissionsViewBuilder): SystemPermissionsViewBuilder
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreManualcardentryRealManualCardEntryWorkflow(realManualCardEntryWorkflow: RealManualCardEntryWorkflow): ManualCardEntryWorkflow
  /**
   * The review-prompt workflow is bound here. The event publisher, conditions checker and
   * analytics keys come from the companion object, all under NoOp names.
   */
  @Binds
  abstract fun bindComSquareupReviewpromptNoOpReviewPromptWorkflow(noOpReviewPromptWorkflow: NoOpReviewPromptWorkflow): ReviewPromptWorkflow
  @Binds
  abstract fun bindComSquareupBuyerLanguageRealBuyerLanguageSelectionWorkflowRunner(realBuyerLanguageSelectionWorkflowRunner: RealBuyerLanguageSelectionWorkflowRunner): BuyerLanguageSelectionWorkflowRunner
  @Binds
  abstract fun bindComSquareupBuyerLanguageRealBuyerLanguageSelectionViewFactory(realBuyerLanguageSelectionViewFactory: RealBuyerLanguageSelectionViewFactory): BuyerLanguageSelectionViewFactory
  @Binds
  internal abstract fun bindComSquareupCheckoutflowCoreSelectpaymentmethodRealSelectPaymentMethodViewFactory(realSelectPaymentMethodViewFactory: RealSelectPaymentMethodViewFactory): SelectPaymentMethodViewFactory
  /**
   * Card-present refund uses two keys, workflow results here and the workflow runner further down.
   * Both resolve to classes prefixed No.
   */
  @Binds
  abstract fun bindComSquareupRefundNoCardPresentRefundWorkflowResults(noCardPresentRefundWorkflowResults: NoCardPresentRefundWorkflowResults): CardPresentRefundWorkflowResults
  @Binds
  abstract fun bindComSquareupOrderentryNoOrderEntryAppletGateway(noOrderEntryAppletGateway: NoOrderEntryAppletGateway): LegacyOrderEntryAppletGateway
  @Binds
  abstract fun bindComSquareupRefundNoCardPresentRefundWorkflowRunner(noCardPresentRefundWorkflowRunner: NoCardPresentRefundWorkflowRunner): CardPresentRefundWorkflowRunner
  @Binds
  abstract fun bindComSquareupOrderentryRealSwitchEmployeesEducationPopupFactory(realSwitchEmployeesEducationPopupFactory: RealSwitchEmployeesEducationPopupFactory): SwitchEmployeesEducationPopupFactory
  /**
   * HideNavigationBarScopeRunnerFactory resolves to a Noop class. OnboardingV2WorkflowRunner,
   * bound next, resolves to a NoOp class.
   */
  @Binds
  abstract fun bindComSquareupNavigationbarLegacyNoopHideNavigationBarScopeRunnerFactory(noopHideNavigationBarScopeRunnerFactory: NoopHideNavigationBarScopeRunnerFactory): HideNavigationBarScopeRunnerFactory
  @Binds
  abstract fun bindComSquareupOnboardingv2NoOpOnboardingV2WorkflowRunner(noOpOnboardingV2WorkflowRunner: NoOpOnboardingV2WorkflowRunner): OnboardingV2WorkflowRunner
  /**
   * The receipt payload factory for order payments resolves to a Real class through an internal
   * method. As with the other internal methods, this changes only Kotlin visibility.
   */
  @Binds
  internal abstract fun bindComSquareupPrintRealOrderPaymentReceiptPayloadFactory(realOrderPaymentReceiptPayloadFactory: RealOrderPaymentReceiptPayloadFactory): OrderPaymentReceiptPayloadFactory
  @Binds
  abstract fun bindComSquareupMessagesDashboardlauncherNoopMessagesDashboardLauncherWorkflow(noopMessagesDashboardLauncherWorkflow: NoopMessagesDashboardLauncherWorkflow): MessagesDashboardLauncherWorkflow
  /**
   * BuyerTerminalTenderOptions resolves to NoOpBuyerTerminalTenderOptions. IntermissionHelper, a
   * few methods down, resolves to RealIntermissionHelper.
   */
  @Binds
  abstract fun bindComSquareupBuyerterminalcheckoutoptionNoOpBuyerTerminalTenderOptions(noOpBuyerTerminalTenderOptions: NoOpBuyerTerminalTenderOptions): BuyerTerminalTenderOptions
  @Binds
  abstract fun bindComSquareupCrmUtilRealDirectoryPermissionChecker(realDirectoryPermissionChecker: RealDirectoryPermissionChecker): DirectoryPermissionChecker
  @Binds
  abstract fun bindComSquareupIntermissionRealIntermissionHelper(realIntermissionHelper: RealIntermissionHelper): IntermissionHelper
  @Binds
  abstract fun bindComSquareupBuyerLanguageRealBuyerLanguageSelectionWorkflow(realBuyerLanguageSelectionWorkflow: RealBuyerLanguageSelectionWorkflow): BuyerLanguageSelectionWorkflow
  /**
   * Sign-out uses Fake classes for both this workflow and the handler further down. The two are
   * separate keys, so Dagger resolves each constructor on its own.
   */
  @Binds
  abstract fun bindComSquareupSignoutv2FakeSignOutWorkflow(fakeSignOutWorkflow: FakeSignOutWorkflow): SignOutWorkflow
  @Binds
  abstract fun bindComSquareupOrderentryRealSwitchEmployeesEducationPresenter(realSwitchEmployeesEducationPresenter: RealSwitchEmployeesEducationPresenter): SwitchEmployeesEducationPresenter
  @Binds
  abstract fun bindComSquareupCrmGroupsRealGroupsViewFactory(realGroupsViewFactory: RealGroupsViewFactory): GroupsViewFactory
  @Binds
  abstract fun bindComSquareupSignoutv2FakeSignOutHandler(fakeSignOutHandler: FakeSignOutHandler): SignOutHandler
  companion object {
    /**
     * The lock-screen view registry is supplied here. The lock-screen workflow and the
     * permission-screen workflow further down are also returned by name with Noop-prefixed values.
     */
    @Provides
    fun provideComSquareupTeammanagementAuthLockscreenNoopLockScreenViewRegistry(): LockScreenViewRegistry = NoopLockScreenViewRegistry
    @Provides
    fun provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies(): CustomerSaveCardDependencies = DefaultCustomerSaveCardDependencies
    /**
     * ScaleTracker is answered by NoopScaleTracker for every injection site in this activity
     * graph.
     */
    @Provides
    fun provideComSquareupScalesNoopScaleTracker(): ScaleTracker = NoopScaleTracker
    @Provides
    fun provideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunner(): MessagesAppletWorkflowRunner = NoopMessagesAppletWorkflowRunner
    @Provides
    fun provideComSquareupMessagesAppletNoopNativeMessagesVisibility(): NativeMessagesVisibility = NoopNativeMessagesVisibility
    @Provides
    fun provideComSquareupInvoicesAnalyticsNoopInvoicesCdpLogger(): InvoicesCdpLogger = NoopInvoicesCdpLogger
    @Provides
    fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppTenderOptionFactory(): CashAppTenderOptionFactory = NoOpCashAppTenderOptionFactory
    @Provides
    fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpFetchPushPaymentStatusRequester(): FetchPushPaymentStatusRequester = NoOpFetchPushPaymentStatusRequester
    @Provides
    @Noop
    fun provideComSquareupAppletsdrawerNoAppletsDrawerRunner(): AppletsDrawerRunner = NoAppletsDrawerRunner
    @Provides
    fun provideComSquareupTeammanagementAuthLockscreenNoopLockScreenWorkflow(): LockScreenWorkflow = NoopLockScreenWorkflow
    @Provides
    fun provideComSquareupTeammanagementAuthPermissionscreenNoopPermissionScreenWorkflow(): PermissionScreenWorkflow = NoopPermissionScreenWorkflow
    @Provides
    fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandler(): PayWithCashAppTenderHandler = NoOpPayWithCashAppTenderHandler
    @Provides
    fun provideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactory(): SmsMarketingViewFactory = NoopSmsMarketingViewFactory
    /**
     * The interface is imported from the checkout.v2 package and the returned value from
     * checkoutv2. Both import paths must stay as written for this method to compile.
     */
    @Provides
    fun provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter(): OrderTicketNameEntryStarter = NoOpOrderTicketNameEntryStarter
    @Provides
    fun provideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflow(): SystemPermissionsWorkflow = NoopSystemPermissionsWorkflow
    /**
     * The loyalty seller and buyer cart banner formatters and the front-of-transaction setting are
     * returned by name, each with a Noop-prefixed value.
     */
    @Provides
    fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter(): LoyaltySellerCartBannerFormatter = NoopLoyaltySellerCartBannerFormatter
    @Provides
    fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter(): LoyaltyBuyerCartBannerFormatter = NoopLoyaltyBuyerCartBannerFormatter
    @Provides
    fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting(): LoyaltyFrontOfTransactionSetting = NoopLoyaltyFrontOfTransactionSetting
    /**
     * The review-prompt event publisher, conditions checker and analytics are supplied here.
     * Together with the workflow bound above, they make up the review-prompt keys in this module.
     */
    @Provides
    fun provideComSquareupReviewpromptNoOpReviewPromptEventPublisher(): ReviewPromptEventPublisher = NoOpReviewPromptEventPublisher
    @Provides
    fun provideComSquareupReviewpromptNoOpReviewConditionsChecker(): ReviewConditionsChecker = NoOpReviewConditionsChecker
    @Provides
    fun provideComSquareupReviewpromptNoOpReviewPromptAnalytics(): ReviewPromptAnalytics = NoOpReviewPromptAnalytics
    /**
     * The last Cash App key, the buyer-link auto-advance status, resolves to a NoOp value like the
     * other Cash App pieces in this companion object.
     */
    @Provides
    fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpCashAppBuyerLinkAutoAdvanceStatus(): CashAppBuyerLinkAutoAdvanceStatus = NoOpCashAppBuyerLinkAutoAdvanceStatus
  }
}
