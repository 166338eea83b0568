package com.squareup.util

import java.io.PrintWriter
import java.io.StringWriter

object Logs {
  /** The stack trace of [throwable] with its causes, as [Throwable.printStackTrace] prints it. */
  @JvmStatic fun getStackTraceString(throwable: Throwable?): String {
    if (throwable == null) return ""
    val writer = StringWriter()
    PrintWriter(writer).use { throwable.printStackTrace(it) }
    return writer.toString()
  }
}
