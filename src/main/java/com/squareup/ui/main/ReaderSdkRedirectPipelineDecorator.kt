package com.squareup.ui.main

import com.squareup.container.RedirectStep
import javax.inject.Inject

/**
 * The Reader SDK's main activity serves one request and has no home of its own: it keeps the
 * redirect pipeline the app builds, with no step of its own.
 */
class ReaderSdkRedirectPipelineDecorator @Inject constructor() : PosContainer.RedirectPipelineDecorator {
  override fun updatePipeline(pipeline: MutableList<RedirectStep>) = Unit
}
