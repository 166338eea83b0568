/*
 * Binds SecureTouchKeypadScreen renderings to the keypad_view_container layout, and hands each
 * inflated view to a layout runner built by the injected factory.
 */
package com.squareup.securetouchkeypad

import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealSecureTouchKeypadViewFactory @Inject constructor(
  layoutRunnerFactory: SecureTouchKeypadLayoutRunner.Factory
) : AbstractPosViewBuilder(
  bindLayout1(SecureTouchKeypadScreen::class, R.layout.keypad_view_container) { view ->
    layoutRunnerFactory.create(view)
  }
), SecureTouchKeypadViewFactory
