/*
 * Installs itself as the process-wide default uncaught exception handler and keeps the previous
 * handler so it can delegate to it. install() can run before injection. resolveDependencies()
 * supplies Deps later, and until then the extra loggers, notifications and restart check are
 * skipped. On a crash it sorts the throwable: out-of-disk-space and read-only storage errors show
 * a notification and become warnings, dead-system errors become warnings, and everything else is
 * reported as a blocking crash. Finally it restarts the process, if the feature is on and a user
 * is logged in, or else hands the throwable to the previous handler.
 */
package com.squareup.log;

import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.DeadSystemException;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.squareup.account.MoreThanPosLoggedInStatusProvider;
import com.squareup.crash.Breadcrumb;
import com.squareup.crash.CrashAdditionalLogger;
import com.squareup.crash.CrashReporter;
import com.squareup.settings.server.Features;
import com.squareup.util.Throwables;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.com.squareup.mortar.AppContextWrapper;
import shadow.timber.log.Timber;

/**
 * Connects the Thread's default uncaught exception handler with the configured crash reporter.
 */
public class RegisterExceptionHandler implements UncaughtExceptionHandler {

  /**
   * Together these match an IllegalArgumentException message such as "failed to access
   * Foo#ADAPTER" in isNoWireAdapterField.
   */
  private static final String NO_WIRE_ADAPTER_SUFFIX = "#ADAPTER";
  private static final String NO_WIRE_ADAPTER_PREFIX = "failed to access ";

  /**
   * Null when no default handler existed before install; in that case nothing is delegated after
   * handling.
   */
  private final UncaughtExceptionHandler defaultHandler;
  private final CrashReporter crashReporter;
  /**
   * Null until resolveDependencies runs. Every use of deps is reached only after injected() has
   * returned true.
   */
  private Deps deps;

  /**
   * Reads the current default before replacing it, so the previous handler stays reachable through
   * defaultHandler.
   */
  public static RegisterExceptionHandler install(CrashReporter crashReporter) {
    UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    RegisterExceptionHandler handler =
        new RegisterExceptionHandler(previous, crashReporter);
    Thread.setDefaultUncaughtExceptionHandler(handler);
    return handler;
  }

  private RegisterExceptionHandler(UncaughtExceptionHandler defaultHandler, CrashReporter crashReporter) {
    this.defaultHandler = defaultHandler;
    this.crashReporter = crashReporter;
  }

  /**
   * May be called any time after install; crashes before this point get reporting only, with no
   * extra logs, notifications or restart.
   */
  public void resolveDependencies(Component component) {
    this.deps = component.exceptionHandlerDependencies();
  }

  @Override public void uncaughtException(Thread thread, Throwable throwable) {

    try {
      if (injected()) {
        // Each logger failure is caught and sent as a warning, so one broken logger does not stop
        // the others or the crash report.
        for (CrashAdditionalLogger additionalLogger : deps.additionalLoggers) {
          try {
            additionalLogger.addLogs(throwable);
          } catch (Throwable additionalLoggerError) {
            crashReporter.warningThrowable(additionalLoggerError);
          }
        }
      }
      
      // The first matching case wins. A throwable whose chain has both ENOSPC and EROFS is treated
      // only as out of disk space.
      if (isOutOfDiskSpace(throwable)) {
        showOutOfDiskSpaceNotification();
        crashReporter.warningThrowable(throwable);
      } else if (isReadOnlyFileSystem(throwable)) {
        showReadOnlyStorageNotification();
        crashReporter.warningThrowable(throwable);
      } else if (Build.VERSION.SDK_INT >= VERSION_CODES.N &&
          Throwables.matches(DeadSystemException.class, throwable)) {
        crashReporter.warningThrowable(throwable);
      } else {
        // The lambda maps each throwable it is given. An out-of-memory error becomes the fixed
        // error from createOutOfMemoryError, an adapter-field failure becomes the one from
        // createNoSuchFieldException, and anything else passes through unchanged.
        crashReporter.crashThrowableBlocking(throwable, thread, newThrowable -> {
          if (Throwables.matches(OutOfMemoryError.class, newThrowable)) {
            // Replaces an OOM with a POS specific OOM.
            return createOutOfMemoryError();
          }
          if (isNoWireAdapterField(newThrowable)) {
            return createNoSuchFieldException();
          }
          return newThrowable;
        });
      }
    } catch (Throwable handlingError) {
      try {
        Timber.tag("RegisterExceptionHandler").e(handlingError, "Error handling exception");
        Breadcrumb.drop("Exception while handling exception, search warnings for original " +
            throwable.getClass().getName() + " message:" + throwable.getMessage() + " and handling " +
            handlingError.getClass().getName() + " message:" + handlingError.getMessage());
        // Both the handling error and the original throwable are sent as warnings, because the
        // normal report may never have gone out.
        crashReporter.warningThrowable(handlingError);
        crashReporter.warningThrowable(throwable);
      } finally {
        if (isRestartAfterCrashEnabled()) {
          Timber.tag("RegisterExceptionHandler").e(throwable);
          try {
            ProcessPhoenix.triggerRebirth(AppContextWrapper.application());
          } catch (Throwable t) {
            Timber.tag("RegisterExceptionHandler").e(t, "Failed to trigger rebirth");
            System.exit(0);
          }
        } else if (defaultHandler != null) {
          defaultHandler.uncaughtException(thread, throwable);
        }
      }
      // Returning here stops the restart-or-delegate step below from running a second time after
      // the finally block has done it.
      return;
    }

    // Normal path. This must stay in step with the identical choice in the finally block above.
    if (isRestartAfterCrashEnabled()) {
      Timber.tag("RegisterExceptionHandler").e(throwable);
      try {
        ProcessPhoenix.triggerRebirth(AppContextWrapper.application());
      } catch (Throwable t) {
        Timber.tag("RegisterExceptionHandler").e(t, "Failed to trigger rebirth");
        // Exits when rebirth fails, so the process ends instead of staying alive after an uncaught
        // exception.
        System.exit(0);
      }
    } else if (defaultHandler != null) {
      defaultHandler.uncaughtException(thread, throwable);
    }
  }

  /**
   * Any failure gives false, so a broken feature lookup falls back to delegating to the previous
   * handler.
   */
  private boolean isRestartAfterCrashEnabled() {
    try {
      if (!injected()) {
        // Not initialized properly yet. Cannot do anything about crash restart.
        return false;
      }

      if (!deps.loggedInStatusProvider.isLoggedIn()) {
        // User isn't logged in, no need to do anything.
        return false;
      }

      return deps.featuresProvider.get().isEnabled(Features.Feature.RESTART_APP_AFTER_CRASH);
    } catch (Throwable t) {
      // Called while handling a crash, so never let this throw.
      Timber.e(t);
      return false;
    }
  }

  private OutOfMemoryError createOutOfMemoryError() {
    OutOfMemoryError posSpecificError = new OutOfMemoryError("POS ran out of memory. MISC > "
        + "realStacktrace has the actual stacktrace, but this is most likely caused by leaks "
        + "accumulating. Check out go/leak.");
    String className = getClass().getName();
    String simpleClassName = getClass().getSimpleName();
    // A single fixed frame makes every out-of-memory report look alike, wherever memory actually
    // ran out.
    posSpecificError.setStackTrace(new StackTraceElement[] {
        new StackTraceElement(className, "flyCanaryFly", simpleClassName, 0xDEAD)
    });
    return posSpecificError;
  }

  private NoSuchFieldException createNoSuchFieldException() {
    NoSuchFieldException noSuchFieldException = new NoSuchFieldException("RA-11567 Could not find "
        + "Response ADAPTER field");
    String className = getClass().getName();
    String simpleClassName = getClass().getSimpleName();
    // The same fixed-frame approach as createOutOfMemoryError, so every adapter-field failure is
    // reported identically.
    noSuchFieldException.setStackTrace(new StackTraceElement[] {
        new StackTraceElement(className, "pleaseFileToRA11567", simpleClassName, 13)
    });
    return noSuchFieldException;
  }

  private boolean injected() {
    return deps != null;
  }

  private static boolean isOutOfDiskSpace(Throwable throwable) {
    return findErrnoExceptionWithCode(throwable, "ENOSPC");
  }

  private static boolean isReadOnlyFileSystem(Throwable throwable) {
    return findErrnoExceptionWithCode(throwable, "EROFS");
  }

  /**
   * Walks the cause chain, starting with the throwable itself. It matches on the simple class name
   * and on a message containing the code; for example "write failed: ENOSPC (No space left on
   * device)" matches "ENOSPC".
   */
  private static boolean findErrnoExceptionWithCode(Throwable throwable, String code) {
    Throwable caused = throwable;
    while (caused != null) {
      if (caused.getClass().getSimpleName().equals("ErrnoException") &&
          caused.getMessage().contains(code)) {
        return true;
      }
      caused = caused.getCause();
    }
    return false;
  }

  /**
   * Walks the cause chain. Only an IllegalArgumentException whose message is non-null and has both
   * the prefix and the suffix counts.
   */
  private static boolean isNoWireAdapterField(Throwable throwable) {
    Throwable error = throwable;
    while (error != null) {
      if (error instanceof IllegalArgumentException) {
        String message = error.getMessage();
        if (message != null && message.startsWith(NO_WIRE_ADAPTER_PREFIX) && message.endsWith(
            NO_WIRE_ADAPTER_SUFFIX)) {
          return true;
        }
      }
      error = error.getCause();
    }
    return false;
  }

  /**
   * Does nothing before injection, so an out-of-disk-space error is still reported as a warning
   * even without a notification.
   */
  private void showOutOfDiskSpaceNotification() {
    if (!injected()) {
      // Not initialized properly yet. Cannot do anything about OOD.
      return;
    }

    deps.crashNotificationDisplay.showOutOfDiskSpaceNotification();
  }

  private void showReadOnlyStorageNotification() {
    if (!injected()) {
      // Not initialized properly yet. Cannot do anything about the read-only file system.
      return;
    }

    deps.crashNotificationDisplay.showReadOnlyStorageNotification();
  }

  /**
   * The bundle handed over through resolveDependencies. Features comes as a Provider, so it is
   * resolved only when isRestartAfterCrashEnabled runs during a crash.
   */
  public static class Deps {
    final Set<CrashAdditionalLogger> additionalLoggers;
    final Provider<Features> featuresProvider;
    final CrashNotificationDisplay crashNotificationDisplay;
    final MoreThanPosLoggedInStatusProvider loggedInStatusProvider;

    @Inject public Deps(Set<CrashAdditionalLogger> additionalLoggers,
        Provider<Features> featuresProvider, CrashNotificationDisplay crashNotificationDisplay,
        MoreThanPosLoggedInStatusProvider loggedInStatusProvider) {
      this.additionalLoggers = additionalLoggers;
      this.featuresProvider = featuresProvider;
      this.crashNotificationDisplay = crashNotificationDisplay;
      this.loggedInStatusProvider = loggedInStatusProvider;
    }
  }

  public interface Component {
    Deps exceptionHandlerDependencies();
  }
}
