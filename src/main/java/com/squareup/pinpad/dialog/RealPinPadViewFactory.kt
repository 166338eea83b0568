/*
 * Builds PIN pad views by handing PinPadDialogFactory to the base builder, behind a no-argument
 * injectable constructor.
 */
package com.squareup.pinpad.dialog

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealPinPadViewFactory @Inject constructor() : AbstractPosViewBuilder(PinPadDialogFactory),
    PinPadViewFactory
