/*
 * Builds RealItemSuggestionsManager from a business type, a feature switch, real resources and a
 * string-set preference in a SharedPreferences file. It then checks which suggestion names it
 * offers. A restaurant with the feature on is expected to get four food-and-drink items. After one
 * is marked saved and one deleted, two remain, priced in the currency the location settings
 * report. With the feature off, or for a business type with no suggestions, nothing is offered.
 */
package com.squareup.librarylist.itemsuggestions

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.analytics.Analytics
import com.squareup.badbus.BadBus
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.settings.server.MerchantLocationSettingsProvider.NoMerchantLocationSettingsProvider
import com.squareup.util.Res
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A seller with no items yet is offered the items of the business type, less those saved or deleted. */
@RunWith(RobolectricTestRunner::class)
class RealItemSuggestionsManagerTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Robolectric gives each test a fresh application, so this preference starts empty in each test;
   * mode 0 is MODE_PRIVATE.
   */
  private val saved = RxSharedPreferences.create(app.getSharedPreferences("suggestions", 0))
      .getStringSet("saved_item_suggestions")

  @Test fun offersTheBusinessTypesItemsLessTheSavedOnes() {
    val manager = manager(businessType = "restaurant", featureOn = true)
    // The category follows from the business type "restaurant".
    assertEquals(ItemSuggestionCategory.FOOD_AND_DRINK, manager.getItemSuggestionsCategory())
    assertEquals(listOf("Coffee", "Tea", "Sandwich", "Pastry"), manager.getTopLevelItemSuggestions().map { it.name })

    manager.markItemSuggestionAsSaved("Tea")
    manager.deleteItemSuggestion("Pastry")
    val left = manager.getTopLevelItemSuggestions()
    // Tea (saved) and Pastry (deleted) are gone, and the rest keep their order.
    assertEquals(listOf("Coffee", "Sandwich"), left.map { it.name })
    assertEquals(USD, left.first().currencyCode)
  }

  @Test fun offersNothingWhenOffOrForAnUnknownBusinessType() {
    assertEquals(emptyList<ItemSuggestion>(), manager("restaurant", featureOn = false).getTopLevelItemSuggestions())
    assertEquals(emptyList<ItemSuggestion>(), manager("shipyard", featureOn = true).getTopLevelItemSuggestions())
  }

  private fun manager(businessType: String, featureOn: Boolean) = RealItemSuggestionsManager(
      object : Features {
        // Only ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS can be on, and only when featureOn is true.
        override fun isEnabled(feature: Features.Feature) = featureOn && feature == ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS
        override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
        override fun getIndexedFeatures() = emptySet<Features.Feature>()
      },
      object : MerchantLocationSettingsProvider by NoMerchantLocationSettingsProvider {
        override fun getBusinessType() = businessType
        override fun getCurrencyCode() = USD
      },
      saved,
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics,
      BadBus(),
      Res.RealRes(app.resources)
  )
}
