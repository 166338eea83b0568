/*
 * Merges three view builders into one: the accessibility views, the keypad views, and an inline
 * builder. The inline builder maps the mode selection and displaying keypad screens to layouts and
 * shows the enable accessible keypad screen as a dialog. Each layout binding passes its inflated
 * view to the matching runner factory's create.
 */
package com.squareup.securetouch

import com.squareup.sdk.reader.api.R
import com.squareup.securetouchkeypad.SecureTouchKeypadViewFactory
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * The runner factories are not kept as fields; they are only captured by the binding lambdas
 * below.
 */
class RealSecureTouchViewFactory @Inject constructor(
  displayingKeypadLayoutRunner: DisplayingKeypadLayoutRunner.Factory,
  enableAccessibleKeypadDialogFactory: EnableAccessibleKeypadDialogFactory.Factory,
  secureTouchModeSelectionLayoutRunnerFactory: SecureTouchModeSelectionLayoutRunner.Factory,
  secureTouchAccessibilityViewFactory: CompoundPosViewBuilder,
  secureTouchKeypadViewFactory: SecureTouchKeypadViewFactory,
) : CompoundPosViewBuilder(
  secureTouchAccessibilityViewFactory,
  secureTouchKeypadViewFactory,

  object : AbstractPosViewBuilder(
    AbstractPosViewBuilder.bindLayout1(
      SecureTouchModeSelectionScreen::class,
      R.layout.keypad_mode_selection
    ) { view -> secureTouchModeSelectionLayoutRunnerFactory.create(view) },
    AbstractPosViewBuilder.bindLayout1(
      DisplayingKeypadScreen::class,
      R.layout.secure_touch_root_view_stub
    ) { view -> displayingKeypadLayoutRunner.create(view) },
    AbstractPosViewBuilder.bindDialog(
      EnableAccessibleKeypadDialogScreen::class,
      enableAccessibleKeypadDialogFactory::create
    )
  ) {}
), SecureTouchViewFactory
