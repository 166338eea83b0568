/*
 * Builds loyalty protobuf requests from plain arguments and sends them through LoyaltyService.
 * Results come back as RxJava Singles, most wrapped by successOrFailure. The two accumulate entry
 * points share one private request builder. That builder chooses between a saved phone token and a
 * raw number and applies a two-second timeout on the main scheduler. Each entry point then maps
 * the outcome to ShowRewardProgress or ShowAllDone and logs it to analytics. Point adjustments
 * attach the current employee as creator and one manual reason code from the nested sealed reason
 * types; companion helpers read balances, account presence and reward counts from responses.
 */
package com.squareup.loyalty

import com.squareup.loyalty.AccumulateLoyaltyStatusResult.ShowAllDone
import com.squareup.loyalty.AccumulateLoyaltyStatusResult.ShowRewardProgress
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent.EventContext
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse
import com.squareup.protos.client.loyalty.AdjustPunchesRequest
import com.squareup.protos.client.loyalty.AdjustPunchesRequest.ManualDecrementReason
import com.squareup.protos.client.loyalty.AdjustPunchesRequest.ManualIncrementReason
import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsRequest
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusRequest
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.client.loyalty.GetLoyaltyAccountFromMappingRequest
import com.squareup.protos.client.loyalty.GetLoyaltyAccountFromMappingResponse
import com.squareup.protos.client.loyalty.GetLoyaltyReportRequest
import com.squareup.protos.client.loyalty.GetLoyaltyReportResponse
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactRequest
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier
import com.squareup.protos.client.loyalty.LoyaltyOptions
import com.squareup.protos.client.loyalty.LoyaltyStatus.ReasonForPointAccrual
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityResponse
import com.squareup.protos.client.loyalty.RedeemPointsRequest
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardRequest
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingRequest
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse
import com.squareup.protos.client.loyalty.VoidCouponsRequest
import com.squareup.protos.client.loyalty.VoidCouponsResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.Companion.rejectIfNot
import com.squareup.server.StatusResponse
import com.squareup.server.account.status.RewardTier
import com.squareup.server.loyalty.LoyaltyService
import com.squareup.thread.Main
import com.squareup.util.Strings
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import shadow.com.squareup.protos.common.time.DateTimeInterval

/**
 * Holds no state of its own beyond the injected collaborators, and every method builds a fresh
 * request per call. Most public methods are open so they can be overridden;
 * recordMissedLoyaltyOpportunity is not.
 */
open class LoyaltyServiceHelper @Inject constructor(
  private val loyalty: LoyaltyService,
  @Main private val mainScheduler: Scheduler,
  private val employeeManagement: EmployeeManagement,
  private val loyaltyAnalytics: LoyaltyAnalytics
) {

  /**
   * If the accumulate call has not answered within this many seconds, it is reported as a
   * network failure.
   */
  private val LONG_PRESS_TIMEOUT_SECS = 2L

  /**
   * Sends the difference between the two balances as a signed adjustment, together with the
   * starting balance, so the server gets both the change and the prior state.
   */
  open fun adjustPunches(
    customerId: LoyaltyCustomerIdentifier,
    balanceBeforeAdjustment: Int,
    newBalance: Int,
    reason: AdjustPointsReason
  ): Single<SuccessOrFailure<AdjustPunchesResponse>> {
    // Example: balanceBeforeAdjustment 10 and newBalance 7 give adjustment -3 and current_stars
    // 10. A starting balance of -2 sends current_stars 0, while balance_before_adjustment still
    // carries -2. creator_details is null when the current employee token is blank.
    val requestBuilder = AdjustPunchesRequest.Builder()
        .creator_details(generateCreatorDetails())
        .customer_identifier(customerId)
        .adjustment(newBalance - balanceBeforeAdjustment)
        // current_stars takes no negative values.
        .current_stars(if (balanceBeforeAdjustment < 0) 0L else balanceBeforeAdjustment.toLong())
        .balance_before_adjustment(balanceBeforeAdjustment)
        .maybeAddReasonCode(reason)

    return loyalty.adjustPunches(requestBuilder.build()).successOrFailure()
  }

  /**
   * Shared by both accumulate entry points. The enrolling path passes isEnrolled false plus the
   * accepted terms; the enrolled path passes its saved phone token. The phone check below runs as
   * soon as this method is called, before any Single exists, so a missing phone surfaces as a
   * thrown IllegalStateException rather than as an error in the stream.
   */
  private fun accumulateLoyalty(
    loyaltyEvent: LoyaltyEvent,
    isEnrolled: Boolean, // If false, then the user wants to enroll.
    phoneNumber: String? = null, // Needed for enrolling. Save the number they enrolled with.
    phoneId: String? = null, // Needed for enrolling with an already saved loyalty phone.
    reasonForPointAccrual: ReasonForPointAccrual?,
    newlyAcceptedTos: LoyaltyTermsOfService? = null
  ): Single<SuccessOrFailure<AccumulateLoyaltyStatusResponse>> {
    // newly_accepted_tos is assigned only when terms are given, and is left unset otherwise.
    val requestBuilder = AccumulateLoyaltyStatusRequest.Builder()
        .tender_id_pair(loyaltyEvent.tenderIdPair)
        .bill_id_pair(loyaltyEvent.billIdPair)
        .tender_type(loyaltyEvent.tenderType)
        .cart(loyaltyEvent.cart)
        .reason_for_point_accrual(reasonForPointAccrual)
        .apply { newlyAcceptedTos?.let { this.newly_accepted_tos = it } }

    // enroll_intent is always set explicitly, as the negation of isEnrolled.
    if (isEnrolled) {
      requestBuilder.enroll_intent(false)
    } else {
      // The enrollment intent asks for a loyalty account to be created when there is none.
      requestBuilder.enroll_intent(true)
    }

    // If both are given, phoneNumber is ignored and not sent.
    if (phoneId != null) {
      // A saved loyalty phone id is used in preference to the raw phone number.
      requestBuilder.phone_number_token(phoneId)
    } else if (phoneNumber != null) {
      // Otherwise enroll with the phone number that was entered.
      requestBuilder.phone_number(phoneNumber)
    } else {
      // Without a phone id or phone number, loyalty cannot be accumulated.
      error("A phoneNumber or phoneId is needed for enrollment.")
    }

    // The timeout wraps the already converted result, so it measures the whole call. If nothing
    // arrives within LONG_PRESS_TIMEOUT_SECS, the fallback Single is subscribed instead and emits
    // ShowFailure, which both callers turn into ShowAllDone. The timer is scheduled on
    // mainScheduler.
    return loyalty.accumulateLoyaltyStatus(requestBuilder.build())
        .successOrFailure()
        .timeout(
            LONG_PRESS_TIMEOUT_SECS,
            TimeUnit.SECONDS,
            mainScheduler,
            Single.just(
                SuccessOrFailure.ShowFailure(
                    ReceivedResponse.Error.NetworkError
                )
            )
        )
  }

  /**
   * Accumulates loyalty stars for the associated transaction while also handling enrollment into
   * the loyalty program for new customers. This method also requires the Terms of Service.
   */
  open fun accumulateLoyaltyWhenEnrolling(
    loyaltyEvent: LoyaltyEvent,
    enteredLoyaltyPhoneNumber: String?,
    loyaltyPhoneId: String?,
    reasonForPointAccrual: ReasonForPointAccrual?,
    newlyAcceptedTos: LoyaltyTermsOfService
  ): Single<AccumulateLoyaltyStatusResult> {
    // Unlike the already-enrolled path, the response passes through rejectIfNot on status.success
    // before the outcome is chosen. A successful result replaces the event with an enrolled copy
    // built from the response.
    return accumulateLoyalty(
        loyaltyEvent,
        isEnrolled = false,
        phoneNumber = enteredLoyaltyPhoneNumber,
        phoneId = loyaltyPhoneId,
        reasonForPointAccrual = reasonForPointAccrual,
        newlyAcceptedTos = newlyAcceptedTos
    )
        .map { it.rejectIfNot { response -> response.status.success } }
        .map { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess ->
              when (result.response.error) {
                // An invalid phone number ends enrollment without showing reward progress.
                AccumulateLoyaltyStatusResponse.AccumulationError.ACCUMULATION_ERROR_INVALID_PHONE ->
                  ShowAllDone(loyaltyEvent)
                else ->
                  ShowRewardProgress(
                      loyaltyEvent.convertEnrollableToEnrolled(result.response),
                      result.response
                  )
              }
            else -> {
              // This branch covers failures, the timeout fallback and responses rejected above;
              // logLoyaltyResult then records all of them as a submit timeout.
              ShowAllDone(loyaltyEvent)
            }
          }
        }
        .doOnSuccess(::logLoyaltyResult)
  }

  /**
   * Uses the event's saved phoneToken as the phone id and its earlyComputedReason, sends no terms
   * of service, and keeps the original event in the result. A null phoneToken makes
   * accumulateLoyalty throw, since no phone number is passed.
   */
  open fun accumulateLoyaltyWhenAlreadyEnrolled(
    loyaltyEvent: LoyaltyEvent
  ): Single<AccumulateLoyaltyStatusResult> {
    return accumulateLoyalty(
        loyaltyEvent,
        isEnrolled = true,
        phoneId = loyaltyEvent.phoneToken,
        reasonForPointAccrual = loyaltyEvent.earlyComputedReason
    )
        .map { result ->
          when (result) {
            // Any received response shows reward progress, whatever its status.success.
            is SuccessOrFailure.HandleSuccess ->
              ShowRewardProgress(loyaltyEvent, result.response)
            else ->
              ShowAllDone(loyaltyEvent)
          }
        }
        .doOnSuccess(::logLoyaltyResult)
  }

  /**
   * A random UUID idempotence token is generated each time this method is called, so each call
   * sends its own token. returnCouponToken is sent as given, possibly null.
   */
  open fun redeemPoints(
    couponDefinitionToken: String,
    phoneToken: String,
    returnCouponToken: String? = null
  ): Single<SuccessOrFailure<RedeemPointsResponse>> {
    return loyalty.redeemPoints(
        RedeemPointsRequest
            .Builder()
            .idempotence_token(UUID.randomUUID().toString())
            .coupon_definition_token(couponDefinitionToken)
            .phone_token(phoneToken)
            .return_coupon_token(returnCouponToken)
            .build()
    ).successOrFailure()
  }

  /**
   * Returns the service's StatusResponse directly, instead of a Single wrapped by
   * successOrFailure.
   */
  open fun returnReward(couponToken: String): StatusResponse<ReturnRewardResponse> {
    return loyalty.returnReward(
        ReturnRewardRequest
            .Builder()
            .coupon_token(couponToken)
            .build()
    )
  }

  @JvmOverloads
  open fun batchGetLoyaltyAccounts(
    loyaltyAccountTokens: List<String>,
    includeActiveMappings: Boolean = true,
    includeContact: Boolean = true,
    forceContactCreation: Boolean = false,
    includeRawPhoneNumber: Boolean = true
  ): Single<SuccessOrFailure<BatchGetLoyaltyAccountsResponse>> {

    // Account options and mapping options are built separately, then nested into one
    // LoyaltyOptions on the request.
    val loyaltyAccountOptions = LoyaltyOptions.LoyaltyAccountOptions.Builder()
        .include_active_mappings(includeActiveMappings)
        .include_contact(includeContact)
        .force_contact_creation(forceContactCreation)
        .build()

    val loyaltyAccountMappingOptions =
      LoyaltyOptions.LoyaltyAccountMappingOptions.Builder()
          .include_raw_phone(includeRawPhoneNumber)
          .build()

    val loyaltyOptions = LoyaltyOptions.Builder()
        .loyalty_account_options(loyaltyAccountOptions)
        .loyalty_account_mapping_options(loyaltyAccountMappingOptions)
        .build()

    val batchLoyaltyAccountReq = BatchGetLoyaltyAccountsRequest.Builder()
        .loyalty_account_tokens(loyaltyAccountTokens)
        .options(loyaltyOptions)
        .build()

    return loyalty.batchGetLoyaltyAccounts(batchLoyaltyAccountReq).successOrFailure()
  }

  /**
   * Returns loyalty account for provided phone number mapping
   */
  open fun getLoyaltyAccountFromMapping(
    rawPhoneNumber: String
  ): Single<SuccessOrFailure<GetLoyaltyAccountFromMappingResponse>> {

    // The phone is sent as the raw_id of a TYPE_PHONE mapping. Only include_contact is set among
    // the options, so the other account and mapping options stay unset.
    return loyalty.getLoyaltyAccountFromMapping(
        GetLoyaltyAccountFromMappingRequest
            .Builder()
            .loyalty_account_mapping(
                LoyaltyAccountMapping.Builder()
                    .raw_id(rawPhoneNumber)
                    .type(LoyaltyAccountMapping.Type.TYPE_PHONE)
                    .build()
            )
            .options(
                LoyaltyOptions.Builder()
                    .loyalty_account_options(
                        LoyaltyOptions.LoyaltyAccountOptions
                            .Builder()
                            .include_contact(true)
                            .build()
                    )
                    .build()
            )
            .build()
    ).successOrFailure()
  }

  open fun deleteLoyaltyAccount(
    loyaltyAccountToken: String
  ): Single<SuccessOrFailure<DeleteLoyaltyAccountResponse>> {

    // Sends only the account token, with no options or creator details.
    return loyalty.deleteLoyaltyAccount(
        DeleteLoyaltyAccountRequest
            .Builder()
            .loyalty_account_token(loyaltyAccountToken)
            .build()
    ).successOrFailure()
  }

  /**
   * The received response is passed through rejectIfNot with the conflicting-contacts check below
   * before it reaches the caller.
   */
  open fun updateLoyaltyAccountMappings(
    loyaltyAccountMappingToken: String,
    loyaltyAccountMapping: LoyaltyAccountMapping
  ): Single<SuccessOrFailure<UpdateLoyaltyAccountMappingResponse>> {

    return loyalty.updateLoyaltyAccountMapping(
        UpdateLoyaltyAccountMappingRequest.Builder()
            .loyalty_account_mapping_token(loyaltyAccountMappingToken)
            .data(loyaltyAccountMapping)
            .build()
    )
        .successOrFailure()
        .map { result ->
          result.rejectIfNot {
            // The check holds when there are no conflicting contacts, or when the first one has a
            // non-blank contact_token; only index 0 is examined. Example: an empty list passes, a
            // first entry with token c1 passes, and a first entry with a null token fails.
            it.conflicting_contacts.isEmpty() ||
                !it.conflicting_contacts[0].contact_token.isNullOrBlank()
          }
        }
  }

  open fun createLoyaltyAccount(
    loyaltyAccountMapping: LoyaltyAccountMapping,
    contactToken: String
  ): Single<SuccessOrFailure<CreateLoyaltyAccountResponse>> {
    // Applies the same conflicting-contacts check as updateLoyaltyAccountMappings to the creation
    // response.
    return loyalty.createLoyaltyAccount(
        CreateLoyaltyAccountRequest.Builder()
            .loyalty_account_mapping(loyaltyAccountMapping)
            .contact_token(contactToken)
            .build()
    ).successOrFailure().map { response ->
      response.rejectIfNot {
        it.conflicting_contacts.isEmpty() ||
            !it.conflicting_contacts[0].contact_token.isNullOrBlank()
      }
    }
  }

  /**
   * Get the loyalty status for the specified contact.
   */
  open fun getLoyaltyStatusForContact(contact: Contact): Single<LoyaltyStatusResponse> {
    // contact_token!! throws NullPointerException for a contact without a token, at call time and
    // before any request is made. The SuccessOrFailure result is then converted by
    // toPointsResponse.
    return getLoyaltyStatusForContactToken(contact.contact_token!!).map { it.toPointsResponse() }
  }

  open fun getLoyaltyStatusForContactToken(
    contact_token: String
  ): Single<SuccessOrFailure<GetLoyaltyStatusForContactResponse>> {
    return loyalty.getLoyaltyStatusForContact(
        GetLoyaltyStatusForContactRequest.Builder()
            .contact_token(contact_token)
            .build()
    ).successOrFailure()
  }

  /**
   * All the given coupon tokens go in a single request.
   */
  open fun voidCoupons(couponTokens: List<String>): Single<SuccessOrFailure<VoidCouponsResponse>> {
    return loyalty.voidCoupons(
        VoidCouponsRequest.Builder().coupon_tokens(couponTokens).build()
    ).successOrFailure()
  }

  fun recordMissedLoyaltyOpportunity(
    request: RecordMissedLoyaltyOpportunityRequest
  ): Single<SuccessOrFailure<RecordMissedLoyaltyOpportunityResponse>> {
    // Forwards a request the caller has already built, unlike the other methods, which build their
    // own.
    return loyalty.recordMissedLoyaltyOpportunity(request)
        .successOrFailure()
  }

  open fun getExpiringPoints(
    loyaltyAccountToken: String
  ): Single<SuccessOrFailure<GetExpiringPointsStatusResponse>> {
    // Sends only the account token, with no options attached.
    return loyalty.getExpiringPoints(
        GetExpiringPointsStatusRequest.Builder()
            .loyalty_account_token(loyaltyAccountToken)
            .build()
    ).successOrFailure()
  }

  open fun transferLoyaltyAccount(
    loyaltyAccountToken: String,
    toContactToken: String
  ): Single<SuccessOrFailure<TransferLoyaltyAccountResponse>> {
    return loyalty.transferLoyaltyAccount(
        TransferLoyaltyAccountRequest.Builder()
            .loyalty_account_token(loyaltyAccountToken)
            .to_contact_token(toContactToken)
            .build()
    ).successOrFailure()
  }

  /**
   * The interval is passed unchanged as the request's dateRange.
   */
  open fun getLoyaltyReport(range: DateTimeInterval): Single<SuccessOrFailure<GetLoyaltyReportResponse>> {
    return loyalty.getLoyaltyReport(
        GetLoyaltyReportRequest.Builder().dateRange(range).build()
    ).successOrFailure()
  }

  /**
   * Used by both accumulate paths, so the enroll-named events are also logged for customers who
   * are already enrolled. ShowAllDone is logged as a timeout even when it came from an invalid
   * phone or a rejected status.
   */
  private fun logLoyaltyResult(result: AccumulateLoyaltyStatusResult) {
    when (result) {
      is ShowRewardProgress ->
        loyaltyAnalytics.logActionEnrollSubmitSuccess(result.loyaltyEvent)
      is ShowAllDone ->
        loyaltyAnalytics.logActionEnrollSubmitTimeout(result.loyaltyEvent)
    }
  }

  /**
   * The when covers both sealed branches, and its value becomes the result: the builder returned
   * by increment_reason or decrement_reason. Every reason therefore sets exactly one of the two
   * fields.
   */
  private fun AdjustPunchesRequest.Builder.maybeAddReasonCode(
    reason: AdjustPointsReason
  ): AdjustPunchesRequest.Builder = let {
    when (reason) {
      is AdjustPointsReason.IncrementPointsReason ->
        increment_reason(reason.proto)
      is AdjustPointsReason.DecrementPointsReason ->
        decrement_reason(reason.proto)
    }
  }

  /**
   * Reads currentEmployeeToken once for the check and again for the builder. A token that
   * Strings.isBlank reports as blank yields null, so the request carries no creator.
   */
  private fun generateCreatorDetails(): CreatorDetails? {
    return if (Strings.isBlank(employeeManagement.currentEmployeeToken)) {
      null
    } else {
      CreatorDetails.Builder()
          .employee(
              Employee.Builder()
                  .employee_token(employeeManagement.currentEmployeeToken)
                  .build()
          )
          .build()
    }
  }

  /**
   * Wraps a manual point adjustment reason proto.
   */
  sealed class AdjustPointsReason {
    /**
     * Each object fixes one ManualIncrementReason, which maybeAddReasonCode sends as
     * increment_reason.
     */
    sealed class IncrementPointsReason(val proto: ManualIncrementReason) : AdjustPointsReason() {
      object ComplimentaryPoints : IncrementPointsReason(
          ManualIncrementReason.COMPLIMENTARY_POINTS
      )

      object MissedPointsInTransaction : IncrementPointsReason(
          ManualIncrementReason.MISSED_POINTS_IN_TRANSACTION
      )

      /**
       * Returns the numeric value of the wrapped proto enum.
       */
      override fun toProtoId(): Int = proto.value
    }

    /**
     * Each object fixes one ManualDecrementReason, which maybeAddReasonCode sends as
     * decrement_reason.
     */
    sealed class DecrementPointsReason(val proto: ManualDecrementReason) : AdjustPointsReason() {
      object PointsAccidentallyAwarded : DecrementPointsReason(
          ManualDecrementReason.POINTS_ACCIDENTALLY_AWARDED
      )

      object TransactionRefunded : DecrementPointsReason(
          ManualDecrementReason.TRANSACTION_REFUNDED
      )

      object SuspiciousActivity : DecrementPointsReason(
          ManualDecrementReason.SUSPICIOUS_ACTIVITY
      )

      override fun toProtoId(): Int = proto.value
    }

    /**
     * Both sealed branches implement this from their proto, so every concrete reason has an id.
     */
    abstract fun toProtoId(): Int
  }

  companion object {

    /**
     * Reads only the first loyalty_status entry. An empty list throws IndexOutOfBoundsException,
     * so check hasLoyaltyAccount first.
     */
    @JvmStatic
    fun getPointsFromGetLoyaltyStatus(
      response: GetLoyaltyStatusForContactResponse
    ) = response.loyalty_status[0].status.balance.toInt()

    /**
     * Returns false for a null response. It is true only when the account has at least one mapping
     * and at least one loyalty status.
     */
    @JvmStatic
    fun hasLoyaltyAccount(
      response: GetLoyaltyStatusForContactResponse?
    ) = response?.loyalty_account?.mappings.orEmpty().isNotEmpty() &&
        response?.loyalty_status.orEmpty().isNotEmpty()

    @JvmStatic
    fun getAvailableRewards(
      points: Int,
      tiers: List<RewardTier>
    ): Int {
      // With several tiers, counts the tiers whose threshold is reached: 150 points with tiers of
      // 50, 100 and 200 gives 2. With one tier, it returns the number of whole rewards: 250 points
      // with a 100-point tier gives 2. An empty list throws at tiers[0].
      return if (tiers.size > 1) {
        tiers.count {
          points >= it.points
        }
      } else {
        (points / tiers[0].points).toInt()
      }
    }

    @JvmStatic
    fun LoyaltyEvent.convertEnrollableToEnrolled(
      response: AccumulateLoyaltyStatusResponse
    ): LoyaltyEvent {
      // Rebuilds the event from its own tender, bill, type, cart and unit token. It takes
      // loyalty_status and is_first_star from the response, with context
      // ACCUMULATE_LOYALTY_STATUS_RESPONSE. The last argument is true only for a CARD tender whose
      // response is not the first star: CARD with is_first_star false gives true, and any other
      // tender type gives false.
      return MaybeLoyaltyEvent.createLoyaltyEventFromLoyaltyStatus(
          tenderIdPair, billIdPair, tenderType, cart,
          true, response.loyalty_status, EventContext.ACCUMULATE_LOYALTY_STATUS_RESPONSE,
          unitToken, response.is_first_star, tenderType == Tender.Type.CARD &&
              !response.is_first_star
      )
    }
  }
}
