/*
 * Lets code log through one process-wide SharedLogger stored in a static field by installLogger.
 * Each static call does nothing while no logger is installed, and formatting happens only when one
 * is.
 */
package shadow.com.squareup.shared.serum.logging;

public interface SharedLogger {
  void debug(String message);
  void warn(String message);
  void error(Throwable throwable, String message);
  void remoteLog(Throwable throwable);
  void remoteLog(Throwable throwable, String message);

  class Logger {
    private static SharedLogger logger;

    public static void installLogger(SharedLogger logger) {
      Logger.logger = logger;
    }

    /**
     * message is a String.format pattern, so a literal percent sign must be written as %% or
     * formatting throws.
     */
    public static void debug(String message, Object... args) {
      if (logger != null) logger.debug(String.format(message, args));
    }

    public static void warn(String message, Object... args) {
      if (logger != null) logger.warn(String.format(message, args));
    }

    public static void error(Throwable throwable, String message, Object... args) {
      if (logger != null) logger.error(throwable, String.format(message, args));
    }

    public static void remoteLog(Throwable throwable) {
      if (logger != null) logger.remoteLog(throwable);
    }

    /**
     * Unlike debug, warn and error, this forwards the message as given, without formatting.
     */
    public static void remoteLog(Throwable throwable, String message) {
      if (logger != null) logger.remoteLog(throwable, message);
    }

  }
}
