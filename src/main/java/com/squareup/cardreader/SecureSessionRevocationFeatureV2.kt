/*
 * Relays secure session revocation from the card reader status listener to the POS and records it
 * in a shared state object. An InitializeSecureSessionRevocationFeature message registers the
 * listener bridge with the minesweeper once, and resetIfInitilized removes it again. When a
 * SECURE_SESSION status update arrives, onStatusUpdate builds an OnLocalSecureSessionRevoked from
 * the status, stores its fields in SecureSessionRevocationState and sends it to the POS. A later
 * CheckLocalSecureSessionRevokedStatus message rebuilds the same event from the stored state and
 * sends it again, so the POS can get the revocation on request after the live update.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
import com.squareup.ms.AppFunction
import com.squareup.ms.AppFunction.SECURE_SESSION
import com.squareup.ms.AppFunctionStatusListener
import com.squareup.ms.AppFunctionStatusListenerBridge
import com.squareup.ms.MsFactory
import com.squareup.protos.client.flipper.AugmentedStatus

import kotlin.Unit

import shadow.timber.log.Timber

/**
 * Dispatches secure session revocation events to the POS. This implementation uses
 * the App Function bridge from [MsFactory] to listen to status updates.
 */
class SecureSessionRevocationFeatureV2(
   private val posSender: SendsToPos<ReaderOutput.SecureSessionFeatureOutput>,
   private val mineSweeperFactory: MsFactory,
   private val globalRevocationState: SecureSessionRevocationState
) : ReaderMessageHandler<LocalSecureSessionFeature, Unit, ReaderOutput>, AppFunctionStatusListener,
   CanReset {
   /**
    * Guards registration so the bridge is added at most once and removed only when it was added.
    */
   private var isInitialized = false
   /**
    * The same bridge instance goes to both addStatusListener and removeStatusListener, so removal
    * targets exactly the registered listener.
    */
   private val statusListenerBridge =
      AppFunctionStatusListenerBridge(this)

   override fun resetIfInitilized() {
      if (isInitialized) {
         mineSweeperFactory.minesweeper.removeStatusListener(statusListenerBridge)
         isInitialized = false
      }
   }

   /**
    * Both message kinds always return Success(message), whether or not anything was sent to the
    * POS.
    */
   override fun handleMessage(message: LocalSecureSessionFeature, context: Unit): ReaderOutput {
      when(message) {
         is LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature -> {
            if (!isInitialized) {
               mineSweeperFactory.minesweeper.addStatusListener(statusListenerBridge)
               isInitialized = true
            }
         }
         is LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus -> {
            // Reads the shared state rather than anything held here, so a revocation recorded
            // through any holder of that state is reported; when not revoked nothing is sent.
            if (globalRevocationState.isRevoked) {
               posSender.sendResponseToPos(asOnSecureSessionResult(globalRevocationState))
            }
         }
      }
      return Success(message)
   }

   private fun toLocalizedDescriptionOrDefault(status: AugmentedStatus?): String {
      // A null status, null nested status or null description all give an empty string.
      return status?.status?.localized_description ?: ""
   }

   private fun toLocalizedTitleOrDefault(status: AugmentedStatus?): String {
      return status?.status?.localized_title ?: ""
   }

   private fun toUxHintOrDefault(status: AugmentedStatus?): CrSecureSessionUxHint {
      // Only the first hint in the list counts, so [SUGGEST_ACTIVATION, SUGGEST_RETRY] gives
      // SUGGEST_ACTIVATION; a null status or a null or empty list gives NO_SUGGESTED_ACTION.
      return if (status?.ux_hint?.isNotEmpty() == true) convertUxHintEnumToSwig(status.ux_hint[0])
      else CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
   }

   private fun convertUxHintEnumToSwig(uxHint: AugmentedStatus.UserExperienceHint): CrSecureSessionUxHint {
      return when (uxHint) {
         AugmentedStatus.UserExperienceHint.SUGGEST_RETRY -> CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
         AugmentedStatus.UserExperienceHint.SUGGEST_ACTIVATION -> CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
         // Any other hint has no suggested action
         else -> CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
      }
   }

   override fun onStatusUpdate(
      appFunction: AppFunction,
      status: AugmentedStatus?
   ) {
      // Updates for any other app function are dropped without logging or changing state.
      if (appFunction != SECURE_SESSION) {
         return
      }
      Timber.tag("SecureSessionRevocationFeatureV2").d(
         "onStatusUpdate [$appFunction] status = ${status?.let { AugmentedStatus.ADAPTER.toString(it) } ?: ""}"
      )
      // Every SECURE_SESSION update is treated as a revocation, even with a null status, in which
      // case the hint is NO_SUGGESTED_ACTION and title and description are empty.
      val onRevokeEvent = OnLocalSecureSessionRevoked(
         uxHint = toUxHintOrDefault(status),
         localizedTitle = toLocalizedTitleOrDefault(status),
         localizedDescription = toLocalizedDescriptionOrDefault(status)
      )
      // State is recorded before the send, so a check message handled afterwards already sees
      // isRevoked as true.
      globalRevocationState.setRevoked(
         onRevokeEvent.localizedTitle,
         onRevokeEvent.localizedDescription,
         onRevokeEvent.uxHint
      )
      posSender.sendResponseToPos(onRevokeEvent)
   }

   /**
    * Invalid data is only logged; no revocation is recorded or sent.
    */
   override fun onStatusUpdateInvalidData(msg: String, throwable: Throwable) {
      Timber.tag("SecureSessionRevocationFeatureV2").d(msg, throwable)
   }

   override fun onStatusUpdateInvalidAppFunction(functionId: Int) {
      Timber.tag("SecureSessionRevocationFeatureV2").d("Invalid AppFunction value %d", functionId)
   }

   /**
    * Null stored fields fall back to the same defaults onStatusUpdate uses, so both paths send
    * events of the same shape.
    */
   private fun asOnSecureSessionResult(revocationState: SecureSessionRevocationState) : OnLocalSecureSessionRevoked {
      val uxHint = revocationState.uxHint ?: CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
      val reasonTitle = revocationState.reasonTitle ?: ""
      val reasonDescription = revocationState.reasonDescription ?: ""
      return OnLocalSecureSessionRevoked(uxHint = uxHint,
         localizedTitle = reasonTitle,
         localizedDescription = reasonDescription)
   }
}
