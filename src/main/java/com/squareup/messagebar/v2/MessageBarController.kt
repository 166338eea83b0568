package com.squareup.messagebar.v2

/** Shows and hides the message bar across the top of the app's screens. */
interface MessageBarController {
  fun show()

  fun hide()
}
