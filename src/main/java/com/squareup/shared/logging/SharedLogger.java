package com.squareup.shared.logging;

public interface SharedLogger {
  /**
   * Log a throwable to a remote logger.
   */
  void remoteLog(Throwable throwable, String message);

  /**
   * Log a warning to the console.
   */
  void warn(String message);

  /**
   * Log an error to the console.
   */
  void error(Throwable throwable, String message);

  /**
   * Log debug info to the console.
   */
  void debug(String message);

  /** Noop Logger used by default. */
  class NoopLogger implements SharedLogger {
    @Override public void remoteLog(Throwable throwable, String message) {
      // This is a noop Logger.
    }

    @Override public void warn(String message) {
      // This is a noop Logger.
    }

    @Override public void error(Throwable throwable, String message) {
      // This is a noop Logger.
    }

    @Override public void debug(String message) {
      // This is a noop Logger.
    }
  }

  /**
   * Static entry point that formats each message and hands it to whichever logger is installed.
   */
  class Logger {
    /**
     * Until installLogger is called, every message is dropped by the noop logger.
     */
    private static SharedLogger logger = new NoopLogger();

    /**
     * Replace the noop logger.
     */
    public static void installLogger(SharedLogger sharedLogger) {
      // Replaces the logger for every caller in the process; messages logged earlier are not
      // replayed.
      logger = sharedLogger;
    }

    /**
     * Log debug info to the console.
     */
    public static void debug(String message, Object... params) {
      // The message is always used as a format pattern, even with no params, so a literal percent
      // sign must be written as %%.
      logger.debug(String.format(message, params));
    }

    /**
     * Log a warning to the console.
     */
    public static void warn(String message, Object... params) {
      logger.warn(String.format(message, params));
    }

    /**
     * Log an error.
     */
    public static void error(Throwable throwable, String message, Object... params) {
      logger.error(throwable, String.format(message, params));
    }

    /**
     * Log an issue to a remote logger.
     */
    public static void remoteLog(Throwable throwable, String message, Object... params) {
      logger.remoteLog(throwable, String.format(message, params));
    }
  }
}
