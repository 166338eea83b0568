package com.squareup.ui.mosaic.core

import com.squareup.ui.model.resources.TextModel

/**
 * Model for setting properties of a [View]'s AccessibilityNodeInfo.
 *
 * [contentDescription]: A TextModel (or a common TextModel delegate) describing the view for accessibility services.
 *
 * [importantForAccessibility]: The heuristic used to determine how the View is important
 * for accessibility.
 */
data class Accessibility(
  val contentDescription: TextModel<CharSequence>? = null,
  val importantForAccessibility: ImportantForAccessibility = ImportantForAccessibility.YES,
)
