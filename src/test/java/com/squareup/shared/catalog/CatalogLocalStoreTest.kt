/*
 * Checks that catalog objects written through CatalogLocal can be read back by id and by relation,
 * are queued as one pending write request, and can be found by the library synthetic table's name
 * search. openCatalog builds a real SQLite-backed store in a fresh temporary directory under
 * Robolectric. The endpoint refuses every request, thread checks let any thread pass, storage
 * metadata lives in a map, and store updates go to a dispatcher that ignores them. The same
 * LibraryTableReader is registered with each database helper the store factory builds and handed
 * to CatalogLocal, so its tables follow every write. closeCatalog closes the provider and then
 * deletes the directory.
 */
package com.squareup.shared.catalog

import com.squareup.api.items.Item
import com.squareup.cogs.CatalogDatabaseHelper
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.logging.Clock
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemFeeMembership
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogObject
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.shared.catalog.sync.CatalogSyncLocal
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable
import com.squareup.shared.catalog.synthetictables.LibraryTable
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import java.io.File
import java.io.InputStream
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.api.rpc.RequestBatch

@RunWith(RobolectricTestRunner::class)
class CatalogLocalStoreTest {
  private lateinit var userDir: File
  private lateinit var provider: CatalogStoreProvider
  private lateinit var local: CatalogLocal
  /**
   * One reader instance serves three roles: its source tables configure the store, it is
   * registered with the store's database helper, and it is the reader that getSyntheticTableReader
   * returns in the library test.
   */
  private val library = LibraryTableReader(ItemVariationLookupTable(), LibraryTable(), null)

  @Before fun openCatalog() {
    // Each test gets its own directory, so nothing written in one test is seen by another.
    userDir = Files.createTempDirectory("catalog").toFile()
    val flags = CogsMigrationFlags(false)
    // executeRequest throws, so these tests exercise only local paths; anything that tried to send
    // a batch to the server would throw.
    val endpoint = object : CatalogEndpoint("items", emptyList(), "location", true) {
      override fun executeRequest(requestBatch: RequestBatch): SyncResult<InputStream> =
        throw UnsupportedOperationException()
    }
    // Both checks do nothing, so the test thread can act as the file thread and the main thread at
    // once.
    val anyThread = object : CatalogThreadsEnforcer {
      override fun enforceFileThread(message: String) = Unit
      override fun enforceMainThread() = Unit
    }
    // Metadata is kept in memory by file; readValue uses getValue, so reading a file that was
    // never written throws NoSuchElementException.
    val metadataFiles = object : CatalogFile<StorageMetadata> {
      val written = mutableMapOf<File, StorageMetadata>()
      override fun readValue(file: File) = written.getValue(file)
      override fun writeValue(file: File, value: StorageMetadata) {
        written[file] = value
      }
    }
    val clock = object : Clock {
      // Nanoseconds divided by 1,000,000 give milliseconds, and uptime reports the same value.
      override fun getElapsedRealtime() = System.nanoTime() / 1_000_000
      override fun getUptimeMillis() = getElapsedRealtime()
    }
    // For each database path the factory makes a helper, builds the store on it, and only then,
    // through also, registers the library reader with that helper.
    val storeFactory = CatalogStore.Factory { path ->
      val helper = CatalogDatabaseHelper(RuntimeEnvironment.getApplication(), path)
      SqliteCatalogStore(helper, NoUpdates, library.sourceTables().toSet(), clock)
          .also { library.onRegistered(helper) }
    }
    val storage = Storage(storeFactory, metadataFiles, anyThread, userDir, endpoint)
    provider = CatalogStoreProvider(storage, anyThread)
    // CatalogSyncLocal gets the same provider as CatalogLocal, so local writes and the sync side
    // share one store.
    local = CatalogLocal(provider, endpoint, listOf(library), CatalogSyncLocal(provider, flags), flags)
    val store = provider.get()
    // Synthetic tables are rebuilt before any test writes, so the library search starts from
    // tables the store accepts as current; the completion callback does nothing.
    if (store.requiresSyntheticTableRebuild()) {
      store.rebuildSyntheticTables { }
    }
  }

  @After fun closeCatalog() {
    // The store is closed before its directory is deleted.
    provider.close()
    userDir.deleteRecursively()
  }

  @Test fun writtenItemIsReadBackWithItsVariationTaxAndQueuedWrite() {
    // The session id is stored first so the queued write request can carry it, as checked below.
    provider.get().writeSessionId(7L)
    val item = CatalogItem.Builder(Item.Type.REGULAR).setName("Latte").build()
    val variation = CatalogItemVariation.Builder(item.id)
        .setName("Large")
        .setPrice(Money(450L, CurrencyCode.USD))
        .build()
    val tax = CatalogTax.Builder().setName("Sales tax").setPercentage("8.5").build()
    val membership = CatalogItemFeeMembership.Builder()
        .setItemId(item.id)
        .setFeeId(tax.id)
        .build()

    // A single write puts all four objects; the membership links the item to the tax, which is
    // what findItemTaxes and findRelatedItemIdsForTax follow.
    local.write(listOf(item, variation, tax, membership), emptyList())

    assertEquals("Latte", local.findById(CatalogItem::class.java, item.id).name)
    val variations = local.findItemVariations(item.id)
    assertEquals(listOf(variation), variations)
    assertEquals(Money(450L, CurrencyCode.USD), variations.single().price)
    assertEquals(listOf("8.5"), local.findItemTaxes(item.id).map { it.percentage })
    assertEquals(listOf(item.id), local.findRelatedItemIdsForTax(tax.id))

    // single() throws unless exactly one request is pending, so the four puts went out as one
    // request with session 7.
    val queued = provider.get().readPendingWriteRequests().single() as PendingCogsWriteRequest
    assertEquals(7L, queued.request.writable_session_state.session_id)
    assertEquals(4, queued.request.put_request.objects.size)

    // The second argument lists deletions; removing only the membership breaks the item–tax link,
    // leaving the item and tax themselves in place.
    local.write(emptyList(), listOf(membership))
    assertEquals(emptyList<CatalogTax>(), local.findItemTaxes(item.id))
    assertNull(local.findByIdOrNull(CatalogItemFeeMembership::class.java, membership.id))
  }

  /**
   * The query "lat" matches "Iced Latte" through its second word, so the search matches the start
   * of any word and ignores case; the entry's price and variation count come from the one
   * variation written alongside the item.
   */
  @Test fun libraryListsAndFindsTheWrittenItemWithItsPrice() {
    provider.get().writeSessionId(7L)
    val item = CatalogItem.Builder(Item.Type.REGULAR).setName("Iced Latte").build()
    val variation = CatalogItemVariation.Builder(item.id)
        .setName("Large")
        .setPrice(Money(450L, CurrencyCode.USD))
        .build()
    local.write(listOf(item, variation), emptyList())

    val reader = local.getSyntheticTableReader(LibraryTableReader::class.java)
    val found = reader.wordPrefixSearchByNameAndTypes(
        "lat", CatalogModelObjectType.ITEM, listOf(Item.Type.REGULAR), false
    )
    // The cursor is closed in finally so it is released even when an assertion fails.
    try {
      assertEquals(1, found.count)
      found.moveToFirst()
      val entry = found.libraryEntry
      assertEquals(item.id, entry.objectId)
      assertEquals("Iced Latte", entry.name)
      assertEquals(Money(450L, CurrencyCode.USD), entry.price)
      assertEquals(1, entry.variationCount)
    } finally {
      found.close()
    }
    val missing = reader.wordPrefixSearchByNameAndTypes(
        "mocha", CatalogModelObjectType.ITEM, listOf(Item.Type.REGULAR), false
    )
    assertEquals(0, missing.count)
    missing.close()
  }

  /**
   * Every callback does nothing, so writes to the store trigger no listeners during these tests.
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
}
