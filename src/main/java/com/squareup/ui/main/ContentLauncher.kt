package com.squareup.ui.main

/** Shows some content when asked, if it may: [attemptToShowContent] says whether it did. */
interface ContentLauncher<T> {
  fun attemptToShowContent(input: T?): Boolean
}
