/*
 * Turns AppEvents into Sawmill EventstreamV2Event records. The static create method fills one
 * AndroidEvent with session, app, OS, device, connection, library and SIM data. Each later create
 * call refreshes the orientation, screen size, advertising ID, locale and location from the
 * display and the AppState. It then serializes the event with that state as JSON and stamps the
 * app name, catalog, time and UUID. The AndroidEvent and the AppState are changed in place and
 * kept across calls, and state() hands the AppState to callers.
 */
package com.squareup.eventstream.v2

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.utils.Displays
import com.squareup.eventstream.utils.TelephonyInfoProvider
import com.squareup.eventstream.v2.EventstreamV2.AppState
import com.squareup.protos.sawmill.EventstreamV2Event
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * A factory class that is mutated any time event data is changed (like location or
 * ad id). This serializes event objects into sawmill objects.
 */
@ExperimentalEsV2
class Es2EventFactory internal constructor(
  private val display: Display,
  private val jsonSerializer: Es2JsonSerializer,
  private val appName: String,
  private val deviceState: AndroidEvent
) : EventFactory<EventstreamV2Event, AppEvent, AppState> {
  /**
   * This buffer is reused: updateBaseData refills it for every event, so the screen values follow
   * the current display.
   */
  private val displayMetrics: DisplayMetrics = DisplayMetrics()
  /**
   * Callers reach this state through state(). Its advertising ID, locale and location feed every
   * event serialized afterwards.
   */
  private val appState = AppState()

  companion object {
    // Key for the uptime entry that serializeJsonData adds to each event's state map.
    private const val ANDROID_DEVICE_UPTIME_MS = "android_device_uptime_ms"

    @JvmStatic
    fun create(
      context: Context,
      appName: String,
      buildType: BaseEventstream.BuildType,
      jsonSerializer: Es2JsonSerializer,
      telephonyInfoProvider: TelephonyInfoProvider,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String?
    ): Es2EventFactory {
      val deviceState = AndroidEvent()

      // The display is kept so that metrics can be read again for each event. The cast assumes
      // WINDOW_SERVICE returns a WindowManager.
      val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

      // The session start time is when the factory was built, not when the first event arrives.
      deviceState.sessionCatalog
          .setToken(sessionToken)
          .setStartTimeMillis(System.currentTimeMillis())

      deviceState.mobileAppCatalog
          .setVersionName(versionName)
          .setVersionCode(versionCode)
          .setBuildSha(gitSha)
          .setBuildType(buildType.value)
          .setInstallationID(installationId)
          .setPackageName(context.packageName)

      deviceState.osCatalog
          .setName("ANDROID")
          .setVersion(Build.VERSION.RELEASE)
          .setBuildId(Build.ID)

      deviceState.androidDeviceCatalog
          .setId(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
          .setVersionIncremental(Build.VERSION.INCREMENTAL)

      // SECURITY_PATCH exists only from API 23 (M) onward, so on older devices this field stays
      // unset.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        deviceState.androidDeviceCatalog.setSecurityPatch(Build.VERSION.SECURITY_PATCH)
      }

      // These device fields are filled once here. Later, updateBaseData writes only the
      // orientation, screen size and advertising ID into the same catalog.
      populateDevice(deviceState, display)

      deviceState.connectionCatalog
          .setNetworkOperator(telephonyInfoProvider.nonCDMANetworkOperator)
          // The user agent may be null.
          .setUserAgent(userAgent)

      deviceState.uCatalog
          .setLibraryName("android/eventstream2")
          .setLibraryVersion("7.0.1")

      populateSim(deviceState, telephonyInfoProvider)

      return Es2EventFactory(
          display = display,
          jsonSerializer = jsonSerializer,
          appName = appName,
          deviceState = deviceState
      )
    }

    // Reads the display metrics once, when the factory is built, to compute the form factor and
    // the density.
    private fun populateDevice(
      base: AndroidEvent,
      display: Display
    ) {
      val displayMetrics = DisplayMetrics()
      display.getMetrics(displayMetrics)
      base.deviceCatalog
          .setBrand(Build.BRAND)
          .setManufacturer(Build.MANUFACTURER)
          .setModel(Build.MODEL)
          .setFormFactor("${diagonalBucket(displayMetrics)} inches")
          .setDensityDpi(displayMetrics.densityDpi)
          .setBuildDevice(Build.DEVICE)
          .setBuildProduct(Build.PRODUCT)
          .setCpuAbi(Build.CPU_ABI)
          .setCpuAbi2(Build.CPU_ABI2)
    }

    // Calculate the diagonal, in inches, of the display, rounded to whole inches.
    private fun diagonalBucket(displayMetrics: DisplayMetrics): Int {
      // Example: a 1080x1920 screen at 420 dpi gives 1,166,400 + 3,686,400 = 4,852,800. Its square
      // root is about 2202.9, and divided by 420 that is about 5.24, so the form factor becomes "5
      // inches".
      val sideSquared = displayMetrics.widthPixels * displayMetrics.widthPixels
      val bottomSquared = displayMetrics.heightPixels * displayMetrics.heightPixels
      val diagonalInches = sqrt((sideSquared + bottomSquared).toDouble()) / displayMetrics.densityDpi
      return diagonalInches.roundToInt()
    }

    // Country ISO and operator name are always set. MCC/MNC and the serial number are set only
    // when the provider returns them, so a null leaves any earlier value in place.
    @JvmStatic fun populateSim(
      base: AndroidEvent,
      telephonyInfoProvider: TelephonyInfoProvider
    ) {
      base.simCatalog
          .setCountryIso(telephonyInfoProvider.simCountryIso)
          .setOperatorName(telephonyInfoProvider.simOperatorName)
      val mncMcc = telephonyInfoProvider.mccMnc
      if (mncMcc != null) {
        base.simCatalog.setMcc(mncMcc.mcc).setMnc(mncMcc.mnc)
      }
      val simSerialNumber = telephonyInfoProvider.simSerialNumber
      if (simSerialNumber != null) {
        base.simCatalog.setSerialNumber(simSerialNumber)
      }
    }
  }

  /**
   * Uses the event's own recorded time when recordedAt was called; otherwise it uses
   * enqueuedAtMillis as milliseconds. Either way the result is converted to microseconds, so
   * recordedAt(5, SECONDS) gives 5,000,000 and an enqueue time of 1,700 ms gives 1,700,000.
   */
  override fun create(
    eventToLog: AppEvent,
    enqueuedAtMillis: Long,
    uptimeMillis: Long
  ): EventstreamV2Event {
    val timeUnit: TimeUnit
    val timestamp: Long
    if (eventToLog.recordedAtTimeUnit != null) {
      // The !! is needed because recordedAtTimeUnit is a mutable var on another class, so the null
      // check above cannot smart-cast it.
      timeUnit = eventToLog.recordedAtTimeUnit!!
      timestamp = eventToLog.recordedAt
    } else {
      timeUnit = TimeUnit.MILLISECONDS
      timestamp = enqueuedAtMillis
    }

    return EventstreamV2Event.Builder()
        .app_name(appName)
        .catalog_name(eventToLog.catalogName)
        .json_data(serializeJsonData(eventToLog, uptimeMillis))
        .recorded_at_usec(timeUnit.toMicros(timestamp))
        .uuid(eventToLog.uuid.toString())
        .build()
  }

  /**
   * Serializes the provided event together with the current app state into a JSON object.
   */
  private fun serializeJsonData(
    event: AppEvent,
    uptimeMillis: Long
  ): String {
    // Runs before each serialization, so every event carries the current display, locale and
    // location values.
    updateBaseData()
    // The uptime is stored as a string in appState.copy; no put is called on appState itself.
    val allData = appState.copy.apply {
      put(ANDROID_DEVICE_UPTIME_MS, uptimeMillis.toString())
    }
    return jsonSerializer.serializeJsonData(event, allData, deviceState)
  }

  private fun updateBaseData() {
    Displays.getMetricsWithWorkaround(display, displayMetrics)

    // Lowercasing with Locale.US keeps the value the same under device locales such as Turkish,
    // where "I" would lowercase to a dotless i.
    deviceState.deviceCatalog
        .setOrientation(
            Displays.getOrientation(displayMetrics)
                .toString()
                .lowercase(locale = Locale.US)
        )
        .setScreenWidth(displayMetrics.widthPixels)
        .setScreenHeight(displayMetrics.heightPixels)
        .setAdvertisingId(appState.advertisingId)

    // Locale and location are written only when they are set. A null leaves the values from the
    // previous event in their catalogs.
    appState.locale?.let { locale ->
      deviceState.localeCatalog
          .setLanguage(locale.language)
          .setCountryCode(locale.country)
    }

    appState.location?.let { location ->
      deviceState.coordinateCatalog
          .setAltitude(location.altitude)
          .setGeographicAccuracy(location.accuracy)
          .setLatitude(location.latitude)
          .setLongitude(location.longitude)
          .setHeading(location.bearing)
          .setSpeed(location.speed)
    }
  }

  /**
   * Returns the live AppState, so changes made through it show up in the next event that is
   * created.
   */
  override fun state() = appState
}
