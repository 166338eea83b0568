package com.squareup.ui.main

import android.view.View
import com.squareup.util.Views
import shadow.mortar.ViewPresenter

/** Holds the main container's view; its members come with their callers. */
class BadKeyboardHider : ViewPresenter<View>() {
  /** Hides the soft keyboard of the main container, when it shows. */
  fun hideSoftKeyboard() {
    view?.let(Views::hideSoftKeyboard)
  }
}
