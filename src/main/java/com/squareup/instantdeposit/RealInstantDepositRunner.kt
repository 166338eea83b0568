/*
 * Runs the instant deposit flow: it loads the balance summary, sends an instant payout transfer
 * and publishes each result as an immutable Snapshot through a relay that always holds the latest
 * value. Each step copies the relay's current value, changes its state and response fields, pushes
 * the copy and also returns that same object in a Single, so snapshot() subscribers and callers
 * see the same result. getBalanceSummary sets LOADING and clears the confirmation flag.
 * sendInstantDeposit takes its amount from the latest snapshot, so a summary should be loaded
 * first.
 */
package com.squareup.instantdeposit

import android.app.Application
import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.balance.core.server.transfers.TransfersService
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.CAN_MAKE_DEPOSIT
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.DEPOSIT_FAILED
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.DEPOSIT_SUCCEEDED
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.LOADING
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.NOT_ELIGIBLE
import com.squareup.instantdeposit.InstantDepositRunner.InstantDepositState.SERVER_CALL_FAILED
import com.squareup.instantdeposit.InstantDepositRunner.Snapshot
import com.squareup.phrase.Phrase
import com.squareup.protos.client.Status
import com.squareup.protos.client.deposits.GetBalanceSummaryRequest
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.protos.client.deposits.InstantDepositDetails
import com.squareup.protos.client.deposits.InstrumentType
import com.squareup.protos.client.instantdeposits.EligibilityBlocker
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.LinkSpan
import com.squareup.ui.settings.SettingsAppletGateway
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealInstantDepositRunner @Inject constructor(
  private val application: Application,
  private val res: Resources,
  private val instantDepositsService: InstantDepositsService,
  private val transfersService: TransfersService,
  private val settings: AccountStatusSettings,
  private val settingsAppletGateway: SettingsAppletGateway
) : InstantDepositRunner {

  /**
   * Starts from a default Snapshot so snapshot.value is never null; because every update is
   * copy-and-accept, any field a copy does not name carries over from the previous state.
   */
  private val snapshot = BehaviorRelay.createDefault(Snapshot())
  /**
   * Emits only to current subscribers and replays nothing; it fires once per deposit attempt,
   * whether the transfer succeeds or fails.
   */
  private val onInstantDepositMade = PublishRelay.create<Unit>()

  override fun snapshot(): Observable<Snapshot> = snapshot
  override fun onInstantDepositMade(): Observable<Unit> = onInstantDepositMade

  override fun getBalanceSummary(includeRecentActivity: Boolean): Single<Snapshot> =
    onGetBalanceSummary(includeRecentActivity)

  override fun sendInstantDeposit(): Single<Snapshot> = onSendInstantDeposit()

  override fun instantDepositHint(snapshot: Snapshot): CharSequence {
    val linkedCard = snapshot.linkedCard()
    val linkedBankAccount = snapshot.linkedBankAccount()
    // For the primary instrument, a missing linked instrument or one without instant deposit
    // support yields only the eligibility description; otherwise the instrument details are put
    // into the pattern. Any other instrument type throws IllegalStateException.
    return when (snapshot.primaryInstrument()) {
      InstrumentType.CARD -> {
        // Comparing with true treats a null card like false, and after this check linkedCard is
        // smart-cast to non-null for the pan_suffix lookup.
        if (linkedCard?.supports_instant_deposit != true) {
          return snapshot.eligibilityDescription()
        }
        return hintPhrase(R.string.instant_deposits_by_debit_card)
          .put("pan_suffix", linkedCard.pan_suffix)
          .put("balance_description", snapshot.eligibilityDescription())
          .format()
      }
      InstrumentType.BANK_ACCOUNT -> {
        if (linkedBankAccount?.supports_instant_deposit != true) {
          return snapshot.eligibilityDescription()
        }
        return hintPhrase(R.string.instant_deposits_by_bank_account)
          .put("bank_name", linkedBankAccount.bank_name)
          .put("account_number_suffix", linkedBankAccount.account_number_suffix)
          .put("balance_description", snapshot.eligibilityDescription())
          .format()
      }
      else -> error("Unknown primary instrument: ${snapshot.primaryInstrument()}")
    }
  }

  /** Updates the state to confirming that the user actually wants to instant deposit. */
  override fun setIsConfirmingInstantTransfer() {
    // Leaves state unchanged; the next getBalanceSummary call resets this flag to false.
    snapshot.accept(snapshot.value.copy(isConfirmingInstantTransfer = true))
  }

  /**
   * Both branches fill the same deposits_settings placeholder: as a clickable link that opens
   * deposits settings when that screen is visible, otherwise as plain text.
   */
  private fun hintPhrase(@StringRes patternId: Int): Phrase {
    return if (settingsAppletGateway.isInstantDepositsVisible()) {
      val depositsSettings = "deposits_settings"
      LinkSpan.Builder(application)
        .pattern(patternId, depositsSettings)
        .clickableText(R.string.deposits_settings)
        .clickableSpan(DepositsSettingsLinkSpan()).asPhrase()
    } else {
      Phrase.from(res, patternId)
        .put("deposits_settings", res.getText(R.string.deposits_settings))
    }
  }

  private fun onGetBalanceSummary(
    includeRecentActivity: Boolean
  ): Single<Snapshot> {
    // Runs when the method is called, before anyone subscribes to the returned Single, so
    // observers see LOADING at once; a refresh also cancels any pending confirmation.
    snapshot.accept(
        snapshot.value.copy(state = LOADING, isConfirmingInstantTransfer = false)
    )

    val request = GetBalanceSummaryRequest(include_latest_activity = includeRecentActivity)
    // Success and failure are both mapped to a snapshot, so an ineligible or failed lookup is
    // delivered as a NOT_ELIGIBLE value rather than as an error.
    return instantDepositsService.getBalanceSummary(request)
      .successOrFailure()
      .flatMap { response ->
        return@flatMap when (response) {
          is HandleSuccess -> onCanMakeDeposit(response.response as GetBalanceSummaryResponse)
          is ShowFailure -> onNotEligible(response.received)
        }
      }
  }

  private fun onCanMakeDeposit(response: GetBalanceSummaryResponse): Single<Snapshot> {
    val newSnapshot =
      snapshot.value.copy(state = CAN_MAKE_DEPOSIT, getBalanceSummaryResponse = response)
    snapshot.accept(newSnapshot)
    return Single.just(newSnapshot)
  }

  private fun onNotEligible(
    received: ReceivedResponse<GetBalanceSummaryResponse>
  ): Single<Snapshot> {
    // A Rejected response carries the server's own eligibility details; a network error gets
    // network-error strings; any other failure gets the generic unavailable strings.
    val response = when (received) {
      is Rejected -> received.response as GetBalanceSummaryResponse
      is NetworkError -> createErrorResponse(
          R.string.instant_deposits_network_error_title,
          R.string.instant_deposits_network_error_message
      )
      else -> createErrorResponse(
          R.string.instant_deposits_unavailable,
          R.string.instant_deposits_unavailable_hint
      )
    }
    val newSnapshot = snapshot.value.copy(
        state = NOT_ELIGIBLE,
        getBalanceSummaryResponse = response
    )
    snapshot.accept(newSnapshot)
    return Single.just(newSnapshot)
  }

  private fun onSendInstantDeposit(): Single<Snapshot> {
    // The request, including this key, is built when the method is called, so each call to
    // sendInstantDeposit produces a distinct idempotence key.
    val randomClientActionId = UUID.randomUUID().toString()
    val accountToken = settings.merchantLocationSettings.token

    // The amount is read from the current snapshot's maxDepositAmount, so it reflects whichever
    // balance summary was last stored.
    return transfersService.createTransfer(
        CreateTransferRequest(
            idempotence_key = randomClientActionId,
            amount = snapshot.value.maxDepositAmount(),
            balance_activity_type = BalanceActivityType.INSTANT_PAYOUT,
            merchant_token = accountToken
        )
    )
        .successOrFailure()
        .flatMap {
          // Fires before the outcome is examined, so listeners are notified for failed transfers
          // as well as successful ones.
          onInstantDepositMade.accept(Unit)

          when (it) {
            is HandleSuccess -> onDepositSucceeded(it.response as CreateTransferResponse)
            is ShowFailure -> onDepositFailed(it.received)
          }
        }
  }

  private fun onDepositSucceeded(response: CreateTransferResponse): Single<Snapshot> {
    val newSnapshot = snapshot.value.copy(
        state = DEPOSIT_SUCCEEDED,
        createTransferResponse = response
    )
    snapshot.accept(newSnapshot)
    return Single.just(newSnapshot)
  }

  private fun onDepositFailed(
    received: ReceivedResponse<CreateTransferResponse>
  ): Single<Snapshot> {
    // A Rejected reply keeps the server's response for display; any other failure sets only
    // SERVER_CALL_FAILED and leaves createTransferResponse as the previous snapshot had it.
    val newSnapshot = if (received is Rejected) {
      snapshot.value.copy(
          state = DEPOSIT_FAILED,
          createTransferResponse = received.response as CreateTransferResponse
      )
    } else {
      snapshot.value.copy(state = SERVER_CALL_FAILED)
    }
    snapshot.accept(newSnapshot)
    return Single.just(newSnapshot)
  }

  /**
   * Builds a balance summary response that carries a localized error, keeping the data of any
   * existing response.
   */
  private fun createErrorResponse(title: Int, description: Int): GetBalanceSummaryResponse {
    // Reading the stored response lets the error keep balance data and the primary instrument from
    // an earlier successful load.
    val existing = snapshot.value.getBalanceSummaryResponse
    val instantDepositDetails =
      InstantDepositDetails.Builder().eligibility_status(
          Status.Builder()
              .success(false)
              .localized_title(res.getString(title))
              .localized_description(res.getString(description))
              .build()
      )
        .eligibility_blocker(EligibilityBlocker.UNKNOWN)
        .primary_instrument(existing?.instant_deposit_details?.primary_instrument)
        .build()

    // newBuilder keeps every existing field and replaces only instant_deposit_details; with no
    // earlier response a fresh builder is used, so only the error details are set.
    return (existing?.newBuilder() ?: GetBalanceSummaryResponse.Builder())
      .instant_deposit_details(instantDepositDetails)
      .build()
  }

  /**
   * Being an inner class gives it access to res for the default link color and to
   * settingsAppletGateway for the click action.
   */
  private inner class DepositsSettingsLinkSpan :
      LinkSpan(res.getColor(LinkSpan.DEFAULT_COLOR_ID)) {
    override fun onClick(widget: View) {
      settingsAppletGateway.activateDepositsSettings()
    }
  }
}
