package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import com.squareup.container.isBootstrapKey
import com.squareup.container.toList

import shadow.flow.History

/** Says which screens make up the home history: the bottom of every history. */
interface Home {
  /** The home screens, bottom first, given the history that is current (if any). */
  fun getHomeScreens(currentHistory: History?): List<ContainerTreeKey>
}

fun Home.contains(
  key: Any,
  currentHistory: History?
): Boolean = getHomeScreens(currentHistory).contains(key)

/**
 * An empty history matching empty home screens still counts as home, because the bootstrap check
 * is false for an empty list.
 */
fun Home.isHome(navigationHistory: History): Boolean {
  val homeScreens = getHomeScreens(navigationHistory)
  return homeScreens == navigationHistory.toList() &&
      !homeScreens.containsOnlyBootstrapScreens()
}

fun Home.buildUpon(currentHistory: History?): History.Builder =
  History.emptyBuilder().addAll(getHomeScreens(currentHistory))

fun Home.homeHistory(currentHistory: History?): History =
  buildUpon(currentHistory).build()

private fun List<ContainerTreeKey>.containsOnlyBootstrapScreens(): Boolean =
  this.isNotEmpty() && all { it.isBootstrapKey() }
