/*
 * Sets EmailCollectionTask's one injected field, a RolodexServiceHelper, from the provider stored
 * at construction. Each injectMembers call fetches a value and passes it to injectRolodex, which
 * assigns the lateinit field directly. The task's receivedResponse reads that field, so injection
 * must come first.
 */
package com.squareup.queue.crm;

import com.squareup.crm.services.RolodexServiceHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link EmailCollectionTask}.
 */
public final class EmailCollectionTask_MembersInjector implements MembersInjector<EmailCollectionTask> {
  private final Provider<RolodexServiceHelper> rolodexProvider;

  public EmailCollectionTask_MembersInjector(Provider<RolodexServiceHelper> rolodexProvider) {
    this.rolodexProvider = rolodexProvider;
  }

  public static MembersInjector<EmailCollectionTask> create(Provider<RolodexServiceHelper> rolodexProvider) {
    return new EmailCollectionTask_MembersInjector(rolodexProvider);
  }

  @Override
  public void injectMembers(EmailCollectionTask instance) {
    injectRolodex(instance, rolodexProvider.get());
  }

  public static void injectRolodex(EmailCollectionTask instance, RolodexServiceHelper rolodex) {
    instance.rolodex = rolodex;
  }
}
