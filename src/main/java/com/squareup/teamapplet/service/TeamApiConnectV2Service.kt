/*
 * Declares Retrofit endpoints for reading and updating a team member's wage setting and for
 * creating, updating and searching team members. Each call returns an AcceptedResponse wrapping
 * the typed response body.
 */
package com.squareup.teamapplet.service

import com.squareup.server.AcceptedResponse
import com.squareup.team_api.endpoints.CreateTeamMemberRequest
import com.squareup.team_api.endpoints.CreateTeamMemberResponse
import com.squareup.team_api.endpoints.RetrieveWageSettingResponse
import com.squareup.team_api.endpoints.SearchTeamMembersRequest
import com.squareup.team_api.endpoints.SearchTeamMembersResponse
import com.squareup.team_api.endpoints.UpdateTeamMemberRequest
import com.squareup.team_api.endpoints.UpdateTeamMemberResponse
import com.squareup.team_api.endpoints.UpdateWageSettingRequest
import com.squareup.team_api.endpoints.UpdateWageSettingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The service Team Applet uses to access Team Members endpoints. */
interface TeamApiConnectV2Service {
  /**
   * The team member id fills the path segment, so the wage-setting GET and PUT share one URL and
   * differ only by verb.
   */
  @GET("/v2/team-members/{team_member_id}/wage-setting")
  fun retrieveWageSetting(
    @Path("team_member_id") teamMemberId: String
  ): AcceptedResponse<RetrieveWageSettingResponse>

  @PUT("/v2/team-members/{team_member_id}/wage-setting")
  fun updateWageSetting(
    @Path("team_member_id") teamMemberId: String,
    @Body request: UpdateWageSettingRequest
  ): AcceptedResponse<UpdateWageSettingResponse>

  @POST("/v2/team-members")
  fun createTeamMember(
    @Body request: CreateTeamMemberRequest
  ): AcceptedResponse<CreateTeamMemberResponse>

  /**
   * The id goes in the path while the changes go in the body, unlike create, which carries no id.
   */
  @PUT("/v2/team-members/{team_member_id}")
  fun updateTeamMember(
    @Path("team_member_id") teamMemberId: String,
    @Body request: UpdateTeamMemberRequest
  ): AcceptedResponse<UpdateTeamMemberResponse>

  /**
   * POST lets the search criteria travel in the request body rather than in the query string.
   */
  @POST("/v2/team-members/search")
  fun searchTeamMembers(
    @Body request: SearchTeamMembersRequest
  ): AcceptedResponse<SearchTeamMembersResponse>
}
