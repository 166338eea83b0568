package com.squareup.logcat

/** The priority of a log message, with the matching android.util.Log level in [priorityInt]. */
enum class LogPriority(val priorityInt: Int) {
  VERBOSE(2),
  DEBUG(3),
  INFO(4),
  WARN(5),
  ERROR(6),
  ASSERT(7),
}
