package com.squareup.accessibility

import androidx.core.view.AccessibilityDelegateCompat

internal interface AccessibilityDelegateProvider {
  /**
   * Supplies the delegate a view installs to control its accessibility events.
   */
  fun provideAccessibilityDelegate(): AccessibilityDelegateCompat
}
