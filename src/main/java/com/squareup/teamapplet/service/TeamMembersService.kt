package com.squareup.teamapplet.service

import com.squareup.server.AcceptedResponse
import com.squareup.team_members.endpoints.ValidateUniqueEmailRequest
import com.squareup.team_members.endpoints.ValidateUniqueEmailResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Service for endpoints to validate uniqueness of data about team members (currently just the email).
 */
interface TeamMembersService {
  /**
   * This path uses the /services/package.Service/Method form rather than the REST-style
   * team-members paths.
   */
  @POST("/services/squareup.team_members.TeamMembersService/ValidateUniqueEmail")
  fun validateUniqueEmail(
    @Body request: ValidateUniqueEmailRequest
  ): AcceptedResponse<ValidateUniqueEmailResponse>
}
