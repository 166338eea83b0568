package com.squareup.messagebar.v2

import javax.inject.Inject

/** For apps without a message bar: there is nothing to show or hide. */
class NoMessageBarController @Inject constructor() : MessageBarController {
  override fun show() = Unit

  override fun hide() = Unit
}
