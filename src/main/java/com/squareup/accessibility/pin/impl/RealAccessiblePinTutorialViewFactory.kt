package com.squareup.accessibility.pin.impl

import com.squareup.accessibility.pin.AccessiblePinTutorialViewFactory
import com.squareup.container.spot.Spots
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * Binds Accessible PIN Tutorial screens to their matching coordinators.
 */
internal class RealAccessiblePinTutorialViewFactory @Inject constructor(
  accessiblePinTutorialDoneCoordinatorFactory: AccessiblePinTutorialDoneCoordinator.Factory,
  accessiblePinTutorialStepCoordinatorFactory: AccessiblePinTutorialStepCoordinator.Factory,
  accessiblePinTutorialDialogFactory: AccessiblePinTutorialDialogFactory.Factory
) : AccessiblePinTutorialViewFactory(
  bindLayout(
    AccessiblePinTutorialDoneScreen::class.asLegacyScreenKey(),
    R.layout.accessible_pin_tutorial_done_layout,
    ScreenHint(spot = Spots.RIGHT),
    coordinatorForScreens = { accessiblePinTutorialDoneCoordinatorFactory.create(it.cast(Screen::class.java)) }
  ),
  bindLayout(
    AccessiblePinTutorialStepScreen::class.asLegacyScreenKey(),
    R.layout.accessible_pin_tutorial_step_layout,
    coordinatorForScreens = { accessiblePinTutorialStepCoordinatorFactory.create(it.cast(Screen::class.java)) }
  ),
  bindDialog(
    AccessiblePinTutorialDialogScreen::class,
    dialogForScreen = accessiblePinTutorialDialogFactory::create
  )
)
