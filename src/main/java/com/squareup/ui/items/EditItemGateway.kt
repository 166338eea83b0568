package com.squareup.ui.items

import com.squareup.api.items.Item
import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject

/**
 * Start Items Applet item editing flows.
 */
interface EditItemGateway {
  fun startNewResource()
  fun startEditResource(id: String)
  fun startNewDiscount()
  fun startEditDiscount(id: String)

  /**
   * Starts the edit item flow for an existing item.
   */
  fun startEditItemFlow(
    itemId: String,
    type: Item.Type,
    imageUrl: String?
  )

  /**
   * Starts the edit item flow for a new item.
   */
  fun startEditNewItemFlow(type: Item.Type)

  /**
   * Starts the edit item flow for a new item in the given category.
   */
  fun startEditNewItemFlowInCategory(
    type: Item.Type,
    categoryId:String?,
    categoryName: String?
  )

  /**
   * Starts the edit item flow with searched SKU.
   */
  fun startEditNewItemFlowWithSku(
    sku: String
  )

  /**
   * Starts the edit item flow with searched abbreviation and item name
   */
  fun startEditNewItemFlowWithNameAndAmount(
    itemAbbreviation: String,
    itemName: String,
    itemAmount: Long
  )

  /**
   * Every call goes to the object built by allMethodsThrowUnsupportedOperation with the message
   * below. Bind this where no Edit Item Flow exists.
   */
  class NoEditItemGateway @Inject constructor() :
    EditItemGateway by allMethodsThrowUnsupportedOperation(
      EditItemGateway::class.java,
      "Has no access to the Edit Item Flow"
    )
}
