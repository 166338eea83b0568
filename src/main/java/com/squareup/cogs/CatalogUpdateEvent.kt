package com.squareup.cogs

import com.squareup.shared.catalog.data.models.CatalogModelObject
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.wire.Message

/**
 * Describes which catalog objects were updated or deleted.
 *
 * When [hasMultipleUpdateBatches] is true the individual objects are not tracked, and
 * [updated] and [deleted] throw.
 */
class CatalogUpdateEvent private constructor(
  updated: Collection<CatalogModelObject<out Message<*, *>>>,
  deleted: Collection<CatalogModelObject<out Message<*, *>>>,
  val hasMultipleUpdateBatches: Boolean,
  val isItemSuggestionDeleted: Boolean = false,
) {

  /**
   * The updated models.  Undefined if [hasMultipleUpdateBatches] is true.
   */
  private val _updated = if (!hasMultipleUpdateBatches) updated else null

  /**
   * The deleted models.  Undefined if [hasMultipleUpdateBatches] is true.
   */
  private val _deleted = if (!hasMultipleUpdateBatches) deleted else null

  /**
   * Types in this event.  Undefined if [hasMultipleUpdateBatches] is true.
   */
  private val typesInEvent = if (!hasMultipleUpdateBatches) {
    // union returns a Set, so repeated types collapse. For example, two ITEM updates plus one
    // CATEGORY deletion give {ITEM, CATEGORY}. Empty inputs give an empty set, so hasOneOf returns
    // false.
    updated.map { it.modelObjectType }.union(deleted.map { it.modelObjectType })
  } else {
    // hasOneOf never reaches its !! while this is null, because its || returns true first when
    // hasMultipleUpdateBatches is set.
    null
  }

  /**
   * The updated models.  Throws if [hasMultipleUpdateBatches] is true.
   */
  val updated get() = _updated
      ?: throw IllegalStateException(
          "updated is undefined when hasMultipleUpdateBatches is true.")

  /**
   * The deleted models.  Throws if [hasMultipleUpdateBatches] is true.
   */
  val deleted get() = _deleted
      ?: throw IllegalStateException(
          "deleted is undefined when hasMultipleUpdateBatches is true.")

  /**
   * Determines if this event contains any of the specified types.  Defaults to true when
   * [hasMultipleUpdateBatches] is true.
   */
  fun hasOneOf(vararg types: CatalogModelObjectType): Boolean =
      hasMultipleUpdateBatches || typesInEvent!!.any { it in types }



  companion object {

    /**
     * Creates an event for the given updated and deleted catalog objects.
     */
    @JvmStatic
    fun of(
      updated: Collection<CatalogModelObject<out Message<*, *>>>,
      deleted: Collection<CatalogModelObject<out Message<*, *>>>,
      hasMultipleUpdateBatches: Boolean
    ): CatalogUpdateEvent {
      // isItemSuggestionDeleted is always false for events built here.
      return CatalogUpdateEvent(updated, deleted, hasMultipleUpdateBatches)
    }

    /**
     * Creates an event with no updated or deleted catalog objects.
     */
    fun of(
      isItemSuggestionDeleted: Boolean
    ): CatalogUpdateEvent {
      // Yields empty sets with hasMultipleUpdateBatches false, so updated and deleted never throw
      // and hasOneOf is false for any types.
      return CatalogUpdateEvent(isItemSuggestionDeleted)
    }

  }


  /**
   * Creates an event with empty [updated] and [deleted] collections.
   */
  private constructor (
    isItemSuggestionDeleted: Boolean
  ) : this (
      updated = setOf(),
      deleted = setOf(),
      hasMultipleUpdateBatches = false,
      isItemSuggestionDeleted = isItemSuggestionDeleted
  )

}
