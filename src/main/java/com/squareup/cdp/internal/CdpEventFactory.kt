/*
 * Converts each queued CdpMessage into the CdpMessageJson wire form for the eventstream
 * EventFactory contract. App, OS, session and library details are built once at construction. The
 * device, connection, message id and trace id are read fresh on every create call. Locale,
 * advertising id, location and subject come from the shared EnvironmentHolder returned by state(),
 * so whatever it holds when create runs is what gets sent. Helpers split the work by message
 * subtype: track fills eventName and properties, group fills groupId, and identify puts entity
 * traits at the top level instead of in the context.
 */
package com.squareup.cdp.internal

import android.util.DisplayMetrics
import android.view.Display
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.internal.json.context.ApplicationInfo
import com.squareup.cdp.internal.json.context.CdpContext
import com.squareup.cdp.internal.json.context.ConnectionInfo
import com.squareup.cdp.internal.json.context.DeviceInfo
import com.squareup.cdp.internal.json.context.LocaleInfo
import com.squareup.cdp.internal.json.context.OsInfo
import com.squareup.cdp.internal.json.context.SessionInfo
import com.squareup.cdp.internal.json.context.toLocationInfo
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.utils.Displays
import com.squareup.eventstream.utils.TelephonyInfoProvider
import java.util.Locale

internal class CdpEventFactory(
  apiKey: String,
  appName: String,
  appCode: String,
  appVersion: String,
  sessionToken: String,
  sessionStartTimeMsec: Long,
  private val messageIdProvider: () -> String,
  private val traceIdProvider: (String) -> String,
  private val networkStatusProvider: NetworkStatusProvider,
  private val defaultDisplay: Display,
  private val telephonyInfoProvider: TelephonyInfoProvider,
  private val buildInfo: BuildInfo
) : EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder> {
  private val apiKey: String = apiKey
  private val appName: String = appName
  /**
   * The holder exposed through state(); its environment may be null, in which case the locale,
   * location, subject and advertising id are null.
   */
  private val environmentHolder: EnvironmentHolder = EnvironmentHolder()
  private val osInfo = OsInfo(
      buildInfo.id, OS_NAME,
      buildInfo.releaseVersion
  )
  private val sessionInfo = SessionInfo(sessionToken, sessionStartTimeMsec)
  private val appInfo = ApplicationInfo(appName, appCode, appVersion)

  override fun state(): EnvironmentHolder = environmentHolder

  override fun create(
    eventToLog: CdpMessage,
    enqueuedAtMillis: Long,
    uptimeMillis: Long
  ): CdpMessageJson {
    val messageId = messageIdProvider()
    // The trace id is derived from the message id, so the message id must be generated first.
    val traceId = traceIdProvider(messageId)
    // Read once so every context field below uses the same environment object, even if the holder
    // is updated during this call.
    val environment = environmentHolder.environment

    return CdpMessageJson(
        apiMethod = eventToLog.getMethodName(),
        eventName = (eventToLog as? CdpMessage.Track)?.eventName,
        entityType = eventToLog.entity.type,
        groupId = (eventToLog as? CdpMessage.Group)?.groupId,
        entityId = eventToLog.entity.getEntityId(),
        anonymousId = eventToLog.entity.getAnonymousId(),
        integrations = eventToLog.metadata.integrations.getNormalizedIntegrations(),
        messageId = messageId,
        timestamp = enqueuedAtMillis,
        // we use the time the message was created if it is set, or the enqueue time if not
        originalTimestamp = eventToLog.metadata.timestamp ?: enqueuedAtMillis,
        apiKey = apiKey,
        context = CdpContext(
            traceId = traceId,
            application = appInfo,
            library = LIBRARY_INFO,
            locale = environment?.locale?.toLocaleInfo(),
            device = latestDeviceInfo(environment?.advertisingId),
            connection = latestConnectionInfo(),
            os = osInfo,
            session = sessionInfo,
            location = environment?.location?.toLocationInfo(),
            traits = eventToLog.getContextTraitsOrNull(),
            subject = environment?.subject?.takeIf { it.isNotEmpty() }?.toMap()),
        properties = eventToLog.getPropertiesOrNull(),
        traits = eventToLog.getTopLevelTraitsOrNull()
    )
  }

  private fun latestDeviceInfo(advertisingId: String?): DeviceInfo {
    // Queried on each call so rotation or display changes show up; getMetrics fills the passed
    // object in place.
    val metrics = DisplayMetrics().also { defaultDisplay.getMetrics(it) }
    return DeviceInfo(
        advertisingId = advertisingId,
        brand = buildInfo.brand,
        buildDevice = buildInfo.device,
        buildProduct = buildInfo.product,
        cpuAbi = buildInfo.supportedAbis.joinToString(),
        densityDpi = metrics.densityDpi,
        manufacturer = buildInfo.manufacturer,
        model = buildInfo.model,
        orientation = Displays.getOrientation(metrics).name.lowercase(Locale.US),
        screenWidth = metrics.widthPixels,
        screenHeight = metrics.heightPixels
    )
  }

  /**
   * Both sources are polled per message; transports are comma-joined, so ["wifi", "vpn"] becomes
   * "wifi, vpn" and no transports give an empty string.
   */
  private fun latestConnectionInfo() = ConnectionInfo(
      networkGeneration = telephonyInfoProvider.getNetworkGeneration(),
      networkOperator = telephonyInfoProvider.getNonCDMANetworkOperator(),
      networkType = networkStatusProvider.transportNames.joinToString()
  )

  /**
   * The when has no else branch, so adding a CdpMessage subtype stops this from compiling until it
   * gets a name.
   */
  private fun CdpMessage.getMethodName(): String {
    return when (this) {
      is CdpMessage.Identify -> "identify"
      is CdpMessage.Track -> "track"
      is CdpMessage.Group -> "group"
    }
  }

  private fun CdpMessage.getPropertiesOrNull(): Map<String, Any?>? {
    return (this as? CdpMessage.Track)?.properties?.toMap()
  }

  /**
   * Only identify messages carry top-level traits, and an empty traits map becomes null rather
   * than an empty object.
   */
  private fun CdpMessage.getTopLevelTraitsOrNull(): Map<String, Any?>? {
    return (this as? CdpMessage.Identify)?.entity?.traits?.takeIf { it.isNotEmpty() }
  }

  /**
   * Mirror of the helper above: track and group send non-empty traits in the context, and identify
   * never does, so traits never appear twice.
   */
  private fun CdpMessage.getContextTraitsOrNull(): Map<String, Any?>? {
    return if (this is CdpMessage.Identify)
      null
    else
      entity.traits.takeIf { it.isNotEmpty() }
  }

  /**
   * Exactly one of entityId and anonymousId is set: an anonymous entity sends its id as
   * anonymousId, and any other entity sends it as entityId.
   */
  private fun CdpEntity.getEntityId(): String? {
    return if (isAnonymous)
      null
    else
      id
  }

  private fun CdpEntity.getAnonymousId(): String? {
    return if (isAnonymous)
      id
    else
      null
  }

  private fun Locale.toLocaleInfo(): LocaleInfo {
    return LocaleInfo(countryCode = this.country, language = this.language)
  }
}
