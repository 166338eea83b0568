/*
 * Sets ConversationView's presenter field: injectMembers takes one presenter from the provider on
 * each call and hands it to the static injectPresenter, which casts its Object argument to
 * ConversationPresenter.
 */
package com.squareup.ui.crm;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link ConversationView}.
 */
public final class ConversationView_MembersInjector implements MembersInjector<ConversationView> {
  private final Provider<ConversationPresenter> presenterProvider;

  public ConversationView_MembersInjector(Provider<ConversationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationView> create(Provider<ConversationPresenter> presenterProvider) {
    return new ConversationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConversationView instance) {
    // Each call reads the provider again, so the provider decides whether views share one
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConversationView instance, Object presenter) {
    instance.presenter = (ConversationPresenter) presenter;
  }
}
