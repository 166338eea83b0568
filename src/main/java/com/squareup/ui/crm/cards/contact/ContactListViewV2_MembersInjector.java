package com.squareup.ui.crm.cards.contact;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link ContactListViewV2}.
 */
public final class ContactListViewV2_MembersInjector implements MembersInjector<ContactListViewV2> {
  private final Provider<ContactListPresenterV2> presenterProvider;

  public ContactListViewV2_MembersInjector(Provider<ContactListPresenterV2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactListViewV2> create(Provider<ContactListPresenterV2> presenterProvider) {
    return new ContactListViewV2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactListViewV2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /** The presenter's class is package-private, so the component hands it in as Object. */
  public static void injectPresenter(ContactListViewV2 instance, Object presenter) {
    instance.presenter = (ContactListPresenterV2) presenter;
  }
}
