/*
 * Builds RealCuratedImage from four providers, asking each provider for a value on every build.
 * Whether the dependencies end up shared therefore depends on the providers passed in.
 */
package com.squareup.merchantimages;

import android.app.Application;
import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.com.squareup.pollexor.Thumbor;

/**
 * Dagger factory. Each get() makes a new RealCuratedImage.
 */
public final class RealCuratedImage_Factory implements Factory<RealCuratedImage> {
  /**
   * Held in constructor order; get() reads each one once per call.
   */
  private final Provider<SingleImagePicassoFactory> singleImagePicassoFactoryProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Thumbor> thumborProvider;
  private final Provider<Application> contextProvider;

  /**
   * Providers are only stored here, so nothing is resolved until get() runs.
   */
  public RealCuratedImage_Factory(Provider<SingleImagePicassoFactory> singleImagePicassoFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Thumbor> thumborProvider,
      Provider<Application> contextProvider) {
    this.singleImagePicassoFactoryProvider = singleImagePicassoFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.thumborProvider = thumborProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealCuratedImage get() {
    // Argument order matches RealCuratedImage's constructor: picasso factory, settings, Thumbor,
    // then application.
    return newInstance(singleImagePicassoFactoryProvider.get(), settingsProvider.get(), thumborProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point for wiring, equivalent to calling the constructor.
   */
  public static RealCuratedImage_Factory create(Provider<SingleImagePicassoFactory> singleImagePicassoFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Thumbor> thumborProvider,
      Provider<Application> contextProvider) {
    return new RealCuratedImage_Factory(singleImagePicassoFactoryProvider, settingsProvider, thumborProvider, contextProvider);
  }

  /**
   * Builds directly from values already resolved, without going through providers.
   */
  public static RealCuratedImage newInstance(SingleImagePicassoFactory singleImagePicassoFactory,
      AccountStatusSettings settings,
      Thumbor thumbor,
      Application context) {
    return new RealCuratedImage(singleImagePicassoFactory, settings, thumbor, context);
  }
}
