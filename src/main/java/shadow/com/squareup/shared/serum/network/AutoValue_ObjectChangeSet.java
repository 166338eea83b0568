/*
 * Immutable pair of lists, the concrete type behind ObjectChangeSet.create: model objects to write
 * and keys of objects to delete. Both lists are required but may be empty. They are stored as
 * passed, not copied, so later changes to a caller's list show through the getters and change the
 * results of equals and hashCode.
 */
package shadow.com.squareup.shared.serum.network;

import java.util.List;

import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;

final class AutoValue_ObjectChangeSet extends ObjectChangeSet {

  private final List<ModelObject<?>> updateObjects;
  private final List<ModelObjectKey<?>> deletedObjects;

  AutoValue_ObjectChangeSet(
      List<ModelObject<?>> updateObjects,
      List<ModelObjectKey<?>> deletedObjects) {
    if (updateObjects == null) {
      throw new NullPointerException("Null updateObjects");
    }
    this.updateObjects = updateObjects;
    if (deletedObjects == null) {
      throw new NullPointerException("Null deletedObjects");
    }
    this.deletedObjects = deletedObjects;
  }

  @Override
  public List<ModelObject<?>> getUpdateObjects() {
    return updateObjects;
  }

  @Override
  public List<ModelObjectKey<?>> getDeletedObjects() {
    return deletedObjects;
  }

  @Override
  public String toString() {
    return "ObjectChangeSet{"
        + "updateObjects=" + updateObjects + ", "
        + "deletedObjects=" + deletedObjects
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ObjectChangeSet) {
      ObjectChangeSet that = (ObjectChangeSet) o;
      // Two change sets are equal only when both lists hold equal elements in the same order, as
      // List.equals defines.
      return (this.updateObjects.equals(that.getUpdateObjects()))
           && (this.deletedObjects.equals(that.getDeletedObjects()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= updateObjects.hashCode();
    h$ *= 1000003;
    h$ ^= deletedObjects.hashCode();
    return h$;
  }

}
