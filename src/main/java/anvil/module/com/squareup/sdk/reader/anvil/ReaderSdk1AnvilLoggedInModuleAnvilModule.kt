/*
 * Tells Dagger which implementation to use for many checkout, payment, customer, printing, loyalty
 * and add-on interfaces. Anvil merges the module into whatever component carries LoggedInScope.
 * Most entries are abstract @Binds methods that map an interface to a class Dagger can already
 * build, so that class's own constructor and scope annotation decide how instances are made and
 * shared. A companion object adds three @Provides methods for implementations that are Kotlin
 * objects, which have no injectable constructor. Nothing here holds state or needs a call order,
 * since Dagger only reads these declarations when it builds the graph.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.addons.AddOnsAvailabilityProvider
import com.squareup.addons.AddOnsTracker
import com.squareup.addons.AddOnsUpdater
import com.squareup.addons.NoOpAddOnsAvailabilityProvider
import com.squareup.addons.NoOpAddOnsTracker
import com.squareup.addons.NoOpAddOnsUpdater
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.buyer.language.RealBuyerLocaleOverride
import com.squareup.camerahelper.CameraHelper
import com.squareup.camerahelper.ImageCompressor
import com.squareup.camerahelper.NoOpCameraHelper
import com.squareup.camerahelper.NoOpImageCompressor
import com.squareup.cashdrawer.CashDrawerTracker
import com.squareup.cashdrawer.NoOpCashDrawerTracker
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.RealCardreaderPayments
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.analytics.RealCheckoutInformationEventLogger
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettings
import com.squareup.cogs.Cogs
import com.squareup.cogs.NoCogs
import com.squareup.crm.services.DialogueServiceHelper
import com.squareup.crm.services.RealDialogueServiceHelper
import com.squareup.crm.services.RealRolodexServiceHelper
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.customers.marketing.CustomersMarketingSettings
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender
import com.squareup.customers.marketing.impl.noop.NoCustomersMarketingSettings
import com.squareup.customers.marketing.impl.noop.NoOpEmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.impl.noop.NoOpReceiptEmailOptInMarketingSender
import com.squareup.dagger.LoggedInScope
import com.squareup.externalpayments.paywithsquarecash.NoOpPayWithCashStateProvider
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager
import com.squareup.librarylist.itemsuggestions.RealItemSuggestionsManager
import com.squareup.loyalty.cardlinked.redemption.NoopCardLinkedRedemptionWorkflow
import com.squareup.loyalty.cardlinked.redemption.NoopLoyaltyCardLinkedRedemption
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow
import com.squareup.notifications.NoPendingPaymentNotifier
import com.squareup.notifications.PendingPaymentNotifier
import com.squareup.onlinestore.restrictions.NoOpOnlineStoreRestrictions
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.CardConverter
import com.squareup.payment.QueueBertCardConverter
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.payment.offline.RealQueueBertPublicKeyManager
import com.squareup.payment.settings.QueueBertPublicRsaKeyProvider
import com.squareup.payment.settings.QueueBertStoreAndForwardKeyProvider
import com.squareup.print.EpsonPrinterScouts
import com.squareup.print.RealReceiptPrintingQueue
import com.squareup.print.ReceiptPrintingQueue
import com.squareup.printer.epson.NoOpEpsonPrinterScouts
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.sdk.reader2.cardreader.RealReadCardWorkflow
import com.squareup.settings.PublicRsaKeyProvider
import com.squareup.settings.StoreAndForwardKeyProvider
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.ticketprintsettings.RealOrderTicketAutoNumberingSetting

import dagger.Binds
import dagger.Module
import dagger.Provides

import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(LoggedInScope::class)
public abstract class ReaderSdk1AnvilLoggedInModuleAnvilModule {
  @Binds
  public abstract fun bindComSquareupAddonsNoOpAddOnsUpdater(implementation: NoOpAddOnsUpdater):
      AddOnsUpdater

  /**
   * To swap an implementation, change only the parameter type of its binding. Code that injects
   * the interface keeps working unchanged, as long as the new class still implements that
   * interface.
   */
  @Binds
  public abstract
      fun bindComSquareupAddonsNoOpAddOnsAvailabilityProvider(implementation: NoOpAddOnsAvailabilityProvider):
      AddOnsAvailabilityProvider

  @Binds
  public abstract fun bindComSquareupAddonsNoOpAddOnsTracker(implementation: NoOpAddOnsTracker):
      AddOnsTracker

  /**
   * Buyer locale override is one of the bindings that pick a class named Real rather than one
   * named NoOp, Noop or No.
   */
  @Binds
  public abstract fun bindComSquareupBuyerLanguageRealBuyerLocaleOverride(implementation: RealBuyerLocaleOverride):
      BuyerLocaleOverride

  @Binds
  public abstract fun bindComSquareupCashdrawerNoOpCashDrawerTracker(implementation: NoOpCashDrawerTracker):
      CashDrawerTracker

  /**
   * Card reader payments are bound to RealCardreaderPayments, and the read-card workflow further
   * down is bound to RealReadCardWorkflow. Card handling in this scope therefore goes through
   * those concrete classes.
   */
  @Binds
  public abstract fun bindComSquareupCdxPaymentRealCardreaderPayments(implementation: RealCardreaderPayments):
      CardreaderPayments

  @Binds
  public abstract fun bindComSquareupCheckoutflowAnalyticsRealCheckoutInformationEventLogger(implementation: RealCheckoutInformationEventLogger):
      CheckoutInformationEventLogger

  @Binds
  public abstract fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettings(implementation: RealPaymentSoundSettings):
      PaymentSoundSettings

  /**
   * Any class in this scope that injects Cogs receives NoCogs.
   */
  @Binds
  public abstract fun bindComSquareupCogsNoCogs(implementation: NoCogs): Cogs

  /**
   * The two CRM service helpers are both bound to their Real classes, while the customer-marketing
   * interfaces below all go to NoOp or No classes.
   */
  @Binds
  public abstract fun bindComSquareupCrmServicesRealDialogueServiceHelper(implementation: RealDialogueServiceHelper):
      DialogueServiceHelper

  @Binds
  public abstract fun bindComSquareupCrmServicesRealRolodexServiceHelper(implementation: RealRolodexServiceHelper):
      RolodexServiceHelper

  /**
   * Marketing settings, opt-in copy formatting and receipt opt-in sending are bound as a group. If
   * one of them is moved to a real class, check whether its partners must move with it.
   */
  @Binds
  public abstract
      fun bindComSquareupCustomersMarketingImplNoopNoCustomersMarketingSettings(implementation: NoCustomersMarketingSettings):
      CustomersMarketingSettings

  @Binds
  public abstract
      fun bindComSquareupCustomersMarketingImplNoopNoOpEmailMarketingOptInCopyFormatter(implementation: NoOpEmailMarketingOptInCopyFormatter):
      EmailMarketingOptInCopyFormatter

  @Binds
  public abstract
      fun bindComSquareupCustomersMarketingImplNoopNoOpReceiptEmailOptInMarketingSender(implementation: NoOpReceiptEmailOptInMarketingSender):
      ReceiptEmailOptInMarketingSender

  @Binds
  public abstract fun bindComSquareupLibrarylistItemsuggestionsRealItemSuggestionsManager(implementation: RealItemSuggestionsManager):
      ItemSuggestionsManager

  /**
   * Both loyalty card-linked redemption interfaces, the workflow and the domain object, resolve to
   * Noop classes.
   */
  @Binds
  public abstract
      fun bindComSquareupLoyaltyCardlinkedRedemptionNoopCardLinkedRedemptionWorkflow(implementation: NoopCardLinkedRedemptionWorkflow):
      CardLinkedRedemptionWorkflow

  @Binds
  public abstract
      fun bindComSquareupLoyaltyCardlinkedRedemptionNoopLoyaltyCardLinkedRedemption(implementation: NoopLoyaltyCardLinkedRedemption):
      LoyaltyCardLinkedRedemption

  @Binds
  public abstract fun bindComSquareupNotificationsNoPendingPaymentNotifier(implementation: NoPendingPaymentNotifier):
      PendingPaymentNotifier

  @Binds
  public abstract fun bindComSquareupOnlinestoreRestrictionsNoOpOnlineStoreRestrictions(implementation: NoOpOnlineStoreRestrictions):
      OnlineStoreRestrictions

  /**
   * Paper signature settings come from DeviceProfileOrLocalPaperSignatureSettings, which is the
   * only binding here whose name mentions neither Real nor NoOp.
   */
  @Binds
  public abstract
      fun bindComSquareupPapersignatureDeviceProfileOrLocalPaperSignatureSettings(implementation: DeviceProfileOrLocalPaperSignatureSettings):
      PaperSignatureSettings

  /**
   * The QueueBert classes back four interfaces: the public key manager, the card converter, and
   * the general settings interfaces PublicRsaKeyProvider and StoreAndForwardKeyProvider. Any code
   * that asks for those general interfaces in this scope therefore receives the QueueBert
   * versions.
   */
  @Binds
  public abstract
      fun bindComSquareupPaymentOfflineRealQueueBertPublicKeyManager(implementation: RealQueueBertPublicKeyManager):
      QueueBertPublicKeyManager

  @Binds
  public abstract fun bindComSquareupPaymentQueueBertCardConverter(implementation: QueueBertCardConverter):
      CardConverter

  @Binds
  public abstract
      fun bindComSquareupPaymentSettingsQueueBertPublicRsaKeyProvider(implementation: QueueBertPublicRsaKeyProvider):
      PublicRsaKeyProvider

  @Binds
  public abstract
      fun bindComSquareupPaymentSettingsQueueBertStoreAndForwardKeyProvider(implementation: QueueBertStoreAndForwardKeyProvider):
      StoreAndForwardKeyProvider

  /**
   * This binding is declared internal, unlike its neighbours. Kotlin code outside this compilation
   * module cannot call it, but Dagger still treats it as a binding declaration.
   */
  @Binds
  internal abstract fun bindComSquareupPrintRealReceiptPrintingQueue(implementation: RealReceiptPrintingQueue):
      ReceiptPrintingQueue

  /**
   * Epson printer scouting is bound to NoOpEpsonPrinterScouts.
   */
  @Binds
  public abstract fun bindComSquareupPrinterEpsonNoOpEpsonPrinterScouts(implementation: NoOpEpsonPrinterScouts):
      EpsonPrinterScouts

  @Binds
  public abstract fun bindComSquareupSdkReader2CardreaderRealReadCardWorkflow(implementation: RealReadCardWorkflow):
      ReadCardWorkflow

  @Binds
  public abstract fun bindComSquareupTicketprintsettingsRealOrderTicketAutoNumberingSetting(implementation: RealOrderTicketAutoNumberingSetting):
      OrderTicketAutoNumberingSetting

  public companion object {
    /**
     * NoOpCameraHelper is used as a value rather than constructed. Every request therefore returns
     * that same object, even without a scope annotation.
     */
    @Provides
    public fun provideComSquareupCamerahelperNoOpCameraHelper(): CameraHelper = NoOpCameraHelper

    /**
     * Like the camera helper, this provider returns the NoOpImageCompressor object itself, so
     * every injection site shares one instance.
     */
    @Provides
    public fun provideComSquareupCamerahelperNoOpImageCompressor(): ImageCompressor =
        NoOpImageCompressor

    @Provides
    public
        fun provideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashStateProvider(): PayWithCashStateProvider =
        NoOpPayWithCashStateProvider
  }
}
