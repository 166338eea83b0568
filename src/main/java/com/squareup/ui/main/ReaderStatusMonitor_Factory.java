/*
 * Wires ReaderStatusMonitor's nine constructor arguments from nine providers, held in arg0Provider
 * to arg8Provider; the numbers follow the constructor's parameter order. get() asks eight of them
 * for a value at once. It wraps the Flow provider in a Lazy, so the Flow is fetched only when the
 * monitor first uses it, as showReaderSettings() does. create() and newInstance() take the same
 * arguments in the same order.
 */
package com.squareup.ui.main;

import android.app.Application;
import com.squareup.analytics.Analytics;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new ReaderStatusMonitor.
 */
public final class ReaderStatusMonitor_Factory implements Factory<ReaderStatusMonitor> {
  /**
   * These fields must stay in step with the monitor's parameters: arg0Provider gives the
   * Analytics, arg1Provider the ApiReaderSettingsController, and so on up to arg8Provider for the
   * Application.
   */
  private final Provider<Analytics> arg0Provider;
  private final Provider<ApiReaderSettingsController> arg1Provider;
  private final Provider<BadBus> arg2Provider;
  private final Provider<CardReaderHubUtils> arg3Provider;
  private final Provider<CardReaderOracle> arg4Provider;
  private final Provider<Features> arg5Provider;
  private final Provider<Flow> arg6Provider;
  private final Provider<PosContainer> arg7Provider;
  private final Provider<Application> arg8Provider;

  /**
   * This constructor only stores the providers; none of them is asked for a value until get().
   */
  public ReaderStatusMonitor_Factory(Provider<Analytics> arg0Provider,
      Provider<ApiReaderSettingsController> arg1Provider,
      Provider<BadBus> arg2Provider,
      Provider<CardReaderHubUtils> arg3Provider,
      Provider<CardReaderOracle> arg4Provider,
      Provider<Features> arg5Provider,
      Provider<Flow> arg6Provider,
      Provider<PosContainer> arg7Provider,
      Provider<Application> arg8Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.arg8Provider = arg8Provider;
  }

  @Override
  public ReaderStatusMonitor get() {
    // DoubleCheck.lazy wraps arg6Provider, so the Flow is fetched on the first Lazy.get() and the
    // same object is returned after that. With a plain get() here, a Flow would be needed as soon
    // as the monitor is built.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), DoubleCheck.lazy(arg6Provider), arg7Provider.get(), arg8Provider.get());
  }

  public static ReaderStatusMonitor_Factory create(Provider<Analytics> arg0Provider,
      Provider<ApiReaderSettingsController> arg1Provider,
      Provider<BadBus> arg2Provider,
      Provider<CardReaderHubUtils> arg3Provider,
      Provider<CardReaderOracle> arg4Provider,
      Provider<Features> arg5Provider,
      Provider<Flow> arg6Provider,
      Provider<PosContainer> arg7Provider,
      Provider<Application> arg8Provider) {
    return new ReaderStatusMonitor_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider);
  }

  /**
   * The Flow arrives here already as a Lazy, so a caller that skips get() must wrap it itself.
   */
  public static ReaderStatusMonitor newInstance(Analytics arg0,
      ApiReaderSettingsController arg1,
      BadBus arg2,
      CardReaderHubUtils arg3,
      CardReaderOracle arg4,
      Features arg5,
      Lazy<Flow> arg6,
      PosContainer arg7,
      Application arg8) {
    return new ReaderStatusMonitor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }
}
