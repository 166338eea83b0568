/*
 * Holds the device time zone and 24-hour-clock setting in BehaviorSubjects that are seeded from
 * the system when the object is built. They are updated from system broadcasts only while the
 * Mortar scope is live. New subscribers get the latest value immediately and then see later
 * changes. onEnterScope registers this object for both broadcasts, and onExitScope removes it.
 */
package com.squareup.time

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import org.threeten.bp.ZoneId
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Monitors changes to the device time zone and 24 hour clock setting.
 */
@SingleIn(AppScope::class)
class TimeInfoChangedMonitor
@Inject constructor(private val application: Application) : BroadcastReceiver(), Scoped {
  private val timeZoneSubject: BehaviorSubject<ZoneId> = BehaviorSubject.createDefault(
      ZoneId.systemDefault()
  )
  private val is24HourClockSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(
      isSystem24HourClock()
  )

  override fun onEnterScope(scope: MortarScope) {
    // The same receiver instance is registered twice, once per filter, so the single
    // unregisterReceiver call in onExitScope removes both registrations.
    application.registerReceiver(this, IntentFilter(ACTION_TIMEZONE))
    application.registerReceiver(this, IntentFilter(ACTION_TIME_FORMAT))
  }

  override fun onExitScope() {
    application.unregisterReceiver(this)
  }

  fun getTimeZoneId(): Observable<ZoneId> = timeZoneSubject

  fun is24HourClock(): Observable<Boolean> = is24HourClockSubject

  override fun onReceive(
    context: Context,
    intent: Intent
  ) = when (intent.action) {
    ACTION_TIMEZONE -> {
      val timeZone = intent.getStringExtra("time-zone")
      timeZoneSubject.onNext(ZoneId.of(timeZone))
    }
    ACTION_TIME_FORMAT -> {
      // This broadcast carries no value, so the setting is read from the system again. A
      // BehaviorSubject re-emits even when the value has not changed.
      is24HourClockSubject.onNext(isSystem24HourClock())
    }
    else -> {}
  }

  // Called at construction to seed the subject and again on every ACTION_TIME_CHANGED broadcast.
  fun isSystem24HourClock(): Boolean {
    return DateFormat.is24HourFormat(application)
  }

  private companion object {
    const val ACTION_TIMEZONE = Intent.ACTION_TIMEZONE_CHANGED
    const val ACTION_TIME_FORMAT = Intent.ACTION_TIME_CHANGED
  }
}
