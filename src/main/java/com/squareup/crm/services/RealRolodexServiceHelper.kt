/*
 * Adapts CRM operations to RolodexService. Each method builds a request proto from its arguments,
 * adding shared state such as the merchant token, the current employee or a generated request
 * token, and most methods turn the reply into a Single of SuccessOrFailure. Calls that change
 * contacts or groups feed two PublishRelays through the notify helpers, and
 * onContactsAddedOrRemoved and onGroupsAddedOrRemoved re-emit those events on the main scheduler
 * so that lists can reload. Merge jobs are triggered once and then polled every MERGE_POLL_SECONDS
 * on the RPC scheduler until the status reports complete. Customer sign-up settings are written to
 * a local preference instead of being sent to the service.
 */
package com.squareup.crm.services

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.LinkedInstrument
import com.squareup.protos.client.instruments.ValidationInformation
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.rolodex.AddContactsToGroupsRequest
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactOptions
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.DeleteAttachmentsRequest
import com.squareup.protos.client.rolodex.DeleteAttachmentsResponse
import com.squareup.protos.client.rolodex.DeleteContactRequest
import com.squareup.protos.client.rolodex.DeleteContactResponse
import com.squareup.protos.client.rolodex.DeleteContactsRequest
import com.squareup.protos.client.rolodex.DeleteContactsResponse
import com.squareup.protos.client.rolodex.DeleteGroupRequest
import com.squareup.protos.client.rolodex.DeleteGroupResponse
import com.squareup.protos.client.rolodex.DeleteNoteRequest
import com.squareup.protos.client.rolodex.DeleteNoteResponse
import com.squareup.protos.client.rolodex.DismissMergeProposalRequest
import com.squareup.protos.client.rolodex.DismissMergeProposalResponse
import com.squareup.protos.client.rolodex.DuplicateContactTokenSet
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.GetContactRequest
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.GetMerchantRequest
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.GetMergeAllStatusRequest
import com.squareup.protos.client.rolodex.GetMergeAllStatusResponse
import com.squareup.protos.client.rolodex.GetMergeProposalStatusRequest
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupOptions
import com.squareup.protos.client.rolodex.GroupV2
import com.squareup.protos.client.rolodex.ListContactsRequest
import com.squareup.protos.client.rolodex.ListContactsResponse
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.protos.client.rolodex.ListEventsForContactRequest
import com.squareup.protos.client.rolodex.ListEventsForContactResponse
import com.squareup.protos.client.rolodex.ListFilterTemplatesRequest
import com.squareup.protos.client.rolodex.ListFilterTemplatesResponse
import com.squareup.protos.client.rolodex.ListGroupsRequest
import com.squareup.protos.client.rolodex.ListGroupsResponse
import com.squareup.protos.client.rolodex.ListManualMergeProposalRequest
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse
import com.squareup.protos.client.rolodex.ListMergeProposalRequest
import com.squareup.protos.client.rolodex.ListMergeProposalResponse
import com.squareup.protos.client.rolodex.ListOption
import com.squareup.protos.client.rolodex.LookupContactByWorkflowFieldRequest
import com.squareup.protos.client.rolodex.LookupContactByWorkflowFieldResponse
import com.squareup.protos.client.rolodex.ManualMergeContactsRequest
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse
import com.squareup.protos.client.rolodex.MerchantOptions
import com.squareup.protos.client.rolodex.MergeProposal
import com.squareup.protos.client.rolodex.Note
import com.squareup.protos.client.rolodex.QueryContext
import com.squareup.protos.client.rolodex.Reminder
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionRequest
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionResponse
import com.squareup.protos.client.rolodex.TriggerMergeAllRequest
import com.squareup.protos.client.rolodex.TriggerMergeProposalRequest
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileRequest
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse
import com.squareup.protos.client.rolodex.UpdateAttachmentRequest
import com.squareup.protos.client.rolodex.UpdateAttachmentResponse
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaRequest
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.protos.client.rolodex.UpsertContactForEmailCollectionRequest
import com.squareup.protos.client.rolodex.UpsertContactForEmailCollectionResponse
import com.squareup.protos.client.rolodex.UpsertContactRequest
import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.protos.client.rolodex.UpsertGroupRequest
import com.squareup.protos.client.rolodex.UpsertGroupResponse
import com.squareup.protos.client.rolodex.UpsertGroupV2Request
import com.squareup.protos.client.rolodex.UpsertGroupV2Response
import com.squareup.protos.client.rolodex.UpsertNoteRequest
import com.squareup.protos.client.rolodex.UpsertNoteResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.Companion.filterSuccess
import com.squareup.receiving.SuccessOrFailure.Companion.rejectIfNot
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.sdk.reader.api.R
import com.squareup.server.StatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import com.squareup.util.Res
import com.squareup.util.Unique
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import shadow.com.squareup.Card
import shadow.com.squareup.anvil.annotations.ContributesBinding
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Scoped to the logged-in session, so one instance, and with it one pair of change relays, is
 * shared across that scope. A subscriber to either change stream therefore hears about changes
 * made through any caller that holds this helper.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealRolodexServiceHelper @Inject constructor(
  private val rolodexService: RolodexService,
  private val settings: AccountStatusSettings,
  @Main private val mainScheduler: Scheduler,
  @Rpc private val rpcScheduler: Scheduler,
  private val employeeManagement: EmployeeManagement,
  private val res: Res,
  private val unique: Unique,
  private val customerSignupSettings: Preference<CustomerSignupSettings>
) : RolodexServiceHelper {

  /**
   * delay with mainScheduler re-emits each event on that scheduler 1 ms later. Subscribers receive
   * it there whatever thread the reply arrived on, and only after the emitting doOnSuccess has
   * returned.
   */
  override fun onContactsAddedOrRemoved() = onContactsAddedOrRemoved
      .delay(1, TimeUnit.MILLISECONDS, mainScheduler)

  /**
   * Group changes are delivered the same way as contact changes.
   */
  override fun onGroupsAddedOrRemoved() = onGroupsAddedOrRemoved
      .delay(1, TimeUnit.MILLISECONDS, mainScheduler)

  /**
   * Only a HandleSuccess result fires the contacts relay. A failure passes through to the caller
   * without notifying anyone.
   */
  override fun deleteContact(contact: Contact): Single<SuccessOrFailure<DeleteContactResponse>> {
    return rolodexService.deleteContact(DeleteContactRequest(contact.contact_token))
        .successOrFailure()
        .doOnSuccess(::notifyContactsAddedOrRemoved)
  }

  override fun addContactsToGroup(
    contactSet: ContactSet,
    groupToken: String
  ): Single<SuccessOrFailure<AddContactsToGroupsResponse>> {
    // The single group token is wrapped in a list for the request. A membership change notifies
    // the contacts stream, not the groups stream.
    return rolodexService.addContactsToGroups(
        AddContactsToGroupsRequest(contact_set = contactSet, group_tokens = listOf(groupToken))
    )
        .successOrFailure()
        .doOnSuccess(::notifyContactsAddedOrRemoved)
  }

  override fun deleteContacts(contactSet: ContactSet): Single<SuccessOrFailure<DeleteContactsResponse>> {
    return rolodexService.deleteContacts(DeleteContactsRequest(contact_set = contactSet))
        .successOrFailure()
        .doOnSuccess(::notifyContactsAddedOrRemoved)
  }

  /**
   * Deleting a group notifies only the groups stream.
   */
  override fun deleteGroup(group: Group): Single<SuccessOrFailure<DeleteGroupResponse>> {
    return rolodexService.deleteGroup(DeleteGroupRequest(group.group_token))
        .successOrFailure()
        .doOnSuccess(::notifyGroupsAddedOrRemoved)
  }

  /**
   * unique supplies a fresh request token on every call, so two deletes of the same note carry
   * different tokens. No change stream is notified.
   */
  override fun deleteNote(note: Note): Single<SuccessOrFailure<DeleteNoteResponse>> =
      rolodexService.deleteNote(
          DeleteNoteRequest(note, request_token = unique.generate())
      ).successOrFailure()

  /**
   * Attachments are left out by default.
   */
  override fun getContact(contactToken: String): Single<SuccessOrFailure<GetContactResponse>> =
      getContact(contactToken, includeAttachments = false)

  /**
   * ContactOptions is built positionally. Of its ten values, the eighth is includeAttachments and
   * the rest are fixed true or null. The merchant token is read from settings on each call.
   */
  override fun getContact(
    contactToken: String,
    includeAttachments: Boolean
  ): Single<SuccessOrFailure<GetContactResponse>> =
      rolodexService.getContact(
          GetContactRequest(
              merchant_token = settings.merchantLocationSettings.token,
              contact_token = contactToken, contact_options = ContactOptions(
              true,
              null,
              true,
              null,
              true,
              true,
              true,
              includeAttachments,
              true,
              true
          )
          )
      )
          .successOrFailure()
          .map {
            // A success whose response has no contact is run through rejectIfNot with a non-null
            // check. The same guard is used below for groups and notes.
            it.rejectIfNot { response -> response.contact != null }
          }

  /**
   * Unlike most methods here, this returns the service's StatusResponse as is, with no
   * successOrFailure conversion.
   */
  override fun lookupContactByReferenceId(
    referenceId: String
  ): StatusResponse<LookupContactByWorkflowFieldResponse> =
      rolodexService.lookupContact(
          LookupContactByWorkflowFieldRequest(reference_id = referenceId)
      )

  /**
   * Both flags are forwarded unchanged into MerchantOptions.
   */
  override fun getMerchant(
    includeCounts: Boolean,
    includeDefaultFields: Boolean
  ): Single<SuccessOrFailure<GetMerchantResponse>> =
      rolodexService.getMerchant(
          GetMerchantRequest(
              merchant_options = MerchantOptions(
                  include_counts = includeCounts,
                  include_default_fields = includeDefaultFields
              )
          )
      )
          .successOrFailure()

  override fun listContacts(
    groupToken: String?,
    searchTerm: String?,
    filterList: List<Filter>?,
    sortType: ListContactsSortType?,
    pagingKey: String?,
    pageSize: Int?
  ): StatusResponse<ListContactsResponse> {
    // Passes retrieveGroups as false and keeps every other argument in order.
    return listContacts(
        groupToken,
        searchTerm,
        filterList,
        sortType,
        false,
        pagingKey,
        pageSize
    )
  }

  override fun listContacts(
    groupToken: String?,
    searchTerm: String?,
    filterList: List<Filter>?,
    sortType: ListContactsSortType?,
    retrieveGroups: Boolean,
    pagingKey: String?,
    pageSize: Int?
  ): StatusResponse<ListContactsResponse> {
    // A null or blank group token becomes an empty list rather than a list with one blank entry.
    // For example, "  " gives [] while "g1" gives ["g1"].
    val groupTokenFilters = listOfNotNull(groupToken.takeUnless { it.isNullOrBlank() })
    // Blank search text is sent as null, so "   " means no search rather than a search for spaces.
    val searchTermFilter = searchTerm.takeUnless { it.isNullOrBlank() }
    // Filter memberships are always requested, and a null filterList is sent as an empty list. In
    // ContactOptions the fifth of nine positional values is retrieveGroups. The result goes back
    // as a StatusResponse without successOrFailure.
    return rolodexService.listContacts(
        ListContactsRequest(
            query_context = QueryContext(
                page_size = pageSize,
                paging_key = pagingKey,
                search_term = searchTermFilter,
                group_tokens = groupTokenFilters,
                sort_type = sortType,
                include_filter_memberships = true,
                filters = filterList ?: emptyList()
            ),
            contact_options = ContactOptions(
                true,
                null,
                null,
                true,
                retrieveGroups,
                null,
                null,
                null,
                true
            )
        )
    )
  }

  override fun listGroups(
    includeCounts: Boolean
  ): Single<SuccessOrFailure<ListGroupsResponse>> {
    // This is a read, so no change stream is notified.
    return rolodexService.listGroups(
        ListGroupsRequest(
            group_options = GroupOptions(
                include_counts = includeCounts
            )
        )
    ).successOrFailure()
  }

  /**
   * The caller's requestUuid becomes the request token, so a caller that reuses the UUID on retry
   * sends the same token. ContactOptions takes six positional values. A successful create or edit
   * notifies the contacts stream.
   */
  override fun upsertContact(
    contact: Contact,
    requestUuid: UUID
  ): Single<SuccessOrFailure<UpsertContactResponse>> =
      rolodexService.upsertContact(
          UpsertContactRequest(
              requestUuid.toString(),
              contact,
              ContactOptions(null, null, null, null, true, true)
          )
      )
          .successOrFailure()
          .doOnSuccess(::notifyContactsAddedOrRemoved)

  /**
   * The map runs before doOnSuccess, so a success without a group has already passed through
   * rejectIfNot when the notifier sees it. The groups stream fires only for a HandleSuccess left
   * after that check.
   */
  override fun upsertManualGroup(
    group: Group,
    requestUuid: UUID
  ): Single<SuccessOrFailure<UpsertGroupResponse>> =
      rolodexService.upsertGroup(
          UpsertGroupRequest(group, request_token = requestUuid.toString())
      )
          .successOrFailure()
          .map { it.rejectIfNot { response -> response.group != null } }
          .doOnSuccess(::notifyGroupsAddedOrRemoved)

  /**
   * No request token is sent here, unlike upsertManualGroup. On success, both streams fire, groups
   * first and then contacts.
   */
  override fun upsertSmartGroup(
    group: GroupV2
  ): Single<SuccessOrFailure<UpsertGroupV2Response>> =
      rolodexService.upsertGroupV2(UpsertGroupV2Request(group))
          .successOrFailure()
          .map { it.rejectIfNot { response -> response.group != null } }
          .doOnSuccess(::notifyGroupsAddedOrRemoved)
          // Because filters could have changed:
          .doOnSuccess(::notifyContactsAddedOrRemoved)

  /**
   * The same requestUuid string serves as both the request token and the note_token, so the caller
   * fixes the new note's token before the server replies. The creator details carry the current
   * employee, which is null when no employee token is set.
   */
  override fun createNote(
    contactToken: String,
    body: String,
    reminder: Reminder?,
    requestUuid: UUID
  ): Single<SuccessOrFailure<UpsertNoteResponse>> =
      rolodexService.upsertNote(
          UpsertNoteRequest(
              requestUuid.toString(),
              contactToken,
              Note(
                  note_token = requestUuid.toString(),
                  contact_token = contactToken,
                  body = body,
                  creator_details = CreatorDetails.Builder()
                      .employee(getCurrentEmployee())
                      .build(),
                  reminder = reminder
              )
          )
      )
          .successOrFailure()
          .map { it.rejectIfNot { response -> response.note != null } }

  /**
   * Copies the given note with only the body replaced, keeping its token, contact and reminder. A
   * new request token comes from unique on each call.
   */
  override fun updateNote(note: Note, body: String): Single<SuccessOrFailure<UpsertNoteResponse>> =
      rolodexService.upsertNote(
          UpsertNoteRequest(unique.generate(), note.contact_token, note.copy(body = body))
      )
          .successOrFailure()
          .map { it.rejectIfNot { response -> response.note != null } }

  /**
   * limit and pagingKey go into ListOption unchanged; a null leaves either one unset.
   */
  override fun listEventsForContact(
    contactToken: String,
    limit: Int?,
    pagingKey: String?
  ): Single<SuccessOrFailure<ListEventsForContactResponse>> = rolodexService.listEventsForContact(
      ListEventsForContactRequest(
        contact_token = contactToken,
        list_option = ListOption(limit = limit, paging_key = pagingKey)
      )
  ).successOrFailure()

  override fun verifyAndLinkCard(
    contactToken: String,
    cardholderName: String?,
    card: Card,
    cardData: CardData?,
    entryMethod: CardTender.Card.EntryMethod?,
    postalCode: String?,
    uniqueKey: String?
  ): Single<SuccessOrFailure<VerifyAndLinkInstrumentResponse>> {
    // Three parts are assembled: creator details from the current employee, the card data as the
    // linked instrument, and validation info built from the postal code, the card's verification
    // and its expiry month and year.
    val creatorDetails = CreatorDetails.Builder()
        .employee(getCurrentEmployee())
        .build()

    val linkedInstrument = LinkedInstrument(card_data = cardData)

    val validationInformation = ValidationInformation(
        postal_code = postalCode,
        verification = card.verification,
        keyed_card_expiry = CardData.KeyedCard.Expiry.Builder()
            .month(card.expirationMonth)
            .year(card.expirationYear)
            .build()
    )

    // cardholderName is sent as the display string, and uniqueKey, which may be null, is forwarded
    // as the request key.
    return rolodexService.verifyAndLinkInstrument(
        VerifyAndLinkInstrumentRequest(
            request_unique_key = uniqueKey,
            ccof_display_string = cardholderName,
            linked_instrument = linkedInstrument,
            keyed_instrument = validationInformation,
            entry_method = entryMethod,
            contact_token = contactToken,
            creator_details = creatorDetails
        )
    ).successOrFailure()
  }

  override fun unlinkInstrumentOnFile(
    contactToken: String,
    instrumentToken: String
  ): Single<SuccessOrFailure<UnlinkInstrumentOnFileResponse>> {
    // The merchant token is read from settings at call time, not cached.
    val merchantToken = settings.merchantLocationSettings.token
    return rolodexService.unlinkInstrumentOnFile(
        UnlinkInstrumentOnFileRequest(
            merchant_token = merchantToken,
            instrument_on_file_token = instrumentToken,
            contact_token = contactToken
        )
    ).successOrFailure()
  }

  override fun listMergeProposals(
    limit: Int?,
    pagingKey: String?
  ): Single<SuccessOrFailure<ListMergeProposalResponse>> =
      rolodexService.listMergeProposals(
          ListMergeProposalRequest(
              limit = limit,
              paging_key = pagingKey
          )
      )
          .successOrFailure()
          .map {
            // Service sends non-null pagingKey even when there are no more results!? That's wrong.
            it.map { response ->
              if (response.merge_proposals.size < (limit ?: 0) && response.paging_key != null) {
                // For example, limit 20 with 7 proposals and paging key "k": 7 < 20, so the key is
                // cleared and the caller stops paging. With a null limit the bound is 0, no size
                // is below it, and the key is kept as sent.
                response.copy(paging_key = null)
              } else {
                // A page at least as long as the limit, or a reply without a key, is returned
                // unchanged.
                response
              }
            }
          }

  override fun dismissMergeProposal(
    mergeProposal: MergeProposal,
    dismissed: Boolean
  ): Single<SuccessOrFailure<DismissMergeProposalResponse>> =
      rolodexService.dismissMergeProposal(
          DismissMergeProposalRequest(
              duplicate_contact_token_set = DuplicateContactTokenSet(
                token_list = mergeProposal.duplicate_contacts.mapNotNull { it.contact_token }
              ),
              dismissed = dismissed
          )
      ).successOrFailure()

  /**
   * The trigger runs once and its job_id drives the polling below. The status value is discarded
   * by ignoreElements, so the Completable just completes when the job reports complete. If no
   * trigger result passes filterSuccess, switchMapSingle has nothing to poll and the Completable
   * completes without polling.
   */
  override fun runMergeProposalJob(): Completable =
      rolodexService.triggerMergeProposal(TriggerMergeProposalRequest())
          .successOrFailure()
          .toObservable()
          .filterSuccess()
          .switchMapSingle {
            // delaySubscription sits above repeatWhen, so each resubscription waits
            // MERGE_POLL_SECONDS again on rpcScheduler, giving one status request per interval. A
            // failed poll or an unfinished job has okayResponse?.complete != true and is skipped.
            // Polling therefore continues through failures and ends only with the first complete
            // status.
            rolodexService.getMergeProposalStatus(
                GetMergeProposalStatusRequest(job_id = it.job_id)
            )
                .successOrFailure()
                .delaySubscription(MERGE_POLL_SECONDS, TimeUnit.SECONDS, rpcScheduler)
                .repeatWhen { it }
                .skipWhile { it.okayResponse?.complete != true }
                .firstOrError()
          }
          .ignoreElements()

  /**
   * Triggers and polls as runMergeProposalJob does, but returns the completing status. The outer
   * firstOrError fails with NoSuchElementException if no trigger result passes filterSuccess.
   * doOnTerminate pushes to the contacts relay on both success and error, without the
   * HandleSuccess check the notify helpers apply.
   */
  override fun runMergeAllJob(): Single<SuccessOrFailure<GetMergeAllStatusResponse>> =
      rolodexService.triggerMergeAll(TriggerMergeAllRequest())
          .successOrFailure()
          .toObservable()
          .filterSuccess()
          .switchMapSingle {
            // Status requests go out once every MERGE_POLL_SECONDS, and replies are skipped until
            // complete is true.
            rolodexService.getMergeAllStatus(
                GetMergeAllStatusRequest(job_id = it.job_id)
            )
                .successOrFailure()
                .delaySubscription(MERGE_POLL_SECONDS, TimeUnit.SECONDS, rpcScheduler)
                .repeatWhen { it }
                .skipWhile { it.okayResponse?.complete != true }
                .firstOrError()
          }
          .firstOrError()
          .doOnTerminate { onContactsAddedOrRemoved.accept(Unit) }

  override fun getManualMergeProposal(
    contactSet: ContactSet
  ): Single<SuccessOrFailure<ListManualMergeProposalResponse>> =
      rolodexService.getManualMergeProposal(
          ListManualMergeProposalRequest(contact_set = contactSet)
      ).successOrFailure()

  /**
   * Delegates with no loyalty account mapping.
   */
  override fun manualMergeContacts(
    contactSet: ContactSet,
    requestUuid: UUID
  ) = manualMergeContacts(
      contactSet,
      requestUuid,
      loyaltyAccountMapping = null
  )

  /**
   * requestUuid becomes the request token, and a successful merge notifies the contacts stream.
   */
  override fun manualMergeContacts(
    contactSet: ContactSet,
    requestUuid: UUID,
    loyaltyAccountMapping: LoyaltyAccountMapping?
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>> =
      rolodexService.manualMergeContacts(
          ManualMergeContactsRequest(
              request_token = requestUuid.toString(),
              contact_set = contactSet,
              loyalty_account_mapping = loyaltyAccountMapping
          )
      )
          .successOrFailure()
          .doOnSuccess(::notifyContactsAddedOrRemoved)

  override fun listFilterTemplates(): Single<SuccessOrFailure<ListFilterTemplatesResponse>> =
      rolodexService.listFilterTemplates(ListFilterTemplatesRequest()).successOrFailure()

  /**
   * Converts with receivedResponse() instead of successOrFailure, so callers get that other result
   * type. paymentToken is sent as transaction_token, and no change stream is notified.
   */
  override fun upsertContactForEmailCollection(requestToken: UUID, paymentToken: String?, contact: Contact?)
      : Single<ReceivedResponse<UpsertContactForEmailCollectionResponse>> =
      rolodexService.upsertContactForEmailCollection(
          UpsertContactForEmailCollectionRequest(
              request_token = requestToken.toString(),
              contact = contact,
              transaction_token = paymentToken
          )
      ).receivedResponse()

  /**
   * paymentToken is sent as payment_compound_id and may be null.
   */
  override fun shouldShowEmailCollection(paymentToken: String?)
      : Single<SuccessOrFailure<ShouldShowEmailCollectionResponse>> =
      rolodexService.shouldShowEmailCollection(
          ShouldShowEmailCollectionRequest(payment_compound_id = paymentToken)
      ).successOrFailure()

  /**
   * Only the token, contact and file name are set on the Attachment; its other fields keep their
   * defaults.
   */
  override fun updateAttachment(
    attachmentToken: String,
    fileName: String,
    contactToken: String
  ): Single<SuccessOrFailure<UpdateAttachmentResponse>> =
      rolodexService.updateAttachment(
          UpdateAttachmentRequest(
              attachment = Attachment(
                  attachment_token = attachmentToken,
                  contact_token = contactToken,
                  file_name = fileName
              )
          )
      ).successOrFailure()

  /**
   * The single token is wrapped in the list the request expects.
   */
  override fun deleteAttachment(
    attachmentToken: String
  ): Single<SuccessOrFailure<DeleteAttachmentsResponse>> =
      rolodexService.deleteAttachment(
          DeleteAttachmentsRequest(
              attachment_tokens = listOf(attachmentToken)
          )
      ).successOrFailure()

  /**
   * Returns the raw ResponseBody, and isPreview is forwarded to the service.
   */
  override fun downloadAttachment(
    attachmentToken: String,
    isPreview: Boolean
  ): Single<SuccessOrFailure<ResponseBody>> =
      rolodexService.downloadAttachment(attachmentToken, isPreview).successOrFailure()

  override fun uploadAttachment(
    contactToken: String,
    fileName: String,
    requestBody: RequestBody
  ): Single<SuccessOrFailure<ResponseBody>> {
    // The file goes under the form field "upload" with the given fileName as its part file name.
    val multipartBody: MultipartBody.Part = MultipartBody.Part.createFormData(
        "upload",
        fileName,
        requestBody
    )
    // Three more parts are sent as text/plain: the contact token, a random UUID created fresh on
    // every call, and the literal "TRUE".
    return rolodexService.uploadAttachment(
        contactToken.toRequestBody(TEXT_PLAIN),
        UUID.randomUUID().toString().toRequestBody(TEXT_PLAIN),
        "TRUE".toRequestBody(TEXT_PLAIN),
        multipartBody
    ).successOrFailure()
  }

  override fun getCurrentEmployee(): Employee? {
    val employeeToken = employeeManagement.currentEmployeeToken
    // A null or blank token returns null without reading the employee info.
    if (employeeToken.isNullOrBlank()) {
      return null
    }
    // The builder takes the token from the employee info itself. read_only_full_name comes from
    // formatEmployeeName and may be null when both names are blank.
    val currentEmployee = employeeManagement.currentEmployeeInfo
    return Employee.Builder()
        .employee_token(currentEmployee.employeeToken)
        .first_name(currentEmployee.firstName)
        .last_name(currentEmployee.lastName)
        .read_only_full_name(
            formatEmployeeName(currentEmployee.firstName, currentEmployee.lastName)
        )
        .build();
  }

  /**
   * A new request token comes from unique on each call. The definitions and the ordered keys are
   * forwarded as given.
   */
  override fun upsertAttributeSchema(
    attributeDefinitions: List<AttributeSchema.AttributeDefinition>,
    attributeKeysInOrder: List<String>
  ): Single<SuccessOrFailure<UpdateAttributeSchemaResponse>> =
      rolodexService.updateAttributeSchema(
          UpdateAttributeSchemaRequest(
              request_token = unique.generate(),
              updated_attribute_definitions = attributeDefinitions,
              ordered_attribute_keys = attributeKeysInOrder
          )
      ).successOrFailure()

  override fun upsertCustomerSignUpSettings(
    enabled: Boolean,
    collectedFields: List<String>,
    headline: String,
    subheadline: String,
    couponDefinition: CustomerSignupSettings.CouponDefinition?
  ): Single<SuccessOrFailure<CustomerSignupSettings>> {
    // Inside this method the local settings shadows the AccountStatusSettings field.
    val settings = CustomerSignupSettings(
        request_token = unique.generate(),
        is_sign_up_enabled = enabled,
        collected_fields = collectedFields,
        headline = headline,
        subheadline = subheadline,
        coupon_definition = couponDefinition
    )
    // The preference is written at call time, before anyone subscribes, and RolodexService is
    // never called.
    customerSignupSettings.set(settings)
    // Single.just means this result is always a success.
    return Single.just(SuccessOrFailure.HandleSuccess(settings))
  }

  /** Format Employee name for display */
  private fun formatEmployeeName(firstName: String?, lastName: String?): String? {
    val hasFirstName = !firstName.isNullOrBlank()
    val hasLastName = !lastName.isNullOrBlank()
    return if (hasFirstName && hasLastName) {
      res.phrase(R.string.crm_employee_full_name)
          .put("first_name", firstName)
          .put("last_name", lastName)
          .format()
          .toString()
    } else if (!hasFirstName) {
      // Reached only without a first name, so this line decides between the last name and the
      // placeholder.
      if (hasLastName) lastName else res.getString(R.string.employee_short_name_unknown)
    } else {
      firstName
    }
  }

  /**
   * A PublishRelay keeps no last value and never terminates, so a subscriber only hears about
   * changes made after it subscribes.
   */
  private val onContactsAddedOrRemoved = PublishRelay.create<Unit>()
  private val onGroupsAddedOrRemoved = PublishRelay.create<Unit>()

  /**
   * Takes any SuccessOrFailure so it fits doOnSuccess on every response type; failures are
   * ignored.
   */
  private fun notifyContactsAddedOrRemoved(successOrFailure: SuccessOrFailure<*>) {
    if (successOrFailure is HandleSuccess<*>) {
      onContactsAddedOrRemoved.accept(Unit)
    }
  }

  private fun notifyGroupsAddedOrRemoved(successOrFailure: SuccessOrFailure<*>) {
    if (successOrFailure is HandleSuccess<*>) {
      onGroupsAddedOrRemoved.accept(Unit)
    }
  }

  companion object {
    /** How often to poll the server while waiting for a merge job to complete. */
    const val MERGE_POLL_SECONDS = 1L
    /**
     * This is the media type for the plain-text parts of uploadAttachment.
     */
    private val TEXT_PLAIN = "text/plain".toMediaType()
  }
}
