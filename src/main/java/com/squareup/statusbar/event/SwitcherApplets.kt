package com.squareup.statusbar.event

/** The applets the status bar's switcher offers. */
data class SwitcherApplets(val applets: List<SwitcherApplet>)
