/*
 * Dagger module that opens the SharedPreferences that Users.getUserPreferences returns for the
 * injected Application and user ID String, then wraps them in RxSharedPreferences for reactive
 * access.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.user.Users;

import dagger.Provides;

@dagger.Module
public class LoggedInSettingsPreferenceModule {

  @Provides static SharedPreferences provideUserPreferences(
      Application app, String userId) {
    return Users.getUserPreferences(app, userId);
  }

  @Provides static RxSharedPreferences provideRx2UserPreferences(
      SharedPreferences preferences) {
    return RxSharedPreferences.create(preferences);
  }
}
