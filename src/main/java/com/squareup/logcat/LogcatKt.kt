@file:JvmName("LogcatKt")

package com.squareup.logcat

import com.squareup.logcat.LogPriority.DEBUG
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Log this.
 *
 * Takes advantage of Kotlin's scope handling for generating the tag.
 *
 *     fun Foobar.logSomething() {
 *       logcat { "Foobar ${instance.hashCode()}" }
 *     }
 *
 * @param priority value used for isLoggable test and passed into log.
 * @param tag optional tag, classSimpleName used by default.
 * @param message string to log.
 */
inline fun Any.logcat(
  priority: LogPriority = DEBUG,
  tag: String? = null,
  message: () -> String
) {
  // The message lambda runs only when the installed logger accepts the priority, so with no logger
  // installed the string is never built.
  LogcatLogger.logger.run {
    if (isLoggable(priority)) {
      // With no tag, the receiver's class name is used; a receiver of class com.example.Foobar
      // logs under "Foobar".
      val finalTag = tag ?: classSimpleName(this@logcat)
      log(priority, finalTag, message())
    }
  }
}

/**
 * Log this.
 *
 * @param tag used to identity source of a log message.
 * @param priority value used for isLoggable test and passed into log.
 * @param message string to log.
 */
inline fun logcat(
  tag: String,
  priority: LogPriority = DEBUG,
  message: () -> String
) {
  LogcatLogger.logger.run {
    if (isLoggable(priority)) {
      log(priority, tag, message())
    }
  }
}

/**
 * With the default empty prefix, the result is the stack trace alone. Otherwise the prefix and a
 * newline come first.
 */
fun Throwable.asLog(prefix: String = ""): String {
  val stringWriter = StringWriter(256)
  val printWriter = PrintWriter(stringWriter, false)
  if (prefix.isNotEmpty()) {
    printWriter.print(prefix)
    printWriter.print('\n')
  }
  printStackTrace(printWriter)
  // The writer does not auto-flush, so flush before reading the buffer.
  printWriter.flush()
  return stringWriter.toString()
}

@PublishedApi
internal fun classSimpleName(obj: Any): String {
  return obj::class.java.run {
    val simpleName = simpleName
    // Anonymous classes and lambdas have an empty simple name. "com.example.FooKt$bar$1" becomes
    // "Foo", and an empty result falls back to the full name.
    if (simpleName.isNotEmpty()) {
      simpleName
    } else {
      val fqcn = name
      fqcn.substringBefore('$')
          .substringAfterLast('.')
          .takeIf { it.isNotEmpty() }
          ?.removeSuffix("Kt")
          ?: fqcn
    }
  }
}
