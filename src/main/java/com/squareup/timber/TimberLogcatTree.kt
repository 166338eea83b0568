package com.squareup.timber

import android.util.Log
import shadow.timber.log.Timber

/**
 * A Timber [Tree] implementation which forwards all logs to logcat
 *
 * Messages of 4000 characters or more are split into smaller parts.
 */
public class TimberLogcatTree(private val minPriority: Int = Log.DEBUG) : Timber.Tree() {

  override fun isLoggable(tag: String?, priority: Int): Boolean {
    return priority >= minPriority
  }

  override fun log(
    priority: Int,
    tagOrNull: String?,
    message: String,
    throwable: Throwable?
  ) {
    val tag = tagOrNull ?: "NoTag"
    // Messages under 4000 characters are logged whole. Longer ones are split at newlines, and any
    // line still 4000 or longer is cut into 4000-character parts.
    if (message.length < MAX_MESSAGE_LENGTH) {
      logToLogcat(priority, tag, message)
    } else {
      // split the message up by newline if it's too long.
      var i = 0
      val length = message.length
      while (i < length) {
        var newline = message.indexOf('\n', i)
        newline = if (newline != -1) newline else length
        do {
          val end = Math.min(newline, i + MAX_MESSAGE_LENGTH)
          val part = message.substring(i, end)
          logToLogcat(priority, tag, part)
          i = end
        } while (i < newline)
        // Skips past the newline itself, which is never logged. For example, a single
        // 9000-character line logs as parts of 4000, 4000 and 1000.
        i++
      }
    }
  }

  private fun logToLogcat(
    priority: Int,
    tag: String,
    part: String
  ) {
    if (priority == Log.ASSERT) {
      Log.wtf(tag, part)
    } else {
      Log.println(priority, tag, part)
    }
  }

  private companion object {
    const val MAX_MESSAGE_LENGTH = 4000
  }
}
