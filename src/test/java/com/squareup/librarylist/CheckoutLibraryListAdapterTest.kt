/*
 * Drives CheckoutLibraryListAdapter under Robolectric against a catalog cursor built from a
 * literal SQL union. It uses real formatters, Picasso image loading, and Features in which only
 * MARK_VARIATION_AS_SOLD_OUT is on. The first test checks row order, each row kind's binding in a
 * ListView, the fade-in of an item photo, and that a second update closes the first cursor. The
 * second test checks that a reused row loses the sold-out description colour. idle() runs queued
 * main-looper work after each layout or bind.
 */
package com.squareup.librarylist

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.cogs.CatalogDatabaseHelper
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.ALL_ITEMS
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.CUSTOM_AMOUNT
import com.squareup.librarylist.itemsuggestions.ItemSuggestion
import com.squareup.money.CompactMoneyFormatter
import com.squareup.money.TaxPercentageFormatter
import com.squareup.noho.AccessoryType
import com.squareup.noho.FadingDrawable
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.text.durationformatter.LongDurationFormatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Res
import io.reactivex.Observable
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shadow.com.squareup.picasso.Picasso

/** The sale's library list: placeholders, suggestions, catalog rows, then "create new", as rows. */
@RunWith(RobolectricTestRunner::class)
class CheckoutLibraryListAdapterTest {
  /**
   * setup() takes the activity through create, start and resume, so views can be attached to it.
   */
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val res = Res.RealRes(activity.resources)
  /**
   * Only rawQuery is used; the catalog rows come from literals in the query, not from tables.
   */
  private val db = CatalogDatabaseHelper(activity, activity.cacheDir).readableDatabase
  /**
   * An 8x8 red PNG in the cache dir gives the Tea row a photo that Picasso can load from its file
   * URI.
   */
  private val photo = File(activity.cacheDir, "tea.png").apply {
    outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }
  private val adapter = CheckoutLibraryListAdapter(
      ItemPhoto.Factory(Picasso.Builder(activity).build()),
      PerUnitFormatter(CompactMoneyFormatter(res, { Locale.US }), { Locale.US }),
      TaxPercentageFormatter({ Locale.US }, res), LongDurationFormatter(res), USD, false,
      object : CheckoutLibraryListAdapter.ItemDisabledController {
        override fun isItemDisabled(entry: com.squareup.shared.catalog.synthetictables.LibraryEntry?) = false
      },
      res,
      object : CatalogIntegrationController {
        override fun shouldShowPartiallyRolledOutFeature() = false
        override fun shouldShowNewFeature() = false
        override fun hasExtraServiceOptions() = false
      },
      object : Features {
        // Only MARK_VARIATION_AS_SOLD_OUT reports enabled; enabled() emits that same answer once.
        override fun isEnabled(feature: Features.Feature) = feature == Features.Feature.MARK_VARIATION_AS_SOLD_OUT
        override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
        override fun getIndexedFeatures() = emptySet<Features.Feature>()
      }
  )

  /** A category "Drinks" and an item "Tea" with a photo and 2 of its 3 variations sold out, as the library query reads them. */
  private fun catalog() = LibraryCursor(db.rawQuery(
      "SELECT 'c1' AS object_id, '0' AS object_type, 'Drinks' AS name, NULL AS image_id, NULL AS image_url, NULL AS variations, " +
          "NULL AS sold_out_variation_count, 'Dr' AS abbreviation, $NULLS UNION ALL " +
          "SELECT 'i1', '1', 'Tea', 'p1', '${photo.toURI()}', 3, 2, 'Te', $NULLS", null), "")

  @Test fun rowsComeInTheirOrderAndBindTheirKind() {
    // Kept so that the later update can be checked to have closed it.
    val first = catalog()
    adapter.update(first, listOf(ALL_ITEMS, CUSTOM_AMOUNT), listOf(ItemSuggestion("TS", "T-Shirt", 0, USD)), true)
    // 6 = 2 placeholders + 1 suggestion + 2 catalog rows + 1 create-new row.
    assertEquals(6, adapter.count)
    // Only the catalog rows yield a name through getItem; the other rows yield null.
    assertEquals(listOf(null, null, null, "Drinks", "Tea", null), (0..5).map { adapter.getItem(it)?.name })
    assertTrue(adapter.isItemSuggestion(2) && !adapter.isItemSuggestion(3) && adapter.isCreateNewItemButton(5))
    assertEquals(CUSTOM_AMOUNT, adapter.getPlaceholder(1))

    // Setting it as the content view attaches the list, so it lays out its children once the
    // looper is idled.
    val list = ListView(activity).also { activity.setContentView(it); it.adapter = adapter }
    idle()
    // Every row, whether placeholder, suggestion, catalog row or create-new, is expected to be a
    // LibraryItemListNohoRow.
    val views = (0..5).map { list.getChildAt(it) as LibraryItemListNohoRow }
    val rows = views.map { it.itemListNohoRow }
    assertEquals(listOf("All Items", "Custom Amount", "T-Shirt", "Drinks", "Tea", "Create New"), rows.map { it.label.toString() })
    assertEquals("Suggested", rows[2].description.toString())
    // The category row shows a disclosure accessory, while the item row below shows none.
    assertEquals(AccessoryType.DISCLOSURE, rows[3].accessory)
    assertEquals(AccessoryType.NONE, rows[4].accessory)
    // Comes from sold_out_variation_count 2 in the Tea row.
    assertEquals("2 sold out", rows[4].description.toString())

    // Tea's photo, loaded from disk, fades in over its placeholder in a rounded icon.
    val icon = views[4].getItemThumbnail()
    // Picasso decodes off the main thread, so this polls up to 100 times, idling and sleeping 10
    // ms each time: about one second at most.
    repeat(100) { if (icon.drawable !is FadingDrawable) idle().also { Thread.sleep(10) } }
    assertTrue(icon.drawable is FadingDrawable && icon.clipToOutline)

    // Passes a fresh cursor; the earlier one is then expected to be closed. With no placeholders
    // or suggestions and false, only the 2 catalog rows remain.
    adapter.update(catalog(), emptyList(), emptyList(), false)
    assertTrue(first.isClosed)
    assertEquals(2, adapter.count)
    assertEquals("Drinks", adapter.getItem(0)?.name)
  }

  @Test fun rowReusedAfterASoldOutItemTakesTheUsualDescriptionColor() {
    // Rows here are 0 the suggestion, 1 Drinks, 2 Tea and 3 create-new.
    adapter.update(catalog(), emptyList(), listOf(ItemSuggestion("TS", "T-Shirt", 0, USD)), true)
    val parent = FrameLayout(activity).also { activity.setContentView(it) }
    val row = adapter.getView(2, null, parent).also { parent.addView(it) } as LibraryItemListNohoRow
    idle()
    val description = row.findViewById<TextView>(R.id.description)
    assertEquals("2 sold out", description.text.toString())
    // The sold-out description is expected in marin_red.
    assertEquals(activity.getColor(R.color.marin_red), description.currentTextColor)

    // Binding the suggestion into Tea's row as its convertView must reset both the description
    // text and its colour.
    adapter.getView(0, row, parent)
    idle()
    assertEquals("Suggested", description.text.toString())
    assertEquals(activity.getColor(R.color.noho_text_hint), description.currentTextColor)
  }

  /**
   * Runs every task queued on the main looper that is due now.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private companion object {
    // A UNION ALL needs the same column count on both sides; NULLS supplies the same trailing null
    // columns to each SELECT.
    const val NULLS = "NULL AS price_amount, NULL AS price_currency, NULL AS duration, " +
        "NULL AS percentage, NULL AS discount_type, NULL AS color, NULL AS default_variation, NULL AS item_type, " +
        "NULL AS category_id, NULL AS ordinal, NULL AS naming_method, NULL AS connectv2_object_blob, " +
        "NULL AS surcharge_type, NULL AS sort_name"
  }
}
