/*
 * Stores a view's Screen.Key in a view tag and reads it back, and keeps the old interface name as
 * a deprecated alias.
 */
@file:JvmName("PosViewBuilderKt")

package com.squareup.workflow.pos

import android.view.View
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.legacy.Screen

/**
 * The [Screen.Key] stored in this [View]'s tags.
 */
var View.key: Screen.Key<*, *>
  get() {
    // Reading the key before it has been set on this view throws instead of returning null.
    return getTag(R.id.view_persistence_stack_key) as Screen.Key<*, *>?
        ?: throw IllegalArgumentException("No key found on ${this}")
  }
  set(screenKey) {
    setTag(R.id.view_persistence_stack_key, screenKey)
  }

@Deprecated(
    message = "Renamed to PosViewBuilder",
    replaceWith = ReplaceWith("PosViewBuilder", "com.squareup.workflow.pos.PosViewBuilder")
)
typealias WorkflowViewFactory = PosViewBuilder
