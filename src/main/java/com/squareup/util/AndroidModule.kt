package com.squareup.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.MessageQueue
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.hardware.usb.UsbManager
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Provides the application's directories, package manager, USB manager, main message queue and a
 * background executor.
 */
@Module
object AndroidModule {
  /** The app's private data directory. */
  @Provides @Data fun provideFilesDirectory(application: Application): File = application.filesDir

  @Provides fun provideCacheDirectory(application: Application): File = application.cacheDir

  @Provides fun providePackageManager(application: Application): PackageManager =
    application.packageManager

  /** For finding card readers plugged in over USB. */
  @Provides fun provideUsbManager(application: Application): UsbManager =
    UsbManager(application.getSystemService(Context.USB_SERVICE) as android.hardware.usb.UsbManager?)

  /** The main thread's message queue. */
  @Provides fun provideMessageQueue(): MessageQueue = Looper.getMainLooper().queue

  /** One pool for the whole app, for work that must stay off the main thread. */
  @Provides @SingleIn(AppScope::class)
  fun provideExecutorService(): ExecutorService = Executors.newCachedThreadPool()
}
