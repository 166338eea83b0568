/*
 * Checks TeamMemberData, whose calls each return data that the next call continues from, with job
 * assignments addressed by their position in the list. A job gets pay type NONE until an hourly
 * rate is set, which makes it HOURLY; removing a job moves the later ones down one index. The
 * second test checks that a team member and a wage setting come back equal after Wire encoding and
 * decoding.
 */
package com.squareup.teamapplet

import com.squareup.protos.connect.v2.common.Money
import com.squareup.team_api.resources.JobAssignment.PayType
import com.squareup.team_api.resources.TeamMember
import com.squareup.team_api.resources.WageSetting
import org.junit.Assert.assertEquals
import org.junit.Test

class TeamMemberDataTest {
  @Test fun `a rate makes the job hourly and removing a job shifts the later ones down`() {
    // 1500 is in the currency's minor units.
    val rate = Money.Builder().amount(1500L).currency(Money.DEFAULT_CURRENCY).build()
    val data = TeamMemberData()
        .appendEmptyJobAssignment().setJobTitle(0, "Barista")
        .appendEmptyJobAssignment().setJobTitle(1, "Cook").setHourlyRate(1, rate)
    val jobs = data.wageSetting.job_assignments
    assertEquals(listOf(PayType.NONE, PayType.HOURLY), jobs.map { it.pay_type })
    assertEquals(rate, jobs[1].hourly_rate)
    // Removing index 0 drops "Barista", so "Cook" moves from index 1 to index 0.
    assertEquals(listOf("Cook"), data.removeJob(0).wageSetting.job_assignments.map { it.job_title })
  }

  @Test fun `team member and wage setting survive encoding`() {
    val member = TeamMemberData.emptyTeamMember.newBuilder()
        .given_name("Ana").status(TeamMember.Status.ACTIVE).build()
    // Decoding the encoded bytes must give an equal message, so no field set here is lost in
    // encoding.
    assertEquals(member, TeamMember.ADAPTER.decode(TeamMember.ADAPTER.encode(member)))
    val wages = TeamMemberData().appendEmptyJobAssignment().setJobTitle(0, "Cook").wageSetting
    assertEquals(wages, WageSetting.ADAPTER.decode(WageSetting.ADAPTER.encode(wages)))
  }
}
