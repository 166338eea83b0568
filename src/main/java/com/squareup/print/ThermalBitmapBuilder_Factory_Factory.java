/*
 * Provides ThermalBitmapBuilder.Factory to Dagger from five providers. create only stores the
 * providers and reads none of them. get reads every provider at call time and passes the values to
 * newInstance, so each call yields a new builder factory built from what the providers return
 * then.
 */
package com.squareup.print;

import android.app.Application;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.pollexor.Thumbor;

/**
 * Dagger factory. Each get() makes a new builder factory.
 */
public final class ThermalBitmapBuilder_Factory_Factory implements Factory<ThermalBitmapBuilder.Factory> {
  private final Provider<Application> contextProvider;

  /**
   * The wildcard lets a provider of any Features subtype be passed in.
   */
  private final Provider<? extends Features> featuresProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Thumbor> thumborProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ThermalBitmapBuilder_Factory_Factory(Provider<Application> contextProvider,
      Provider<? extends Features> featuresProvider,
      Provider<Picasso> picassoProvider,
      Provider<Thumbor> thumborProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.featuresProvider = featuresProvider;
    this.picassoProvider = picassoProvider;
    this.thumborProvider = thumborProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override public ThermalBitmapBuilder.Factory get() {
    // The argument order must match the Factory constructor: context, features, picasso, thumbor,
    // then main scheduler. All five providers are read on every call.
    return newInstance(contextProvider.get(), featuresProvider.get(), picassoProvider.get(), thumborProvider.get(), mainSchedulerProvider.get());
  }

  public static ThermalBitmapBuilder_Factory_Factory create(
      Provider<Application> contextProvider,
      Provider<? extends Features> featuresProvider,
      Provider<Picasso> picassoProvider,
      Provider<Thumbor> thumborProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ThermalBitmapBuilder_Factory_Factory(contextProvider, featuresProvider, picassoProvider, thumborProvider, mainSchedulerProvider);
  }

  public static ThermalBitmapBuilder.Factory newInstance(Application context, Features features, Picasso picasso, Thumbor thumbor, Scheduler mainScheduler) {
    return new ThermalBitmapBuilder.Factory(context, features, picasso, thumbor, mainScheduler);
  }
}
