/*
 * Supplies a short DateFormat through Dagger's Factory interface, built by
 * TextModule.provideShortDateFormat from the Android Application rather than from a Locale. The
 * Application provider is stored at construction and read only in get().
 */
package com.squareup.text;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateFormatFactory implements Factory<DateFormat> {
  private final Provider<Application> applicationProvider;

  public TextModule_ProvideShortDateFormatFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateFormat get() {
    // The Application is fetched on each call, and TextModule is invoked again each time; nothing
    // is kept between calls.
    return provideShortDateFormat(applicationProvider.get());
  }

  public static TextModule_ProvideShortDateFormatFactory create(
      Provider<Application> applicationProvider) {
    return new TextModule_ProvideShortDateFormatFactory(applicationProvider);
  }

  public static DateFormat provideShortDateFormat(Application application) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideShortDateFormat(application));
  }
}
