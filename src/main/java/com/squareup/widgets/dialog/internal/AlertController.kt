package com.squareup.widgets.dialog.internal

/** How the parts of a themed alert dialog are laid out. */
object AlertController {
  /** How the content view given to the dialog is sized. */
  enum class DialogContentLayout {
    /** The content takes whatever height the dialog's layout gives it. */
    DEFAULT,

    /** The content wraps its own height, so the dialog grows only as tall as its content. */
    MATCH_DIALOG,
  }
}
