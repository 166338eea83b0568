package com.squareup.messagebar.v2

import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/** For apps without message bars of their own: always renders none. */
class NoMessageBarWorkflow @Inject constructor() : StatelessWorkflow<Unit, Nothing, Any?>(),
  MessageBarWorkflow {
  override fun render(renderProps: Unit, context: RenderContext): Any? = null
}
