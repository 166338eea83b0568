/*
 * Builds a navigation history with the home screens at the bottom; Simple then pushes a fixed
 * history's frames on top, bottom first.
 */
package com.squareup.ui.main

import com.squareup.permissions.Permission

import shadow.flow.History

interface HistoryFactory {
  fun createHistory(
    home: Home,
    currentHistory: History?
  ): History

  val permissions: Set<Permission>? get() = null

  open class Simple(private val history: History) : HistoryFactory {
    override fun createHistory(
      home: Home,
      currentHistory: History?
    ): History {
      return home.buildUpon(currentHistory).apply {
        history.framesFromBottom<Any>().forEach(this::push)
      }.build()
    }
  }
}
