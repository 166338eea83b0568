/*
 * Robolectric tests that build the sync store over a real SQLite file in a temporary folder and
 * drive SerumSyncLocal and RealSyncClientLocal through it. openStore wires together several parts:
 * a protobuf registry that knows a single Note type, an open helper whose onCreate runs four table
 * migrations, a text codec for the storage version file, and thread checks that do nothing. It
 * then wraps them in a SyncDatabaseProvider. The first test checks that client writes land in the
 * store and are queued as pending requests under the session id, with a rising seq. The second
 * checks that objects applied during a version sync are kept only when the sync ends successfully.
 */
package shadow.com.squareup.shared.serum.sync

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.db.SupportSQLiteOpenHelper
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.google.protobuf.ExtensionRegistry
import shadow.com.squareup.api.sync.Sync
import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer
import shadow.com.squareup.shared.serum.io.SerumFile
import shadow.com.squareup.shared.serum.logging.Clock
import shadow.com.squareup.shared.serum.model.ModelObject
import shadow.com.squareup.shared.serum.model.ModelObjectFactory
import shadow.com.squareup.shared.serum.model.ModelObjectKey
import shadow.com.squareup.shared.serum.model.ModelObjectType
import shadow.com.squareup.shared.serum.model.protobuf.ProtobufModelObject
import shadow.com.squareup.shared.serum.model.protobuf.ProtobufModelObjectRegistry
import shadow.com.squareup.shared.serum.shaded.sqlbrite3.BriteDatabase
import shadow.com.squareup.shared.serum.storage.Storage
import shadow.com.squareup.shared.serum.storage.StorageModule
import shadow.com.squareup.shared.serum.storage.SyncDatabaseProvider
import shadow.com.squareup.shared.serum.storage.sqlbrite.SqlBriteSyncDatabase
import shadow.com.squareup.shared.serum.storage.tables.DatabaseTriggerTableVersion
import shadow.com.squareup.shared.serum.storage.tables.MetaData
import shadow.com.squareup.shared.serum.storage.tables.PendingWriteRequestObject
import shadow.com.squareup.shared.serum.storage.tables.SerumObject

@RunWith(RobolectricTestRunner::class)
class SerumLocalStoreTest {
  @get:Rule val temp = TemporaryFolder()

  /**
   * Gives the store's only model type; its identifier is passed through as given.
   */
  private enum class Kind(private val stableIdentifier: Long) : ModelObjectType<Kind> {
    NOTE(41L);

    override fun getStableIdentifier() = stableIdentifier
  }

  /**
   * Keyed by Kind.NOTE and the wrapper's object id, so notes built with the same id share a key.
   */
  private class Note(private val wrapper: Sync.ObjectWrapper) :
    ModelObject<Kind>(ModelObjectKey.create(Kind.NOTE, wrapper.objectId.id)), ProtobufModelObject {
    override fun toByteArray(): ByteArray = wrapper.toByteArray()

    override fun getObjectWrapper() = wrapper
  }

  /**
   * Sets only the object id and a default object type on the wrapper; nothing else is needed to
   * store or find it.
   */
  private fun note(id: String) = Note(
    Sync.ObjectWrapper.newBuilder()
      .setObjectId(Sync.ObjectId.newBuilder().setId(id).setType(Sync.ObjectType.getDefaultInstance()))
      .build()
  )

  /**
   * Both checks do nothing, so file and main-thread work can run on the test thread.
   */
  private val noFileThread = object : ThreadsEnforcer {
    override fun enforceFileThread(message: String) = Unit

    override fun enforceMainThread() = Unit
  }

  /** The program's store as its graph assembles it: storage over SQLite, the protobuf registry. */
  private fun openStore(): SyncDatabaseProvider {
    val storageDir = temp.newFolder("serum")
    // The database file sits in the temporary root, beside the storage folder rather than inside
    // it.
    val databaseFile = File(temp.root, "serum.db")
    val registry = ProtobufModelObjectRegistry(
      setOf(
        ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Note::class.java, Kind.NOTE, Sync.ObjectType.getDefaultInstance(),
          ModelObjectFactory<Sync.ObjectWrapper> { Note(it) }
        )
      ),
      ExtensionRegistry.newInstance()
    )
    // Version 1 on a new file, so onCreate runs on first open and creates every table the store
    // reads.
    val helper = FrameworkSQLiteOpenHelperFactory().create(
      SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
        .name(databaseFile.path)
        .callback(object : SupportSQLiteOpenHelper.Callback(1) {
          override fun onCreate(db: SupportSQLiteDatabase) {
            listOf(
              MetaData.MIGRATION, SerumObject.MIGRATION, PendingWriteRequestObject.MIGRATION,
              DatabaseTriggerTableVersion.MIGRATION
            ).forEach { it.create(db) }
          }

          // Only version 1 exists here, so there is never an upgrade to run.
          override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        })
        .build()
    )
    // Stores the version as decimal text; toLong throws NumberFormatException if the file holds
    // anything else.
    val versionFile = object : SerumFile<Long> {
      override fun readValue(file: File) = file.readText().toLong()

      override fun writeValue(file: File, value: Long) = file.writeText(value.toString())
    }
    val storage = Storage(
      versionFile, noFileThread, databaseFile, storageDir,
      StorageModule.provideStorageVersionFile(storageDir),
      Provider {
        // Each call of this provider builds a new database object over the same helper. The clock
        // is fixed at 0, and the trampoline scheduler runs query work on the calling thread.
        SqlBriteSyncDatabase(registry, emptySet(), Clock { 0L }, BriteDatabase(helper, Schedulers.trampoline()))
      }
    )
    return SyncDatabaseProvider(storage, noFileThread)
  }

  @Test fun writesAreStoredAndQueuedUnderTheSessionWithRisingSequence() {
    val provider = openStore()
    val local = SerumSyncLocal(provider)
    // The metadata row for the service has to exist before a session id or a version sync can be
    // written for it.
    local.initializeServiceMetadata(setOf("notes"))
    local.writeSessionId("notes", 7L)
    val client = RealSyncClientLocal(provider, local, "notes")

    val first = note("n1")
    // The first write stores n1; the second stores n2 and deletes n1 by key.
    client.write(listOf(first), emptyList())
    client.write(listOf(note("n2")), listOf(first.key))

    // n1 was deleted by the second write, so the lookup gives null.
    assertNull(client.findByIdOrNull(Note::class.java, "n1"))
    // Compares the wrappers, which protobuf compares by value, because two separately built notes
    // are different objects.
    assertEquals(note("n2").objectWrapper, client.findById(Note::class.java, "n2").objectWrapper)

    // One pending request per write call, in call order.
    val queued = local.readPendingWriteRequests()
    assertEquals(listOf(7L, 7L), queued.map { it.writableSessionState.sessionId })
    // Both requests carry session 7; seq starts at 0 and rises by one per write.
    assertEquals(listOf(0L, 1L), queued.map { it.writableSessionState.seq })
    assertEquals(first.key, queued[0].objectChangeSet.updateObjects.single().key)
    assertEquals(first.key, queued[1].objectChangeSet.deletedObjects.single())
  }

  @Test fun aVersionSyncKeepsItsBatchesOnlyWhenItEndsSuccessfully() {
    val provider = openStore()
    val local = SerumSyncLocal(provider)
    local.initializeServiceMetadata(setOf("notes"))

    // The first sync ends with false, so the n1 batch is dropped, the count stays 0, and the
    // service is not left marked incomplete.
    assertTrue(local.beginVersionSync("notes", 5L, null))
    local.applyVersionBatch(emptyList(), listOf(note("n1")))
    local.endVersionSync("notes", 5L, null, false)
    assertEquals(0, provider.get().count(Kind.NOTE))
    assertEquals(false, local.readAllServiceMetaData().getValue("notes").isVersionSyncIncomplete())

    // The second sync ends with true: n1 is kept, version 5 is recorded as applied, and the token
    // is saved.
    assertTrue(local.beginVersionSync("notes", 5L, "token"))
    local.applyVersionBatch(emptyList(), listOf(note("n1")))
    local.endVersionSync("notes", 5L, "token", true)
    assertEquals(1, provider.get().count(Kind.NOTE))
    val metaData = local.readAllServiceMetaData().getValue("notes")
    assertEquals(5L, metaData.appliedServerVersion())
    assertEquals("token", metaData.syncToken())
  }
}
