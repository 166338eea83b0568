/*
 * Dagger factory for GzipRequestInterceptor. create() returns the single static factory, and each
 * get() or newInstance() builds a fresh interceptor through its package-private constructor.
 */
package com.squareup.http.interceptor;

import dagger.internal.Factory;

/** Has no dependencies, so one shared factory serves every caller. */
public final class GzipRequestInterceptor_Factory implements Factory<GzipRequestInterceptor> {
  private static final GzipRequestInterceptor_Factory INSTANCE = new GzipRequestInterceptor_Factory();

  @Override public GzipRequestInterceptor get() {
    return newInstance();
  }

  public static GzipRequestInterceptor_Factory create() {
    return INSTANCE;
  }

  public static GzipRequestInterceptor newInstance() {
    return new GzipRequestInterceptor();
  }
}
