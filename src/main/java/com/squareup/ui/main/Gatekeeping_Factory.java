/*
 * Makes Gatekeeping, which has no dependencies; each new object carries its own update stream.
 */
package com.squareup.ui.main;

import dagger.internal.Factory;

public final class Gatekeeping_Factory implements Factory<Gatekeeping> {
  public Gatekeeping_Factory() {
  }

  @Override
  public Gatekeeping get() {
    return newInstance();
  }

  public static Gatekeeping_Factory create() {
    return new Gatekeeping_Factory();
  }

  public static Gatekeeping newInstance() {
    return new Gatekeeping();
  }
}
