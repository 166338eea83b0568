/*
 * Dagger factory that builds RealPairingStarterWorkflow from eight injected dependencies. The
 * object graph either calls create once with one Provider per dependency and then get() for each
 * instance, or calls newInstance directly with values it already holds. Both paths end in the same
 * constructor call. get() pulls a value from every provider on each call, so whether two workflows
 * share a dependency depends on how that provider is scoped, not on this class.
 */
package com.squareup.cdx.blepairing;

import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.CardreadersLifecycleListener;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RealPairingStarterWorkflow_Factory implements Factory<RealPairingStarterWorkflow> {
  /**
   * Providers are kept unresolved so that no dependency is looked up until get() runs; each field
   * feeds the constructor argument in the same position.
   */
  private final Provider<PairingWorkflow> pairingWorkflowProvider;
  private final Provider<Cardreaders> cardreadersProvider;
  private final Provider<Unique> uniqueProvider;
  private final Provider<BluetoothStatusStream> bluetoothStatusStreamProvider;
  private final Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;
  private final Provider<MovieLauncher> movieLauncherProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Only stores the providers and does no lookups, so building the factory stays cheap even when a
   * dependency is costly to create.
   */
  public RealPairingStarterWorkflow_Factory(
      Provider<PairingWorkflow> pairingWorkflowProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<Unique> uniqueProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.pairingWorkflowProvider = pairingWorkflowProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.uniqueProvider = uniqueProvider;
    this.bluetoothStatusStreamProvider = bluetoothStatusStreamProvider;
    this.cardreadersLifecycleListenerProvider = cardreadersLifecycleListenerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.movieLauncherProvider = movieLauncherProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  /**
   * Resolves every provider in field order and hands the values to newInstance; if a provider
   * throws, the build stops before the workflow constructor runs.
   */
  @Override
  public RealPairingStarterWorkflow get() {
    return newInstance(
        pairingWorkflowProvider.get(),
        cardreadersProvider.get(),
        uniqueProvider.get(),
        bluetoothStatusStreamProvider.get(),
        cardreadersLifecycleListenerProvider.get(),
        browserLauncherProvider.get(),
        movieLauncherProvider.get(),
        accountStatusSettingsProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers in a new factory and adds no other
   * behaviour.
   */
  public static RealPairingStarterWorkflow_Factory create(
      Provider<PairingWorkflow> pairingWorkflowProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<Unique> uniqueProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<CardreadersLifecycleListener> cardreadersLifecycleListenerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new RealPairingStarterWorkflow_Factory(
        pairingWorkflowProvider,
        cardreadersProvider,
        uniqueProvider,
        bluetoothStatusStreamProvider,
        cardreadersLifecycleListenerProvider,
        browserLauncherProvider,
        movieLauncherProvider,
        accountStatusSettingsProvider);
  }

  /**
   * Argument order mirrors RealPairingStarterWorkflow's constructor, so adding or reordering a
   * constructor parameter needs matching changes here, in get(), in create and in the fields.
   */
  public static RealPairingStarterWorkflow newInstance(
      PairingWorkflow pairingWorkflow,
      Cardreaders cardreaders,
      Unique unique,
      BluetoothStatusStream bluetoothStatusStream,
      CardreadersLifecycleListener cardreadersLifecycleListener,
      BrowserLauncher browserLauncher,
      MovieLauncher movieLauncher,
      AccountStatusSettings accountStatusSettings) {
    return new RealPairingStarterWorkflow(pairingWorkflow,
        cardreaders,
        unique,
        bluetoothStatusStream,
        cardreadersLifecycleListener,
        browserLauncher,
        movieLauncher,
        accountStatusSettings);
  }
}
