/*
 * Dagger factory for NotificationWrapper: create only stores the Res provider, and each get pulls
 * a Res from it and builds a new wrapper through newInstance. newInstance can also be called
 * directly with a Res.
 */
package com.squareup.notification;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationWrapper_Factory implements Factory<NotificationWrapper> {
  private final Provider<Res> resProvider;

  public NotificationWrapper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public NotificationWrapper get() {
    return newInstance(resProvider.get());
  }

  public static NotificationWrapper_Factory create(Provider<Res> resProvider) {
    return new NotificationWrapper_Factory(resProvider);
  }

  public static NotificationWrapper newInstance(Res res) {
    return new NotificationWrapper(res);
  }
}
