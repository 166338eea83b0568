package shadow.com.squareup.shared.serum.model.protobuf;

import shadow.com.squareup.api.sync.Sync;

/** A model object carried in a protobuf object wrapper, which is what it serializes. */
public interface ProtobufModelObject {
  Sync.ObjectWrapper getObjectWrapper();
}
