package shadow.com.squareup.shared.serum.storage;

import android.arch.persistence.db.SupportSQLiteDatabase;

import java.util.Collection;

import shadow.com.squareup.shared.serum.model.ModelObject;

/**
 * Keeps synthetic tables derived from the stored objects: told of every object written or deleted,
 * and rebuilt from all stored objects when its version changes.
 */
public interface DatabaseTrigger {
  /** The synthetic tables this trigger owns. */
  Collection<String> tableNames();

  /** Changes whenever the tables' layout or content rules change, which forces a rebuild. */
  long version();

  /** Creates the tables. */
  void create(SupportSQLiteDatabase database);

  /** An object was written; oldObject is the one it replaced, or null when it is new. */
  void applyUpdate(ModelObject<?> newObject, ModelObject<?> oldObject);

  /** A stored object was deleted. */
  void applyDelete(ModelObject<?> object);
}
