/*
 * Extension helpers on Context that start foreground services by class, find the hosting Activity
 * by unwrapping ContextWrapper layers, reach window and display services, and change ui mode or
 * locale.
 */
package com.squareup.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.view.Display
import android.view.WindowManager
import androidx.core.content.ContextCompat
import java.util.Locale

inline fun <reified T> Context.startForegroundService() {
  startForegroundService(T::class.java)
}

fun Context.startForegroundService(cls: Class<*>) {
  ContextCompat.startForegroundService(this, Intent(this, cls))
}

val Context.activityOrNull: Activity?
  get() {
    var context: Context = this
    // Unwraps base contexts until an Activity turns up; reaching the Application, a non-wrapper,
    // or the starting context again gives null.
    while (context !is Application) {
      if (context is Activity) {
        return context
      }
      if (context !is ContextWrapper) {
        return null
      }
      val newContext = context.baseContext
      // Keeps a wrapper whose base context leads back to the receiver from looping forever.
      if (newContext === this) {
        return null
      } else {
        context = newContext
      }
    }
    // We don't want to traverse further into the application.
    return null
  }

val Context.windowManager: WindowManager
  get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

@Suppress("DEPRECATION")
val Context.display: Display get() = windowManager.defaultDisplay

val Context.configuration: Configuration get() = resources.configuration

/**
 * The ui mode of this context's resources configuration. Setting it updates the configuration
 * of the resources in place.
 */
var Context.uiMode: Int
  get() = configuration.uiMode
  set(value) {

    with(configuration) {
      uiMode = value
      // Pushes the changed configuration back so the resources apply the new ui mode.
      resources.updateConfiguration(this, null)
    }
  }

fun Context.withLocale(locale: Locale): Context {
  // Copies the configuration so the receiver's own resources stay as they are; only the returned
  // context uses the locale.
  val config = Configuration(resources.configuration)
  config.setLocale(locale)
  return createConfigurationContext(config)
}
