/*
 * Runs the flow that links a debit card for instant deposits, starting either at card entry or at
 * resending a verification email. Screen callbacks send Action objects to the render context's
 * sink; LinkCard moves the state to LinkingCard, whose render starts a worker that turns the
 * DebitCardSettings reply into a LinkResult and sends ShowResult. Pending and Success replies also
 * allow instant deposits and refresh account settings. State is parceled into the snapshot and
 * restored in initialState. Finish is the only action that emits output, and a failure needing a
 * client upgrade stacks an update dialog over the card layer.
 */
package com.squareup.debitcard

import android.content.res.Resources
import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.debitcard.LinkDebitCardState.LinkResult
import com.squareup.debitcard.LinkDebitCardState.LinkResult.Failure
import com.squareup.debitcard.LinkDebitCardState.LinkingCard
import com.squareup.debitcard.LinkDebitCardState.PrepareToLinkCard
import com.squareup.debitcard.LinkDebitCardState.ResendingEmail
import com.squareup.debitcard.RealLinkDebitCardWorkflow.Action.Finish
import com.squareup.debitcard.RealLinkDebitCardWorkflow.Action.LinkCard
import com.squareup.debitcard.RealLinkDebitCardWorkflow.Action.ShowResult
import com.squareup.debitcard.RealLinkDebitCardWorkflow.Action.StartOver
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.phrase.Phrase
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * Props choose where the flow starts, the Unit output tells the parent to close it, and each
 * render returns a map from layer to legacy screen.
 */
internal class RealLinkDebitCardWorkflow @Inject constructor(
  private val res: Resources,
  private val settings: AccountStatusSettings,
  private val analytics: InstantDepositAnalytics,
  private val debitCardSettings: DebitCardSettings,
  private val browserLauncher: BrowserLauncher
) : StatefulWorkflow<LinkDebitCardProps, LinkDebitCardState, Unit, Map<PosLayering, Screen<*, *>>>(),
    LinkDebitCardWorkflow {

  /**
   * Each action either emits output or replaces the state: StartOver returns to card entry,
   * LinkCard stores the entered card so render starts the link worker, and ShowResult stores the
   * worker's result.
   */
  sealed class Action : WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>() {
    object Finish : Action()
    object StartOver : Action()
    data class LinkCard(val cardData: CardData) : Action()
    data class ShowResult(val linkResult: LinkDebitCardState.LinkResult) : Action()

    override fun Updater.apply() {
      when (this@Action) {
        // Leaves the state untouched and only emits Unit, so the parent decides what happens next.
        Finish -> setOutput(Unit)
        StartOver -> {
          state = LinkDebitCardState.PrepareToLinkCard
        }
        is LinkCard -> {
          state = LinkDebitCardState.LinkingCard(this@Action.cardData)
        }
        is ShowResult -> {
          // LinkResult is itself a LinkDebitCardState, so the result becomes the state and render
          // picks its screen from it.
          state = linkResult
        }
      }
    }
  }

  override fun initialState(
    props: LinkDebitCardProps,
    snapshot: Snapshot?
  ): LinkDebitCardState {
    // A non-empty snapshot holds the parceled state to restore.
    return snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          // The snapshot holds the bytes written by snapshotState, which are unmarshalled back
          // into a parcel here.
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it must be reset before
          // reading the state back.
          parcel.setDataPosition(0)
          // The !! throws if the parcel holds a null parcelable instead of a state.
          val restoredState =
            parcel.readParcelable<LinkDebitCardState>(Snapshot::class.java.classLoader)!!
          parcel.recycle()
          restoredState
        }
        ?: when (props) {
          is LinkDebitCardProps.StartWithPrepareToLinkCard -> PrepareToLinkCard
          LinkDebitCardProps.StartWithResendingEmail -> ResendingEmail
        }
  }

  /**
   * Whatever this writes is what initialState reads back after the process is restored.
   */
  override fun snapshotState(state: LinkDebitCardState): Snapshot = state.toSnapshot()

  override fun render(
    props: LinkDebitCardProps,
    state: LinkDebitCardState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Only a failure flagged as needing a client upgrade gets a second layer; the failure card is
    // still rendered beneath the dialog. Any other state, including a Failure without that flag,
    // renders the card layer alone.
    return if (state is LinkResult.Failure && state.clientUpgradeRequired) {
      PosLayering.partial(
          PosLayering.CARD to cardScreen(props, state, context),
          PosLayering.DIALOG to dialogScreen(context.actionSink)
      )
    } else {
      cardScreen(props, state, context).toPosLayer(PosLayering.CARD)
    }
  }

  private fun cardScreen(
    props: LinkDebitCardProps,
    state: LinkDebitCardState,
    context: RenderContext
  ): Screen<*, *> {
    return when (state) {
      PrepareToLinkCard -> linkDebitCardEntryScreen(props, context.actionSink)
      is LinkingCard -> {
        // A fresh request with a new random UUID is built each time this line runs.
        val linkCardSingle = linkCard(state.cardData)
        // When the worker finishes, its result is logged for analytics and sent as ShowResult,
        // which moves the state out of LinkingCard.
        context.runningWorker(Worker.from { linkCardSingle.await() }) { linkResult ->
          logLinkDebitCard(props, linkResult)
          ShowResult(linkResult)
        }
        // While the request runs, the loading screen is a result screen without title, message or
        // drawable; its buttons still send Finish or StartOver.
        linkDebitCardLoadingScreen(context.actionSink)
      }
      is LinkResult -> linkDebitCardResultScreen(state, context.actionSink)
      ResendingEmail -> {
        // Resending the email uses the same result states and screens as linking but logs no
        // analytics.
        val resendEmailSingle = resendEmail()
        context.runningWorker(Worker.from { resendEmailSingle.await() }) { linkResult ->
          ShowResult(linkResult)
        }
        linkDebitCardLoadingScreen(context.actionSink)
      }
    }
  }

  /**
   * Both dialog callbacks end the flow, so the dialog offers no way back into card entry.
   */
  private fun dialogScreen(
    sink: Sink<WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>>
  ) = LinkDebitCardAppUpdateDialogScreen(
      { sink.send(Finish) },
      { sink.send(Finish) }
  ).asLegacyScreen()

  /**
   * The entry screen gets the merchant's country code and whether a card is already linked;
   * cancelling logs analytics only when the flow started from the balance applet.
   */
  private fun linkDebitCardEntryScreen(
    props: LinkDebitCardProps,
    sink: Sink<WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>>
  ) = LinkDebitCardEntryScreen(
      settings.merchantLocationSettings.countryCode,
      settings.instantDepositsSettings.hasLinkedCard(),
      onCancelCardEntryClicked = {
        logLinkDebitCardCancel(props)
        sink.send(Finish)
      },
      onLinkCardClicked = { cardData ->
        sink.send(LinkCard(cardData))
      }
  ).asLegacyScreen()

  private fun linkDebitCardLoadingScreen(
    sink: Sink<WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>>
  ) = LinkDebitCardResultScreen(
      onCancelLinkResultClicked = { sink.send(Finish) },
      onPrimaryLinkButtonClicked = { shouldStartOver ->
        if (shouldStartOver) sink.send(StartOver) else sink.send(Finish)
      },
      onSecondaryLinkButtonClicked = {
        browserLauncher.launchBrowser(R.string.instant_deposits_link_card_url)
      }
  ).asLegacyScreen()

  /**
   * The reply's linkCardState maps to a result: PENDING gives Pending, SUCCESS gives Success, and
   * any other value gives a Failure marked as a failed link.
   */
  private fun linkCard(cardData: CardData) = LinkCardRequest.Builder()
      .request_uuid(UUID.randomUUID().toString())
      .card_data(cardData)
      .build()
      .let { request ->
        debitCardSettings.linkCard(request)
            .map { debitCardSettingsState ->
              when (debitCardSettingsState.linkCardState) {
                DebitCardSettings.LinkCardState.PENDING -> onPending()
                DebitCardSettings.LinkCardState.SUCCESS -> onSuccess()
                else -> onFailure(debitCardSettingsState, linkDebitCardFailed = true)
              }
            }
      }

  /**
   * For a resend, SENT gives Pending and ALREADY_VERIFIED gives Success; any other value gives a
   * Failure with linkDebitCardFailed false, so the screen can tell it apart from a failed link.
   */
  private fun resendEmail() = debitCardSettings.resendEmail()
      .map { debitCardSettingsState ->
        when (debitCardSettingsState.resendEmailState) {
          DebitCardSettings.ResendEmailState.SENT -> onPending()
          DebitCardSettings.ResendEmailState.ALREADY_VERIFIED -> onSuccess()
          else -> onFailure(debitCardSettingsState, linkDebitCardFailed = false)
        }
      }

  private fun linkDebitCardResultScreen(
    state: LinkResult,
    sink: Sink<WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>>
  ): Screen<*, *> {
    return when (state) {
      LinkResult.Pending -> linkDebitCardPendingScreen(sink)
      LinkResult.Success -> linkDebitCardSuccessScreen(sink)
      is LinkResult.Failure -> linkDebitCardFailureScreen(sink, state)
    }
  }

  /**
   * The title formats the merchant's email address into its "email" placeholder.
   */
  private fun linkDebitCardPendingScreen(
    sink: Sink<WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>>
  ) = LinkDebitCardResultScreen(
      actionBarTitle = res.getText(R.string.instant_deposits_check_your_inbox),
      drawable = R.drawable.documents_envelope_80,
      title = Phrase.from(res, R.string.instant_deposits_verification_email_sent)
          .put("email", settings.merchantLocationSettings.email)
          .format(),
      message = res.getText(R.string.instant_deposits_verification_email_sent_message),
      onCancelLinkResultClicked = { sink.send(Finish) },
      onPrimaryLinkButtonClicked = { shouldStartOver ->
        if (shouldStartOver) sink.send(StartOver) else sink.send(Finish)
      },
      onSecondaryLinkButtonClicked = {
        browserLauncher.launchBrowser(R.string.instant_deposits_link_card_url)
      }
  ).asLegacyScreen()

  private fun linkDebitCardSuccessScreen(
    sink: Sink<WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>>
  ) = LinkDebitCardResultScreen(
      actionBarTitle = res.getText(R.string.instant_deposits_card_linked),
      drawable = R.drawable.circle_check_96,
      title = res.getText(R.string.instant_deposits_card_linked),
      message = res.getText(R.string.instant_deposits_card_linked_message),
      onCancelLinkResultClicked = { sink.send(Finish) },
      onPrimaryLinkButtonClicked = { shouldStartOver ->
        if (shouldStartOver) sink.send(StartOver) else sink.send(Finish)
      },
      onSecondaryLinkButtonClicked = {
        browserLauncher.launchBrowser(R.string.instant_deposits_link_card_url)
      }
  ).asLegacyScreen()

  /**
   * Title and message come from the server's failure message, and the learn-more button appears
   * only when the card is unsupported.
   */
  private fun linkDebitCardFailureScreen(
    sink: Sink<WorkflowAction<LinkDebitCardProps, LinkDebitCardState, Unit>>,
    state: Failure
  ): Screen<*, *> = LinkDebitCardResultScreen(
      linkDebitCardFailed = state.linkDebitCardFailed,
      actionBarTitle = state.title,
      drawable = R.drawable.ui_triangle_warning_80,
      title = state.title,
      message = state.message,
      showLearnMoreButton = state.cardUnsupported,
      clientUpgradeRequired = state.clientUpgradeRequired,
      onCancelLinkResultClicked = { sink.send(Finish) },
      onPrimaryLinkButtonClicked = { shouldStartOver ->
        if (shouldStartOver) sink.send(StartOver) else sink.send(Finish)
      },
      onSecondaryLinkButtonClicked = {
        browserLauncher.launchBrowser(R.string.instant_deposits_link_card_url)
      }
  ).asLegacyScreen()

  /**
   * These run inside the reply's map, so instant deposits are allowed as soon as a Pending or
   * Success reply arrives, before the state changes.
   */
  private fun onPending(): LinkResult {
    enableInstantDeposits()
    return LinkResult.Pending
  }

  private fun onSuccess(): LinkResult {
    enableInstantDeposits()
    return LinkResult.Success
  }

  private fun onFailure(
    debitCardSettingsState: DebitCardSettings.State,
    linkDebitCardFailed: Boolean
  ): LinkResult {
    // Every reply not mapped to Pending or Success must carry a failureMessage, or the !! throws
    // inside the map.
    return LinkResult.Failure(
        debitCardSettingsState.failureMessage!!.title,
        debitCardSettingsState.failureMessage!!.body,
        debitCardSettingsState.cardUnsupported,
        debitCardSettingsState.clientUpgradeRequired,
        debitCardSettingsState.attemptFailed,
        linkDebitCardFailed
    )
  }

  private fun enableInstantDeposits() {
    // Allows instant deposits locally first, then calls refresh on the account settings.
    settings.instantDepositsSettings.allowInstantDeposit(true)
    settings.refresh()
  }

  /**
   * Only the StartWithPrepareToLinkCard props carry fromBalanceApplet; a resend start never counts
   * as started from the balance applet.
   */
  private fun LinkDebitCardProps.startedFromBalanceApplet() =
    this is LinkDebitCardProps.StartWithPrepareToLinkCard && this.fromBalanceApplet

  private fun logLinkDebitCardCancel(props: LinkDebitCardProps) {
    if (props.startedFromBalanceApplet()) {
      analytics.logBalanceAppletLinkDebitCardCancel()
    }
  }

  private fun logLinkDebitCard(
    props: LinkDebitCardProps,
    linkResult: LinkResult
  ) {
    if (props.startedFromBalanceApplet()) {
      // Pending counts as a successful attempt here, the same as Success; a Failure logs its
      // attemptFailed flag and the failure message.
      if (linkResult == LinkResult.Success || linkResult == LinkResult.Pending) {
        analytics.logBalanceAppletAddDebitCardAttempt(isSuccessful = true)
        analytics.logBalanceAppletAddDebitCardSuccess()
      } else if (linkResult is Failure) {
        analytics.logBalanceAppletAddDebitCardAttempt(linkResult.attemptFailed)
        analytics.logBalanceAppletAddDebitCardFailure(linkResult.message)
      }
    }
  }
}
