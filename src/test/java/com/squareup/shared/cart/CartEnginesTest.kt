/*
 * Before each test, builds a RealCatalog over a SQLite store in a temporary folder. Every executor
 * runs tasks at once on the calling thread, and the thread checks accept any thread. The endpoint
 * answers each batched request in memory: a session request gets a session id, and any other gets
 * the full object list at server version 1. The tests pass a CatalogWrapper over the synced
 * catalog to TaxEngineImpl and PricingEngineImpl and read the blocks returned for each cart line
 * id. Storage metadata lives in a map. The update and analytics hooks do nothing, and Connect v2
 * calls throw.
 */
package com.squareup.shared.cart

import com.squareup.api.items.Item
import com.squareup.api.items.PricingRule
import com.squareup.cogs.CatalogDatabaseHelper
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import com.squareup.shared.cart.models.CartDetails
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.cart.models.ItemizationDetails
import com.squareup.shared.cart.models.MonetaryAmount
import com.squareup.shared.catalog.CatalogEndpoint
import com.squareup.shared.catalog.CatalogFeatureFlags
import com.squareup.shared.catalog.CatalogFile
import com.squareup.shared.catalog.CatalogStore
import com.squareup.shared.catalog.CatalogThreadsEnforcer
import com.squareup.shared.catalog.CatalogUpdateDispatcher
import com.squareup.shared.catalog.CogsMigrationFlags
import com.squareup.shared.catalog.RealCatalog
import com.squareup.shared.catalog.SqliteCatalogStore
import com.squareup.shared.catalog.StorageMetadata
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint
import com.squareup.shared.catalog.logging.CatalogAnalytics
import com.squareup.shared.catalog.logging.CatalogSyncMetrics
import com.squareup.shared.catalog.logging.Clock
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemFeeMembership
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogObject
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.models.CatalogPricingRule
import com.squareup.shared.catalog.models.CatalogProductSet
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.shared.catalog.models.CatalogTaxRule
import com.squareup.shared.catalog.sync.CatalogSyncHandler
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncResults
import com.squareup.shared.catalog.synthetictables.PricingRuleLookupTable
import com.squareup.shared.catalog.synthetictables.PricingRuleLookupTableReader
import com.squareup.shared.catalog.utils.ElapsedTime
import com.squareup.shared.catalogFacade.client.CatalogWrapper
import com.squareup.shared.pricing.engine.PricingEngineImpl
import com.squareup.shared.pricing.engine.PricingEngineResult
import com.squareup.shared.pricing.engine.config.PricingEngineConfig
import com.squareup.shared.pricing.engine.rules.VersionedRuleIdSet
import com.squareup.shared.tax.engine.TaxEngineImpl
import com.squareup.shared.tax.engine.TaxEngineResult
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.nio.file.Files
import java.util.Currency
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.api.rpc.RequestBatch
import shadow.com.squareup.api.rpc.Response
import shadow.com.squareup.api.rpc.ResponseBatch
import shadow.com.squareup.api.sync.CreateSessionResponse
import shadow.com.squareup.api.sync.GetResponse

/**
 * A catalog is synced from the server into the local store, and the pricing and tax engines then
 * price a cart of its items.
 */
@RunWith(RobolectricTestRunner::class)
class CartEnginesTest {
  /**
   * The latte's Large variation costs 450 cents, above the tax rule's 400-cent limit, so the test
   * expects its line to stay taxed.
   */
  private val item = CatalogItem.Builder(Item.Type.REGULAR).setName("Latte").build()
  private val variation = CatalogItemVariation.Builder(item.id)
      .setName("Large")
      .setPrice(Money(450L, CurrencyCode.USD))
      .build()
  /**
   * An 8.5 percent tax, linked to the latte and the muffin by the two fee memberships.
   */
  private val tax = CatalogTax.Builder().setName("Sales tax").setPercentage("8.5").build()
  private val taxMembership = CatalogItemFeeMembership.Builder()
      .setItemId(item.id)
      .setFeeId(tax.id)
      .build()
  /**
   * The muffin's Regular variation costs 300 cents, under the 400-cent limit, so the test expects
   * the rule to exempt it.
   */
  private val muffin = CatalogItem.Builder(Item.Type.REGULAR).setName("Muffin").build()
  private val muffinVariation = CatalogItemVariation.Builder(muffin.id)
      .setName("Regular")
      .setPrice(Money(300L, CurrencyCode.USD))
      .build()
  private val muffinTaxMembership = CatalogItemFeeMembership.Builder()
      .setItemId(muffin.id)
      .setFeeId(tax.id)
      .build()
  /**
   * The rule names the tax and both items with a 400-cent maximum item price. The test expects the
   * 450-cent latte line taxed and the 300-cent muffin line untaxed.
   */
  private val cheapFoodExemption = CatalogTaxRule.Builder()
      .setName("No tax on food under $4")
      .setTaxIds(listOf(tax.id), false)
      .setItemIds(listOf(item.id, muffin.id), false, false)
      .setMaxItemPrice(Money(400L, CurrencyCode.USD))
      .build()
  /**
   * A 10 percent discount that takes effect only through pairRule.
   */
  private val discount = CatalogDiscount.Builder().setName("Pair deal").setPercentage("10").build()
  /**
   * Matches exactly two units of the Large latte variation, given by its wrapped variation id.
   */
  private val pair = CatalogProductSet.Builder()
      .setName("Two lattes")
      .setProductsAny(listOf(CatalogObjectType.ITEM_VARIATION.wrapId(variation.id)))
      .setQuantityExact(2)
      .build()
  /**
   * Automatic, exclusive, line-item rule that ties the pair set to the discount. With 5 lattes,
   * the test expects 4 of them (two full pairs) in one discounted block.
   */
  private val pairRule = CatalogPricingRule.Builder()
      .setName("10% off a pair")
      .setMatchProducts(pair.id)
      .setDiscount(discount.id)
      .setStackable(PricingRule.Stackable.EXCLUSIVE)
      .setApplicationMode(PricingRule.ApplicationMode.AUTOMATIC)
      .setDiscountTargetSccope(PricingRule.DiscountTargetScope.LINE_ITEM)
      .build()
  /**
   * Every object the endpoint returns in its get response. Its size is also reported as the total
   * object count.
   */
  private val serverObjects: List<CatalogObject<*>> =
    listOf(
        item, variation, tax, taxMembership, muffin, muffinVariation, muffinTaxMembership,
        cheapFoodExemption, discount, pair, pairRule
    )

  /**
   * A new temporary folder for each test, handed to RealCatalog and deleted after the test.
   */
  private lateinit var userDir: File
  private lateinit var catalog: RealCatalog

  /**
   * Milliseconds taken from System.nanoTime; uptime reuses the same value.
   */
  private val clock = object : Clock {
    override fun getElapsedRealtime() = System.nanoTime() / 1_000_000
    override fun getUptimeMillis() = getElapsedRealtime()
  }

  @Before fun syncCatalog() {
    userDir = Files.createTempDirectory("catalog").toFile()
    // Runs each task on the calling thread at once. The test relies on this because synced and the
    // engine results are read right after the calls that fill them.
    val now = Executor { it.run() }
    // Every thread check passes, since all the work runs on the test thread.
    val anyThread = object : CatalogThreadsEnforcer {
      override fun enforceFileThread(message: String) = Unit
      override fun enforceMainThread() = Unit
    }
    // Each response reuses its request's id. The whole batch is encoded into one ResponseBatch
    // stream and returned as a successful result.
    val endpoint = object : CatalogEndpoint("items", emptyList(), "location", true) {
      override fun executeRequest(requestBatch: RequestBatch): SyncResult<InputStream> {
        val responses = requestBatch.request.map { request ->
          if (request.create_session_request != null) {
            // A create-session request gets session 5. Any other request is answered as a get,
            // whatever it asked for.
            Response.Builder().id(request.id)
                .create_session_response(CreateSessionResponse.Builder().session_id(5L).build())
                .build()
          } else {
            // Every get reports server version 1 and returns all server objects, with
            // total_object_count equal to their number.
            Response.Builder().id(request.id)
                .get_response(GetResponse.Builder()
                    .current_server_version(1L)
                    .total_object_count(serverObjects.size)
                    .objects(serverObjects.map { it.backingObject })
                    .build())
                .build()
          }
        }
        val bytes = ResponseBatch.ADAPTER.encode(ResponseBatch.Builder().response(responses).build())
        return SyncResults.of(ByteArrayInputStream(bytes))
      }
    }
    // The same reader is registered with each store's database helper as the store is made, and
    // its source tables are passed to that store.
    val lookupReader = PricingRuleLookupTableReader(PricingRuleLookupTable())
    // Makes a SQLite store at the given path over the Robolectric application.
    val storeFactory = CatalogStore.Factory { path ->
      val helper = CatalogDatabaseHelper(RuntimeEnvironment.getApplication(), path)
      SqliteCatalogStore(helper, NoUpdates, lookupReader.sourceTables().toSet(), clock)
          .also { lookupReader.onRegistered(helper) }
    }
    // Storage metadata exists only in this map, keyed by file. Reading a file never written throws
    // NoSuchElementException from getValue.
    val metadataFiles = object : CatalogFile<StorageMetadata> {
      val written = mutableMapOf<File, StorageMetadata>()
      override fun readValue(file: File) = written.getValue(file)
      override fun writeValue(file: File, value: StorageMetadata) {
        written[file] = value
      }
    }
    // The same immediate executor fills all three executor slots of RealCatalog and of
    // CatalogSyncHandler, and the same endpoint goes to both.
    catalog = RealCatalog(
        storeFactory, metadataFiles, endpoint, NoConnectV2, now, now, now, anyThread,
        CatalogSyncHandler(endpoint, now, now, now), CatalogStore.ProgressNotifier { },
        NoAnalytics, NoUpdates, listOf(lookupReader), clock, userDir, emptyList(),
        CatalogFeatureFlags(CogsMigrationFlags(false), false)
    )

    // Set by the sync callback. With immediate executors it is already filled when foregroundSync
    // returns, and the test then requires that it holds no error.
    var synced: SyncResult<Void>? = null
    catalog.foregroundSync(ElapsedTime(1, TimeUnit.HOURS), 0L) { synced = it }
    synced!!.get()
    assertNull(synced!!.error)
  }

  @After fun closeCatalog() {
    // The catalog is closed before its folder is deleted.
    catalog.close()
    userDir.deleteRecursively()
  }

  @Test fun taxesEveryLatteButExemptsTheCheapMuffins() {
    // Five lattes at 450 and two muffins at 300 as two lines; the other cart arguments are empty.
    val cart = CartDetails(
        listOf(line(LINE, 5, 450L, variation), line(MUFFINS, 2, 300L, muffinVariation)),
        emptyList(), null, emptySet(), emptySet(), emptySet()
    )
    var taxed: TaxEngineResult? = null
    // The result arrives through the callback and is read right after applyRules, so the callback
    // must have run by then.
    TaxEngineImpl(null, clock).applyRules(CatalogWrapper(catalog), cart) { taxed = it.get() }

    // The latte line gets one block: the tax over all 5 units, starting at offset 0.
    val latteBlock = taxed!!.blocks.getValue(LINE).single()
    assertEquals(setOf(tax.id), latteBlock.taxIds)
    assertEquals(0, BigDecimal.ZERO.compareTo(latteBlock.offset))
    assertEquals(0, BigDecimal(5).compareTo(latteBlock.quantity))
    // The muffin line gets no block, which the test takes to mean untaxed under the 400-cent rule.
    assertNull(taxed!!.blocks[MUFFINS])
  }

  @Test fun discountsEachCompletePairOfLattes() {
    var priced: PricingEngineResult? = null
    // Pricing runs in UTC against the synced catalog, with an empty VersionedRuleIdSet and the
    // default config.
    PricingEngineImpl.newPricingEngine(clock, null).applyRules(
        TimeZone.getTimeZone("UTC"), CatalogWrapper(catalog),
        CartDetails(
            listOf(line(LINE, 5, 450L, variation)), emptyList(), null, emptySet(), emptySet(),
            emptySet()
        ),
        VersionedRuleIdSet(mutableSetOf()), PricingEngineConfig.getDefaultInstance()
    ) { priced = it.get() }

    // Only the pair rule applies to this cart.
    val application = priced!!.applications.single()
    assertEquals(pairRule.id, application.rule.id)
    // With 5 lattes and a set of exactly 2, the block covers 4 units from offset 0: two pairs,
    // with the fifth latte outside the discount.
    val block = priced!!.blocks.getValue(LINE).single()
    assertEquals(mapOf(pairRule.id to discount.id), block.ruleIdToDiscountIdMap)
    assertEquals(0, BigDecimal.ZERO.compareTo(block.offset))
    assertEquals(0, BigDecimal(4).compareTo(block.quantity))
  }

  /**
   * Builds one cart line. The unit price also serves as the tax basis, and the item id is taken
   * from the variation.
   */
  private fun line(
    ids: ClientServerIds,
    quantity: Int,
    unitPrice: Long,
    variation: CatalogItemVariation
  ): ItemizationDetails {
    // Amounts are in USD cents, the same units as the catalog prices.
    val price = MonetaryAmount(unitPrice, Currency.getInstance("USD"))
    return ItemizationDetails.Builder()
        .clientServerIds(ids)
        .quantity(BigDecimal(quantity))
        .unitPrice(price)
        .unitTaxBasis(price)
        .itemID(variation.itemId)
        .variationID(variation.id)
        .addedAt(Date())
        .build()
  }

  /**
   * A dispatcher that ignores every update. It is given both to the store and to the catalog.
   */
  private object NoUpdates : CatalogUpdateDispatcher {
    override fun updateCogsObjects(
      updated: Collection<CatalogObject<*>>,
      deleted: Collection<CatalogObject<*>>
    ) = Unit

    override fun updateConnectV2Objects(
      updated: Collection<CatalogConnectV2Object>,
      deleted: Collection<CatalogConnectV2Object>
    ) = Unit

    override fun dispatchLocalEdits() = Unit
    override fun dispatchSyncUpdates() = Unit
    override fun dispatchObjectsToBeChanged(
      cogsUpdated: List<CatalogObject<*>>,
      cogsDeleted: List<CatalogObject<*>>,
      connectV2Updated: List<CatalogConnectV2Object>,
      connectV2Deleted: List<CatalogConnectV2Object>
    ) = Unit

    override fun cleanUp() = Unit
  }

  /**
   * Any Connect v2 call made during the tests throws UnsupportedOperationException.
   */
  private object NoConnectV2 : CatalogConnectV2Endpoint {
    override fun batchUpsert(request: BatchUpsertCatalogObjectsRequest):
        SyncResult<BatchUpsertCatalogObjectsResponse> = throw UnsupportedOperationException()

    override fun batchDelete(request: BatchDeleteCatalogObjectsRequest):
        SyncResult<BatchDeleteCatalogObjectsResponse> = throw UnsupportedOperationException()

    override fun search(request: SearchCatalogObjectsRequest):
        SyncResult<SearchCatalogObjectsResponse> = throw UnsupportedOperationException()
  }

  /**
   * Sync metrics of every kind are dropped.
   */
  private object NoAnalytics : CatalogAnalytics {
    override fun onIncrementalSync(metrics: CatalogSyncMetrics) = Unit
    override fun onLargeSync(metrics: CatalogSyncMetrics) = Unit
    override fun onFailedSync(metrics: CatalogSyncMetrics) = Unit
  }

  /**
   * Client ids of the two cart lines, with no server id. Both engines key their blocks by these.
   */
  private companion object {
    val LINE = ClientServerIds("line-1", null)
    val MUFFINS = ClientServerIds("line-2", null)
  }
}
