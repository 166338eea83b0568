package com.squareup.analytics;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.analytics.event.v1.CrashEvent;
import com.squareup.eventstream.CommonProperties;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.eventstream.v2.AppEvent;

/**
 * The register's interface to analytics.  Used for event logging, crash logging, etc.
 *
 * @see RegisterActionName
 * @see RegisterViewName
 * @see RegisterTapName
 * @see RegisterSelectName
 */
public interface Analytics extends CommonProperties, AnalyticsEnvironment {

  /**
   * Crash events have their own entry point, separate from the logEvent overloads.
   */
  void logCrashSync(CrashEvent event);

  void logAction(RegisterActionName action);

  void logView(RegisterViewName name);

  void logTap(RegisterTapName name);

  void logSelect(RegisterSelectName name);

  void logReaderEvent(RegisterReaderName name);

  void logPaymentFinished(String merchantToken);

  void logError(RegisterErrorName name);

  /**
   * Two overloads, one for v1 EventStreamEvent and one for v2 AppEvent. The argument's static type
   * picks which one runs.
   */
  void logEvent(EventStreamEvent event);

  void logEvent(AppEvent event);

  void holdUploadDebug();

  void resumeUploadDebug();

  void flushQueuesDebug();
}
