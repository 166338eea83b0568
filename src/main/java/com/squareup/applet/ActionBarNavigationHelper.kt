package com.squareup.applet

/** Sets up the action bar's up button of an applet's screens. */
interface ActionBarNavigationHelper
