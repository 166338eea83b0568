/*
 * Holds one team member's editable data: the team member record, wage setting, an optional
 * permission set, a passcode and a badge pairing id. Each edit method returns a new instance
 * through copy and leaves the receiver's fields unchanged. Field tags every editable field with a
 * category, and the companion derives per-category field lists from those tags. Parcelling writes
 * the three proto objects as Serializable and then the two strings, and CREATOR reads them back in
 * that same order.
 */
package com.squareup.teamapplet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.empermissions.displaypermissions.PermissionSet
import com.squareup.team_api.resources.JobAssignment
import com.squareup.team_api.resources.TeamMember
import com.squareup.team_api.resources.WageSetting
import com.squareup.teamapplet.TeamMemberData.FieldCategory.BADGE_PAIRINGS
import com.squareup.teamapplet.TeamMemberData.FieldCategory.PASSCODES
import com.squareup.teamapplet.TeamMemberData.FieldCategory.PERMISSION_SETS
import com.squareup.teamapplet.TeamMemberData.FieldCategory.TEAM_MEMBER
import com.squareup.teamapplet.TeamMemberData.FieldCategory.WAGE_SETTING

/**
 * Built with no arguments, an instance holds emptyTeamMember and emptyWageSetting and null for
 * everything else.
 */
data class TeamMemberData(
    val teamMember: TeamMember = emptyTeamMember,
    val wageSetting: WageSetting = emptyWageSetting,
    val permissionSet: PermissionSet? = null,
    val passcode: String? = null,
    val badgePairingUUID: String? = null
) : Parcelable {
  enum class FieldCategory {
    TEAM_MEMBER, WAGE_SETTING, PERMISSION_SETS, PASSCODES, BADGE_PAIRINGS
  }

  /**
   * The companion's category lists are filtered from these tags in declaration order.
   * ASSIGNED_LOCATIONS comes last but is tagged TEAM_MEMBER, so it lands fifth in
   * TEAM_MEMBER_FIELDS.
   */
  enum class Field(val category: FieldCategory) {
    FIRST_NAME(TEAM_MEMBER),
    LAST_NAME(TEAM_MEMBER),
    EMAIL_ADDRESS(TEAM_MEMBER),
    PHONE_NUMBER(TEAM_MEMBER),
    JOB_ASSIGNMENT(WAGE_SETTING),
    PERMISSION_SET(PERMISSION_SETS),
    PASSCODE(PASSCODES),
    BADGE_PAIRING(BADGE_PAIRINGS),
    ASSIGNED_LOCATIONS(TEAM_MEMBER)
  }

  companion object {
    /**
     * Only the assignment type is set, to EXPLICIT_LOCATIONS.
     */
    val emptyTeamMember = TeamMember.Builder()
        .assigned_locations(
            TeamMember.AssignedLocations.Builder()
                .assignment_type(TeamMember.AssignedLocations.AssignmentType.EXPLICIT_LOCATIONS)
                .build()
        )
        .build()

    val emptyWageSetting = WageSetting.Builder().build()

    val TEAM_MEMBER_FIELDS = Field.values().filter { it.category == TEAM_MEMBER }
    val WAGE_SETTING_FIELDS = Field.values().filter { it.category == WAGE_SETTING }
    val PERMISSION_SET_FIELDS = Field.values().filter { it.category == PERMISSION_SETS }
    val PASSCODE_FIELDS = Field.values().filter { it.category == PASSCODES }
    val BADGE_PAIRING_FIELDS = Field.values().filter { it.category == BADGE_PAIRINGS }

    @JvmField val CREATOR = object : Parcelable.Creator<TeamMemberData> {
      override fun newArray(size: Int): Array<TeamMemberData?> = arrayOfNulls(size)

      // Reads must match the order in writeToParcel. A null permission set reads back as null and
      // passes the nullable cast.
      override fun createFromParcel(parcel: Parcel) = TeamMemberData(
          parcel.readSerializable() as TeamMember,
          parcel.readSerializable() as WageSetting,
          parcel.readSerializable() as PermissionSet?,
          parcel.readString(),
          parcel.readString()
      )
    }
  }

  /**
   * The new job has pay type NONE and goes at the end, so with two existing jobs its index is 2.
   */
  fun appendEmptyJobAssignment() = copy(
      wageSetting = wageSetting.newBuilder().apply {
        // toMutableList makes a new list, so the original wage setting's list is not modified.
        job_assignments = wageSetting.job_assignments.toMutableList().apply {
          add(JobAssignment.Builder().pay_type(JobAssignment.PayType.NONE).build())
        }
      }.build())

  /**
   * Only job_title changes, and the rest of the assignment is kept through newBuilder. An index
   * outside the list throws IndexOutOfBoundsException.
   */
  fun setJobTitle(
    index: Int,
    jobTitle: String
  ): TeamMemberData {
    return copy(
        wageSetting = wageSetting.newBuilder().apply {
          job_assignments = wageSetting.job_assignments.toMutableList().apply {
            set(index, wageSetting.job_assignments[index].newBuilder().apply { job_title = jobTitle }.build())
          }
        }.build())
  }

  fun setHourlyRate(
    index: Int,
    hourlyRate: Money
  ): TeamMemberData {
    return copy(
        wageSetting = wageSetting.newBuilder().apply {
          job_assignments = wageSetting.job_assignments.toMutableList().apply {
            set(
                index,
                wageSetting.job_assignments[index].newBuilder().apply {
                  // Setting the pay type here makes a job added by appendEmptyJobAssignment with
                  // NONE become HOURLY.
                  pay_type = JobAssignment.PayType.HOURLY
                  hourly_rate = hourlyRate
                }.build())
          }
        }.build())
  }

  /**
   * removeAt shifts later jobs down, so after removing index 0 of three, the old index 2 becomes
   * 1.
   */
  fun removeJob(index: Int): TeamMemberData {
    return copy(
        wageSetting = wageSetting.newBuilder().apply {
          job_assignments = wageSetting.job_assignments.toMutableList().apply { removeAt(index) }
        }.build())
  }

  fun setPasscode(passcode: String) = copy(passcode = passcode)

  override fun describeContents() = 0
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // This order is the contract CREATOR relies on.
    parcel.writeSerializable(teamMember)
    parcel.writeSerializable(wageSetting)
    parcel.writeSerializable(permissionSet)
    parcel.writeString(passcode)
    parcel.writeString(badgePairingUUID)
  }
}
