package com.squareup.ui.main

import android.view.View
import com.squareup.util.Views
import shadow.mortar.ViewPresenter

/**
 * Holds the main container's view so that code with no view of its own (e.g. a card inserted
 * while a field has focus) can close the soft keyboard.
 */
class BadKeyboardHider : ViewPresenter<View>() {
  fun hideSoftKeyboard() {
    view?.let { Views.hideSoftKeyboard(it) }
  }
}
