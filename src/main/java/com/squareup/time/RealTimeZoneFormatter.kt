/*
 * Turns zones into display text. The name comes from the descriptor's string resource, filled with
 * the daylight or standard word for the current moment, or from the zone's own full name when
 * there is no resource. The offset string is a sign plus hours:minutes.
 */
package com.squareup.time

import android.content.res.Resources
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle

class RealTimeZoneFormatter @Inject constructor(
  private val availableTimeZones: AvailableTimeZones,
  private val resources: Resources
) : TimeZoneFormatter {

  override fun getDisplayName(timeZone: ZoneId): String {
    // Looks up the zone's descriptor in AvailableTimeZones, then formats it with the descriptor
    // overload below.
    return getDisplayName(availableTimeZones.descriptor(timeZone))
  }

  override fun getDisplayName(descriptor: TimeZoneDescriptor): String {
    val timeZone = descriptor.timeZone

    if (descriptor.nameId == -1) {
      // No name resource for this zone; fall back to the zone's own display name.
      return timeZone.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
    }

    // Daylight saving is checked at the current instant, so the same zone gives a different name
    // in different seasons.
    val inDaylight = timeZone.rules.isDaylightSavings(Instant.now())
    val periodId = if (inDaylight) R.string.time_zone_daylight else R.string.time_zone_standard
    val period = resources.getString(periodId)
    return Phrase.from(resources, descriptor.nameId)
        .putOptional("in_daylight", period)
        .format()
        .toString()
  }

  override fun getOffsetString(descriptor: TimeZoneDescriptor): String {
    // Splits the absolute value so that division truncates the same way for negative offsets. For
    // example, -19800 seconds becomes 19800, which is 330 minutes or 5 hours 30 minutes, giving
    // the sign "-" and the offset "5:30".
    val offsetSec = getOffset(descriptor.timeZone)
    var offsetSecs = Math.abs(offsetSec)
    offsetSecs /= 60
    val offsetMin = offsetSecs % 60
    val offsetHours = offsetSecs / 60

    return Phrase.from(resources, R.string.time_zone_offset)
        .put("sign", if (offsetSec >= 0) "+" else "-")
        .put("offset", String.format(Locale.US, "%d:%02d", offsetHours, offsetMin))
        .format()
        .toString()
  }

  /**
   * Returns the offset from GMT, in seconds
   */
  private fun getOffset(timeZone: ZoneId): Int {
    return timeZone.rules.getOffset(Instant.now()).totalSeconds
  }
}
