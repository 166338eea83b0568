/*
 * Two states: not yet revoked, or revoked and holding the readiness result to report.
 */
package com.squareup.cardreaders

sealed class SecureSessionRevocationWorkflowState {
   object NotRevoked : SecureSessionRevocationWorkflowState()

  class Revoked(
    val result: SecureSessionReadiness
  ) : SecureSessionRevocationWorkflowState()
}
