/*
 * Maps each accessibility-importance option to the Android View constant it wraps, kept in the
 * internal value for platform calls.
 */
package com.squareup.ui.mosaic.core

import android.view.View

/**
 * @see View#setImportantForAccessibility(int)
 */
enum class ImportantForAccessibility(internal val value: Int) {
  AUTO(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO),
  YES(View.IMPORTANT_FOR_ACCESSIBILITY_YES),
  NO(View.IMPORTANT_FOR_ACCESSIBILITY_NO),
  NO_HIDE_DESCENDANTS(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
}
