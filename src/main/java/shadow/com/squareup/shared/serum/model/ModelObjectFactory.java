package shadow.com.squareup.shared.serum.model;

/** Makes the model object that a raw wrapper of type W holds. */
public interface ModelObjectFactory<W> {
  ModelObject<?> newObjectFromWrapper(W wrapper);
}
