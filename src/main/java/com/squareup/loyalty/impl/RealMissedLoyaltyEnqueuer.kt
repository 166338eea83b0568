/*
 * Sends each reported reason for withholding loyalty stars to the loyalty server, once the tender
 * it belongs to has been assigned server ids. Callers push reasons through
 * enqueueMissedLoyaltyOpportunity into a relay. The pipeline built in onEnterScope pairs each
 * reason with added-tender events by client id. It keeps one pairing per tender server id and
 * turns it into a record request. Reasons are only delivered while that pipeline is subscribed, so
 * the scope must be entered before enqueueing.
 */
package com.squareup.loyalty.impl

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.MissedLoyaltyEnqueuer
import com.squareup.payment.BillPaymentEvents
import com.squareup.permissions.CreatorDetailsHelper.forEmployeeToken
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest
import com.squareup.protos.client.loyalty.RecordMissedLoyaltyOpportunityRequest.MissedLoyaltyOpportunity
import com.squareup.util.Clock
import com.squareup.util.ISO8601Dates.tryBuildISO8601Date
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import java.util.Date
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Enqueues requests to record reasons for not assigning loyalty points
 * to be sent to the loyalty server
 */
@SingleIn(LoggedInScope::class)
class RealMissedLoyaltyEnqueuer @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val employeeManagement: EmployeeManagement,
  private val res: Res,
  private val loyaltyServiceHelper: LoyaltyServiceHelper,
  private val billPaymentEvents: BillPaymentEvents,
  private val clock: Clock
) : MissedLoyaltyEnqueuer, Scoped {

  /**
   * A PublishRelay holds nothing for later subscribers, so reasons accepted before onEnterScope
   * subscribes are not recorded.
   */
  private val logReasonsRelay: PublishRelay<RecordOpportunity> = PublishRelay.create()

  override fun onEnterScope(scope: MortarScope) {
    // combineLatest emits whenever either side emits, using the latest value of the other. A
    // reason queued before its tender event still pairs when that event arrives. Only events with
    // a server id are let through, because the request needs the payment and bill server tokens.
    Observables.combineLatest(
        logReasonsRelay,
        billPaymentEvents.onAddedTenderEvent().filter { it.hasServerId }
    )
        .filter { (record, addTenderEvent) ->
          // Match each record with its tender event by the tender's client id.
          addTenderEvent.tenderIdPair.client_id == record.tenderIdPairClientId
        }
        .distinct { (_, addTenderEvent) ->
          // Only the first reason per tender gets recorded.
          addTenderEvent.tenderIdPair.server_id
        }
        .flatMapSingle { (record, addTenderEvent) ->
          loyaltyServiceHelper.recordMissedLoyaltyOpportunity(
              RecordMissedLoyaltyOpportunityRequest.Builder()
                  .server_payment_token(addTenderEvent.tenderIdPair.server_id)
                  .bill_server_token(addTenderEvent.billIdPair.server_id)
                  .missed_loyalty_opportunity(record.missedLoyaltyOpportunity)
                  .build()
          )
              .map { response -> Triple(record, addTenderEvent, response) }
        }
        .subscribeWith(scope) { }
  }

  /**
   * Reasons are stamped with time and creator here, at enqueue time, not when the request is sent.
   */
  override fun enqueueMissedLoyaltyOpportunity(
    reasonForNoStars: ReasonForNoStars,
    tenderIdPair: IdPair
  ) {
    // With no active loyalty program, nothing is queued and nothing is sent.
    if (!loyaltySettings.isLoyaltyProgramActive) {
      return
    }
    logReasonsRelay.accept(
      RecordOpportunity(
        missedLoyaltyOpportunity = MissedLoyaltyOpportunity.Builder()
            .reason(reasonForNoStars)
            .event_time(eventTime)
            .creator_details(creatorDetails)
            .build(),
        tenderIdPairClientId = tenderIdPair.client_id
      )
    )
  }

  /**
   * The subscription made in onEnterScope is handed to subscribeWith(scope), and nothing else is
   * released here.
   */
  override fun onExitScope() {
  }

  /**
   * Recomputed from the injected clock on every read.
   */
  private val eventTime: ISO8601Date?
    get() {
      val now = Date(clock.currentTimeMillis)
      return tryBuildISO8601Date(now)
    }

  private val creatorDetails: CreatorDetails?
    get() {
      // While the passcode lock is on, no creator details are attached to the opportunity.
      if (employeeManagement.isPasscodeLocked) {
        return null
      }
      return forEmployeeToken(
          employeeManagement.currentEmployeeToken,
          employeeManagement, res
      )
    }

  /** Helper class to combine data together  */
  private data class RecordOpportunity(
    val missedLoyaltyOpportunity: MissedLoyaltyOpportunity,
    val tenderIdPairClientId: String
  )
}
