/*
 * Supplies ReaderIssueScreenRequestSink, which needs no dependencies, so one stateless factory
 * object is shared by every caller of create().
 */
package com.squareup.cardreader.dipper;

import dagger.internal.Factory;

public final class ReaderIssueScreenRequestSink_Factory implements Factory<ReaderIssueScreenRequestSink> {
  @Override
  public ReaderIssueScreenRequestSink get() {
    return newInstance();
  }

  public static ReaderIssueScreenRequestSink_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderIssueScreenRequestSink newInstance() {
    return new ReaderIssueScreenRequestSink();
  }

  /**
   * The holder class builds that shared factory only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ReaderIssueScreenRequestSink_Factory INSTANCE =
        new ReaderIssueScreenRequestSink_Factory();
  }
}
