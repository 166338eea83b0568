/*
 * Turns logged app events into eventstream v1 Event protos. The companion's create reads the fixed
 * context once: application version, OS release, session token and start time, device identity and
 * SIM details. It passes that context to the constructor. Each later create(eventToLog, ...) call
 * merges the fixed context with the live values in current and with fresh metadata. The shared
 * Device.Builder and DisplayMetrics are changed in place on every event, so that work runs inside
 * the synchronized createSource. Callers change later events by mutating the object that state()
 * returns.
 */
package com.squareup.eventstream.v1

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.utils.Displays
import com.squareup.eventstream.utils.TelephonyInfoProvider
import com.squareup.protos.common.location.Coordinates
import com.squareup.protos.eventstream.v1.Application
import com.squareup.protos.eventstream.v1.Data
import com.squareup.protos.eventstream.v1.Device
import com.squareup.protos.eventstream.v1.Event
import com.squareup.protos.eventstream.v1.EventMetadata
import com.squareup.protos.eventstream.v1.OperatingSystem
import com.squareup.protos.eventstream.v1.Session
import com.squareup.protos.eventstream.v1.Sim
import com.squareup.protos.eventstream.v1.Source
import java.util.Locale
import java.util.UUID
import shadow.com.squareup.protos.common.time.DateTime

class Es1EventFactory(
  private val jsonSerializer: Es1JsonSerializer,
  private val userAgent: String?,
  private val application: Application,
  private val display: Display,
  private val os: OperatingSystem,
  private val session: Session,
  private val deviceBuilder: Device.Builder
) : EventFactory<Event, EventStreamEvent, EventStream.CurrentState> {

  /**
   * Turns enqueuedAtMillis into the recorded DateTime whenever an event carries no
   * overrideTimestamp.
   */
  private val dates = DateTimeFactory()
  /**
   * A reused buffer that Displays.getMetricsWithWorkaround refills on each createSource call. It
   * is only touched inside that synchronized method, so concurrent events don't see each other's
   * half-written values.
   */
  private val displayMetrics = DisplayMetrics()

  /**
   * The same instance is handed out by state(). Each create reads whatever subject, location,
   * locale, advertising id and common properties it holds at that moment, so a change affects only
   * events built afterwards.
   */
  private val current = EventStream.CurrentState()

  /**
   * Per-event overrides win. overrideTimestamp replaces the enqueue time and overrideSubject
   * replaces current.subject. A null advertising id is sent as an empty string rather than left
   * unset.
   */
  override fun create(
    eventToLog: EventStreamEvent,
    enqueuedAtMillis: Long,
    uptimeMillis: Long
  ): Event {
    val builder =
      create(eventToLog.es1EventName, eventToLog.es1EventValue, eventToLog.overrideTimestamp ?: dates.forMillis(enqueuedAtMillis))
    builder.subject(eventToLog.overrideSubject ?: current.subject)
    builder.source(createSource(current.location, current.locale, current.advertisingId.orEmpty()))
    // raw_data holds the serializer's output for the event plus the property snapshot. raw_bytes
    // is passed through from the event as-is.
    builder.data(
      Data.Builder()
          .raw_data(eventToLog.serializeRawData(uptimeMillis))
          .raw_bytes(eventToLog.rawBytes)
          .build()
    )
    return builder.build()
  }

  /**
   * Works on a snapshot copy, so adding uptime_ms never leaks into CurrentState or into later
   * events. For example, common properties {"screen":"home"} with uptimeMillis 1500 give
   * {"screen":"home","uptime_ms":"1500"}. A common property that is itself named uptime_ms is
   * overwritten in the snapshot.
   */
  private fun EventStreamEvent.serializeRawData(uptimeMillis: Long): String {
    val eventProperties: MutableMap<String, String> = current.copy
    eventProperties["uptime_ms"] = uptimeMillis.toString()
    return jsonSerializer.serializeRawData(this, eventProperties, hasRawData(this))
  }

  /**
   * NoRawData events give false and every other subclass gives true. The result is passed as the
   * serializer's third argument.
   */
  private fun hasRawData(appEvent: EventStreamEvent): Boolean =
    appEvent !is EventStream.NoRawData

  private fun create(
    name: String,
    value: String?,
    timestamp: DateTime
  ): Event.Builder {
    // A random UUID is drawn per call, so two events with identical content still get distinct
    // ids. The library name and version are fixed strings.
    val metadata = EventMetadata.Builder()
        .recorded_timestamp(timestamp)
        .uuid(UUID.randomUUID().toString())
        .library_name("android/eventstream")
        .library_version("7.0.1")
        .build()

    return Event.Builder()
        .event_name(name)
        .event_value(value)
        .event_metadata(metadata)
        .session(session)
  }

  /**
   * Synchronized because deviceBuilder and displayMetrics are single shared instances written here
   * before build(). Without the lock, concurrent events could mix one call's screen size or
   * advertising id into another's Device. A null locale leaves the language and country from an
   * earlier call in the builder.
   */
  @Synchronized private fun createSource(
    location: Location?,
    locale: Locale?,
    advertisingId: String
  ): Source {
    Displays.getMetricsWithWorkaround(display, displayMetrics)

    locale?.let { deviceBuilder.language(it.language).locale_country_code(it.country) }

    // Lowercasing with Locale.US keeps the string independent of the device's default locale,
    // whose case rules can differ.
    deviceBuilder.orientation(Displays.getOrientation(displayMetrics).toString().lowercase(Locale.US))
        .screen_width(displayMetrics.widthPixels)
        .screen_height(displayMetrics.heightPixels)
        .advertising_id(advertisingId)

    return Source.Builder()
        .application(application)
        .coordinates(location?.let { location -> createCoordinates(location) })
        .device(deviceBuilder.build())
        .os(os)
        .user_agent(userAgent)
        .build()
  }

  override fun state(): EventStream.CurrentState = current

  companion object {
    private const val UPTIME_MILLIS = "uptime_ms"

    /**
     * Accuracy, bearing and speed are floats on Location and are widened to Double for the proto.
     * Altitude, latitude and longitude are already doubles.
     */
    private fun createCoordinates(location: Location) =
      Coordinates.Builder()
          .altitude(location.altitude)
          .geographic_accuracy(location.accuracy.toDouble())
          .latitude(location.latitude)
          .longitude(location.longitude)
          .heading(location.bearing.toDouble())
          .speed(location.speed.toDouble())
          .build()

    /**
     * Runs once at setup. It reads the default display, ANDROID_ID, Build constants and telephony
     * data. The session's start_time_millis is the moment this factory is created, not when the
     * first event is logged.
     */
    @JvmStatic fun create(
      appContext: Context,
      appName: String,
      buildType: BaseEventstream.BuildType,
      jsonSerializer: Es1JsonSerializer,
      telephonyInfoProvider: TelephonyInfoProvider,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      // userAgent is optional.
      userAgent: String?,
      sessionToken: String
    ): Es1EventFactory {
      val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val display = wm.defaultDisplay

      val version = Application.Version.Builder()
          .version_name(versionName)
          .version_code(versionCode)
          .build_id(gitSha)
          .build()
      val appBuilder = Application.Builder()
          .build_type(buildType.value)
          .version(version)
          .type(appName)
      val application = appBuilder.build()

      val os = OperatingSystem.Builder()
          .type("ANDROID")
          .version(Build.VERSION.RELEASE)
          .build()

      val session = Session.Builder()
          .token(sessionToken)
          .start_time_millis(System.currentTimeMillis())
          .build()

      @SuppressLint("HardwareIds") val androidId = Settings.Secure.getString(
          appContext.contentResolver, Settings.Secure.ANDROID_ID
      )
      val deviceBuilder = Device.Builder()
          .android_id(androidId)
          .brand(Build.BRAND)
          .installation_id(installationId)
          .manufacturer(Build.MANUFACTURER)
          .model(Build.MODEL)
          .network_carrier(telephonyInfoProvider.nonCDMANetworkOperator)
          .sim(createSim(telephonyInfoProvider))

      return Es1EventFactory(
          jsonSerializer, userAgent, application, display, os, session, deviceBuilder
      )
    }

    /**
     * Returns null when the provider has no MCC/MNC pair or when either part fails
     * Integer.parseInt. Parsing drops leading zeros, so an MNC of "045" is reported as 45.
     */
    @JvmStatic fun createSim(
      telephonyInfoProvider: TelephonyInfoProvider
    ): Sim? {
      val mccMnc = telephonyInfoProvider.mccMnc
      if (mccMnc != null) {
        val (mcc, mnc) = mccMnc
        try {
          val mccValue = Integer.parseInt(mcc)
          val mncValue = Integer.parseInt(mnc)
          return Sim.Builder()
              .country_iso(telephonyInfoProvider.simCountryIso)
              .mcc(mccValue)
              .mnc(mncValue)
              .operator_name(telephonyInfoProvider.simOperatorName)
              .serial_number(telephonyInfoProvider.simSerialNumber)
              .build()
        } catch (ignored: NumberFormatException) {
          // Non-numeric MCC/MNC: no SIM info is reported.
        }
      }
      return null
    }
  }
}
