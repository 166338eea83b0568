/*
 * Supplies a time DateFormat through Dagger's Factory interface, built by
 * TextModule.provideTimeFormat from the Android Application rather than from a Locale. The
 * Application provider is stored at construction and read only in get().
 */
package com.squareup.text;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideTimeFormatFactory implements Factory<DateFormat> {
  private final Provider<Application> applicationProvider;

  public TextModule_ProvideTimeFormatFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateFormat get() {
    // The Application is fetched on each call, and TextModule is invoked again each time; nothing
    // is kept between calls.
    return provideTimeFormat(applicationProvider.get());
  }

  public static TextModule_ProvideTimeFormatFactory create(
      Provider<Application> applicationProvider) {
    return new TextModule_ProvideTimeFormatFactory(applicationProvider);
  }

  public static DateFormat provideTimeFormat(Application application) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideTimeFormat(application));
  }
}
