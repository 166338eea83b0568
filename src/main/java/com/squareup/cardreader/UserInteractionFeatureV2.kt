/*
 * Routes user-interaction messages to the native card reader layer and owns the native feature
 * handle. InitializeUserInteractionFeature must arrive before Identify, because initialize creates
 * the handle that identify reads; resetIfInitilized terminates and frees that handle. Every
 * message is answered with Success wrapping the same message, whatever the native call returned.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.Identify
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.ReaderMessage.ReaderOutput.UserInteractionFeatureOutput
import com.squareup.cardreader.lcr.CrUserInteractionResult
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_user_interaction_t
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface
import kotlin.Unit

class UserInteractionFeatureV2 internal constructor(
        private val posSender: SendsToPos<UserInteractionFeatureOutput>,
        private val cardreaderProvider: CardreaderPointerProvider,
        private val userInteractionFeatureNative: UserInteractionFeatureNativeInterface)
    : ReaderMessageHandler<UserInteractionFeatureMessage, Unit, ReaderOutput>,
        CanReset {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException, so
     * an Identify sent before InitializeUserInteractionFeature fails.
     */
    lateinit var featurePointer: SWIGTYPE_p_cr_user_interaction_t

    override fun handleMessage(message: UserInteractionFeatureMessage, context: Unit): ReaderOutput {
        when (message) {
            InitializeUserInteractionFeature -> initialize()

            Identify -> identify()
        }

        // No outputs for now.
        return Success(message)
    }

    private fun initialize() {
        featurePointer = userInteractionFeatureNative.user_interaction_initialize(
                cardreaderProvider.cardreaderPointer())
    }

    /**
     * Term runs before free, and both are skipped when initialize never ran.
     */
    override fun resetIfInitilized() {
        if (this::featurePointer.isInitialized) {
            userInteractionFeatureNative.cr_user_interaction_term(featurePointer)
            userInteractionFeatureNative.cr_user_interaction_free(featurePointer)
        }
    }

    /**
     * The native result is returned here but dropped by handleMessage.
     */
    private fun identify(): CrUserInteractionResult =
            userInteractionFeatureNative.cr_user_interaction_identify_reader(featurePointer)
}
