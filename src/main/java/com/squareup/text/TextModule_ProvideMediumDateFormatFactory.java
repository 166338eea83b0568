/*
 * Supplies a medium DateFormat through Dagger's Factory interface, built by
 * TextModule.provideMediumDateFormat from the Android Application rather than from a Locale. The
 * Application provider is stored at construction and read only in get().
 */
package com.squareup.text;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideMediumDateFormatFactory implements Factory<DateFormat> {
  private final Provider<Application> applicationProvider;

  public TextModule_ProvideMediumDateFormatFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateFormat get() {
    // The Application is fetched on each call, and TextModule is invoked again each time; nothing
    // is kept between calls.
    return provideMediumDateFormat(applicationProvider.get());
  }

  public static TextModule_ProvideMediumDateFormatFactory create(
      Provider<Application> applicationProvider) {
    return new TextModule_ProvideMediumDateFormatFactory(applicationProvider);
  }

  public static DateFormat provideMediumDateFormat(Application application) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideMediumDateFormat(application));
  }
}
