package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.ViewFactory

/** Wraps [wrapped] so that tutorial tips run on its view; see [RealWithTutorialTipsBinding]. */
internal class WithTutorialTips<W : Any>(val wrapped: W) : Compatible {

  /**
   * The key includes the wrapped rendering's key, so different wrapped renderings never share a
   * view.
   */
  override val compatibilityKey: String =
    Compatible.keyFor(wrapped, "-com.squareup.posbarscontainer.WithTutorialTips")

  interface Binding : ViewFactory<WithTutorialTips<*>>
}
