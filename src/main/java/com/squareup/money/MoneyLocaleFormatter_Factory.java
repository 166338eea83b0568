/*
 * Supplies a no-argument MoneyLocaleFormatter to Dagger. The factory holds no state, so create()
 * returns one shared factory instance.
 */
package com.squareup.money;

import dagger.internal.Factory;

public final class MoneyLocaleFormatter_Factory implements Factory<MoneyLocaleFormatter> {
  @Override
  public MoneyLocaleFormatter get() {
    return newInstance();
  }

  public static MoneyLocaleFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneyLocaleFormatter newInstance() {
    return new MoneyLocaleFormatter();
  }

  /**
   * Holder class: INSTANCE is created on first access, lazily and thread-safely, through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final MoneyLocaleFormatter_Factory INSTANCE = new MoneyLocaleFormatter_Factory();
  }
}
