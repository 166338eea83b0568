package com.squareup.securetouch.accessibility.pinentry

import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

/**
 * Hosts an [AccessibleKeypadCoordinator].
 */
internal class RealSecureTouchAccessibilityPinEntryViewFactory @Inject constructor(
  accessibleKeypadFactory: AccessibleKeypadCoordinator.Factory
) : AbstractPosViewBuilder<AccessibleKeypadScreen>(
  bindLayout<AccessibleKeypadScreen, AccessibleKeypadCoordinator>(
      AccessibleKeypadScreen.KEY,
      R.layout.screen_container,
      factory = accessibleKeypadFactory::create
  )
), SecureTouchAccessibilityPinEntryViewFactory
