/*
 * Registers crash-reporting pieces with Dagger. It supplies the Mortar scope hierarchy text, adds
 * both crash loggers to the set of CrashMetadata clients, and adds app-scope Scoped services. The
 * nested Prod module exposes the crash reporter as the breadcrumb logger.
 */
package com.squareup.log;

import com.squareup.crash.CrashMetadata;
import com.squareup.crash.CrashReporter;
import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.crash.internal.CrashBreadcrumbLogger;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import shadow.com.squareup.mortar.AppContextWrapper;
import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;
import shadow.mortar.MortarScopeDevHelper;
import shadow.mortar.Scoped;

@Module
public abstract class LogModule {

  /**
   * Creates a report of all currently running Mortar scopes.
   */
  @Provides static String provideMortarScopeHierarchy() {
    // When no scope is attached to the application context, a fixed label is returned in place of
    // the dump.
    MortarScope scope = MortarScope.getScope(AppContextWrapper.appContext());
    return scope == null ? "Mortar Hierarchy: null" : MortarScopeDevHelper.scopeHierarchyToString(scope);
  }

  @Binds @IntoSet abstract CrashMetadata.Client bindCrashReportingLogger(CrashReportingLogger logger);

  @Binds @IntoSet abstract CrashMetadata.Client bindAppStartCrashLogger(AppStartCrashLogger logger);

  @Binds @IntoSet @ForScope(AppScope.class) abstract Scoped provideTouchSpy(
      ActivityTouchEventsInterceptor service);

  @ForScope(AppScope.class) @Provides @IntoSet static Scoped crashUserIdentifierRelay(
      CrashUserIdentifierRelay userIdentifierRelay,
      CrashReporter crashReporter) {
    return new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        // Each new user identifier goes to the reporter while the scope lives. disposeOnExit ends
        // the subscription when the scope exits, which is why onExitScope is empty.
        MortarScopes.disposeOnExit(scope, userIdentifierRelay.getUserIdentifier()
            .subscribe(crashReporter::setUserIdentifier));
      }

      @Override public void onExitScope() {
      }
    };
  }

  @Module
  public static abstract class Prod {
    @Provides static CrashBreadcrumbLogger provideCrashBreadcrumbLogger(CrashReporter crashReporter) {
      // The cast assumes the bound CrashReporter is that concrete class; any other implementation
      // fails with ClassCastException here.
      return (BugsnagCrashReporter) crashReporter;
    }
  }
}
