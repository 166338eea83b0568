package com.squareup.ui;

import com.squareup.cardreader.dipper.ReaderIssueNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealDisplaysWarningScreen.
 */
public final class RealDisplaysWarningScreen_Factory implements Factory<RealDisplaysWarningScreen> {
  private final Provider<ReaderIssueNavigator> readerIssueNavigatorProvider;

  public RealDisplaysWarningScreen_Factory(Provider<ReaderIssueNavigator> readerIssueNavigatorProvider) {
    this.readerIssueNavigatorProvider = readerIssueNavigatorProvider;
  }

  @Override
  public RealDisplaysWarningScreen get() {
    return newInstance(readerIssueNavigatorProvider.get());
  }

  public static RealDisplaysWarningScreen_Factory create(Provider<ReaderIssueNavigator> readerIssueNavigatorProvider) {
    return new RealDisplaysWarningScreen_Factory(readerIssueNavigatorProvider);
  }

  public static RealDisplaysWarningScreen newInstance(ReaderIssueNavigator readerIssueNavigator) {
    return new RealDisplaysWarningScreen(readerIssueNavigator);
  }
}
