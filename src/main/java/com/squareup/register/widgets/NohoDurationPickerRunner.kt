package com.squareup.register.widgets

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject
import org.threeten.bp.Duration
import shadow.flow.Flow

/**
 * Opens the duration picker dialog and hands the picked duration back with the token it was
 * opened with. The dialog picks whole hours and minutes in steps of [MINUTE_STEP].
 */
@SingleIn(ActivityScope::class)
class NohoDurationPickerRunner @Inject constructor(
  private val flow: Flow,
  private val res: Res
) {
  private val picked = PublishRelay.create<DurationAndToken>()
  private var token = 0L

  var hourIndex = 0
  var minuteIndex = 0
  var allowZeroDuration = true
    private set
  var dialogTitle: String = ""
    private set

  fun showDurationPickerDialog(
    title: Int,
    durationAndToken: DurationAndToken,
    allowZeroDuration: Boolean
  ) {
    dialogTitle = res.getString(title)
    token = durationAndToken.token
    hourIndex = durationAndToken.duration.toHours().toInt()
    minuteIndex = (durationAndToken.duration.toMinutes() % 60 / MINUTE_STEP).toInt()
    this.allowZeroDuration = allowZeroDuration
    flow.set(NohoDurationPickerDialogScreen())
  }

  /** The durations picked, each with the token of the call that opened its dialog. */
  fun datePicked(): Observable<DurationAndToken> = picked

  fun onDurationPickedFromDialog() {
    flow.goBack()
    picked.accept(
        DurationAndToken(Duration.ofHours(hourIndex.toLong()).plusMinutes(minuteIndex * MINUTE_STEP), token)
    )
  }

  fun onDialogCancelled() {
    flow.goBack()
  }

  data class DurationAndToken(val duration: Duration, val token: Long)

  private companion object {
    const val MINUTE_STEP = 5L
  }
}
