/*
 * Combines the readiness of secure session, session revocation, firmware update and stale-dip
 * detection into one rendering on every render pass. Child workflows run only when the feature
 * flags call for them. Otherwise a fixed Ready or FwupNotSupported value is used. Child outputs
 * are ignored. The first NotReady found in a fixed priority order decides the result, which is
 * logged before it is returned.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.renderChild

class ReaderReadinessWorkflow(
  private val firmwareUpdateWorkflow: FirmwareUpdateWorkflow,
  private val secureSessionWorkflow: SecureSessionWorkflow,
  private val secureSessionRevocationWorkflow: SecureSessionRevocationWorkflow,
  private val staleDipWorkflow: StaleDipWorkflow,
  private val features: CardreaderFeatures,
  private val logger: StateLogger
) : StatelessWorkflow<ReaderReadinessInput, Unit, ReaderReadinessRendering>() {

  /**
   * Holds no state, so readiness is recomputed from the children on each pass. If a feature flag
   * turns false, that child is no longer rendered, and the workflow runtime shuts it down.
   */
  override fun render(
    renderProps: ReaderReadinessInput,
    context: RenderContext
  ): ReaderReadinessRendering {
    // Secure Session
    val secureSessionRendering: SecureSessionReadiness =
      if (features.needsSecureSession) {
        // noAction discards any output from the child, so only its rendering affects readiness.
        context.renderChild(
          secureSessionWorkflow, handler = { WorkflowAction.noAction() }
        )
      } else {
        // Don't bother running SecureSessionWorkflow if secure session isn't needed.
        SecureSessionReadiness.Ready
      }

    // Secure Session Revocation
    val secureSessionRevocationRendering: SecureSessionReadiness =
      if (features.needsSecureSession) {
        context.renderChild(
          secureSessionRevocationWorkflow, handler = { WorkflowAction.noAction() }
        )
      } else {
        // Don't bother running SecureSessionRevocationWorkflow if secure session isn't needed.
        SecureSessionReadiness.Ready
      }

    // FWUP
    val firmwareUpdateRendering: FirmwareUpdateReadiness =
      if (features.supportsFirmwareUpdate) {
        // This is the only child that receives the props, so it is the only one that sees the
        // reader type.
        context.renderChild(
          firmwareUpdateWorkflow, renderProps, handler = { WorkflowAction.noAction() }
        )
      } else {
        // Don't bother running FirmwareUpdateWorkflow if the reader doesn't support firmware updates.
        FirmwareUpdateReadiness.FwupNotSupported
      }

    // StaleDip
    val isCardStaleDipped: Boolean = context.renderChild(
      staleDipWorkflow, handler = { WorkflowAction.noAction() }
    )

    // The order of the branches sets the priority: revocation comes first, then firmware update,
    // then secure session, then stale dip. For example, if firmware update and secure session are
    // both NotReady, the result is FirmwareUpdateNotReady.
    val readiness: Readiness = when {
      // This branch and the secure-session branch produce the same Readiness type, each wrapping
      // the NotReady value of the child that triggered it.
      secureSessionRevocationRendering is SecureSessionReadiness.NotReady ->
        Readiness.NotReady.SecureSessionNotReady(secureSessionRevocationRendering)
      firmwareUpdateRendering is FirmwareUpdateReadiness.NotReady ->
        Readiness.NotReady.FirmwareUpdateNotReady(firmwareUpdateRendering)
      secureSessionRendering is SecureSessionReadiness.NotReady ->
        Readiness.NotReady.SecureSessionNotReady(secureSessionRendering)
      // This is checked last, so a stale-dipped card is reported only when all the other checks
      // are ready.
      isCardStaleDipped -> Readiness.NotReady.StaleDippedCard
      // The reader is ready when no child reports NotReady and no card is stale-dipped.
      else -> Readiness.Ready
    }

    // The firmware rendering is passed on even when another child decides readiness. The logger
    // receives every rendering, including unchanged ones.
    return ReaderReadinessRendering(readiness, firmwareUpdateRendering).also(logger::onRendered)
  }
}
