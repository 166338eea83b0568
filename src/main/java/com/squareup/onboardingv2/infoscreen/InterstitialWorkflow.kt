/*
 * Declares the contract of a workflow that takes Props describing one interstitial screen, renders
 * a map from PosLayering to Screen, and emits Output carrying a SkippableNavigationType.
 */
package com.squareup.onboardingv2.infoscreen

import com.squareup.container.PosLayering
import com.squareup.onboardingv2.core.AlertBanner
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.logging.OnboardingLoggerScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface InterstitialWorkflow :
  Workflow<InterstitialWorkflow.Props, InterstitialWorkflow.Output, Map<PosLayering, Screen<*, *>>> {
  /**
   * Subtitle and secondaryButton default to null, so callers can leave them out.
   */
  data class Props(
    val topType: TopType,
    val title: Int,
    val subtitle: Int? = null,
    val content: Content,
    val primaryButtonTitle: Int,
    val secondaryButton: SkipButton? = null,
    val cannotGoBackBanner: AlertBanner,
    val loggerScreen: OnboardingLoggerScreen
  ) {
    sealed class TopType {
      object Empty : TopType()
      object SquareIcon : TopType()
      object BackButton : TopType()
    }

    /**
     * Content selects what fills the middle of the screen: nothing, a single icon, or a list of
     * Steps.
     */
    sealed class Content {
      object None : Content()
      data class Icon(val iconDrawable: Int) : Content()
      data class Progress(val progressSteps: List<Step>) : Content()
    }

    /**
     * Each SkipButton carries its own ConfirmDialog.
     */
    data class SkipButton(val title: Int, val confirmationDialog: ConfirmDialog)

    data class Step(val completed: Boolean, val stepText: Int)

    data class ConfirmDialog(
      val title: Int,
      val message: Int,
      val cancelButtonTitle: Int,
      val confirmButtonTitle: Int
    )
  }

  data class Output(val navigation: SkippableNavigationType)
}
