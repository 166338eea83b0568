/*
 * Shows WithTutorialTips renderings through the wrapped rendering's view. When that view is
 * created, a new TutorialTipRunner from the provider runs on it before the first rendering is
 * shown.
 */
package com.squareup.posbarscontainer

import com.squareup.tutorialv2.TutorialTipRunner
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.showFirstRendering
import javax.inject.Inject
import javax.inject.Provider

internal class RealWithTutorialTipsBinding @Inject constructor(
  private val tutorialTipRunnerProvider: Provider<TutorialTipRunner>
) : WithTutorialTips.Binding,
  ViewFactory<WithTutorialTips<*>> by DecorativeViewFactory<WithTutorialTips<*>, Any>(
    type = WithTutorialTips::class,
    map = { it.wrapped },
    initializeView = {
      tutorialTipRunnerProvider.get().run(this)
      showFirstRendering()
    }
  )
