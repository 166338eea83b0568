package com.squareup.librarylist.itemsuggestions

import androidx.annotation.ArrayRes
import com.squareup.sdk.reader.api.R

/** The kinds of business that get item suggestions, by the business types of the seller's account. */
enum class ItemSuggestionCategory(
  val businessTypes: Set<String>,
  @ArrayRes val textArrayRes: Int,
  @ArrayRes val iconArrayRes: Int
) {
  FOOD_AND_DRINK(
      setOf("food_and_drink", "restaurant", "coffee_tea_shop", "bakery", "food_truck_cart"),
      R.array.item_suggestions_food_and_drink_names,
      R.array.item_suggestions_food_and_drink_icons
  ),
  RETAIL(
      setOf("retail", "retail_shop", "clothing_and_accessories"),
      R.array.item_suggestions_retail_names,
      R.array.item_suggestions_retail_icons
  ),
  BEAUTY(
      setOf("beauty_and_personal_care", "hair_salon_barbershop", "nail_salon", "spa"),
      R.array.item_suggestions_beauty_names,
      R.array.item_suggestions_beauty_icons
  )
}

/** The category of [businessType], or null when it gets no suggestions. */
fun getCategoryForBusinessType(businessType: String): ItemSuggestionCategory? =
  ItemSuggestionCategory.values().firstOrNull { businessType.lowercase() in it.businessTypes }

@ArrayRes fun getTextArrayRes(category: ItemSuggestionCategory): Int = category.textArrayRes

@ArrayRes fun getIconArrayRes(category: ItemSuggestionCategory): Int = category.iconArrayRes
