/*
 * Builds ReaderBatteryStatusHandler from five providers. Four values are fetched when get() runs.
 * The Flow is passed as a Lazy, so the handler's constructor receives a wrapper, and the Flow
 * itself is not fetched while the handler is built.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.ui.cardreader.BatteryLevelToaster;
import com.squareup.util.Res;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new ReaderBatteryStatusHandler.
 */
public final class ReaderBatteryStatusHandler_Factory implements Factory<ReaderBatteryStatusHandler> {
  private final Provider<BatteryLevelToaster> batteryToasterProvider;
  private final Provider<Res> resProvider;
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;
  /**
   * Stored like the other providers but never called directly here; get() wraps it with
   * DoubleCheck.lazy instead.
   */
  private final Provider<Flow> flowProvider;
  private final Provider<Cardreaders> cardreadersProvider;

  public ReaderBatteryStatusHandler_Factory(Provider<BatteryLevelToaster> batteryToasterProvider,
      Provider<Res> resProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Flow> flowProvider,
      Provider<Cardreaders> cardreadersProvider) {
    this.batteryToasterProvider = batteryToasterProvider;
    this.resProvider = resProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.flowProvider = flowProvider;
    this.cardreadersProvider = cardreadersProvider;
  }

  @Override
  public ReaderBatteryStatusHandler get() {
    // DoubleCheck.lazy makes a new Lazy on each get(), so each handler gets its own wrapper. Its
    // first Lazy.get() asks flowProvider once and keeps the result, and later calls return that
    // same Flow.
    return newInstance(batteryToasterProvider.get(), resProvider.get(), readerIssueScreenRequestSinkProvider.get(), DoubleCheck.lazy(flowProvider), cardreadersProvider.get());
  }

  public static ReaderBatteryStatusHandler_Factory create(Provider<BatteryLevelToaster> batteryToasterProvider,
      Provider<Res> resProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Flow> flowProvider,
      Provider<Cardreaders> cardreadersProvider) {
    return new ReaderBatteryStatusHandler_Factory(batteryToasterProvider, resProvider, readerIssueScreenRequestSinkProvider, flowProvider, cardreadersProvider);
  }

  /**
   * Takes Lazy<Flow> rather than Flow, so code that builds a handler by hand must wrap its Flow
   * too.
   */
  public static ReaderBatteryStatusHandler newInstance(BatteryLevelToaster batteryToaster,
      Res res,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      Lazy<Flow> flow,
      Cardreaders cardreaders) {
    return new ReaderBatteryStatusHandler(batteryToaster, res, readerIssueScreenRequestSink, flow, cardreaders);
  }
}
