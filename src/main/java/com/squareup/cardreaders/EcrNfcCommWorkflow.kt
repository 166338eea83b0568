package com.squareup.cardreaders

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDeactivated
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardRemoved
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendResponseApdu
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.SendCommandApdu
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.EcrNfcCommState.TagCommState
import com.squareup.cardreaders.EcrNfcCommState.TagCommState.ConnectingTag
import com.squareup.cardreaders.EcrNfcCommState.TagCommState.ListeningForEcrMessages
import com.squareup.cardreaders.EcrNfcCommState.TagCommState.RemovingCard
import com.squareup.cardreaders.EcrNfcCommState.TagCommState.TransceivingToTag
import com.squareup.cardreaders.EcrNfcCommState.WaitingForDetectCardRequest
import com.squareup.cardreaders.EcrNfcCommState.WaitingForNfcTap
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.FinishDeactivatingCard
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.FinishRemovingCard
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.HandleCardError
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.SendApduResponseToEcr
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.StartCancelling
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.StartConnectingTag
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.StartListeningForApduCommand
import com.squareup.cardreaders.EcrNfcCommWorkflow.Action.StartTransceivingToTag
import com.squareup.nfcutils.NfcAdapterShim
import com.squareup.thread.Rpc
import com.squareup.util.ForegroundActivityProvider
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow
import shadow.timber.log.Timber

/**
 * Handles detecting a tag and sending/receiving messages to/from it.
 *
 * @param messenger The messenging interface used to communicate with the ECR.
 */
class EcrNfcCommWorkflow @AssistedInject constructor(
    @Assisted private val messenger: SingleCardreaderMessenger,
    @Assisted private val stateLogger: StateLogger,
    private val foregroundActivityProvider: ForegroundActivityProvider,
    private val nfcAdapter: NfcAdapterShim,
    @Rpc private val dispatcher: CoroutineDispatcher,
) : StatefulWorkflow<Unit, EcrNfcCommState, BackendOutput, Unit>() {
    /**
     * Used only to close tag communications after their teardown worker has stopped.
     */
    private val scope = CoroutineScope(dispatcher)

    override fun initialState(
        props: Unit,
        snapshot: Snapshot?,
    ): EcrNfcCommState = EcrNfcCommState.WaitingForDetectCardRequest

    /**
     * No state is saved, and initialState ignores the snapshot, so a restored workflow always
     * starts in WaitingForDetectCardRequest.
     */
    override fun snapshotState(state: EcrNfcCommState) = Snapshot.EMPTY

    override fun render(
        renderProps: Unit,
        renderState: EcrNfcCommState,
        context: RenderContext,
    ) {
        stateLogger.onRendered(renderState)

        // In any TagCommState, close tagcomm once the teardown worker is stopped.
        if (renderState is TagCommState) {
            // The same worker type is run in every TagCommState, so it keeps running while the
            // state moves between them. It stops, and closes the tagcomm, only when the state
            // leaves TagCommState.
            context.runningWorker(tagTeardownWorker(renderState.tagcomm))
        }

        // waiting: detect card / deactivate feature request
        if (renderState == WaitingForDetectCardRequest) {
            // This one worker instance is run in every state except RemovingCard. ECR outputs go
            // to whichever handler the current state installs, and none are handled while removing
            // the card.
            context.runningWorker(ecrFeatureOutputWorker) { output ->
                when {
                    output == DetectCard -> {
                        Action.StartWaitingForNfcTap
                    }
                    // A deactivate request is answered with SendCardDeactivated even when no card
                    // has been detected.
                    output is DeactivateCard -> {
                        Action.FinishDeactivatingCard(messenger)
                    }

                    else -> noAction()
                }
            }
        } else {
            if (renderState == WaitingForNfcTap) {
                // register for tag discovery
                // if tag discovered, connect to it. if failed, go back to the beginning
                context.runningWorker(nfcReaderModeWorker) {
                    when (it) {
                        NfcReaderModeOutput.Failed -> {
                            // The ECR is not told about this failure; it must send DetectCard
                            // again.
                            action { state = WaitingForDetectCardRequest }
                        }
                        is NfcReaderModeOutput.TagDiscovered -> {
                            // Each discovered tag gets a fresh TagCommunication; once in
                            // ConnectingTag, later discoveries are ignored.
                            StartConnectingTag(it.isoDep)
                        }
                    }
                }
                context.runningWorker(ecrFeatureOutputWorker) { output ->
                    when (output) {
                        // DeactivateCard gets no reply in this state; only Cancel is acted on.
                        Cancel -> StartCancelling
                        else -> noAction()
                    }
                }

                // for waitingfortap, ignore detect card feature requests
            } else if (renderState is ConnectingTag) {
                // connectingtag
                // if connect success, send card detected and listen for ecr messages
                // if connect error, send card error

                // further tag discoveries are ignored here
                context.runningWorker(nfcReaderModeWorker) {
                    // Running this worker here only keeps reader mode enabled while the tag is in
                    // use; its discoveries are dropped.
                    noAction()
                }
                context.runningWorker(ecrFeatureOutputWorker) { output ->
                    when {
                        output == Cancel -> {
                            StartCancelling
                        }
                        output is DeactivateCard -> {
                            FinishDeactivatingCard(messenger)
                        }

                        else -> noAction()
                    }
                }

                context.runningWorker(renderState.tagcomm.connect().asWorker()) { success ->
                    if (success) {
                        StartListeningForApduCommand(messenger, renderState.tagcomm)
                    } else {
                        // On a failed connect the ECR gets a card error, but the state still moves
                        // to ListeningForEcrMessages with the same tagcomm, so the ECR can then
                        // cancel or deactivate.
                        HandleCardError(messenger, renderState.tagcomm)
                    }
                }
            } else {
                if (renderState is ListeningForEcrMessages) {
                    // listening for ecr messages
                    // cancel -> back to waiting, deactivate -> card deactivated,
                    // command apdu -> send it to the connected tag
                    context.runningWorker(nfcReaderModeWorker) {
                        noAction()
                    }
                    context.runningWorker(ecrFeatureOutputWorker) { output ->
                        when {
                            output == Cancel -> {
                                StartCancelling
                            }
                            output is DeactivateCard -> {
                                FinishDeactivatingCard(messenger)
                            }
                            output is SendCommandApdu -> {
                                StartTransceivingToTag(
                                    renderState.tagcomm,
                                    output.data
                                )
                            }
                            else -> noAction()
                        }
                    }
                } else {
                    if (renderState is TransceivingToTag) {
                        // transceivingtotag
                        // on success, send apdu response and go back to ListeningForEcrMessages
                        // on failure, send card error and go back to ListeningForEcrMessages
                        context.runningWorker(nfcReaderModeWorker) {
                            noAction()
                        }
                        context.runningWorker(ecrFeatureOutputWorker) { output ->
                            when {
                                output == Cancel -> {
                                    StartCancelling
                                }
                                output is DeactivateCard -> {
                                    FinishDeactivatingCard(messenger)
                                }
                                else -> noAction()
                            }
                        }

                        // Success and failure both return to ListeningForEcrMessages, so the
                        // tagcomm stays open for the next command.
                        context.runningWorker(renderState.tagcomm.transceive(renderState.dataFromEcr)
                            .asWorker()) { response ->
                            // A null response means the transceive failed.
                            if (response == null) {
                                HandleCardError(messenger, renderState.tagcomm)
                            } else {
                                SendApduResponseToEcr(messenger, renderState.tagcomm, response)
                            }
                        }
                    } else {
                        if (renderState is RemovingCard) {
                            // wait for the card to be removed, then send card removed
                            // and go back to WaitingForDetectCardRequest

                            context.runningWorker(nfcReaderModeWorker) {
                                noAction()
                            }
                            // The removal result is not inspected. FinishRemovingCard leaves
                            // TagCommState, which also closes the tagcomm.
                            context.runningWorker(renderState.tagcomm.pollForCardRemoval()
                                .asWorker()) {
                                FinishRemovingCard(messenger)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the ECR feature outputs received through the [messenger].
     */
    private val ecrFeatureOutputWorker = messenger.responses.ofType(EcrFeatureOutput::class.java)
        .toFlowable(BackpressureStrategy.BUFFER).asFlow()
        .asWorker()

    /**
     * Enables NFC reader mode while running and emits discovered tags.
     */
    private val nfcReaderModeWorker = Observable.create<NfcReaderModeOutput> { emitter ->

        if (nfcAdapter.isEnabled()) {
            // Only a weak reference is kept, so the cancel block below does not hold the activity
            // alive.
            val reference = WeakReference<Activity?>(foregroundActivityProvider.foregroundActivity())
            val activity = reference.get()

            // Failed is emitted without completing the stream and without a cancel block; the
            // Failed handler leaves WaitingForNfcTap, which stops this worker.
            if (activity == null) {
                Timber.tag("EcrNfcCommWorkflow").d("Failed nfc reader mode: null activity")
                emitter.onNext(NfcReaderModeOutput.Failed)
                return@create
            } else {
                // Presence check delay in milliseconds.
                val presenceAndNDefCheckDelay = 25
                // Only NFC-A and NFC-B tags are polled, with no NDEF check and no platform sound.
                // Tags that give no IsoDep are skipped without any output.
                nfcAdapter.enableReaderMode(activity, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, Bundle().apply {
                    // The platform checks that the tag is still present every 25 ms.
                    putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, presenceAndNDefCheckDelay)
                }) { tag ->
                    getIsoDep(tag)?.let { isoDep ->
                        emitter.onNext(NfcReaderModeOutput.TagDiscovered(isoDep))
                    }
                }
                // This runs when the worker stops. Every state from WaitingForNfcTap through the
                // tag states runs this worker, so reader mode stays on for the whole card session
                // and is turned off only on return to WaitingForDetectCardRequest.
                emitter.setCancellable {
                    val cancelActivity = reference.get()
                    if (cancelActivity == null) {
                        Timber.tag("EcrNfcCommWorkflow").d("Skipping disable reader mode: null activity")
                    } else if (!cancelActivity.isDestroyed) {
                        nfcAdapter.disableReaderMode(cancelActivity)
                        Timber.tag("EcrNfcCommWorkflow").d("Disabled reader mode")
                    }
                }
            }
        } else {
            Timber.tag("EcrNfcCommWorkflow").d("Failed nfc reader mode: null nfcadapter")
            emitter.onNext(NfcReaderModeOutput.Failed)
        }
    }.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

    /**
     * Returns a [Worker] that closes the [tagcomm] when it is stopped.
     */
    private fun tagTeardownWorker(tagcomm: TagCommunication) = object : LifecycleWorker() {
        override fun onStopped() {
            // The close is started on the workflow's own scope, so it is not tied to this worker,
            // which is already stopping.
            tagcomm.closeInBackground(scope)
        }
    }

    /**
     * Gets the [IsoDep] of the [Tag], or null if it can't be obtained.
     */
    private fun getIsoDep(tag: Tag): IsoDep? {
        return try {
            // Both a null result and a RuntimeException leave the tag without an IsoDep, and the
            // caller then skips it.
            IsoDep.get(tag)
        } catch (e: RuntimeException) {
            Timber.tag("TagComm").d("Failed to get tag", e)
            null
        }
    }

    sealed class NfcReaderModeOutput {
        data class TagDiscovered(val isoDep: IsoDep) : NfcReaderModeOutput()
        object Failed : NfcReaderModeOutput()
    }


    sealed class Action : WorkflowAction<Unit, EcrNfcCommState, BackendOutput>() {
        /**
         * After receiving tag communication has ended, waiting for the card detect signal.
         */
        object StartCancelling : Action() {
            override fun Updater.apply() {
                // Nothing is sent to the ECR on cancel. Leaving the tag states closes any tagcomm
                // and turns off reader mode.
                state = WaitingForDetectCardRequest
            }
        }

        /**
         * After sending a deactivated card message, waiting for the card detect signal.
         *
         * @param readerMessenger [SingleCardreaderMessenger] interface for communicating with the ecr
         */
        data class FinishDeactivatingCard(
            val readerMessenger: SingleCardreaderMessenger,
        ) : Action() {
            override fun Updater.apply() {
                // Tells the ECR that the card was deactivated.
                readerMessenger.send(SendCardDeactivated)

                state = WaitingForDetectCardRequest
            }
        }

        /**
         * After the card has been removed, waiting for the card detect signal.
         *
         * @param readerMessenger [SingleCardreaderMessenger] interface for communicating with the ecr
         */
        data class FinishRemovingCard(
            val readerMessenger: SingleCardreaderMessenger,
        ) : Action() {
            override fun Updater.apply() {
                // Tells the ECR that the card was removed.
                readerMessenger.send(SendCardRemoved)

                state = WaitingForDetectCardRequest
            }
        }

        /**
         * Starts the workflow in waiting NFC tap mode.
         */
        object StartWaitingForNfcTap : Action() {
            override fun Updater.apply() {
                state = EcrNfcCommState.WaitingForNfcTap
            }
        }

        /**
         * Enters the [ConnectingTag] state with a new [TagCommunication] corresponding to the
         * provided [IsoDep].
         *
         * @param tag The tag to connect to.
         */
        data class StartConnectingTag(val tag: IsoDep) : Action() {
            override fun Updater.apply() {
                // This TagCommunication is owned by the tag states and closed by the teardown
                // worker when they are left.
                val tagcomm = TagCommunication(tag)
                state = EcrNfcCommState.TagCommState.ConnectingTag(tagcomm)
            }
        }

        /**
         * Enters the listening state to listen for the next apdu command from the ecr.
         *
         * @param readerMessenger [SingleCardreaderMessenger] interface for communicating with the ecr
         * @param tagcomm [TagCommunication]
         */
        data class StartListeningForApduCommand(
            val readerMessenger: SingleCardreaderMessenger,
            val tagcomm: TagCommunication,
        ) : Action() {
            override fun Updater.apply() {
                // Send notification to ECR that a card was detected.
                readerMessenger.send(SendCardDetected)

                state = EcrNfcCommState.TagCommState.ListeningForEcrMessages(tagcomm)
            }
        }

        /**
         * Sends the apdu command to the tag; its response is waited on in the transceiving state.
         *
         * @param tagcomm [TagCommunication]
         * @param data The apdu command
         */
        data class StartTransceivingToTag(
            val tagcomm: TagCommunication,
            val data: ByteArray,
        ) : Action() {
            override fun Updater.apply() {
                state = EcrNfcCommState.TagCommState.TransceivingToTag(tagcomm, data)
            }
        }

        /**
         * On receiving a response apdu from the card, transition into the listening state for receiving
         * the next apdu command from the ecr.
         *
         * @param readerMessenger [SingleCardreaderMessenger] interface for communicating with the ecr
         * @param tagcomm [TagCommunication]
         * @param responseData The apdu response
         */
        data class SendApduResponseToEcr(
            val readerMessenger: SingleCardreaderMessenger,
            val tagcomm: TagCommunication,
            val responseData: ByteArray,
        ) : Action() {
            override fun Updater.apply() {
                readerMessenger.send(SendResponseApdu(responseData))

                // The same tagcomm is kept, so the teardown worker keeps running and the
                // connection stays open.
                state = ListeningForEcrMessages(tagcomm)
            }
        }

        /**
         * Sends a card error to the ECR and goes back to listening for ECR messages.
         *
         * @param readerMessenger [SingleCardreaderMessenger] interface for communicating with the ecr
         * @param tagcomm [TagCommunication]
         */
        data class HandleCardError(
            val readerMessenger: SingleCardreaderMessenger,
            val tagcomm: TagCommunication,
        ) : Action() {
            override fun Updater.apply() {
                readerMessenger.send(ReaderInput.EcrFeatureMessage.SendCardError)

                // The error does not end the tag session; the ECR decides whether to cancel or
                // deactivate.
                state = ListeningForEcrMessages(tagcomm)
            }
        }
    }
}
