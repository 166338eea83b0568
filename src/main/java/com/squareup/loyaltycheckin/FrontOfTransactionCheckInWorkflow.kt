/*
 * Runs a loyalty check-in at the start of a sale as a state machine. It either checks a contact
 * already attached to the sale or collects a phone number, looks the account up over the network,
 * and then shows a welcome, new-account, error or reward-carousel screen. Network calls run as Rx
 * Single workers that resolve to actions. Buyer input arrives through a shared event stream
 * filtered by type, and most screens arm an auto-close timer tied to their state. State is never
 * snapshotted, so a restart always begins again from the props.
 */
package com.squareup.loyaltycheckin

import com.squareup.analytics.Analytics
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.LoyaltyStatusResponse.ErrorRetrievingLoyalty
import com.squareup.loyalty.LoyaltyStatusResponse.GotStatus.HasLoyalty
import com.squareup.loyalty.LoyaltyStatusResponse.GotStatus.NoLoyalty
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyaltycheckin.CheckInAnalyticEvent.CancelPhoneEntry
import com.squareup.loyaltycheckin.CheckInAnalyticEvent.ErrorEnteringPhone
import com.squareup.loyaltycheckin.CheckInAnalyticEvent.ViewNewAccount
import com.squareup.loyaltycheckin.CheckInAnalyticEvent.ViewRewardCarousel
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInEvent.Done
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInEvent.SubmitPhoneNumber
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInOutput.ContactCheckedIn
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInOutput.Exit
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInOutput.RemoveCoupon
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInScreenData.EnterPhoneScreenData
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInScreenData.ErrorScreenData
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInScreenData.LoadingScreenData
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInScreenData.NewLoyaltyAccountScreenData
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInScreenData.WelcomeScreenData
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.CheckingExistingContactAddedToSale
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.EnteringPhone
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.ErrorCheckingExistingContactAddedToSale
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.ErrorLookingUpPhone
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.LookingUpPhone
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.NewLoyaltyAccount
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.RewardCarousel
import com.squareup.loyaltycheckin.FrontOfTransactionCheckInState.WelcomeScreen
import com.squareup.protos.client.loyalty.GetLoyaltyAccountFromMappingResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R.string.loyalty_check_in_balance_text
import com.squareup.sdk.reader.api.R.string.loyalty_check_in_error_check_in
import com.squareup.sdk.reader.api.R.string.loyalty_check_in_welcome_back_rewards_subtitle
import com.squareup.util.ResFactory
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every render requires an active loyalty program, and a welcome screen additionally requires
 * non-null reward tiers.
 */
internal class FrontOfTransactionCheckInWorkflow @Inject constructor(
  private val rewardCarouselWorkflow: RewardCarouselWorkflow,
  private val loyaltyServiceHelper: LoyaltyServiceHelper,
  private val loyaltyFrontOfTransactionEvents: LoyaltyFrontOfTransactionEvents,
  private val loyaltySettings: LoyaltySettings,
  private val resFactory: ResFactory,
  private val analytics: Analytics,
  private val pointsTermsFormatter: PointsTermsFormatter
) : StatefulWorkflow<FrontOfTransactionCheckInProps, FrontOfTransactionCheckInState, FrontOfTransactionCheckInOutput, FrontOfTransactionCheckInScreenData>() {

  /**
   * The snapshot is ignored. A contact already on the sale skips phone entry; otherwise entry
   * starts with no prefilled number.
   */
  override fun initialState(
    props: FrontOfTransactionCheckInProps,
    snapshot: Snapshot?
  ): FrontOfTransactionCheckInState {
    return if (props.contactAddedToSale != null) CheckingExistingContactAddedToSale(
        props.contactAddedToSale) else EnteringPhone(null)
  }

  override fun render(
    renderProps: FrontOfTransactionCheckInProps,
    renderState: FrontOfTransactionCheckInState,
    context: RenderContext
  ): FrontOfTransactionCheckInScreenData {
    // This is checked on every render, not just at start, so the program becoming inactive
    // mid-flow throws from whatever state is current.
    if (!loyaltySettings.isLoyaltyProgramActive) {
      throw IllegalStateException(
          "FrontOfTransactionCheckInWorkflow should never be started if loyalty program isn't active")
    }

    return when (renderState) {
      is CheckingExistingContactAddedToSale -> {
        // The worker already yields a finished action, so the handler passes it through unchanged.
        // Re-rendering this state keeps the running request instead of restarting it, because
        // workers of the same type count as the same work by default.
        context.runningWorker(checkExistingContactAddedToSale(renderState)) { it }
        LoadingScreenData
      }
      is ErrorCheckingExistingContactAddedToSale -> {
        // Both dismissal and timeout end the whole flow here, unlike the phone-lookup error, which
        // returns to phone entry.
        context.onReceivedEvent<Done> { exitAction }
        context.onTimer(renderState, ERROR_AUTOCLOSE_MS) { exitAction }

        ErrorScreenData(resFactory.createRes(renderProps.locale).getString(loyalty_check_in_error_check_in))
      }

      is EnteringPhone -> {
        // Inactivity and Done both go through cancelPhoneEntryAction, so both log CancelPhoneEntry
        // before exiting.
        context.onTimer(renderState, PHONE_INACTIVITY_AUTOCLOSE_MS) { cancelPhoneEntryAction }
        context.onReceivedEvent<Done> { cancelPhoneEntryAction }
        // The number travels in the LookingUpPhone state, so a failed lookup can reopen entry with
        // it prefilled.
        context.onReceivedEvent<SubmitPhoneNumber> {
          action {
            state = LookingUpPhone(it.phoneNumber)
          }
        }

        // On first entry the previously entered number is null.
        EnterPhoneScreenData(renderState.previouslyEnteredPhoneNumber, "")
      }

      is LookingUpPhone -> {
        context.runningWorker(lookupPhone(renderState)) { it }
        LoadingScreenData
      }

      is WelcomeScreen -> {
        val currentPoints = renderState.data.points
        // This throws if no reward tiers are configured.
        val rewardTiers = loyaltySettings.rewardTiers()!!
        // The welcome screen decides whether the carousel follows: any available reward leads
        // there when the timer fires, and none ends the flow.
        val rewardsAvailable =
          LoyaltyServiceHelper.getAvailableRewards(currentPoints, rewardTiers) > 0

        context.onTimer(renderState, WELCOME_AUTOCLOSE_MS) {
          if (rewardsAvailable) showRewardCarouselScreenAction(renderState) else exitAction
        }

        val res = resFactory.createRes(renderProps.locale)

        // The welcome screen gets the same duration its timer uses. With rewards it shows a
        // generic subtitle; without them it shows the point balance formatted in the program's
        // point terms.
        WelcomeScreenData(
            if (rewardsAvailable) {
              res.getString(loyalty_check_in_welcome_back_rewards_subtitle)
            } else {
              pointsTermsFormatter.formatPhrase(
                  currentPoints.toLong(),
                  loyalty_check_in_balance_text, res, renderProps.locale)
            }, WELCOME_AUTOCLOSE_MS)
      }

      is NewLoyaltyAccount -> {
        // A new account has no follow-up screen, so timeout and Done both exit.
        context.onTimer(renderState, CHECKED_IN_INACTIVITY_AUTOCLOSE_MS) { exitAction }
        context.onReceivedEvent<Done> { exitAction }

        NewLoyaltyAccountScreenData
      }

      is ErrorLookingUpPhone -> {
        // A failed phone lookup returns to entry carrying the number that failed, on either Done
        // or timeout.
        context.onReceivedEvent<Done> {
          showEnteringPhone(renderState.phoneNumber)
        }
        context.onTimer(renderState, ERROR_AUTOCLOSE_MS) {
          showEnteringPhone(renderState.phoneNumber)
        }

        ErrorScreenData(resFactory.createRes(renderProps.locale).getString(loyalty_check_in_error_check_in))
      }

      is RewardCarousel -> {
        // The child's props combine the checked-in data with the cart reward state and locale from
        // this workflow's props. The child's outputs become this workflow's outputs.
        context.renderChild(rewardCarouselWorkflow,
            RewardCarouselProps(
                phoneToken = renderState.data.phoneToken,
                points = renderState.data.points,
                contact = renderState.data.contact,
                cartRewardState = renderProps.cartRewardState,
                locale = renderProps.locale
            )) { output ->
          action {
            // RemoveCoupon carries the new point total. Storing it makes later renders pass
            // updated points to the child.
            if (output is RemoveCoupon) {
              state = renderState.copy(
                  data = renderState.data.copy(
                      points = output.newPointsTotal
                  )
              )
            }
            // Every child output is forwarded, including RemoveCoupon after its state update.
            setOutput(output)
          }
        }
      }
    }
  }

  /**
   * Returning null means nothing survives a restore.
   */
  override fun snapshotState(state: FrontOfTransactionCheckInState): Snapshot? {
    return null
  }

  private fun checkExistingContactAddedToSale(
    state: CheckingExistingContactAddedToSale
  ): Worker<WorkflowAction<FrontOfTransactionCheckInProps, FrontOfTransactionCheckInState, FrontOfTransactionCheckInOutput>> {
    // A contact with loyalty goes straight to the carousel, skipping the welcome screen. A contact
    // without loyalty falls back to an empty phone entry.
    val singleAction = loyaltyServiceHelper.getLoyaltyStatusForContact(state.contact)
        .map { loyaltyStatus ->
          when (loyaltyStatus) {
            is HasLoyalty -> state.showRewardCarouselScreenAction(checkedInDataOf(loyaltyStatus, state.contact))
            is NoLoyalty -> showEnteringPhone()
            // this.state is needed because the parameter named state shadows the action's state
            // property.
            ErrorRetrievingLoyalty -> action {
              analytics.logEvent(ErrorEnteringPhone)
              this.state = ErrorCheckingExistingContactAddedToSale
            }
          }
        }

    return singleAction.asWorker()
  }

  private fun lookupPhone(
    state: LookingUpPhone
  ): Worker<WorkflowAction<FrontOfTransactionCheckInProps, FrontOfTransactionCheckInState, FrontOfTransactionCheckInOutput>> {
    // The lookup has two steps. A failed mapping call goes straight to the error state without
    // asking for status; a success chains the status request through flatMap.
    val singleAction = loyaltyServiceHelper.getLoyaltyAccountFromMapping(state.phoneNumber)
        .flatMap { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> lookupPhoneGetStatus(
                state,
                result.response
            )
            else -> Single.just(state.showErrorLookingUpPhone())
          }
        }

    return singleAction.asWorker()
  }

  private fun lookupPhoneGetStatus(
    state: LookingUpPhone,
    response: GetLoyaltyAccountFromMappingResponse
  ): Single<WorkflowAction<FrontOfTransactionCheckInProps, FrontOfTransactionCheckInState, FrontOfTransactionCheckInOutput>> {
    // No account, no contact, or a contact without a token is treated as a new account.
    val contact = response.loyalty_account?.contact
    if (contact?.contact_token == null) return Single.just(showNewLoyaltyAccount)

    // Unlike the existing-contact path, a found account first shows the welcome screen, which may
    // then lead to the carousel.
    return loyaltyServiceHelper.getLoyaltyStatusForContact(contact)
        .map { loyaltyStatus ->
          when (loyaltyStatus) {
            is HasLoyalty -> showWelcomeScreenAction(checkedInDataOf(loyaltyStatus, contact))
            is NoLoyalty -> showNewLoyaltyAccount
            // An error is reported the same way as a failed mapping call, keeping the number for
            // retry.
            ErrorRetrievingLoyalty -> state.showErrorLookingUpPhone()
          }
        }
  }

  private fun checkedInDataOf(
    loyaltyStatus: HasLoyalty,
    contact: Contact
  ) = CheckedInData(loyaltyStatus.phoneToken, loyaltyStatus.currentPoints, contact)

  /**
   * The default of null gives an empty entry screen, as used when the sale's contact has no
   * loyalty.
   */
  private fun showEnteringPhone(phoneNumber: String? = null) = action {
    state = EnteringPhone(phoneNumber)
  }

  /**
   * ContactCheckedIn is emitted here and not again when the welcome screen moves on to the
   * carousel.
   */
  private fun showWelcomeScreenAction(data: CheckedInData) = action {
    state = WelcomeScreen(data)
    setOutput(ContactCheckedIn(data.contact))
  }

  private fun LookingUpPhone.showErrorLookingUpPhone() = action {
    analytics.logEvent(ErrorEnteringPhone)
    // The label reaches the LookingUpPhone receiver, because inside the action the bare state
    // refers to the action's own state.
    state = ErrorLookingUpPhone(this@showErrorLookingUpPhone.phoneNumber)
  }

  /**
   * This variant emits ContactCheckedIn because no welcome screen has emitted it on this path.
   */
  private fun CheckingExistingContactAddedToSale.showRewardCarouselScreenAction(
    data: CheckedInData
  ) = action {
    analytics.logEvent(ViewRewardCarousel)
    state = RewardCarousel(data)
    setOutput(ContactCheckedIn(data.contact))
  }

  /**
   * No output is emitted here, since showWelcomeScreenAction already reported the contact.
   */
  private fun WelcomeScreen.showRewardCarouselScreenAction() = action {
    analytics.logEvent(ViewRewardCarousel)
    state = RewardCarousel(this@showRewardCarouselScreenAction.data)
  }

  /**
   * The JvmName is required because the WelcomeScreen extension above compiles to the same JVM
   * signature as this function.
   */
  @JvmName("showRewardCarouselScreenActionOf")
  private fun showRewardCarouselScreenAction(
    state: WelcomeScreen
  ) = state.showRewardCarouselScreenAction()

  /**
   * Each call subscribes to the shared event stream and keeps only events of the reified type.
   */
  private inline fun <reified Event : FrontOfTransactionCheckInEvent> RenderContext.onReceivedEvent(
    noinline handler: (Event) -> WorkflowAction<FrontOfTransactionCheckInProps, FrontOfTransactionCheckInState, FrontOfTransactionCheckInOutput>
  ) {
    runningWorker(
        loyaltyFrontOfTransactionEvents.events()
            .ofType(Event::class.java)
            .asWorker(),
        handler = handler
    )
  }

  // The timer is keyed by the state, so every new state starts a fresh countdown.
  private fun RenderContext.onTimer(
    state: FrontOfTransactionCheckInState,
    durationMs: Long,
    handler: (Unit) -> WorkflowAction<FrontOfTransactionCheckInProps, FrontOfTransactionCheckInState, FrontOfTransactionCheckInOutput>
  ) {
    // States with the same string form share one timer. A re-render of an unchanged state
    // therefore keeps the countdown running instead of resetting it.
    val key = state.toString()
    runningWorker(Worker.timer(durationMs), key = key, handler = handler)
  }

  /**
   * Only a cancelled phone entry logs an analytics event on exit.
   */
  private val cancelPhoneEntryAction = action {
    analytics.logEvent(CancelPhoneEntry)
    setOutput(Exit)
  }

  /**
   * New-account screens are logged when shown, whether reached from a missing mapping or from a
   * contact without loyalty.
   */
  private val showNewLoyaltyAccount = action {
    analytics.logEvent(ViewNewAccount)
    state = NewLoyaltyAccount
  }

  /**
   * Plain exit, used by timeouts and dismissals that need no analytics event.
   */
  private val exitAction = action {
    setOutput(Exit)
  }
}
