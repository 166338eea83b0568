/*
 * Combines the secure touch accessible PIN entry view factory and the accessible PIN tutorial view
 * factory into one injected CompoundPosViewBuilder, so both kinds of screen are rendered through a
 * single builder.
 */
package com.squareup.securetouch.accessibility

import com.squareup.accessibility.pin.AccessiblePinTutorialViewFactory
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryViewFactory
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

class RealSecureTouchAccessibilityViewFactory @Inject constructor(
  accessibilityPinEntryViewFactory: SecureTouchAccessibilityPinEntryViewFactory,
  accessiblePinTutorialViewFactory: AccessiblePinTutorialViewFactory
) : CompoundPosViewBuilder(accessibilityPinEntryViewFactory, accessiblePinTutorialViewFactory)
