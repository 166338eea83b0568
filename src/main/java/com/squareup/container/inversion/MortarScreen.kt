package com.squareup.container.inversion

import android.content.Context
import com.squareup.container.CompoundContainerViewFactory
import com.squareup.container.ContainerTreeKey
import com.squareup.container.ContainerTreeKeyViewFactory
import com.squareup.container.ContainerViewFactory
import com.squareup.container.createContext
import com.squareup.container.ParcelableTester
import com.squareup.container.WorkflowRunnerViewFactory
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.compatible

/**
 * A [ContainerTreeKey] wrapper whose [compatibilityKey] is the key's name, and whose
 * [equals] delegates to [compatible].
 */
abstract class MortarScreen(val key: ContainerTreeKey) : Compatible {
  init {
    // Keys that cannot be parceled fail here, when the screen is constructed.
    ParcelableTester.assertScreenCanBeParceled(key)
  }

  /**
   * Keys with the same name make compatible screens, so the shown view is updated instead of
   * rebuilt.
   */
  override val compatibilityKey: String = key.name

  final override fun toString(): String = javaClass.simpleName + "(" + key + ")"

  fun createContext(parent: Context): Context = key.createContext(parent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    // Screens of the same class count as equal whenever their key names match, even if the keys
    // differ.
    return compatible(this, other)
  }

  /**
   * This hashes the same value that equality compares, so equal screens get equal hashes.
   */
  override fun hashCode(): Int = compatibilityKey.hashCode()

  companion object {

    /**
     * [ContainerViewFactory] for the Views that can be inflated for the [key] of a [MortarScreen].
     */
    val viewFactory: ContainerViewFactory = CompoundContainerViewFactory(
        listOf(WorkflowRunnerViewFactory(), ContainerTreeKeyViewFactory())
    )
  }
}
