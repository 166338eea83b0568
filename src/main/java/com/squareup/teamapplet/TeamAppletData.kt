/*
 * Bundles what the team applet works with: the current user, their assigned locations, team
 * members, optional lookup lists and a selected member. @Parcelize makes it Parcelable; lists
 * default to empty and the selection to null.
 */
package com.squareup.teamapplet

import android.os.Parcelable
import com.squareup.protos.empermissions.displaypermissions.PermissionSet
import com.squareup.team_api.resources.TeamMember
import kotlinx.android.parcel.Parcelize

@Parcelize data class TeamAppletData(
  val currentUser: CurrentUser,
  val currentUserAssignedLocations: TeamMember.AssignedLocations,
  val teamMembers: List<TeamMember>,
  val jobTitles: List<String> = emptyList(),
  val locations: List<Location> = emptyList(),
  val permissionSets: List<PermissionSet> = emptyList(),
  val selectedTeamMemberData: TeamMemberData? = null
) : Parcelable
