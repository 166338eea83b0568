/*
 * Opens the duration picker for one span of a service's gap, tagging each request with a random
 * token the caller matches against the picked result, and reads the spans of the first
 * intermission back as a GapTimeInfo.
 */
package com.squareup.intermission

import com.squareup.api.items.Intermission
import com.squareup.register.widgets.NohoDurationPickerRunner
import com.squareup.register.widgets.NohoDurationPickerRunner.DurationAndToken
import com.squareup.sdk.reader.api.R
import java.util.Random
import javax.inject.Inject
import org.threeten.bp.Duration

class RealIntermissionHelper @Inject constructor(
  private val durationPickerRunner: NohoDurationPickerRunner
) : IntermissionHelper {
  private val random = Random()

  /** A gap may be empty, so the picker allows a zero duration. */
  override fun startDurationPicker(duration: Duration): Long {
    val token = random.nextLong()
    durationPickerRunner.showDurationPickerDialog(R.string.duration_title, DurationAndToken(duration, token), true)
    return token
  }

  override fun getGapTimeInfo(intermissions: List<Intermission>, duration: Duration): GapTimeInfo? =
    intermissions.firstOrNull()?.let {
      // The final span is clamped at zero; for example, a 60-minute service with 20 minutes
      // initial and a 15-minute gap gives 25 minutes final.
      GapTimeInfo(it.initialDuration, it.gapDuration, it.getFinalDuration(duration))
    }
}
