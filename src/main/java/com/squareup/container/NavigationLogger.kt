package com.squareup.container

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crash.Breadcrumb
import io.reactivex.Observable

object NavigationLogger {
  data class NavigationLog(
    /** The names of each containerkey on the backstack at the time of navigation.  */
    val originHistoryForLogs: List<String>,
    val originHistoryForAnalytics: List<String>,
    /** The destinations for the navigation.  */
    val destinations: List<DestinationLog>
  )

  data class DestinationLog(
    /** The direction of the navigation.  */
    val direction: String,
    /** The names of each containerkey on the backstack after navigation.  */
    val newHistoryForLogs: List<String>,
    val newHistoryForAnalytics: List<String>,
    val redirectStepLog: String
  )

  private val navigationRelay = PublishRelay.create<NavigationLog>()

  val navigation: Observable<NavigationLog>
    get() = navigationRelay

  internal fun onNavigate(navigation: NavigationLog) {
    // The relay emits before the breadcrumb is built, so subscribers still get the event if
    // building the breadcrumb throws.
    navigationRelay.accept(navigation)

    logAsBreadcrumb(navigation)
  }

  private fun logAsBreadcrumb(navigation: NavigationLog) {
    // Throws NoSuchElementException when destinations is empty, so every navigation needs at least
    // one destination.
    val firstDestination = navigation.destinations.first()
    // Holds the last direction logged, so a redirect adds a direction key only when its direction
    // changes.
    var direction = firstDestination.direction
    val log = mutableMapOf<String, String>().apply {
      put("direction", direction)
      put("origin", navigation.originHistoryForLogs.asBreadcrumbAttribute())
      put("destination", firstDestination.newHistoryForLogs.asBreadcrumbAttribute())
    }
    // For destinations A, B, C: B is logged under "REDIRECT" and "newDestination", and C under
    // "REDIRECT-2" and "newDestination-2".
    navigation.destinations.drop(1).forEachIndexed { i, destination ->
      val index = i + 1
      // The first redirect has no suffix; later ones are numbered from 2.
      val suffix = if (i == 0) "" else "-$index"
      log["REDIRECT$suffix"] = destination.redirectStepLog
      if (destination.direction != direction) {
        direction = destination.direction
        log["direction$suffix"] = direction
      }
      log["newDestination$suffix"] = destination.newHistoryForLogs.asBreadcrumbAttribute()
    }
    Breadcrumb.drop("FLOW_NAVIGATION", log)
  }

  /**
   * For example, ["A", "B"] becomes "A > B", and an empty history becomes an empty string.
   */
  private fun List<String>.asBreadcrumbAttribute(): String = joinToString(
      separator = " > ",
      transform = { it }
  )
}
