/*
 * Models the rows of a ticket selection list as a sealed, parcelable hierarchy: unoccupied
 * template slots, and occupied tickets that are either custom or backed by a template. The
 * companion factory picks the occupied subtype by checking whether both a template and a group are
 * present. The shared accessors on OccupiedTicketInfo read the group and template without callers
 * checking the subtype. Entries sort by name, and the helpers map lists to ids or names in input
 * order.
 */
package com.squareup.ui.ticket

import android.os.Parcelable
import com.squareup.api.items.TicketGroup
import com.squareup.api.items.TicketTemplate
import kotlinx.parcelize.Parcelize

sealed class TicketSelectionInfo : Comparable<TicketSelectionInfo>, Parcelable {
  abstract val id: String
  abstract val name: String
  abstract val note: String?

  @Parcelize data class UnoccupiedTicketTemplateInfo(
    override val id: String,
    override val name: String,
    override val note: String? = null,
    val ticketTemplate: TicketTemplate?,
    val ticketGroup: TicketGroup?,
  ) : TicketSelectionInfo()

  sealed class OccupiedTicketInfo : TicketSelectionInfo() {
    abstract override val id: String
    abstract override val name: String
    abstract override val note: String?
    abstract val itemsCount: Int

    // Each when covers both sealed subclasses with no else branch, so adding a subclass needs a
    // new branch here and below.
    val getTicketGroup: TicketGroup?
      get() = when (this) {
        is CustomTicketInfo -> ticketGroup
        is TicketTemplateInfo -> ticketGroup
      }

    // Custom tickets never carry a template.
    val getTicketTemplate: TicketTemplate?
      get() = when (this) {
        is CustomTicketInfo -> null
        is TicketTemplateInfo -> ticketTemplate
      }

    @Parcelize data class CustomTicketInfo(
      override val id: String,
      override val name: String,
      override val note: String?,
      override val itemsCount: Int,
      val ticketGroup: TicketGroup?,
    ) : OccupiedTicketInfo()

    @Parcelize data class TicketTemplateInfo(
      override val id: String,
      override val name: String,
      override val note: String?,
      override val itemsCount: Int,
      val ticketTemplate: TicketTemplate,
      val ticketGroup: TicketGroup,
    ) : OccupiedTicketInfo()
  }

  /**
   * Ordering uses only name with the case-sensitive String.compareTo, so "B" sorts before "a", and
   * different tickets with equal names compare as 0.
   */
  override fun compareTo(other: TicketSelectionInfo): Int {
    return this.name.compareTo(other.name)
  }

  companion object {
    /**
     * Builds a [OccupiedTicketInfo.TicketTemplateInfo] when both a template and a group are given,
     * otherwise a [OccupiedTicketInfo.CustomTicketInfo].
     */
    fun createOccupiedTicketInfo(
      id: String,
      name: String,
      note: String?,
      itemsCount: Int,
      ticketTemplate: TicketTemplate?,
      ticketGroup: TicketGroup?,
    ): OccupiedTicketInfo {
      // A template without a group, or a group without a template, falls through to
      // CustomTicketInfo, which drops the template but keeps any group.
      return if (ticketGroup != null && ticketTemplate != null) {
        OccupiedTicketInfo.TicketTemplateInfo(id, name, note, itemsCount, ticketTemplate, ticketGroup)
      } else {
        OccupiedTicketInfo.CustomTicketInfo(id, name, note, itemsCount, ticketGroup)
      }
    }

    @JvmStatic
    fun extractIds(ticketsInfo: List<TicketSelectionInfo>): List<String> {
      return ticketsInfo.map { it.id }
    }

    @JvmStatic
    fun extractNames(ticketsInfo: List<TicketSelectionInfo>): List<String> {
      return ticketsInfo.map { it.name }
    }
  }
}
