/*
 * Declares the directory calls the customer screens make, each taking protos or tokens and
 * returning the server's reply wrapped for Rx. Most return a Single of SuccessOrFailure, but a few
 * return StatusResponse, ReceivedResponse or a bare Completable, so callers must handle each
 * shape. The two Observables let lists reload after writes made through this helper. Several
 * writes take a requestUuid that identifies the request, and the overloads of getContact,
 * listContacts and manualMergeContacts differ by one extra argument.
 */
package com.squareup.crm.services

import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.DeleteAttachmentsResponse
import com.squareup.protos.client.rolodex.DeleteContactResponse
import com.squareup.protos.client.rolodex.DeleteContactsResponse
import com.squareup.protos.client.rolodex.DeleteGroupResponse
import com.squareup.protos.client.rolodex.DeleteNoteResponse
import com.squareup.protos.client.rolodex.DismissMergeProposalResponse
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.GetMergeAllStatusResponse
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupV2
import com.squareup.protos.client.rolodex.ListContactsResponse
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.protos.client.rolodex.ListEventsForContactResponse
import com.squareup.protos.client.rolodex.ListFilterTemplatesResponse
import com.squareup.protos.client.rolodex.ListGroupsResponse
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse
import com.squareup.protos.client.rolodex.ListMergeProposalResponse
import com.squareup.protos.client.rolodex.LookupContactByWorkflowFieldResponse
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse
import com.squareup.protos.client.rolodex.MergeProposal
import com.squareup.protos.client.rolodex.Note
import com.squareup.protos.client.rolodex.Reminder
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionResponse
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse
import com.squareup.protos.client.rolodex.UpdateAttachmentResponse
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.protos.client.rolodex.UpsertContactForEmailCollectionResponse
import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.protos.client.rolodex.UpsertGroupResponse
import com.squareup.protos.client.rolodex.UpsertGroupV2Response
import com.squareup.protos.client.rolodex.UpsertNoteResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.StatusResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import shadow.com.squareup.Card
import java.util.UUID

/**
 * The customer directory (rolodex) calls the app makes, over [RolodexService]: contacts, groups,
 * notes, attachments, merges, cards on file and the merchant's settings.
 */
interface RolodexServiceHelper {
  /** Emits after any call here has added, removed or changed contacts. */
  fun onContactsAddedOrRemoved(): Observable<Unit>

  /** Emits after any call here has added, removed or changed groups. */
  fun onGroupsAddedOrRemoved(): Observable<Unit>

  /**
   * Removes one contact by its proto; deleteContacts below takes a ContactSet for bulk removal.
   */
  fun deleteContact(contact: Contact): Single<SuccessOrFailure<DeleteContactResponse>>

  /**
   * Adds the contacts that contactSet selects to the single group named by groupToken.
   */
  fun addContactsToGroup(
    contactSet: ContactSet,
    groupToken: String
  ): Single<SuccessOrFailure<AddContactsToGroupsResponse>>

  fun deleteContacts(contactSet: ContactSet): Single<SuccessOrFailure<DeleteContactsResponse>>

  fun deleteGroup(group: Group): Single<SuccessOrFailure<DeleteGroupResponse>>

  fun deleteNote(note: Note): Single<SuccessOrFailure<DeleteNoteResponse>>

  /**
   * Fetches one contact by token; the overload below also says whether attachments come back with
   * it.
   */
  fun getContact(contactToken: String): Single<SuccessOrFailure<GetContactResponse>>

  fun getContact(
    contactToken: String,
    includeAttachments: Boolean
  ): Single<SuccessOrFailure<GetContactResponse>>

  /**
   * Unlike most calls here it returns a StatusResponse rather than a Single, so the caller works
   * with that type's own API.
   */
  fun lookupContactByReferenceId(
    referenceId: String
  ): StatusResponse<LookupContactByWorkflowFieldResponse>

  /**
   * The two flags choose extra content for the merchant reply.
   */
  fun getMerchant(
    includeCounts: Boolean,
    includeDefaultFields: Boolean
  ): Single<SuccessOrFailure<GetMerchantResponse>>

  /**
   * Lists contacts narrowed by group, search term and filters and ordered by sortType, with
   * pagingKey and pageSize choosing the slice. Like lookupContactByReferenceId, it returns a
   * StatusResponse.
   */
  fun listContacts(
    groupToken: String?,
    searchTerm: String?,
    filterList: List<Filter>?,
    sortType: ListContactsSortType?,
    pagingKey: String?,
    pageSize: Int?
  ): StatusResponse<ListContactsResponse>

  /**
   * The same listing plus retrieveGroups, which asks for each contact's groups as well.
   */
  fun listContacts(
    groupToken: String?,
    searchTerm: String?,
    filterList: List<Filter>?,
    sortType: ListContactsSortType?,
    retrieveGroups: Boolean,
    pagingKey: String?,
    pageSize: Int?
  ): StatusResponse<ListContactsResponse>

  /**
   * includeCounts asks for counts with the groups.
   */
  fun listGroups(includeCounts: Boolean): Single<SuccessOrFailure<ListGroupsResponse>>

  fun upsertContact(
    contact: Contact,
    requestUuid: UUID
  ): Single<SuccessOrFailure<UpsertContactResponse>>

  /**
   * Creates or updates a manual group; requestUuid identifies this save as EditGroupProps'
   * requestUuid does, so a retry of the same save should reuse it.
   */
  fun upsertManualGroup(
    group: Group,
    requestUuid: UUID
  ): Single<SuccessOrFailure<UpsertGroupResponse>>

  /**
   * Smart groups use the GroupV2 proto and take no requestUuid, unlike upsertManualGroup.
   */
  fun upsertSmartGroup(group: GroupV2): Single<SuccessOrFailure<UpsertGroupV2Response>>

  /**
   * Creates a note on the contact with an optional reminder; requestUuid identifies the create
   * request.
   */
  fun createNote(
    contactToken: String,
    body: String,
    reminder: Reminder?,
    requestUuid: UUID
  ): Single<SuccessOrFailure<UpsertNoteResponse>>

  /**
   * Changes the body of an existing note, with no requestUuid.
   */
  fun updateNote(note: Note, body: String): Single<SuccessOrFailure<UpsertNoteResponse>>

  /**
   * Pages through the contact's events with limit and pagingKey.
   */
  fun listEventsForContact(
    contactToken: String,
    limit: Int?,
    pagingKey: String?
  ): Single<SuccessOrFailure<ListEventsForContactResponse>>

  /** Verifies [card] with the server and links it to the contact as a card on file. */
  fun verifyAndLinkCard(
    contactToken: String,
    cardholderName: String?,
    card: Card,
    cardData: CardData?,
    entryMethod: CardTender.Card.EntryMethod?,
    postalCode: String?,
    uniqueKey: String?
  ): Single<SuccessOrFailure<VerifyAndLinkInstrumentResponse>>

  /**
   * Removes the card on file named by instrumentToken from the contact.
   */
  fun unlinkInstrumentOnFile(
    contactToken: String,
    instrumentToken: String
  ): Single<SuccessOrFailure<UnlinkInstrumentOnFileResponse>>

  fun listMergeProposals(
    limit: Int?,
    pagingKey: String?
  ): Single<SuccessOrFailure<ListMergeProposalResponse>>

  fun dismissMergeProposal(
    mergeProposal: MergeProposal,
    dismissed: Boolean
  ): Single<SuccessOrFailure<DismissMergeProposalResponse>>

  /**
   * Returns a Completable, so it reports only completion or error, with no reply body.
   */
  fun runMergeProposalJob(): Completable

  /**
   * Unlike runMergeProposalJob, it hands back a GetMergeAllStatusResponse.
   */
  fun runMergeAllJob(): Single<SuccessOrFailure<GetMergeAllStatusResponse>>

  fun getManualMergeProposal(
    contactSet: ContactSet
  ): Single<SuccessOrFailure<ListManualMergeProposalResponse>>

  /**
   * Merges the contacts in contactSet; the overload below also passes a LoyaltyAccountMapping,
   * which may be null.
   */
  fun manualMergeContacts(
    contactSet: ContactSet,
    requestUuid: UUID
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>>

  fun manualMergeContacts(
    contactSet: ContactSet,
    requestUuid: UUID,
    loyaltyAccountMapping: LoyaltyAccountMapping?
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>>

  fun listFilterTemplates(): Single<SuccessOrFailure<ListFilterTemplatesResponse>>

  /**
   * Returns a ReceivedResponse rather than a SuccessOrFailure; paymentToken and contact may both
   * be null.
   */
  fun upsertContactForEmailCollection(
    requestToken: UUID,
    paymentToken: String?,
    contact: Contact?
  ): Single<ReceivedResponse<UpsertContactForEmailCollectionResponse>>

  fun shouldShowEmailCollection(
    paymentToken: String?
  ): Single<SuccessOrFailure<ShouldShowEmailCollectionResponse>>

  fun updateAttachment(
    attachmentToken: String,
    fileName: String,
    contactToken: String
  ): Single<SuccessOrFailure<UpdateAttachmentResponse>>

  fun deleteAttachment(attachmentToken: String): Single<SuccessOrFailure<DeleteAttachmentsResponse>>

  /**
   * The reply is the raw ResponseBody; isPreview chooses the preview form rather than the full
   * file.
   */
  fun downloadAttachment(
    attachmentToken: String,
    isPreview: Boolean
  ): Single<SuccessOrFailure<ResponseBody>>

  /**
   * Uploads requestBody as fileName for the contact; the reply is a raw ResponseBody rather than a
   * typed proto.
   */
  fun uploadAttachment(
    contactToken: String,
    fileName: String,
    requestBody: RequestBody
  ): Single<SuccessOrFailure<ResponseBody>>

  /** The signed-in employee, for the creator details of what this helper writes; null if none. */
  fun getCurrentEmployee(): Employee?

  fun upsertAttributeSchema(
    attributeDefinitions: List<AttributeSchema.AttributeDefinition>,
    attributeKeysInOrder: List<String>
  ): Single<SuccessOrFailure<UpdateAttributeSchemaResponse>>

  /**
   * Saves the sign-up settings and replies with them as CustomerSignupSettings; couponDefinition
   * may be null.
   */
  fun upsertCustomerSignUpSettings(
    enabled: Boolean,
    collectedFields: List<String>,
    headline: String,
    subheadline: String,
    couponDefinition: CustomerSignupSettings.CouponDefinition?
  ): Single<SuccessOrFailure<CustomerSignupSettings>>
}
