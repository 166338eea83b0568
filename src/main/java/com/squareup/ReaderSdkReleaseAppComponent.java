/*
 * Declares the app-wide Dagger graph for the Reader SDK release build. The listed modules supply
 * bindings, and the interfaces it extends add their own methods to the same graph. The methods
 * below either expose a single binding or inject members into objects the graph does not create.
 * Under @SingleIn(AppScope.class), bindings scoped to AppScope are made once per component
 * instance and reused by every method and dependent, while unscoped ones are built anew on each
 * request. A method here compiles only when some included module or @Inject constructor supplies
 * its type with the matching qualifier.
 */
package com.squareup;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderContextParent;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.HeadsetStateDispatcher;
import com.squareup.cardreader.MagSwipeFailureFilter;
import com.squareup.cardreader.MutableCardReaderHub;
import com.squareup.cardreader.NativeBinaries;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.ble.BleBondingBroadcastReceiver;
import com.squareup.cardreader.ble.BleScanner;
import com.squareup.cardreader.ble.BluetoothStatusReceiver;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.ble.lock.BleLock;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.cardreaders.Lcr;
import com.squareup.cardreaders.NativeLoggingEnabled;
import com.squareup.cardreaders.Pos;
import com.squareup.consent.status.ConsentStatus;
import com.squareup.container.inversion.MortarDialogContainer;
import com.squareup.container.inversion.PosCardContainer;
import com.squareup.container.inversion.PosMarketModalContainer;
import com.squareup.container.inversion.PosSheetContainer;
import com.squareup.crash.CrashMetadata;
import com.squareup.crashnado.Crashnado;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.hardware.UsbAttachedActivity;
import com.squareup.hardware.UsbDetachedReceiver;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.ms.MsFactory;
import com.squareup.payment.offline.StoreAndForwardTask;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.queue.QueueRootModule;
import com.squareup.queue.QueueService;
import com.squareup.sdk.reader.ReaderSdkAppComponent;
import com.squareup.securetouch.TouchReporting;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.squarewave.wav.AudioRingBuffer;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import com.squareup.ui.ApiActivity;
import com.squareup.ui.SquareActivity;
import com.squareup.ui.component.ComponentFactory;
import com.squareup.ui.component.ComponentFactoryComponent;
import com.squareup.util.Device;
import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionState;
import com.squareup.wavpool.swipe.SwipeBus;
import dagger.Component;
import io.reactivex.Scheduler;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.CoroutineDispatcher;
import shadow.com.squareup.mortar.LoggedInMortarContext;

/**
 * The SDK v1 app graph: what the app's start, its activities, services and views take from it.
 * {@code DaggerReaderSdkReleaseAppComponent} implements it.
 */
@SingleIn(AppScope.class)
@Component(modules = {
    AppBootstrapModule.class,
    DeviceSettingsModule.class,
    GlobalBleModule.class,
    GlobalBleModule.Prod.class,
    GlobalCardReaderModule.class,
    GlobalCardReaderModule.ProdWithoutCardReaderFactory.class,
    GlobalHeadsetModule.class,
    ReaderSdkAppComponent.Module.class,
})
public interface ReaderSdkReleaseAppComponent extends ReaderSdkAppComponent, RegisterAppDelegateAppComponent,
    CardReaderContextParent, SquareActivity.ParentComponent, UsbAttachedActivity.Component,
    UsbDetachedReceiver.Component, QueueRootModule.Component, PosCardContainer.Component,
    PosSheetContainer.Component, PosMarketModalContainer.Component, MortarDialogContainer.Component,
    ComponentFactoryComponent {
  CardReaderListeners cardReaderListeners();
  MsFactory provideMsFactory();
  Headset headset();
  Scheduler provideSquidInterfaceScheduler();
  CardReaderFactory cardReaderFactory();
  Crashnado crashnado();
  HeadsetConnectionState provideHeadsetConnectionState();
  BleBondingBroadcastReceiver provideBleBondingBroadcastReceiver();
  BluetoothDiscoveryBroadcastReceiver provideBluetoothDiscoveryBroadcastReceiver();
  BadBus badBus();
  Application application();
  LibraryLoader libraryLoader();
  // Qualified boolean: Dagger matches on type plus qualifier, so this, the @NativeLoggingEnabled
  // flag and the unqualified running() are three separate bindings.
  @IsReaderSdkApp boolean isReaderSdk();
  AccessibilityManager accessibilityManager();
  // Qualified. bleDispatcher() further down asks for the unqualified CoroutineDispatcher, which is
  // a different binding.
  @Main.Posted CoroutineDispatcher mainDispatcher();
  MutableCardReaderHub mutableCardReaderHub();
  BleLock bleLock();
  BadEventSink badEventSink();
  Thread bleThread();
  CardReaderPauseAndResumer cardReaderPauseAndResumer();
  BluetoothAdapter bluetoothAdapter();
  @NativeLoggingEnabled boolean nativeLoggingEnabled();
  SwipeBus swipeBus();
  RealCardReaderListeners realCardReaderListeners();
  ExecutorService lcrExecutor();
  BluetoothStatusReceiver bluetoothStatusReceiver();
  NativeBinaries provideNativeBinaries();
  // Three Handler bindings are exposed: this unqualified one, @Pos posHandler() and @Lcr
  // lcrHandler(). Dropping a qualifier from either of those would make it request this unqualified
  // Handler instead.
  Handler bleExecutor();
  // Exposes the unqualified boolean binding. Dagger rejects a second unqualified boolean binding
  // in one graph, so any new flag needs a qualifier like those on isReaderSdk() and
  // nativeLoggingEnabled().
  boolean running();
  MagSwipeFailureFilter magSwipeFailureFilter();
  ThreadEnforcer bleThreadEnforcer();
  MinesweeperTicket provideMinesweeperTicket();
  TmnTimings provideTmnTimings();
  TouchReporting touchReporting();
  LoggedInStatusProvider loggedInStatusProvider();
  SwipeEventLogger swipeEventLogger();
  @Pos Handler posHandler();
  ConsentStatus consentStatus();
  // Members injection fills the @Inject fields and methods of an object created elsewhere. Dagger
  // injects by the declared parameter type, so passing a subclass fills only the members that type
  // and its supertypes declare.
  void inject(UsbDetachedReceiver receiver);
  void inject(PosMarketModalContainer container);
  void inject(UsbAttachedActivity activity);
  void inject(QueueService.BootReceiver receiver);
  void inject(RegisterAppDelegate delegate);
  void inject(PosCardContainer container);
  void inject(PosSheetContainer container);
  LoggedInMortarContext loggedInMortarContext();
  void inject(QueueService service);
  void inject(StoreAndForwardTask task);
  PersistentBundleManager persistentBundleManager();
  MainThread mainThread();
  AudioRingBuffer audioRingBuffer();
  BluetoothUtils bluetoothUtils();
  CoroutineDispatcher bleDispatcher();
  TelephonyManager telephoneManager();
  BleScanner provideBleScanner();
  ComponentFactory componentFactory();
  // The whole map binding comes back as one value, keyed by Activity class. Looking up an activity
  // with no entry gives null, as Map.get does.
  Map<Class<? extends Activity>, Class<?>> componentByActivity();
  Set<CrashMetadata.Client> getCrashMetadataClients();
  Minesweeper provideMinesweeper();
  AudioManager audioManager();
  HeadsetStateDispatcher provideHeadsetStateDispatcher();
  CardReaderHub cardReaderHub();
  void inject(MortarDialogContainer container);
  Device device();
  ApiActivity.Component apiActivityComponent();
  ReaderSdkReleaseLoggedInComponent loggedInComponent();
  // Last of the qualified Handler bindings; see bleExecutor().
  @Lcr Handler lcrHandler();
}
