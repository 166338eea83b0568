package com.squareup.checkoutflow.core.tip

import com.squareup.checkoutflow.core.tip.TipScreen.Event.CustomTipClicked
import com.squareup.checkoutflow.core.tip.TipScreen.Event.ExitTipClicked

/** Back leaves the tip screen, as its close button does. */
internal fun TipScreen.backHandler() = onEvent(ExitTipClicked)

/** The custom tip button of [screen] asks for a tip to be typed in. */
internal fun TipScreen.customTipAction(screen: TipScreen) = screen.onEvent(CustomTipClicked)
