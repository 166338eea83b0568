/*
 * Sends crash, warning and native-crash reports plus breadcrumbs to a Bugsnag client built in the
 * constructor, and records metadata under tab names taken from CrashMetadata.Tab. Client-wide
 * values go through staticCrashMetadata, and per-report values go through PerEventCrashMetadata
 * wrapping a single Event. An onError callback registered at construction adds dynamic metadata
 * from NonInjectedCrashMetadata and from any CrashMetadata.Client set present, and posts a summary
 * breadcrumb to the main thread. onEnterScope supplies those clients, marks the reporter injected
 * and gates errors and breadcrumbs on strictly-necessary consent. onExitScope drops the clients
 * again.
 */
package com.squareup.log;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.squareup.consent.status.ConsentCategory;
import com.squareup.consent.status.ConsentStatus;
import com.squareup.crash.CrashMetadata;
import com.squareup.crash.CrashReporter;
import com.squareup.crash.internal.CrashBreadcrumbLogger;
import com.squareup.dagger.Components;
import com.squareup.util.Logs;
import com.squareup.util.PosBuild;
import com.squareup.util.X2Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;

import shadow.com.bugsnag.android.Breadcrumb;
import shadow.com.bugsnag.android.BreadcrumbType;
import shadow.com.bugsnag.android.ClientSpyKt;
import shadow.com.bugsnag.android.Event;
import shadow.com.bugsnag.android.HotfixClient;
import shadow.com.bugsnag.android.Severity;
import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;
import shadow.timber.log.Timber;

/**
 * A bugsnag-based implementation of {@link CrashReporter}.
 */
public class BugsnagCrashReporter implements CrashReporter, CrashBreadcrumbLogger {
  private static final String EXCEPTION_IN_METADATA_LOG = "Exception when logging metadata";

  private static final String IS_INJECTED = "isInjected";

  /**
   * Native crashes count as errors when X2Build.isSquareDevice() is true and as warnings
   * otherwise.
   */
  private static final Severity NATIVE_CRASH_SEVERITY = //
      X2Build.isSquareDevice() ? Severity.ERROR : Severity.WARNING;

  private final shadow.com.bugsnag.android.Client bugsnagClient;
  private final Thread.UncaughtExceptionHandler bugsnagExceptionHandler;

  /**
   * Null until onEnterScope and again after onExitScope; logExtraMetadata skips client metadata
   * while it is null.
   */
  private Set<CrashMetadata.Client> crashMetadataClients;

  private final Application application;

  /**
   * Writes to the client, so every later event carries these values.
   */
  private final CrashMetadata staticCrashMetadata = new CrashMetadata() {
    @Override public void set(Tab tab, String key, String value) {
      bugsnagClient.addMetadata(tabName(tab), key, value);
    }

    @Override public void set(Tab tab, String key, List<String> values) {
      bugsnagClient.addMetadata(tabName(tab), key, values);
    }
  };

  /**
   * Example: Tab MINI_DUMP becomes the tab name "MINI-DUMP".
   */
  private static String tabName(CrashMetadata.Tab tab) {
    return tab.name().replace('_', '-');
  }

  @Inject public BugsnagCrashReporter(Application application, PosBuild posBuild) {
    this.bugsnagClient = createBugsnagClient(application);
    this.bugsnagExceptionHandler = ClientSpyKt.createBugsnagExceptionHandler(bugsnagClient);

    Timber.tag("BugsnagCrashReporter").d("BugsnagCrashReporter initialized");
    bugsnagClient.leaveBreadcrumb(
        "BugsnagCrashReporter initialized");

    this.application = application;

    // Failures while logging static info are reported as a warning and recorded as a breadcrumb
    // instead of escaping the constructor.
    try {
      staticCrashMetadata.set(CrashMetadata.Tab.MISC, IS_INJECTED, "false");

      NonInjectedCrashMetadata.INSTANCE.logNonInjectedStaticInfo( //
          staticCrashMetadata, application, posBuild);
    } catch (Throwable throwable) {
      bugsnagClient.leaveBreadcrumb(
          "Error in NonInjectedCrashMetadata.logNonInjectedStaticInfo(), "
              + "search warnings for "
              + throwable.getClass().getName()
              + " message: " + throwable.getMessage());
      bugsnagClient.notify(throwable, event -> {
        event.setSeverity(Severity.WARNING);
        return true;
      });
    }

    Handler handler = new Handler(Looper.getMainLooper());

    // For every reported error, leaves a breadcrumb on the main thread and adds extra metadata
    // to the event.
    bugsnagClient.addOnError(event -> {
      // The breadcrumb is posted to the main looper, so it lands after this event is captured and
      // shows up on later reports.
      handler.post(() -> {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("unhandled", event.isUnhandled());
        map.put("severity", event.getSeverity().name());
        final Throwable cause = event.getOriginalError();
        if (cause != null) {
          map.put("exceptionClass", cause.getClass().getName());
          map.put("exceptionMessage", cause.getMessage());
        }

        bugsnagClient.leaveBreadcrumb("Logged error to Bugsnag", map, BreadcrumbType.MANUAL);
      });

      // Runs synchronously inside the callback so the metadata is attached to this event;
      // returning true keeps the event.
      logExtraMetadata(event);
      return true;
    });

    // Stays "false" until the main looper reaches the task posted below, so reports from before
    // then show the app not yet ready.
    staticCrashMetadata.set(CrashMetadata.Tab.APP, "app_ready", Boolean.toString(false));
    // Marks the app ready once the main looper gets to the posted task.
    handler.post(() -> {
      staticCrashMetadata.set(CrashMetadata.Tab.APP, "app_ready", Boolean.toString(true));
    });
  }

  @Override public void remoteJavaCrashFromBran(Throwable cause) {
    bugsnagClient.notify(cause, event -> {
      event.setSeverity(Severity.ERROR);
      return true;
    });
  }

  @Override public void crashThrowableBlocking(Throwable realStack, Thread thread,
      Function1<? super Throwable, ? extends Throwable> mapper) {
    // If the mapper throws, its stack trace is saved under "failedMapping" and the original
    // throwable is reported.
    Throwable throwable;
    try {
      throwable = mapper.invoke(realStack);
    } catch (Throwable e) {
      staticCrashMetadata.set(CrashMetadata.Tab.MISC, "failedMapping", Logs.getStackTraceString(e));
      throwable = realStack;
    }
    // Reference comparison: only a mapper that returned a different object causes the original
    // stack to be stored as "realStacktrace".
    if (throwable != realStack) {
      staticCrashMetadata.set(CrashMetadata.Tab.MISC, "realStacktrace", Logs.getStackTraceString(realStack));
    }

    // Hands the throwable to Bugsnag's uncaught-exception handler rather than notify(), so it is
    // reported as a crash.
    bugsnagExceptionHandler.uncaughtException(thread, throwable);
  }

  @Override public void setUserIdentifier(String deviceId) {
    bugsnagClient.setUser(deviceId, null, null);
  }

  /**
   * Returns the current breadcrumbs, one line each.
   */
  @Override public List<String> getBreadcrumbs() {
    // Example: message "Tap" with metadata {screen=Home, id=3} becomes "Tap (screen: Home, id:
    // 3)"; a breadcrumb with null or empty metadata is just its message.
    List<String> breadcrumbsForLog = new ArrayList<>();

    for (Breadcrumb breadcrumb : ClientSpyKt.getBreadcrumbs(bugsnagClient)) {
      Map<String, Object> metadata = breadcrumb.getMetadata();
      if (metadata != null && metadata.size() > 0) {
        final StringBuilder sb = new StringBuilder();
        sb.append(breadcrumb.getMessage()).append(" (");
        boolean first = true;
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
          if (first) {
            first = false;
          } else {
            sb.append(", ");
          }
          sb.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        sb.append(")");
        breadcrumbsForLog.add(sb.toString());
      } else {
        breadcrumbsForLog.add(breadcrumb.getMessage());
      }
    }

    return breadcrumbsForLog;
  }

  /**
   * Leaves a breadcrumb with Bugsnag and also logs it through Timber.
   */
  @Override public void logBreadcrumb(final String s, Map<String, String> metadata) {
    Timber.tag("Breadcrumb").i(s);
    // metadata must be non-null because size() is called on it; an empty map leaves a message-only
    // breadcrumb.
    if (metadata.size() > 0) {
      final Map<String, Object> stringMap = new LinkedHashMap<>(metadata.size());
      for (Map.Entry<String, String> entry : metadata.entrySet()) {
        final String key = entry.getKey();
        final String value = entry.getValue();
        Timber.tag("Breadcrumb").i("    %s: %s", key, value);
        // Null values are stored as the text "null value" while keys keep the map's order.
        stringMap.put(key, value == null ? "null value" : value);
      }
      bugsnagClient.leaveBreadcrumb(s, stringMap, BreadcrumbType.MANUAL);
    } else {
      bugsnagClient.leaveBreadcrumb(s);
    }
  }

  @Override public void crashnadoMiniDump(final Throwable throwable, final String fileName,
      final String miniDump) {
    Timber.tag("BugsnagCrashReporter").d(throwable, "native crash: %s (miniDump elided)", fileName);
    bugsnagClient.notify(throwable, event -> {
      // The minidump is attached only to this event, keyed by its file name under the MINI-DUMP
      // tab.
      new PerEventCrashMetadata(event).set(CrashMetadata.Tab.MINI_DUMP, fileName, miniDump);

      event.setSeverity(NATIVE_CRASH_SEVERITY);
      return true;
    });
  }

  /** Reports a throwable to Bugsnag as a warning, without crashing. */
  @Override public void warningThrowable(Throwable throwable) {
    Timber.tag("BugsnagCrashReporter").d(throwable, "Warning Throwable");
    bugsnagClient.notify(throwable, event -> {
      event.setSeverity(Severity.WARNING);
      return true;
    });
  }

  @Override public void warningThrowableWithMetadata(Throwable throwable,
      CrashMetadata.Client metadataFactory) {
    Timber.tag("BugsnagCrashReporter").d(throwable, "Warning Throwable");
    bugsnagClient.notify(throwable, event -> {
      // The caller's client writes metadata into this one event before its severity is set to
      // warning.
      metadataFactory.logCrashMetadata(throwable, new PerEventCrashMetadata(event));
      event.setSeverity(Severity.WARNING);
      return true;
    });
  }

  private void logExtraMetadata(final Event event) {
    Throwable cause = event.getOriginalError();
    // A metadata failure below is reported with this exact message; skipping such events keeps
    // that report from running metadata logging again and looping.
    if (cause != null && !EXCEPTION_IN_METADATA_LOG.equals(
        cause.getMessage())) {
      final PerEventCrashMetadata metadata = new PerEventCrashMetadata(event);
      try {
        NonInjectedCrashMetadata.INSTANCE.logNonInjectedDynamicInfo( //
            metadata, application);
        // A local copy keeps a concurrent onExitScope from nulling the set between the check and
        // the loop.
        Set<CrashMetadata.Client> clients = crashMetadataClients;
        if (clients != null) {
          for (CrashMetadata.Client crashMetadataClient : clients) {
            crashMetadataClient.logCrashMetadata(cause, metadata);
          }
        }
      } catch (Throwable throwable) {
        // Any failure from NonInjectedCrashMetadata or a client is wrapped and reported as a
        // warning; the original event still goes out with whatever metadata was added before the
        // failure.
        RuntimeException logError =
            new RuntimeException(EXCEPTION_IN_METADATA_LOG, throwable);
        bugsnagClient.notify(logError, event1 -> {
          event1.setSeverity(Severity.WARNING);
          return true;
        });
      }
    }
  }

  public static shadow.com.bugsnag.android.Client createBugsnagClient(
      Application application) {
    return HotfixClient.createBugsnagClient(application);
  }

  /**
   * Scope component that onEnterScope looks up to get the metadata clients and the consent status.
   */
  public interface Component {
    Set<CrashMetadata.Client> getCrashMetadataClients();

    ConsentStatus consentStatus();
  }

  @Override public void onEnterScope(MortarScope scope) {
    crashMetadataClients = Components.component(scope, Component.class).getCrashMetadataClients();
    staticCrashMetadata.set(CrashMetadata.Tab.MISC, IS_INJECTED, "true");

    // Errors and breadcrumbs are only sent while there is STRICTLY_NECESSARY consent; until
    // the consent status is known, they are let through.
    final Flow<Boolean> consentFlow = //
        Components.component(scope, Component.class).consentStatus()
            .hasConsent(ConsentCategory.STRICTLY_NECESSARY);

    // Starts true so reports pass until the consent flow first emits; after the scope exits the
    // subscription is disposed and the last value stays.
    final AtomicBoolean view = new AtomicBoolean(true);
    MortarScopes.disposeOnExit(scope,
        RxConvertKt.asObservable(consentFlow, EmptyCoroutineContext.INSTANCE).subscribe(view::set));

    // Returning false from either callback drops that error or breadcrumb while consent is absent.
    bugsnagClient.addOnError(event -> view.get());
    bugsnagClient.addOnBreadcrumb(breadcrumb -> view.get());
  }

  @Override public void onExitScope() {
    crashMetadataClients = null;
  }

  /**
   * Writes to a single Event, unlike staticCrashMetadata, so values appear only on that report.
   */
  private static class PerEventCrashMetadata implements CrashMetadata {
    private final Event event;

    PerEventCrashMetadata(Event event) {
      this.event = event;
    }

    @Override public void set(Tab tab, String key, String value) {
      event.addMetadata(tabName(tab), key, value);
    }

    @Override public void set(Tab tab, String key, List<String> values) {
      event.addMetadata(tabName(tab), key, values);
    }
  }
}
