/*
 * Sets up a single process-wide entry point: initialize records whether the application ID is a
 * sandbox one, then loads a bootstrap class by name through reflection and keeps the
 * ManagerFactory it creates. getSdkFactory returns that factory and throws until initialize has
 * succeeded.
 */
package com.squareup.sdk.reader2.internal

import android.app.Application
import android.os.Looper

object ReaderSdk2Factory {
  /**
   * Application IDs starting with this prefix belong to the sandbox environment.
   */
  private const val SANDBOX_ENVIRONMENT_PREFIX = "sandbox-"

  /**
   * Volatile so a factory written on the main thread is seen by later reads on other threads.
   */
  @Volatile
  private var sdkFactory: ManagerFactory? = null

  /**
   * `true` when the application ID passed to [initialize] starts with the sandbox prefix.
   */
  @Volatile
  var isSandboxEnvironment: Boolean = false
    private set

  fun initialize(applicationId: String, application: Application) {
    if (Looper.getMainLooper().thread != Thread.currentThread()) {
      throw IllegalStateException("Must be called from the main thread.")
    }
    // The factory is stored only after create returns, so if loading or create throws, this stays
    // null and initialize may be called again.
    if (sdkFactory != null) {
      throw IllegalStateException("Should not call initialize Reader SDK twice!")
    }
    // For example "sandbox-abc" gives true, but "abc-sandbox-" gives false, because only the start
    // of the ID is checked.
    isSandboxEnvironment = applicationId.startsWith(SANDBOX_ENVIRONMENT_PREFIX)
    sdkFactory = loadAppBootstrapFactory(application)
        .create(applicationId, application)
  }

  private fun loadAppBootstrapFactory(application: Application): BootstrapFactory {
    val classLoader = application.javaClass.classLoader
        ?: throw IllegalStateException("Couldn't find class loader")
    val className = "com.squareup.sdk.reader2.R2BootstrapFactory"
    try {
      return classLoader.loadClass(className).newInstance() as BootstrapFactory
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }

  fun getSdkFactory(): ManagerFactory {
    return sdkFactory ?: throw IllegalStateException("Must call ReaderSdk#initialize first.")
  }
}
