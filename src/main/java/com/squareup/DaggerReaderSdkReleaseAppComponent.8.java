package com.squareup;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAlwaysGrantedConsentStatusFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.android.util.AndroidUtilModule_ProvideAccessibilityManagerFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideAudioManagerFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideTelephonyManagerFactory;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadEventSink;
import com.squareup.btscan.BluetoothModule_Companion_ProvideAdapterFactory;
import com.squareup.btscan.RealBluetoothUtils;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalCardReaderModule_ProvideNativeBinariesFactory;
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRunningFactory;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory;
import com.squareup.cardreader.HeadsetStateDispatcher;
import com.squareup.cardreader.MagSwipeFailureFilter;
import com.squareup.cardreader.MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory;
import com.squareup.cardreader.MutableCardReaderHub;
import com.squareup.cardreader.NativeBinaries;
import com.squareup.cardreader.RealCardReaderHub;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.ble.BleBondingBroadcastReceiver;
import com.squareup.cardreader.ble.BleScanner;
import com.squareup.cardreader.ble.BluetoothStatusReceiver;
import com.squareup.cardreader.ble.lock.BleLock;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.cdx.cardreaders.ExternalModule_Companion_ProvidesSupportedReadersFactory;
import com.squareup.cdx.cardreaders.ExternalReleaseModule;
import com.squareup.consent.status.ConsentStatus;
import com.squareup.container.WorkflowTracing;
import com.squareup.container.inversion.MortarDialogContainer;
import com.squareup.container.inversion.MortarDialogContainer_MembersInjector;
import com.squareup.container.inversion.PosCardContainer;
import com.squareup.container.inversion.PosMarketModalContainer;
import com.squareup.container.inversion.PosSheetContainer;
import com.squareup.crash.CrashMetadata;
import com.squareup.crashnado.Crashnado;
import com.squareup.hardware.UsbAttachedActivity;
import com.squareup.hardware.UsbDetachedReceiver;
import com.squareup.log.CrashNotificationDisplay_NoOpModule_ProvideCrashNotificationDisplayFactory;
import com.squareup.log.CrashReportingLogger;
import com.squareup.log.RegisterExceptionHandler;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.ms.MsFactory;
import com.squareup.ms.ReleaseMinesweeperModule_GetMinesweeperFactory;
import com.squareup.payment.offline.StoreAndForwardTask;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.queue.QueueService;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideApiMainActivityComponentFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideMainActivityComponentFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.authorization.RealAuthorizationManager;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.core.ResultFragment;
import com.squareup.sdk.reader.crm.CustomerCardManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.hardware.IntentReaderManager;
import com.squareup.sdk.reader.hardware.ReaderManager;
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache;
import com.squareup.sdk.reader.internal.MoneyFormatHelper;
import com.squareup.securetouch.NoTouchReportingModule_ProvideNoTouchReportingFactory;
import com.squareup.securetouch.TouchReporting;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.squarewave.wav.AudioRingBuffer;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.RealTmnTimings;
import com.squareup.tmn.TmnTimings;
import com.squareup.ui.ApiActivity;
import com.squareup.ui.LocationActivity;
import com.squareup.ui.component.ComponentFactory;
import com.squareup.ui.component.PosComponentFactory;
import com.squareup.ui.main.ApiMainActivity;
import com.squareup.ui.main.MainActivity;
import com.squareup.util.Device;
import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionState;
import com.squareup.wavpool.swipe.SwipeBus;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import io.reactivex.Scheduler;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import shadow.com.squareup.mortar.LoggedInMortarContext;
import shadow.com.squareup.mortar.MortarCoroutineGlue;

/**
 * Wires the Reader SDK release app graph. Each accessor either asks a Provider field for its value
 * or builds the value on every call. Only the Provider-backed ones can hand back a shared
 * instance, so a caller must not assume that two calls return the same object.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider;

  private Provider<CardReaderFactory> provideCardReaderFactoryProvider;

  private Provider<AudioRingBuffer> audioRingBufferProvider;

  private Provider<ExecutorService> provideLCRExecutorProvider;

  private Provider<LibraryLoader> bindRelinkerLoaderProvider;

  private Provider<Thread> provideBleThreadProvider;

  private Provider<Handler> provideBleExecutorProvider;

  private Provider<BluetoothDiscoveryBroadcastReceiver> provideBluetoothDiscoveryBroadcastReceiverProvider;

  private Provider<Headset> provideHeadsetProvider;

  private Provider<Scheduler> provideSquidInterfaceSchedulerProvider;

  private Provider<Crashnado> provideCrashnadoProvider;

  private Provider<MinesweeperTicket> provideMinesweeperTicketProvider;

  private Provider<RealAuthorizationManager> realAuthorizationManagerProvider;

  private Provider<IntentCheckoutManager> intentCheckoutManagerProvider;

  private Provider<IntentCustomerCardManager> intentCustomerCardManagerProvider;

  private Provider<IntentReaderManager> intentReaderManagerProvider;

  private Provider<RealCardReaderHub> realCardReaderHubProvider;

  private Provider<BadBus> provideBusProvider;

  private Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider;

  private Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider;

  private Provider<ThreadEnforcer> provideBleThreadEnforcerProvider;

  private Provider<CoroutineDispatcher> provideBleDispatcherProvider;

  private Provider<CardReaderListeners> provideCardReaderListenersProvider;

  private Provider<BleBondingBroadcastReceiver> provideBleBondingBroadcastReceiverProvider;

  private Provider<BleScanner> provideBleScannerProvider;

  private Provider<MainThread> provideAndroidMainThreadProvider;

  private Provider<RealTmnTimings> realTmnTimingsProvider;

  private Provider<PersistentBundleManager> persistentBundleManagerProvider;

  private Provider<SwipeBus> swipeBusProvider;

  private Provider<FeatureFlagFeatures> featureFlagFeaturesProvider;

  private Provider<MsFactory> getMsFactoryProvider;

  private Provider<Handler> providePosHandlerProvider;

  private Provider<Handler> provideLcrHandlerProvider;

  private Provider<FileBackedAuthenticator> fileBackedAuthenticatorProvider;

  private Provider<CrashReportingLogger> crashReportingLoggerProvider;

  private Provider<RealCardReaderListeners> provideRealCardReaderListenersProvider;

  private Provider<RealBluetoothUtils> realBluetoothUtilsProvider;

  /**
   * Holds this component so that the subcomponents made in apiActivityComponent() and
   * loggedInComponent() can reach bindings that live here.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * These module instances are final and are read on every call of the accessors that use them, so
   * they must be set before any accessor runs.
   */
  private final AppBootstrapModule appBootstrapModule;

  private final GlobalCardReaderModule globalCardReaderModule;

  private final GlobalHeadsetModule globalHeadsetModule;

  @Override
  public CardReaderListeners cardReaderListeners() {
    return provideCardReaderListenersProvider.get();
  }

  @Override
  public MsFactory provideMsFactory() {
    return getMsFactoryProvider.get();
  }

  @Override
  public Headset headset() {
    return provideHeadsetProvider.get();
  }

  @Override
  public Scheduler provideSquidInterfaceScheduler() {
    return provideSquidInterfaceSchedulerProvider.get();
  }

  @Override
  public CardReaderFactory cardReaderFactory() {
    return provideCardReaderFactoryProvider.get();
  }

  @Override
  public Crashnado crashnado() {
    return provideCrashnadoProvider.get();
  }

  @Override
  public HeadsetConnectionState provideHeadsetConnectionState() {
    // Recomputed from the current headset on each call, so callers get the state at call time
    // rather than a stored value.
    return GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory.provideHeadsetConnectionState(globalHeadsetModule, provideHeadsetProvider.get());
  }

  @Override
  public BleBondingBroadcastReceiver provideBleBondingBroadcastReceiver() {
    return provideBleBondingBroadcastReceiverProvider.get();
  }

  @Override
  public BluetoothDiscoveryBroadcastReceiver provideBluetoothDiscoveryBroadcastReceiver() {
    return provideBluetoothDiscoveryBroadcastReceiverProvider.get();
  }

  @Override
  public BadBus badBus() {
    // badBus() and badEventSink() share one provider, so events posted through the sink reach this
    // bus binding.
    return provideBusProvider.get();
  }

  @Override
  public Application application() {
    // Read straight from the bootstrap module on each call, without a provider.
    return AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule);
  }

  @Override
  public LibraryLoader libraryLoader() {
    return bindRelinkerLoaderProvider.get();
  }

  @Override
  public boolean isReaderSdk() {
    // The Reader SDK flag comes from the module, with no state held here.
    return ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.provideisReaderSdk();
  }

  @Override
  public AccessibilityManager accessibilityManager() {
    // The system service is looked up from the application on each call.
    return AndroidUtilModule_ProvideAccessibilityManagerFactory.provideAccessibilityManager(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  @Override
  public CoroutineDispatcher mainDispatcher() {
    // Returns the posted main dispatcher. mortarCoroutineGlue() uses the plain main dispatcher
    // instead, and the two must not be swapped.
    return CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory.provideMainPostedDispatcher();
  }

  @Override
  public MutableCardReaderHub mutableCardReaderHub() {
    // Both hub interfaces come from the same provider, so a change to how one is provided changes
    // the other too.
    return realCardReaderHubProvider.get();
  }

  @Override
  public BleLock bleLock() {
    return realBleLock();
  }

  @Override
  public BadEventSink badEventSink() {
    return provideBusProvider.get();
  }

  @Override
  public Thread bleThread() {
    return provideBleThreadProvider.get();
  }

  @Override
  public CardReaderPauseAndResumer cardReaderPauseAndResumer() {
    return cardReaderPauseAndResumerProvider.get();
  }

  @Override
  public CheckoutManager checkoutManager() {
    return intentCheckoutManagerProvider.get();
  }

  @Override
  public BluetoothAdapter bluetoothAdapter() {
    // The adapter is looked up again on each call from the Bluetooth utils and bluetoothManager().
    // It is never held in a field.
    return BluetoothModule_Companion_ProvideAdapterFactory.provideAdapter(realBluetoothUtilsProvider.get(), bluetoothManager());
  }

  @Override
  public boolean nativeLoggingEnabled() {
    // Native logging is decided by the release module's fixed setting.
    return ExternalReleaseModule.INSTANCE.provideNativeLoggingEnabled();
  }

  @Override
  public AuthorizationManager authorizationManager() {
    // The authorization manager also serves as the currency code cache in
    // currencyCodeMemoryCache(), and both come from one provider.
    return realAuthorizationManagerProvider.get();
  }

  @Override
  public SwipeBus swipeBus() {
    return swipeBusProvider.get();
  }

  @Override
  public RealCardReaderListeners realCardReaderListeners() {
    return provideRealCardReaderListenersProvider.get();
  }

  @Override
  public ExecutorService lcrExecutor() {
    return provideLCRExecutorProvider.get();
  }

  @Override
  public BluetoothStatusReceiver bluetoothStatusReceiver() {
    return bluetoothStatusReceiverProvider.get();
  }

  @Override
  public ReaderManager readerManager() {
    return intentReaderManagerProvider.get();
  }

  @Override
  public NativeBinaries provideNativeBinaries() {
    // Native binaries are rebuilt on each call from the supported reader list.
    return GlobalCardReaderModule_ProvideNativeBinariesFactory.provideNativeBinaries(globalCardReaderModule, ExternalModule_Companion_ProvidesSupportedReadersFactory.providesSupportedReaders());
  }

  @Override
  public Handler bleExecutor() {
    return provideBleExecutorProvider.get();
  }

  @Override
  public boolean running() {
    // Evaluated on every call against the pause-and-resumer, so the result tracks pause and resume
    // instead of being fixed at first use.
    return GlobalCardReaderModule_ProvideRunningFactory.provideRunning(globalCardReaderModule, cardReaderPauseAndResumerProvider.get());
  }

  @Override
  public MagSwipeFailureFilter magSwipeFailureFilter() {
    // Mag swipe failures are never filtered, and a new filter is made per call.
    return MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory.newInstance();
  }

  @Override
  public ThreadEnforcer bleThreadEnforcer() {
    return provideBleThreadEnforcerProvider.get();
  }

  @Override
  public MinesweeperTicket provideMinesweeperTicket() {
    return provideMinesweeperTicketProvider.get();
  }

  @Override
  public TmnTimings provideTmnTimings() {
    return realTmnTimingsProvider.get();
  }

  @Override
  public TouchReporting touchReporting() {
    // Touch reporting is the no-op variant here.
    return NoTouchReportingModule_ProvideNoTouchReportingFactory.provideNoTouchReporting();
  }

  @Override
  public LoggedInStatusProvider loggedInStatusProvider() {
    // Logged-in status is read from the file-backed authenticator's provider.
    return fileBackedAuthenticatorProvider.get();
  }

  @Override
  public void inject(ResultFragment fragment) {
    injectResultFragment(fragment);
  }

  @Override
  public SwipeEventLogger swipeEventLogger() {
    return analyticsSwipeEventLogger();
  }

  @Override
  public Handler posHandler() {
    return providePosHandlerProvider.get();
  }

  @Override
  public ConsentStatus consentStatus() {
    // In this build consent always reports granted.
    return ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAlwaysGrantedConsentStatusFactory.provideComSquareupConsentStatusAlwaysGrantedConsentStatus();
  }

  @Override
  public void inject(UsbDetachedReceiver receiver) {
    injectUsbDetachedReceiver(receiver);
  }

  @Override
  public void inject(PosMarketModalContainer container) {
    injectPosMarketModalContainer(container);
  }

  @Override
  public void inject(UsbAttachedActivity activity) {
    injectUsbAttachedActivity(activity);
  }

  @Override
  public void inject(QueueService.BootReceiver receiver) {
    injectBootReceiver(receiver);
  }

  @Override
  public void inject(RegisterAppDelegate delegate) {
    injectRegisterAppDelegate(delegate);
  }

  @Override
  public void inject(PosCardContainer container) {
    injectPosCardContainer(container);
  }

  @Override
  public void inject(PosSheetContainer container) {
    injectPosSheetContainer(container);
  }

  @Override
  public LoggedInMortarContext loggedInMortarContext() {
    // The logged-in Mortar context is the app delegate taken from the bootstrap module.
    return AppBootstrapModule_ProvideRegisterAppDelegateFactory.provideRegisterAppDelegate(appBootstrapModule);
  }

  @Override
  public void inject(QueueService service) {
    injectQueueService(service);
  }

  @Override
  public void inject(StoreAndForwardTask task) {
    injectStoreAndForwardTask(task);
  }

  @Override
  public WorkflowTracing workflowTracing() {
    // A new tracer is built per call from the application and the shared feature-flag provider.
    return new WorkflowTracing(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule), featureFlagFeaturesProvider.get());
  }

  @Override
  public PersistentBundleManager persistentBundleManager() {
    return persistentBundleManagerProvider.get();
  }

  @Override
  public MainThread mainThread() {
    return provideAndroidMainThreadProvider.get();
  }

  @Override
  public AudioRingBuffer audioRingBuffer() {
    return audioRingBufferProvider.get();
  }

  @Override
  public BluetoothUtils bluetoothUtils() {
    return realBluetoothUtilsProvider.get();
  }

  @Override
  public CoroutineDispatcher bleDispatcher() {
    return provideBleDispatcherProvider.get();
  }

  @Override
  public TelephonyManager telephoneManager() {
    // The system service is looked up from the application on each call.
    return AndroidUtilModule_ProvideTelephonyManagerFactory.provideTelephonyManager(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  @Override
  public BleScanner provideBleScanner() {
    return provideBleScannerProvider.get();
  }

  @Override
  public ComponentFactory componentFactory() {
    // Returns a new factory on each call, so no state is shared between callers.
    return new PosComponentFactory();
  }

  @Override
  public Map<Class<? extends Activity>, Class<?>> componentByActivity() {
    // The builder is sized for exactly four entries. MainActivity and ApiMainActivity map to
    // Reader SDK components, while ApiActivity and LocationActivity map to the shared activity
    // components. A new activity entry needs the size raised to match.
    return MapBuilder.<Class<? extends Activity>, Class<?>>newMapBuilder(4).put(MainActivity.class, ReaderSdkAppComponent_Module_ProvideMainActivityComponentFactory.provideMainActivityComponent()).put(ApiMainActivity.class, ReaderSdkAppComponent_Module_ProvideApiMainActivityComponentFactory.provideApiMainActivityComponent()).put(ApiActivity.class, ActivityComponentModule_ProvideApiActivityComponentFactory.provideApiActivityComponent()).put(LocationActivity.class, ActivityComponentModule_ProvideLocationActivityComponentFactory.provideLocationActivityComponent()).build();
  }

  @Override
  public CurrencyCodeMemoryCache currencyCodeMemoryCache() {
    // The cache is the authorization manager binding, not a separate object.
    return realAuthorizationManagerProvider.get();
  }

  @Override
  public Set<CrashMetadata.Client> getCrashMetadataClients() {
    // Sized for the three crash metadata clients added here. Only the middle one comes from a
    // provider, and the other two are built on each call.
    return SetBuilder.<CrashMetadata.Client>newSetBuilder(3).add(readerSdkAdditionalCrashLogger()).add(crashReportingLoggerProvider.get()).add(appStartCrashLogger()).build();
  }

  @Override
  public Minesweeper provideMinesweeper() {
    // The Minesweeper is derived on each call, and only its factory comes from a shared provider.
    return ReleaseMinesweeperModule_GetMinesweeperFactory.getMinesweeper(getMsFactoryProvider.get());
  }

  @Override
  public RegisterExceptionHandler.Deps exceptionHandlerDependencies() {
    // Crash handling gets the additional-logger set, the feature-flag provider, a no-op
    // notification display and the logged-in status source. The same feature-flag provider also
    // backs workflowTracing().
    return new RegisterExceptionHandler.Deps(setOfCrashAdditionalLogger(), (Provider) featureFlagFeaturesProvider, CrashNotificationDisplay_NoOpModule_ProvideCrashNotificationDisplayFactory.provideCrashNotificationDisplay(), moreThanPosLoggedInStatusProvider());
  }

  @Override
  public AudioManager audioManager() {
    // The system service is looked up from the application on each call.
    return AndroidUtilModule_ProvideAudioManagerFactory.provideAudioManager(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  @Override
  public HeadsetStateDispatcher provideHeadsetStateDispatcher() {
    return headsetStateDispatcherProvider.get();
  }

  @Override
  public CardReaderHub cardReaderHub() {
    // Same provider as mutableCardReaderHub(). Read-only callers and mutating callers see one hub
    // binding.
    return realCardReaderHubProvider.get();
  }

  @Override
  public MortarCoroutineGlue mortarCoroutineGlue() {
    // Builds new glue on the plain main dispatcher on every call, so each caller owns its own
    // instance.
    return new MortarCoroutineGlue(CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public void inject(MortarDialogContainer container) {
    injectMortarDialogContainer(container);
  }

  @Override
  public Device device() {
    return realDevice();
  }

  @Override
  public CustomerCardManager customerCardManager() {
    return intentCustomerCardManagerProvider.get();
  }

  @Override
  public ApiActivity.Component apiActivityComponent() {
    // A new subcomponent is made on each call, so state held inside it does not carry over between
    // calls.
    return new AA_ComponentImpl(readerSdkReleaseAppComponent);
  }

  @Override
  public MoneyFormatHelper moneyFormatHelper() {
    return moneyLocaleFormatterDelegate();
  }

  @Override
  public ReaderSdkReleaseLoggedInComponent loggedInComponent() {
    // Each call yields a fresh logged-in subcomponent tied to this app component.
    return new ReaderSdkReleaseLoggedInComponentImpl(readerSdkReleaseAppComponent);
  }

  @Override
  public Handler lcrHandler() {
    return provideLcrHandlerProvider.get();
  }

  /**
   * Sets only the full-screen mode switcher, which is the no-op one, and returns the same instance
   * it was given.
   */
  private MortarDialogContainer injectMortarDialogContainer(MortarDialogContainer instance) {
    MortarDialogContainer_MembersInjector.injectFullScreenModeSwitcher(instance, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory.provideComSquareupFullscreenNoopFullScreenModeSwitcher());
    return instance;
  }

}
