/*
 * Sets DialogBuilder's two lateinit fields from the graph. create() calls inject on the parent
 * component, and both fields must be filled before it reads runner.country or loads the state
 * arrays.
 */
package com.squareup.address;

import com.squareup.util.Res;

/** Dagger members injector of {@link StatePickerScreen.DialogBuilder}. */
public final class StatePickerScreen_DialogBuilder_MembersInjector {
  private StatePickerScreen_DialogBuilder_MembersInjector() {
  }

  public static void injectRes(StatePickerScreen.DialogBuilder instance, Res res) {
    instance.res = res;
  }

  public static void injectRunner(StatePickerScreen.DialogBuilder instance,
      AddressLayoutRunner runner) {
    instance.runner = runner;
  }
}
