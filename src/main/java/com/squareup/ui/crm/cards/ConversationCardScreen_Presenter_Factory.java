/*
 * Builds ConversationCardScreen presenters for Dagger. Each get() takes a Runner from the provider
 * and hands it to newInstance.
 */
package com.squareup.ui.crm.cards;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class ConversationCardScreen_Presenter_Factory implements Factory<ConversationCardScreen.Presenter> {
  /**
   * The wildcard type lets a provider of any Runner implementation be passed without a cast.
   */
  private final Provider<? extends ConversationCardScreen.Runner> runnerProvider;

  public ConversationCardScreen_Presenter_Factory(Provider<? extends ConversationCardScreen.Runner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public ConversationCardScreen.Presenter get() {
    return newInstance(runnerProvider.get());
  }

  public static ConversationCardScreen_Presenter_Factory create(Provider<? extends ConversationCardScreen.Runner> runnerProvider) {
    return new ConversationCardScreen_Presenter_Factory(runnerProvider);
  }

  /**
   * Lets callers that already hold a Runner build a presenter without a provider.
   */
  public static ConversationCardScreen.Presenter newInstance(ConversationCardScreen.Runner runner) {
    return new ConversationCardScreen.Presenter(runner);
  }
}
