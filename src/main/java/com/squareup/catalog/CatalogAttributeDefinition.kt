package com.squareup.catalog

import com.squareup.api.items.Item
import com.squareup.protos.items.merchant.Attribute

/** An attribute of catalog objects: its definition's [token] and which field of [Attribute] holds a [T]. */
class CatalogAttributeDefinition<T : Any> private constructor(
  val token: String,
  private val setValue: Attribute.Builder.(T) -> Attribute.Builder
) {
  /** [value] for the whole merchant when [unitToken] is null, else for that unit. */
  fun toAttribute(value: T, unitToken: String?): Attribute =
    Attribute.Builder().definition_token(token).unit_token(unitToken).setValue(value).build()

  companion object {
    @JvmField val NAME = CatalogAttributeDefinition<String>("name") { string_value(it) }
    @JvmField val ITEM_TYPE = CatalogAttributeDefinition<Item.Type>("item_type") { int_value(it.value.toLong()) }
    @JvmField val COGS_ENABLED = CatalogAttributeDefinition<Boolean>("cogs_enabled") { boolean_value(it) }
    @JvmField val ITEM_OPTION_0 = itemOption(0)
    @JvmField val ITEM_OPTION_1 = itemOption(1)
    @JvmField val ITEM_OPTION_2 = itemOption(2)
    @JvmField val ITEM_OPTION_3 = itemOption(3)
    @JvmField val ITEM_OPTION_4 = itemOption(4)
    @JvmField val ITEM_OPTION_5 = itemOption(5)

    /** An item's option slot [index]: the id of the item option it holds. */
    private fun itemOption(index: Int) =
      CatalogAttributeDefinition<String>("item_option_$index") { string_value(it) }
  }
}
