/*
 * Pairs a zone with the string resource id of its display name.
 */
package com.squareup.time

import androidx.annotation.StringRes
import org.threeten.bp.ZoneId

data class TimeZoneDescriptor(val timeZone: ZoneId, @StringRes val nameId: Int)
