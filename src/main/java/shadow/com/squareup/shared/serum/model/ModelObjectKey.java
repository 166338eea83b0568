package shadow.com.squareup.shared.serum.model;

/**
 * You can directly create a key by using this class's static factory. It's up
 * to you to make sure the id is for the corresponding type.
 */
public abstract class ModelObjectKey<T extends ModelObjectType>
    implements Comparable<ModelObjectKey<T>> {
  public abstract T getType();
  public abstract String getId();

  /**
   * Throws NullPointerException if type or id is null.
   */
  public static <T extends ModelObjectType> ModelObjectKey<T> create(T type, String id) {
    return new AutoValue_ModelObjectKey<>(type, id);
  }

  /**
   * Orders by type first, then by id, so keys of one type sort together.
   */
  @Override public int compareTo(ModelObjectKey<T> key) {
    if (!getType().equals(key.getType())) {
      return getType().compareTo(key.getType());
    }
    return getId().compareTo(key.getId());
  }
}
