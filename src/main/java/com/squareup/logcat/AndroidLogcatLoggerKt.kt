/*
 * Declares a file-private constant, MAX_LOG_LENGTH, set to 4000.
 */
@file:JvmName("AndroidLogcatLoggerKt")

package com.squareup.logcat

private const val MAX_LOG_LENGTH = 4000
