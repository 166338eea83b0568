/*
 * Satisfies LoggedOutStarter for a build without the logged-out flow: the nested Dagger module
 * binds the interface to this class, and all three methods throw IllegalStateException, so any
 * attempt to open login, session-expired or logged-out screens fails immediately instead of
 * silently doing nothing.
 */
package com.squareup.sdk.reader.loggedout;

import android.app.Activity;
import android.content.Context;

import com.squareup.loggedout.LoggedOutStarter;

import dagger.Binds;

import javax.inject.Inject;

public class NoLoggedOutStarter implements LoggedOutStarter {

  @dagger.Module
  public static abstract class Module {
    @Binds abstract LoggedOutStarter provideLoggedOutStarter(NoLoggedOutStarter impl);
  }

  @Inject NoLoggedOutStarter() {
  }

  @Override public void startLoggedOutActivity(final Activity activity) {
    throw new IllegalStateException("The logged out flow should never be launched, the logged out "
        + "feature is not included.");
  }

  @Override public void showLogin(Context context) {
    throw new IllegalStateException("The logged out flow should never be launched, the logged out "
        + "feature is not included.");
  }

  @Override public void showSessionExpired(Context context) {
    throw new IllegalStateException("The logged out flow should never be launched, the logged out "
        + "feature is not included.");
  }
}
