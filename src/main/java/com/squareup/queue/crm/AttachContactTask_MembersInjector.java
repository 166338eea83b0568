/*
 * Sets AttachContactTask's RolodexService field from a stored provider. injectMembers calls get
 * once per run and passes the value to the static setter. Because the task's field is lateinit,
 * receivedResponse throws on reading it until this has run.
 */
package com.squareup.queue.crm;

import com.squareup.crm.services.RolodexService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link AttachContactTask}.
 */
public final class AttachContactTask_MembersInjector implements MembersInjector<AttachContactTask> {
  private final Provider<RolodexService> rolodexServiceProvider;

  public AttachContactTask_MembersInjector(Provider<RolodexService> rolodexServiceProvider) {
    this.rolodexServiceProvider = rolodexServiceProvider;
  }

  public static MembersInjector<AttachContactTask> create(Provider<RolodexService> rolodexServiceProvider) {
    return new AttachContactTask_MembersInjector(rolodexServiceProvider);
  }

  @Override
  public void injectMembers(AttachContactTask instance) {
    injectRolodexService(instance, rolodexServiceProvider.get());
  }

  public static void injectRolodexService(AttachContactTask instance, RolodexService rolodexService) {
    instance.rolodexService = rolodexService;
  }
}
