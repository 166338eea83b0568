/*
 * Supplies an AccessibilityDelegateCompat for callers to install on views.
 */
package com.squareup.accessibility

import androidx.core.view.AccessibilityDelegateCompat

interface AccessibilityDelegateProvider {
  fun provideAccessibilityDelegate(): AccessibilityDelegateCompat
}
