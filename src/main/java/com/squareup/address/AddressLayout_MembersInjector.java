package com.squareup.address;

/** Dagger members injector of {@link AddressLayout}. */
public final class AddressLayout_MembersInjector {
  private AddressLayout_MembersInjector() {
  }

  public static void injectRunner(AddressLayout instance, AddressLayoutRunner runner) {
    instance.runner = runner;
  }
}
