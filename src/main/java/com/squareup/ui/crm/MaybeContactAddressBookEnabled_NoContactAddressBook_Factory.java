/*
 * A Dagger factory that holds no state, so create always returns the one shared INSTANCE, while
 * each get builds a new NoContactAddressBook through newInstance.
 */
package com.squareup.ui.crm;

import dagger.internal.Factory;

public final class MaybeContactAddressBookEnabled_NoContactAddressBook_Factory
    implements Factory<MaybeContactAddressBookEnabled.NoContactAddressBook> {
  private static final MaybeContactAddressBookEnabled_NoContactAddressBook_Factory INSTANCE =
      new MaybeContactAddressBookEnabled_NoContactAddressBook_Factory();

  @Override public MaybeContactAddressBookEnabled.NoContactAddressBook get() {
    return newInstance();
  }

  public static MaybeContactAddressBookEnabled_NoContactAddressBook_Factory create() {
    return INSTANCE;
  }

  public static MaybeContactAddressBookEnabled.NoContactAddressBook newInstance() {
    return new MaybeContactAddressBookEnabled.NoContactAddressBook();
  }
}
