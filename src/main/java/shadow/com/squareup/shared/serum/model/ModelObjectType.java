package shadow.com.squareup.shared.serum.model;

/**
 * The kind of a model object. Types order among themselves (keys sort by type first), and each
 * carries a number that names it in storage and stays fixed across releases.
 */
public interface ModelObjectType<T extends ModelObjectType<T>> extends Comparable<T> {
  /** The number stored for this type; it must never change once objects were written with it. */
  long getStableIdentifier();
}
