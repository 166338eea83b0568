@file:JvmName("RootContainerScreenKt")

package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

/**
 * Want to force the ViewRegistry to always be bound to the original instance
 * from the outer environment.
 */
@OptIn(WorkflowUiExperimentalApi::class)
internal fun ViewEnvironment.safeMerge(other: ViewEnvironment): ViewEnvironment {
    val registryUsedToBuildInitialView = this[ViewRegistry]
    // Later entries win, so re-adding the receiver's registry last undoes any ViewRegistry carried
    // in other.
    return this + other + (ViewRegistry to registryUsedToBuildInitialView)
}
