package com.squareup.log.touch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.ActivityLifecycleCallbacksAdapter
import java.lang.System.identityHashCode
import java.util.ArrayDeque
import java.util.Deque
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Maintains a history of motion events across all [Activity]s.
 *
 * The history is stored up to [MAX_EVENTS_PER_ACTIVITY]
 * motion events per activity.
 */
@SingleIn(AppScope::class)
class ActivityTouchEventsInterceptor @Inject constructor(
    private val application: Application
) : Scoped {
  /**
   * Keyed by class name plus identity hash, so two live instances of the same activity class keep
   * separate histories.
   */
  private val lastMotionEvents = mutableMapOf<String, Deque<MotionEvent>>()
  /**
   * Registered on entering the scope and removed on exit, so only activities created while
   * registered are tracked.
   */
  private val lifecycleCallbacks = object :
      Application.ActivityLifecycleCallbacks by ActivityLifecycleCallbacksAdapter() {

    override fun onActivityCreated(
      activity: Activity,
      savedInstanceState: Bundle?
    ) {
      startTrackingEvents(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
      stopTrackingEvents(activity)
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  override fun onExitScope() {
    application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  /**
   * Format all tracked activities and their touch event history to a user presentable string.
   *
   * Each tracked activity contributes its unique name followed by its events, one per line.
   *
   * @see MotionEvent
   */
  fun buildTouchEventLog(): String {
    // With no tracked activities the result is an empty string; an activity with no events still
    // adds its name line.
    val builder = mutableListOf<String>()
    lastMotionEvents.forEach { (className, queue) ->
      val eventsLog = "$className\n${queue.joinToString("\n")}"
      builder.add(eventsLog)
    }
    return builder.joinToString("\n")
  }

  private fun startTrackingEvents(activity: Activity) {
    val eventDeque = ArrayDeque<MotionEvent>()
    // A fresh empty deque per activity. The window callback holds this deque directly, so it keeps
    // filling even after the map entry is removed.
    lastMotionEvents[activity.uniqueName()] = eventDeque
    activity.handleTouchEvent {
      handleTouchEvent(it, eventDeque)
    }
  }

  private fun handleTouchEvent(
    event: MotionEvent,
    eventDeque: ArrayDeque<MotionEvent>
  ): Boolean {
    var scrollHasEnded = false
    // Only a down event that follows a move or pointer change with a later timestamp returns true,
    // and that makes the window callback swallow this down event.
    if (event.action == MotionEvent.ACTION_DOWN && eventDeque.isNotEmpty()) {
      // Compare the current timestamp of MotionEvent.ACTION_DOWN with the last seen event's timestamp.
      // If the last seen timestamp is in the future then it means that scroll is still in progress.
      val lastEvent = eventDeque.last
      if ((lastEvent.actionMasked == MotionEvent.ACTION_MOVE ||
              lastEvent.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
              lastEvent.actionMasked == MotionEvent.ACTION_POINTER_UP) &&
          lastEvent.eventTime > event.eventTime
        ) {
        scrollHasEnded = true
      }
    }

    // Stores a copy made by obtain rather than the dispatched instance.
    eventDeque.addLast(MotionEvent.obtain(event))
    // Holds at most 40 events: the 41st evicts the oldest.
    if (eventDeque.size > MAX_EVENTS_PER_ACTIVITY) {
      eventDeque.removeFirst()
    }
    return scrollHasEnded
  }

  private fun stopTrackingEvents(activity: Activity) {
    lastMotionEvents.remove(activity.uniqueName())
  }

  /**
   * Class name, a dash, then the identity hash of this instance.
   */
  private fun Activity.uniqueName() =
      "${javaClass.name}-${identityHashCode(this)}"

  companion object {
    private const val MAX_EVENTS_PER_ACTIVITY = 40
  }
}
