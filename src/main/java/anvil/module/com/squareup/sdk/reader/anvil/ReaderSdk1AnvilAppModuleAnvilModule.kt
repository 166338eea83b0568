/*
 * Tells Dagger which concrete class or instance to supply for each of a long list of interfaces in
 * the app-scoped graph. Each abstract @Binds method maps an interface to an injectable
 * implementation and has no body. Each @Provides function in the companion object returns a
 * ready-made instance. One binding adds an element to a qualified multibound set, and two
 * qualified bindings let the same interface, DurationFormatter, have two implementations. The
 * class holds no state and requires no call order: Dagger reads these declarations to build the
 * graph, and an interface bound twice under the same key is a build error.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.accessibility.AccessibilityDelegateProvider
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.accessibility.PiiScrubbingAccessibilityDelegateProvider
import com.squareup.accessibility.RealAccessibilityScrubberSetup
import com.squareup.address.workflow.AddressViewBuilder
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.address.workflow.RealAddressViewBuilder
import com.squareup.address.workflow.RealAddressWorkflow
import com.squareup.analytics.Analytics
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.android.activity.ActivityListener
import com.squareup.android.activity.RealToastFactory
import com.squareup.android.util.RealResFactory
import com.squareup.backgroundworker.BackgroundWorkManager
import com.squareup.backgroundworker.RealBackgroundWorkManager
import com.squareup.brandaudio.BrandAudioPlayer
import com.squareup.brandaudio.BrandAudioVolume
import com.squareup.brandaudio.RealBrandAudioPlayer
import com.squareup.brandaudio.RealBrandAudioVolume
import com.squareup.brandaudio.RealSinglePlayBrandAudioPlayer
import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.catalogapi.UseFeatureFlagCatalogIntegrationController
import com.squareup.cdx.payment.RealV2InPaymentState
import com.squareup.cdx.payment.V2InPaymentState
import com.squareup.consent.status.AlwaysGrantedConsentStatus
import com.squareup.consent.status.AlwaysInitializedConsentInitializationStatus
import com.squareup.consent.status.ConsentInitializationStatus
import com.squareup.consent.status.ConsentStatus
import com.squareup.consent.status.analytics.AlwaysLogCdpEventFilterPolicy
import com.squareup.consent.status.analytics.AlwaysLogEs1EventFilterPolicy
import com.squareup.consent.status.analytics.AlwaysLogEs2EventFilterPolicy
import com.squareup.consent.status.analytics.CdpEventFilterPolicy
import com.squareup.consent.status.analytics.Es1EventFilterPolicy
import com.squareup.consent.status.analytics.Es2EventFilterPolicy
import com.squareup.country.DefaultSupportedCountriesProvider
import com.squareup.country.SupportedCountriesProvider
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.development.drawer.DialogContentViewInitializer
import com.squareup.development.drawer.ReleaseDialogContentViewInitializer
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.deviceid.RealDeviceIdProvider
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.RealPeripheralEventTable
import com.squareup.firebase.versions.PlayServicesVersions
import com.squareup.firebase.versions.RealPlayServicesVersions
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.fullscreen.NoopFullScreenModeSwitcher
import com.squareup.hudtoaster.HudToaster
import com.squareup.hudtoaster.RealHudToaster
import com.squareup.identifiers.AppIdentifiers
import com.squareup.identifiers.readersdk1.ReaderSdk1AppIdentifiers
import com.squareup.listpicker.ListPickerViewBuilder
import com.squareup.listpicker.ListPickerWorkflow
import com.squareup.listpicker.RealListPickerViewBuilder
import com.squareup.listpicker.RealListPickerWorkflow
import com.squareup.locale.LocaleChangedNotifier
import com.squareup.locale.RealLocaleChangedNotifier
import com.squareup.log.FeatureFlagsForLogs
import com.squareup.log.MaybeAccountFeatureFlagsForLogs
import com.squareup.messagebar.v2.MessageBarController
import com.squareup.messagebar.v2.MessageBarOnClickBroadcaster
import com.squareup.messagebar.v2.MessageBarViewFactory
import com.squareup.messagebar.v2.MessageBarViewRegistry
import com.squareup.messagebar.v2.NoMessageBarController
import com.squareup.messagebar.v2.NoMessageBarOnClickBroadcaster
import com.squareup.messagebar.v2.NoMessageBarViewFactory
import com.squareup.messagebar.v2.NoMessageBarViewRegistry
import com.squareup.noho.datepicker.NohoDatePickerDialogViewBuilder
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import com.squareup.noho.datepicker.RealNohoDatePickerDialogViewBuilder
import com.squareup.noho.datepicker.RealNohoDatePickerDialogWorkflow
import com.squareup.noho.timepicker.NohoTimePickerDialogViewBuilder
import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import com.squareup.noho.timepicker.RealNohoTimePickerDialogViewBuilder
import com.squareup.noho.timepicker.RealNohoTimePickerDialogWorkflow
import com.squareup.notifications.AutoCaptureNotifier
import com.squareup.notifications.AutoVoidNotifier
import com.squareup.notifications.NoAutoCaptureNotifier
import com.squareup.notifications.NoAutoVoidNotifier
import com.squareup.notifications.NoPaymentIncompleteNotifier
import com.squareup.notifications.NoStoredPaymentNotifier
import com.squareup.notifications.PaymentIncompleteNotifier
import com.squareup.notifications.StoredPaymentNotifier
import com.squareup.payment.StoreAndForwardDisabled
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.payment.offline.NeverOfferOnlineMode
import com.squareup.payment.offline.OfflineModeCanBeOffered
import com.squareup.rootcontainer.NoopRootContainerConfiguration
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.rootspinner.NoOpRootSpinner
import com.squareup.rootspinner.RootSpinner
import com.squareup.sdk.reader2.cardreader.ReaderManager
import com.squareup.sdk.reader2.cardreader.RealReaderManager
import com.squareup.sdk.reader2.payment.engine.PaymentEngine
import com.squareup.sdk.reader2.payment.engine.RealPaymentEngine
import com.squareup.sdk.reader2.payment.ui.PaymentStatusViewRegistry
import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.sdk.reader2.payment.ui.RealPaymentStatusViewRegistry
import com.squareup.sdk.reader2.payment.ui.RealPaymentUiWorkflow
import com.squareup.sdk.reader2.services.payment.Base64Encoder
import com.squareup.sdk.reader2.services.payment.ConnectPaymentServiceMessenger
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.securetouch.NoSecureTouchFeature
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.server.analytics.EventstreamFeatureSync
import com.squareup.settings.server.AccountStatusSettingsApiUrl
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.settings.server.RealAccountStatusSettingsApiUrl
import com.squareup.settings.server.RealMerchantLocationSettingsProvider
import com.squareup.singlesignon.NoopSingleSignOn
import com.squareup.singlesignon.SingleSignOn
import com.squareup.systempermissions.RealSystemPermissionsChecker
import com.squareup.systempermissions.SystemPermissionsChecker
import com.squareup.text.InsertingScrubber
import com.squareup.text.PhoneNumberScrubberFactory
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.text.durationformatter.LongDurationFormatter
import com.squareup.text.durationformatter.ShortDuration
import com.squareup.text.durationformatter.ShortDurationFormatter
import com.squareup.text.scrubber.PhoneNumberScrubber
import com.squareup.text.scrubber.RealPhoneNumberScrubberFactory
import com.squareup.tmn.RealTmnTimings
import com.squareup.tmn.TmnTimings
import com.squareup.ui.component.ComponentFactory
import com.squareup.ui.component.PosComponentFactory
import com.squareup.util.Device
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.ResFactory
import com.squareup.util.ToastFactory
import com.squareup.utilities.ui.RealDevice
import com.squareup.wavpool.swipe.RealVolumeControl
import com.squareup.wavpool.swipe.VolumeControl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.Scoped

@Module
@ContributesTo(AppScope::class)
abstract class ReaderSdk1AnvilAppModuleAnvilModule {
  @Binds
  public abstract fun bindComSquareupAndroidActivityActivityListener(instance: ActivityListener):
      ForegroundActivityProvider

  @Binds
  public abstract fun bindComSquareupUiComponentPosComponentFactory(instance: PosComponentFactory):
      ComponentFactory

  @Binds
  public abstract fun bindComSquareupTmnRealTmnTimings(instance: RealTmnTimings): TmnTimings

  /**
   * SingleSignOn resolves to NoopSingleSignOn. To change the implementation, change the parameter
   * type here; call sites that inject SingleSignOn stay the same.
   */
  @Binds
  public abstract fun bindComSquareupSinglesignonNoopSingleSignOn(instance: NoopSingleSignOn):
      SingleSignOn

  @Binds
  public abstract fun bindComSquareupRootspinnerNoOpRootSpinner(instance: NoOpRootSpinner):
      RootSpinner

  @Binds
  public abstract fun bindComSquareupSystempermissionsRealSystemPermissionsChecker(
    instance: RealSystemPermissionsChecker
  ): SystemPermissionsChecker

  @Binds
  public abstract fun bindComSquareupAddressWorkflowRealAddressViewBuilder(
    instance: RealAddressViewBuilder
  ): AddressViewBuilder

  @Binds
  public abstract fun bindComSquareupAndroidUtilRealResFactory(instance: RealResFactory): ResFactory

  /**
   * Declared internal, so Kotlin callers outside this module cannot call it, but the binding is
   * still part of the graph. PaymentServiceMessenger resolves to ConnectPaymentServiceMessenger.
   */
  @Binds
  internal abstract fun bindComSquareupSdkReader2ServicesPaymentConnectPaymentServiceMessenger(
    instance: ConnectPaymentServiceMessenger
  ): PaymentServiceMessenger

  @Binds
  public abstract fun bindComSquareupBackgroundworkerRealBackgroundWorkManager(
    instance: RealBackgroundWorkManager
  ): BackgroundWorkManager

  /**
   * Every unqualified InsertingScrubber request gets the phone-number scrubber. A second
   * InsertingScrubber binding would need a qualifier, as the two DurationFormatter bindings below
   * have.
   */
  @Binds
  public abstract fun bindComSquareupTextScrubberPhoneNumberScrubber(instance: PhoneNumberScrubber):
      InsertingScrubber

  @Binds
  public abstract fun bindComSquareupRootcontainerNoopRootContainerConfiguration(
    instance: NoopRootContainerConfiguration
  ): RootContainerConfiguration

  @Binds
  public abstract fun bindComSquareupFeaturesConnectedPeripheralMonitoringRealPeripheralEventTable(
    instance: RealPeripheralEventTable
  ): PeripheralEventTable

  /**
   * PaymentEngine resolves to RealPaymentEngine, again with internal visibility on the method
   * only.
   */
  @Binds
  internal abstract fun bindComSquareupSdkReader2PaymentEngineRealPaymentEngine(
    instance: RealPaymentEngine
  ): PaymentEngine

  @Binds
  public abstract fun bindComSquareupLocaleRealLocaleChangedNotifier(
    instance: RealLocaleChangedNotifier
  ): LocaleChangedNotifier

  /**
   * This is one of four message-bar types bound to No-prefixed implementations. The controller and
   * click broadcaster are bound here; the view registry and view factory are supplied as instances
   * from the companion object.
   */
  @Binds
  public abstract fun bindComSquareupMessagebarV2NoMessageBarController(
    instance: NoMessageBarController
  ): MessageBarController

  @Binds
  internal abstract fun bindComSquareupSdkReader2PaymentUiRealPaymentStatusViewRegistry(
    instance: RealPaymentStatusViewRegistry
  ): PaymentStatusViewRegistry

  @Binds
  public abstract fun bindComSquareupMessagebarV2NoMessageBarOnClickBroadcaster(
    instance: NoMessageBarOnClickBroadcaster
  ): MessageBarOnClickBroadcaster

  /**
   * VolumeControl resolves to RealVolumeControl. The method is internal, like the other
   * reader-payment bindings above.
   */
  @Binds
  internal abstract fun bindComSquareupWavpoolSwipeRealVolumeControl(instance: RealVolumeControl):
      VolumeControl

  @Binds
  public abstract fun bindComSquareupDeviceidRealDeviceIdProvider(instance: RealDeviceIdProvider):
      DeviceIdProvider

  @Binds
  public abstract fun bindComSquareupNotificationsNoPaymentIncompleteNotifier(
    instance: NoPaymentIncompleteNotifier
  ): PaymentIncompleteNotifier

  /**
   * PaymentUiWorkflow resolves to RealPaymentUiWorkflow. Unlike the neighbouring payment bindings,
   * this method is public.
   */
  @Binds
  public abstract fun bindComSquareupSdkReader2PaymentUiRealPaymentUiWorkflow(
    instance: RealPaymentUiWorkflow
  ): PaymentUiWorkflow

  /**
   * The implementation is a nested class, Base64Encoder.RealBase64Encoder, bound back to its
   * enclosing type Base64Encoder.
   */
  @Binds
  public abstract fun bindComSquareupSdkReader2ServicesPaymentBase64EncoderRealBase64Encoder(
    instance: Base64Encoder.RealBase64Encoder
  ): Base64Encoder

  @ForScope(AppScope::class)
  @Binds
  @IntoSet
  public abstract fun bindComSquareupServerAnalyticsEventstreamFeatureSyncMulti(
    instance: EventstreamFeatureSync
  ): Scoped

  /**
   * DialogContentViewInitializer resolves to the Release-prefixed implementation.
   */
  @Binds
  public abstract fun bindComSquareupDevelopmentDrawerReleaseDialogContentViewInitializer(
    instance: ReleaseDialogContentViewInitializer
  ): DialogContentViewInitializer

  @Binds
  public abstract fun bindComSquareupBrandaudioRealBrandAudioVolume(instance: RealBrandAudioVolume):
      BrandAudioVolume

  @Binds
  public abstract fun bindComSquareupSettingsServerRealAccountStatusSettingsApiUrl(
    instance: RealAccountStatusSettingsApiUrl
  ): AccountStatusSettingsApiUrl

  /**
   * AppIdentifiers resolves to ReaderSdk1AppIdentifiers, so every consumer of AppIdentifiers in
   * this graph gets that class.
   */
  @Binds
  public abstract fun bindComSquareupIdentifiersReadersdk1ReaderSdk1AppIdentifiers(
    instance: ReaderSdk1AppIdentifiers
  ): AppIdentifiers

  @Binds
  public abstract fun bindComSquareupBrandaudioRealBrandAudioPlayer(instance: RealBrandAudioPlayer):
      BrandAudioPlayer

  @Binds
  public abstract fun bindComSquareupSecuretouchNoSecureTouchFeature(instance: NoSecureTouchFeature):
      SecureTouchFeature

  /**
   * All unqualified Analytics requests go to EventStreamAnalytics.
   */
  @Binds
  public abstract fun bindComSquareupAnalyticsEventStreamAnalytics(instance: EventStreamAnalytics):
      Analytics

  @Binds
  public abstract fun bindComSquareupAndroidActivityRealToastFactory(instance: RealToastFactory):
      ToastFactory

  @Binds
  public abstract fun bindComSquareupCountryDefaultSupportedCountriesProvider(
    instance: DefaultSupportedCountriesProvider
  ): SupportedCountriesProvider

  /**
   * AutoVoidNotifier goes to a No-prefixed class. AutoCaptureNotifier, PaymentIncompleteNotifier
   * and StoredPaymentNotifier are bound the same way elsewhere in this class.
   */
  @Binds
  public abstract fun bindComSquareupNotificationsNoAutoVoidNotifier(instance: NoAutoVoidNotifier):
      AutoVoidNotifier

  @Binds
  public abstract fun bindComSquareupAddressWorkflowRealAddressWorkflow(
    instance: RealAddressWorkflow
  ): AddressWorkflow

  /**
   * ReaderManager resolves to RealReaderManager.
   */
  @Binds
  public abstract fun bindComSquareupSdkReader2CardreaderRealReaderManager(
    instance: RealReaderManager
  ): ReaderManager

  /**
   * Device resolves to RealDevice.
   */
  @Binds
  public abstract fun bindComSquareupUtilitiesUiRealDevice(instance: RealDevice): Device

  @Binds
  public abstract fun bindComSquareupTextScrubberRealPhoneNumberScrubberFactory(
    instance: RealPhoneNumberScrubberFactory
  ): PhoneNumberScrubberFactory

  @Binds
  public abstract fun bindComSquareupAccessibilityRealAccessibilityScrubberSetup(
    instance: RealAccessibilityScrubberSetup
  ): AccessibilityScrubberSetup

  @Binds
  public abstract fun bindComSquareupNotificationsNoAutoCaptureNotifier(
    instance: NoAutoCaptureNotifier
  ): AutoCaptureNotifier

  /**
   * CatalogIntegrationController resolves to UseFeatureFlagCatalogIntegrationController.
   */
  @Binds
  public abstract fun bindComSquareupCatalogapiUseFeatureFlagCatalogIntegrationController(
    instance: UseFeatureFlagCatalogIntegrationController
  ): CatalogIntegrationController

  @Binds
  public abstract fun bindComSquareupCdxPaymentRealV2InPaymentState(instance: RealV2InPaymentState):
      V2InPaymentState

  /**
   * HudToaster resolves to RealHudToaster.
   */
  @Binds
  public abstract fun bindComSquareupHudtoasterRealHudToaster(instance: RealHudToaster): HudToaster

  @Binds
  public abstract fun bindComSquareupSettingsServerRealMerchantLocationSettingsProvider(
    instance: RealMerchantLocationSettingsProvider
  ): MerchantLocationSettingsProvider

  @Binds
  public abstract fun bindComSquareupFirebaseVersionsRealPlayServicesVersions(
    instance: RealPlayServicesVersions
  ): PlayServicesVersions

  @Binds
  public abstract fun bindComSquareupBrandaudioRealSinglePlayBrandAudioPlayer(
    instance: RealSinglePlayBrandAudioPlayer
  ): SinglePlayBrandAudioPlayer

  /**
   * ListPickerViewBuilder is bound here to a class. The matching ListPickerWorkflow is supplied as
   * an instance from the companion object.
   */
  @Binds
  internal abstract fun bindComSquareupListpickerRealListPickerViewBuilder(
    instance: RealListPickerViewBuilder
  ): ListPickerViewBuilder

  @LongDuration
  @Binds
  public abstract fun bindComSquareupTextDurationformatterLongDurationFormatter(
    instance: LongDurationFormatter
  ): DurationFormatter

  @Binds
  public abstract fun bindComSquareupNotificationsNoStoredPaymentNotifier(
    instance: NoStoredPaymentNotifier
  ): StoredPaymentNotifier

  @Binds
  public abstract fun bindComSquareupLogMaybeAccountFeatureFlagsForLogs(
    instance: MaybeAccountFeatureFlagsForLogs
  ): FeatureFlagsForLogs

  @ShortDuration
  @Binds
  public abstract fun bindComSquareupTextDurationformatterShortDurationFormatter(
    instance: ShortDurationFormatter
  ): DurationFormatter

  // Bindings to singleton objects are provided from the companion object.
  companion object {
    @Provides
    public fun provideComSquareupPaymentStoreAndForwardDisabled(): StoreAndForwardEnabledSetting = StoreAndForwardDisabled

    @Provides
    public fun provideComSquareupListpickerRealListPickerWorkflow(): ListPickerWorkflow = RealListPickerWorkflow

    @Provides
    public fun provideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilder():
        NohoDatePickerDialogViewBuilder = RealNohoDatePickerDialogViewBuilder

    @Provides
    public fun provideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProvider():
        AccessibilityDelegateProvider = PiiScrubbingAccessibilityDelegateProvider

    /**
     * MessageBarViewRegistry receives the NoMessageBarViewRegistry value. NoMessageBarViewFactory
     * is supplied the same way further down.
     */
    @Provides
    public fun provideComSquareupMessagebarV2NoMessageBarViewRegistry(): MessageBarViewRegistry =
        NoMessageBarViewRegistry

    @Provides
    public fun provideComSquareupFullscreenNoopFullScreenModeSwitcher(): FullScreenModeSwitcher =
        NoopFullScreenModeSwitcher

    /**
     * ConsentInitializationStatus is supplied by the AlwaysInitialized value. It is a separate key
     * from ConsentStatus, which is provided next.
     */
    @Provides
    public fun provideComSquareupConsentStatusAlwaysInitializedConsentInitializationStatus():
        ConsentInitializationStatus = AlwaysInitializedConsentInitializationStatus

    /**
     * ConsentStatus receives AlwaysGrantedConsentStatus. The modifier and function are split
     * across lines, but this is one declaration.
     */
    @Provides
    public
        fun provideComSquareupConsentStatusAlwaysGrantedConsentStatus(): ConsentStatus =
        AlwaysGrantedConsentStatus

    @Provides
    public fun provideComSquareupMessagebarV2NoMessageBarViewFactory(): MessageBarViewFactory =
        NoMessageBarViewFactory

    /**
     * OfflineModeCanBeOffered is supplied by NeverOfferOnlineMode, alongside the
     * StoreAndForwardDisabled setting provided at the top of this object.
     */
    @Provides
    public fun provideComSquareupPaymentOfflineNeverOfferOnlineMode(): OfflineModeCanBeOffered =
        NeverOfferOnlineMode

    /**
     * The Cdp, Es1 and Es2 event filter policies are three distinct interfaces, so each needs its
     * own provider. Each one returns an AlwaysLog-prefixed value.
     */
    @Provides
    public fun provideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicy():
        CdpEventFilterPolicy = AlwaysLogCdpEventFilterPolicy

    @Provides
    public fun provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow():
        NohoTimePickerDialogWorkflow = RealNohoTimePickerDialogWorkflow

    @Provides
    public fun provideComSquareupNohoTimepickerRealNohoTimePickerDialogViewBuilder():
        NohoTimePickerDialogViewBuilder = RealNohoTimePickerDialogViewBuilder

    @Provides
    public fun provideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicy():
        Es1EventFilterPolicy = AlwaysLogEs1EventFilterPolicy

    @Provides
    public fun provideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicy():
        Es2EventFilterPolicy = AlwaysLogEs2EventFilterPolicy

    /**
     * NohoDatePickerDialogWorkflow receives RealNohoDatePickerDialogWorkflow. Its view builder is
     * provided separately near the top of this object, as with the time-picker pair.
     */
    @Provides
    public fun provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow():
        NohoDatePickerDialogWorkflow = RealNohoDatePickerDialogWorkflow
  }
}
