/*
 * A batch of sync changes: model objects to add or update and keys of objects to delete. create
 * rejects a null list with NullPointerException.
 */
package shadow.com.squareup.shared.serum.network;

import java.util.List;

import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;

public abstract class ObjectChangeSet {
  public abstract List<ModelObject<?>> getUpdateObjects();
  public abstract List<ModelObjectKey<?>> getDeletedObjects();

  public static ObjectChangeSet create(List<ModelObject<?>> updateObjects, List<ModelObjectKey<?>> deletedObjects) {
    return new AutoValue_ObjectChangeSet(updateObjects, deletedObjects);
  }
}
