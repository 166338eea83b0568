/*
 * A ViewPager that announces the current page's text, in the buyer locale, when it gets a click
 * accessibility event.
 */
package com.squareup.accessibility.pin.impl

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import androidx.viewpager.widget.ViewPager
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.dagger.Components

/**
 * View pager that is accessible!
 */
internal class AccessiblePinTutorialViewPager(
  context: Context,
  attrs: AttributeSet
) : ViewPager(context, attrs) {
  /**
   * Requires the context's Dagger component to implement Component.
   */
  private val buyerLocaleOverride =
    Components.component(context, Component::class.java).buyerLocaleOverride()

  /**
   * Click events are reported as handled; others return false without calling super.
   */
  override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
    if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
      announceForAccessibility(
        TutorialPageResources.textForAccessibility(currentItem, buyerLocaleOverride)
      )
      return true
    }
    return false
  }

  interface Component {
    fun buyerLocaleOverride(): BuyerLocaleOverride
  }
}
