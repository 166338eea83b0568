/*
 * Declares the Retrofit endpoints for the rolodex contact service, plus one instruments endpoint.
 * Almost every call is a POST carrying a proto body and returning StatusResponse around the
 * matching response proto. The exceptions are a GET download with query parameters and a multipart
 * upload; both return AcceptedResponse around a raw ResponseBody that the caller must read itself.
 * Retrofit generates the implementation from these annotations, so the interface holds no state.
 * Each method issues one independent HTTP request, and no call order is imposed here.
 */
package com.squareup.crm.services

import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.rolodex.AddContactsToGroupsRequest
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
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
import com.squareup.protos.client.rolodex.GetContactRequest
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.GetMerchantRequest
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.GetMergeAllStatusRequest
import com.squareup.protos.client.rolodex.GetMergeAllStatusResponse
import com.squareup.protos.client.rolodex.GetMergeProposalStatusRequest
import com.squareup.protos.client.rolodex.GetMergeProposalStatusResponse
import com.squareup.protos.client.rolodex.ListContactsRequest
import com.squareup.protos.client.rolodex.ListContactsResponse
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
import com.squareup.protos.client.rolodex.LookupContactByWorkflowFieldRequest
import com.squareup.protos.client.rolodex.LookupContactByWorkflowFieldResponse
import com.squareup.protos.client.rolodex.ManualMergeContactsRequest
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse
import com.squareup.protos.client.rolodex.SetContactForPaymentRequest
import com.squareup.protos.client.rolodex.SetContactForPaymentResponse
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionRequest
import com.squareup.protos.client.rolodex.ShouldShowEmailCollectionResponse
import com.squareup.protos.client.rolodex.TriggerMergeAllRequest
import com.squareup.protos.client.rolodex.TriggerMergeAllResponse
import com.squareup.protos.client.rolodex.TriggerMergeProposalRequest
import com.squareup.protos.client.rolodex.TriggerMergeProposalResponse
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
import com.squareup.server.AcceptedResponse
import com.squareup.server.StatusResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * StatusResponse and AcceptedResponse are not Retrofit's Call type. Retrofit can only produce them
 * through a call adapter factory registered on the Retrofit instance that creates this service;
 * without one, creating the service fails for these methods.
 */
interface RolodexService {
  /**
   * Each path starts with a slash, so Retrofit resolves it against the host root and ignores any
   * path segment in the base URL.
   */
  @POST("/1.0/rolodex/v2/add-contacts-to-groups") fun addContactsToGroups(
    @Body request: AddContactsToGroupsRequest
  ): StatusResponse<AddContactsToGroupsResponse>

  /**
   * The method name is singular but the endpoint and request type are the plural
   * delete-attachments, so one request may name several attachments.
   */
  @POST("/1.0/rolodex/v2/delete-attachments") fun deleteAttachment(
    @Body request: DeleteAttachmentsRequest
  ): StatusResponse<DeleteAttachmentsResponse>

  /**
   * Single-contact delete; deleteContacts below posts to a separate batch endpoint with its own
   * request type.
   */
  @POST("/1.0/rolodex/v2/delete-contact")
  fun deleteContact(
    @Body request: DeleteContactRequest
  ): StatusResponse<DeleteContactResponse>

  @POST("/1.0/rolodex/v2/delete-contacts")
  fun deleteContacts(
    @Body request: DeleteContactsRequest
  ): StatusResponse<DeleteContactsResponse>

  @POST("/1.0/rolodex/v2/delete-group") fun deleteGroup(
    @Body request: DeleteGroupRequest
  ): StatusResponse<DeleteGroupResponse>

  @POST("/1.0/rolodex/v2/delete-note") fun deleteNote(
    @Body request: DeleteNoteRequest
  ): StatusResponse<DeleteNoteResponse>

  @POST("/1.0/rolodex/v2/dismiss-merge-proposal") fun dismissMergeProposal(
    @Body request: DismissMergeProposalRequest
  ): StatusResponse<DismissMergeProposalResponse>

  /**
   * Both values travel as URL query parameters. The single tokens String is sent as one
   * attachment_tokens value, so any joining of several tokens must already be done by the caller.
   * The Boolean is written as true or false.
   */
  @GET("/1.0/rolodex/download-attachments") fun downloadAttachment(
    @Query("attachment_tokens") tokens: String,
    @Query("preview") isPreview: Boolean
  ): AcceptedResponse<ResponseBody>

  @POST("/1.0/rolodex/v2/get-contact") fun getContact(
    @Body request: GetContactRequest
  ): StatusResponse<GetContactResponse>

  /**
   * The method name says get, but it posts to the list-manual-merge-proposal endpoint and returns
   * its list response.
   */
  @POST("/1.0/rolodex/v2/list-manual-merge-proposal")
  fun getManualMergeProposal(
    @Body request: ListManualMergeProposalRequest
  ): StatusResponse<ListManualMergeProposalResponse>

  @POST("/1.0/rolodex/v2/get-merchant")
  fun getMerchant(
    @Body request: GetMerchantRequest
  ): StatusResponse<GetMerchantResponse>

  @POST("/1.0/rolodex/v2/get-merge-all-status")
  fun getMergeAllStatus(
    @Body request: GetMergeAllStatusRequest
  ): StatusResponse<GetMergeAllStatusResponse>

  @POST("/1.0/rolodex/v2/get-merge-proposal-status")
  fun getMergeProposalStatus(
    @Body request: GetMergeProposalStatusRequest
  ): StatusResponse<GetMergeProposalStatusResponse>

  @POST("/1.0/rolodex/v2/list-contacts")
  fun listContacts(
    @Body request: ListContactsRequest
  ): StatusResponse<ListContactsResponse>

  @POST("/1.0/rolodex/v2/list-events-for-contact") fun listEventsForContact(
    @Body request: ListEventsForContactRequest
  ): StatusResponse<ListEventsForContactResponse>

  @POST("/1.0/rolodex/v2/list-filter-templates") fun listFilterTemplates(
    @Body request: ListFilterTemplatesRequest
  ): StatusResponse<ListFilterTemplatesResponse>

  @POST("/1.0/rolodex/v2/list-groups")
  fun listGroups(
    @Body request: ListGroupsRequest
  ): StatusResponse<ListGroupsResponse>

  @POST("/1.0/rolodex/v2/list-merge-proposal")
  fun listMergeProposals(
    @Body request: ListMergeProposalRequest
  ): StatusResponse<ListMergeProposalResponse>

  /**
   * Posts to lookup-contact-by-workflow-field; the shorter method name drops the workflow-field
   * part.
   */
  @POST("/1.0/rolodex/v2/lookup-contact-by-workflow-field")
  fun lookupContact(
    @Body request: LookupContactByWorkflowFieldRequest
  ): StatusResponse<LookupContactByWorkflowFieldResponse>

  @POST("/1.0/rolodex/v2/manual-merge") fun manualMergeContacts(
    @Body request: ManualMergeContactsRequest
  ): StatusResponse<ManualMergeContactsResponse>

  /**
   * Posts to set-contact-for-payment, which the shorter method name does not show.
   */
  @POST("/1.0/rolodex/v2/set-contact-for-payment")
  fun setContact(
    @Body request: SetContactForPaymentRequest
  ): StatusResponse<SetContactForPaymentResponse>

  @POST("/1.0/rolodex/v2/should-show-email-collection")
  fun shouldShowEmailCollection(
    @Body request: ShouldShowEmailCollectionRequest
  ): StatusResponse<ShouldShowEmailCollectionResponse>

  /**
   * This is the only endpoint under the instruments prefix instead of rolodex, and it uses the
   * instruments request and response types.
   */
  @POST("/1.0/instruments/verify-and-link-instrument") fun verifyAndLinkInstrument(
    @Body request: VerifyAndLinkInstrumentRequest
  ): StatusResponse<VerifyAndLinkInstrumentResponse>

  @POST("/1.0/rolodex/v2/trigger-merge-all") fun triggerMergeAll(
    @Body request: TriggerMergeAllRequest
  ): StatusResponse<TriggerMergeAllResponse>

  @POST("/1.0/rolodex/v2/trigger-merge-proposal") fun triggerMergeProposal(
    @Body request: TriggerMergeProposalRequest
  ): StatusResponse<TriggerMergeProposalResponse>

  /**
   * Posts to unlink-instrument; the method name adds OnFile, matching its request type.
   */
  @POST("/1.0/rolodex/v2/unlink-instrument") fun unlinkInstrumentOnFile(
    @Body request: UnlinkInstrumentOnFileRequest
  ): StatusResponse<UnlinkInstrumentOnFileResponse>

  @POST("/1.0/rolodex/v2/update-attachment")
  fun updateAttachment(
    @Body request: UpdateAttachmentRequest
  ): StatusResponse<UpdateAttachmentResponse>

  @POST("/1.0/rolodex/v2/update-attribute-schema") fun updateAttributeSchema(
    @Body request: UpdateAttributeSchemaRequest
  ): StatusResponse<UpdateAttributeSchemaResponse>

  @Multipart
  @POST("/1.0/rolodex/upload-attachments") fun uploadAttachment(
    @Part("contact_token") contactToken: RequestBody,
    @Part("attachment_token") attachmentToken: RequestBody,
    @Part("simple_payload") simplePayload: RequestBody,
    @Part content: MultipartBody.Part
  ): AcceptedResponse<ResponseBody>

  @POST("/1.0/rolodex/v2/upsert-contact") fun upsertContact(
    @Body request: UpsertContactRequest
  ): StatusResponse<UpsertContactResponse>

  @POST("/1.0/rolodex/v2/upsert-contact-for-email-collection")
  fun upsertContactForEmailCollection(
    @Body request: UpsertContactForEmailCollectionRequest
  ): StatusResponse<UpsertContactForEmailCollectionResponse>

  /**
   * The V1 and V2 group upserts below hit separate endpoints with distinct request and response
   * types, so callers pick one explicitly and the types cannot be mixed.
   */
  @POST("/1.0/rolodex/v2/upsert-group") fun upsertGroup(
    @Body request: UpsertGroupRequest
  ): StatusResponse<UpsertGroupResponse>

  @POST("/1.0/rolodex/v2/upsert-group-v2") fun upsertGroupV2(
    @Body request: UpsertGroupV2Request
  ): StatusResponse<UpsertGroupV2Response>

  @POST("/1.0/rolodex/v2/upsert-note") fun upsertNote(
    @Body request: UpsertNoteRequest
  ): StatusResponse<UpsertNoteResponse>
}
