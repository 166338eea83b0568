package com.squareup.catalog

import com.squareup.protos.items.merchant.Attribute
import com.squareup.protos.items.merchant.CatalogObject

/** Sets the attributes of [catalogObject], each for the whole merchant or as one unit's override. */
class CatalogObjectBuilder(private val catalogObject: CatalogObject) {
  private val attributes = catalogObject.attribute.toMutableList()

  /** Sets [definition] for the whole merchant; null removes it. Unit overrides stay. */
  fun <T : Any> setGlobalValue(definition: CatalogAttributeDefinition<T>, value: T?) =
    set(definition, null, value)

  /** Sets [definition] for [unitToken]'s unit only; null removes the override. */
  fun <T : Any> setUnitOverride(definition: CatalogAttributeDefinition<T>, unitToken: String, value: T?) =
    set(definition, unitToken, value)

  fun build(): CatalogObject = catalogObject.newBuilder().attribute(attributes.toList()).build()

  private fun <T : Any> set(definition: CatalogAttributeDefinition<T>, unitToken: String?, value: T?) {
    val index = attributes.indexOfFirst {
      it.definition_token == definition.token && it.unit_token == unitToken
    }
    val attribute: Attribute? = value?.let { definition.toAttribute(it, unitToken) }
    when {
      attribute == null -> if (index >= 0) attributes.removeAt(index)
      index >= 0 -> attributes[index] = attribute
      else -> attributes += attribute
    }
  }
}
