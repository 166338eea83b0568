/*
 * Supplies NoMessageBarController objects. create() returns one shared factory held by a lazily
 * loaded holder, and each get() builds a new controller.
 */
package com.squareup.messagebar.v2;

import dagger.internal.Factory;

public final class NoMessageBarController_Factory implements Factory<NoMessageBarController> {
  @Override
  public NoMessageBarController get() {
    return newInstance();
  }

  public static NoMessageBarController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoMessageBarController newInstance() {
    return new NoMessageBarController();
  }

  /**
   * Created once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final NoMessageBarController_Factory INSTANCE = new NoMessageBarController_Factory();
  }
}
