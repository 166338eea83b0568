/*
 * Supplies the Gson instance to an UploadFailure after the object exists: injectMembers takes one
 * value from the provider on each call and assigns it straight to the instance's gson field.
 */
package com.squareup.queue;

import com.google.gson.Gson;
import com.squareup.queue.retrofit.RetrofitTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFailure_MembersInjector<T extends RetrofitTask> implements MembersInjector<UploadFailure<T>> {
  private final Provider<Gson> gsonProvider;

  public UploadFailure_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <T extends RetrofitTask> MembersInjector<UploadFailure<T>> create(Provider<Gson> gsonProvider) {
    return new UploadFailure_MembersInjector<T>(gsonProvider);
  }

  @Override
  public void injectMembers(UploadFailure<T> instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Public and static, so any injector working on an UploadFailure can set this field without
   * building this class.
   */
  public static <T extends RetrofitTask> void injectGson(UploadFailure<T> instance, Gson gson) {
    instance.gson = gson;
  }
}
