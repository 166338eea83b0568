package com.squareup.util

/**
 * Records the stack trace at the point where it is created.
 */
internal class ProxyCreatorTraceException : RuntimeException(
    /* message = */ null,
    /* cause = */ null,
    /* enableSuppression = */ false,
    /* writableStackTrace = */ true
) {
  init {
    // Drop the leading frames whose method name contains allMethodsThrowUnsupportedOperation,
    // keeping everything from the first other frame on.
    val stackTraceList = stackTrace.asList()
    val adjustedStackTrace = mutableListOf<StackTraceElement>()
    var adjustment = 0
    for (stackFrame in stackTraceList) {
      if (adjustment != 0) {
        adjustedStackTrace.add(stackFrame)
      } else if (!stackFrame.methodName.contains("allMethodsThrowUnsupportedOperation")) {
        adjustedStackTrace.add(stackFrame)
        // After the first frame without the marker, every later frame is kept, even one that
        // contains the marker.
        adjustment = 1
      }
    }
    // If every frame contains the marker, the trace ends up empty.
    stackTrace = adjustedStackTrace.toTypedArray()
  }
}
