package com.squareup.securetouch.accessibility.pinentry

import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject

/**
 * Hosts an [AccessibleKeypadCoordinator].
 */
internal class RealSecureTouchAccessibilityPinEntryViewFactory @Inject constructor(
  accessibleKeypadFactory: AccessibleKeypadCoordinator.Factory
) : AbstractPosViewBuilder(
  bindLayout(
      AccessibleKeypadScreen.KEY,
      R.layout.screen_container,
      coordinatorForScreens = { accessibleKeypadFactory.create(it.cast(Screen::class.java)) }
  )
), SecureTouchAccessibilityPinEntryViewFactory
