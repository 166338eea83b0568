package com.squareup.ui.settings

import com.squareup.ui.main.InMainActivityScope

/** A screen of the settings applet. */
abstract class InSettingsAppletScope : InMainActivityScope()
