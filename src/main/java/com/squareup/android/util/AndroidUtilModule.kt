/*
 * Every method takes the Application and returns either a system service, fetched by its Context
 * name and cast to the expected manager type, or a value read from the application such as its id,
 * serial, locale or resources. The casts use Kotlin's non-null as, so if getSystemService returns
 * null, which Android allows when a service is absent, the cast throws at injection time.
 */
package com.squareup.android.util

import android.accounts.AccountManager
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import dagger.Module
import dagger.Provides
import java.util.Locale

/**
 * Provides the Android system services and device values, each looked up from the application
 * on every injection.
 */
@Module
object AndroidUtilModule {
  /**
   * Each service provider pairs a Context name with its manager class; if the two are mismatched
   * during an edit, the cast throws ClassCastException at injection.
   */
  @Provides fun provideAccessibilityManager(application: Application): AccessibilityManager =
    application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

  @Provides fun provideActivityManager(application: Application): ActivityManager =
    application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

  @Provides fun provideAlarmManager(application: Application): AlarmManager =
    application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

  @Provides fun provideAndroidId(application: Application): String = application.androidId

  @Provides fun provideAndroidSerial(application: Application): String =
    application.androidSerial

  @Provides fun provideAudioManager(application: Application): AudioManager =
    application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

  @Provides fun provideConnectivityManager(application: Application): ConnectivityManager =
    application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  @Provides fun provideDownloadManager(application: Application): DownloadManager =
    application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

  /**
   * INPUT_SERVICE and INPUT_METHOD_SERVICE name different services; swapping the two keys makes
   * the cast throw.
   */
  @Provides fun provideInputManager(application: Application): InputManager =
    application.getSystemService(Context.INPUT_SERVICE) as InputManager

  @Provides fun provideInputMethodManager(application: Application): InputMethodManager =
    application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

  @Provides fun provideKeyguardManager(application: Application): KeyguardManager =
    application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

  /** The locale of the application's current configuration. */
  @Provides fun provideLocale(application: Application): Locale = application.locale

  @Provides fun provideLocationManager(application: Application): LocationManager =
    application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

  @Provides fun provideNotificationManager(application: Application): NotificationManager =
    application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  @Provides fun providePowerManager(application: Application): PowerManager =
    application.getSystemService(Context.POWER_SERVICE) as PowerManager

  /**
   * Resources come from the application, so they follow the application's configuration rather
   * than any activity's.
   */
  @Provides fun provideResources(application: Application): Resources = application.resources

  @Provides fun provideSensorManager(application: Application): SensorManager =
    application.getSystemService(Context.SENSOR_SERVICE) as SensorManager

  @Provides fun provideTelephonyManager(application: Application): TelephonyManager =
    application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

  /**
   * The suppression silences the deprecation warning for Context.VIBRATOR_SERVICE; the lookup
   * itself works like the other services here.
   */
  @Suppress("DEPRECATION")
  @Provides fun provideVibrator(application: Application): Vibrator =
    application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

  /** Read from the application context, so Wi-Fi state is not tied to an activity. */
  @Provides fun provideWifiManager(application: Application): WifiManager =
    application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

  @Provides fun provideWindowManager(application: Application): WindowManager =
    application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

  /**
   * Uses the framework's AccountManager.get helper on the application instead of a
   * getSystemService lookup and cast.
   */
  @Provides fun providesAccountManager(application: Application): AccountManager =
    AccountManager.get(application)
}
