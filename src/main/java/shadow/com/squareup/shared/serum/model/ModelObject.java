package shadow.com.squareup.shared.serum.model;

/**
 * An object that serum syncs and stores: its key (type and id) and its serialized form, which the
 * registry parses back into an equal object.
 */
public abstract class ModelObject<T extends ModelObjectType> {
  private final ModelObjectKey<T> key;

  protected ModelObject(ModelObjectKey<T> key) {
    this.key = key;
  }

  public ModelObjectKey<T> getKey() {
    return key;
  }

  public T getType() {
    return key.getType();
  }

  /** The bytes stored for this object. */
  public abstract byte[] toByteArray();
}
