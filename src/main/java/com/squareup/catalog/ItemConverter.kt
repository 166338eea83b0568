/*
 * Turns an Item into a new CatalogObject of type ITEM, or reapplies its options to an existing
 * builder on update. Creation first sets COGS_ENABLED off globally and on for each listed unit,
 * then sets type, name and options. setItemOptions clears all six option slots before filling
 * them, so options removed from the item do not linger.
 */
package com.squareup.catalog

import com.squareup.api.items.Item
import com.squareup.protos.items.merchant.CatalogObject
import com.squareup.protos.items.merchant.CatalogObjectType

class ItemConverter : CatalogObjectConverter<Item> {
  override fun createCatalogObject(
    item: Item,
    temporaryToken: String,
    enabledUnitTokens: List<String>,
    parentId: String?
  ): CatalogObject {
    // A token without the leading '#' throws IllegalArgumentException before anything is built.
    require(temporaryToken.startsWith("#")) {
      "The temporaryToken has to start with '#'."
    }
    val builder = CatalogObjectBuilder(
        CatalogObject.Builder()
            .type(CatalogObjectType.ITEM)
            .token(temporaryToken)
            .build()
    )
    builder.setGlobalValue(CatalogAttributeDefinition.COGS_ENABLED, false)
    enabledUnitTokens.forEach { unitToken ->
      builder.setUnitOverride(CatalogAttributeDefinition.COGS_ENABLED, unitToken, true)
    }
    builder.setGlobalValue(CatalogAttributeDefinition.ITEM_TYPE, item.type)
    // A null item.name throws NullPointerException here.
    builder.setGlobalValue(CatalogAttributeDefinition.NAME, item.name!!)
    setItemOptions(builder, item)
    return builder.build()
  }
  override fun updateCatalogObject(
    item: Item,
    builder: CatalogObjectBuilder,
    unitToken: String?
  ): CatalogObject {
    setItemOptions(builder, item)
    return builder.build()
  }
  private fun setItemOptions(builder: CatalogObjectBuilder, item: Item): CatalogObjectBuilder {
    getOptionAttributeDefs().forEach {
      builder.setGlobalValue(it, null)
    }
    if (item.item_options != null) {
      // Options fill the slots in order. An item with two options sets ITEM_OPTION_0 and
      // ITEM_OPTION_1 and leaves slots 2 to 5 null. A seventh option fails the require.
      val optionAttributeDefs = getOptionAttributeDefs().iterator()
      item.item_options.forEach { itemOptionForItem ->
        require(optionAttributeDefs.hasNext()) {
          "The item has more item options than it should be allowed to have."
        }
        builder.setGlobalValue(optionAttributeDefs.next(), itemOptionForItem.item_option_id)
      }
    }
    return builder
  }
  private fun getOptionAttributeDefs() = listOf(
      CatalogAttributeDefinition.ITEM_OPTION_0,
      CatalogAttributeDefinition.ITEM_OPTION_1,
      CatalogAttributeDefinition.ITEM_OPTION_2,
      CatalogAttributeDefinition.ITEM_OPTION_3,
      CatalogAttributeDefinition.ITEM_OPTION_4,
      CatalogAttributeDefinition.ITEM_OPTION_5
  )
}
