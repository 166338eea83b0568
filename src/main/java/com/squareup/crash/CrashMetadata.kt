package com.squareup.crash

/**
 * Stores crash metadata values, each under a [Tab] and a key.
 */
interface CrashMetadata {
  /** Sets metadata for a crash. */
  operator fun set(
    tab: Tab,
    key: String,
    value: String
  )

  /** Sets metadata for a crash. */
  operator fun set(
    tab: Tab,
    key: String,
    value: List<String>
  )

  /** The tab a metadata value is grouped under. */
  enum class Tab {
    // Each value passed to set is filed under one of these tabs together with its key.
    APP,
    DEVICE,
    EXPERIMENTS,
    FEATURES,
    HEAP_ANALYSIS,
    MINI_DUMP,
    MISC,
    MORTAR_SCOPES,
    STARTUP,
    TOUCH_EVENTS,
    UPGRADE_INFO,
    USER,
    VIEW_HIERARCHY
  }

  /**
   * Adds metadata to a reported crash; passed to [CrashReporter.warningThrowableWithMetadata].
   */
  interface Client {
    /** Logs crash metadata on a warning or regular throwable. */
    fun logCrashMetadata(
      throwable: Throwable,
      metadata: CrashMetadata
    )
  }
}
