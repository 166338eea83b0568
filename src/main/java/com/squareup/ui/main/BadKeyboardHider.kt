package com.squareup.ui.main

import android.view.View
import shadow.mortar.ViewPresenter

/** Holds the main container's view; its members come with their callers. */
class BadKeyboardHider : ViewPresenter<View>()
