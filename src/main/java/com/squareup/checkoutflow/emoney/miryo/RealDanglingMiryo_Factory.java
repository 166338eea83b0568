/*
 * Builds RealDanglingMiryo for Dagger from three AtomicSyncedValue settings: an in-Miryo flag, the
 * connection id and the transaction id. The constructor or create() stores their providers. Each
 * get() reads all three and passes them to newInstance in that order.
 */
package com.squareup.checkoutflow.emoney.miryo;

import com.squareup.persistent.AtomicSyncedValue;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealDanglingMiryo_Factory implements Factory<RealDanglingMiryo> {
  private final Provider<AtomicSyncedValue<Boolean>> inMiryoProvider;

  /**
   * This provider and the next have the same type, AtomicSyncedValue<String>, so only their
   * position keeps the connection id ahead of the transaction id.
   */
  private final Provider<AtomicSyncedValue<String>> connectionIdSettingProvider;

  private final Provider<AtomicSyncedValue<String>> transactionIdSettingProvider;

  public RealDanglingMiryo_Factory(Provider<AtomicSyncedValue<Boolean>> inMiryoProvider,
      Provider<AtomicSyncedValue<String>> connectionIdSettingProvider,
      Provider<AtomicSyncedValue<String>> transactionIdSettingProvider) {
    this.inMiryoProvider = inMiryoProvider;
    this.connectionIdSettingProvider = connectionIdSettingProvider;
    this.transactionIdSettingProvider = transactionIdSettingProvider;
  }

  @Override
  public RealDanglingMiryo get() {
    return newInstance(inMiryoProvider.get(), connectionIdSettingProvider.get(),
        transactionIdSettingProvider.get());
  }

  public static RealDanglingMiryo_Factory create(Provider<AtomicSyncedValue<Boolean>> inMiryoProvider,
      Provider<AtomicSyncedValue<String>> connectionIdSettingProvider,
      Provider<AtomicSyncedValue<String>> transactionIdSettingProvider) {
    return new RealDanglingMiryo_Factory(inMiryoProvider, connectionIdSettingProvider,
        transactionIdSettingProvider);
  }

  public static RealDanglingMiryo newInstance(AtomicSyncedValue<Boolean> inMiryo,
      AtomicSyncedValue<String> connectionIdSetting,
      AtomicSyncedValue<String> transactionIdSetting) {
    // Swapping the two string settings would still compile and run, but it would put each id in
    // the other's place.
    return new RealDanglingMiryo(inMiryo, connectionIdSetting, transactionIdSetting);
  }
}
