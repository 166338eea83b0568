/*
 * Wraps a sync ObjectId as an ObjectIdFacade. Construction fails with IllegalArgumentException
 * when the id or its type is missing, or when the type's name has no ObjectIdFacade.Type constant.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.catalogFacade.models.ObjectIdFacade;

import shadow.com.squareup.api.sync.ObjectId;

public class ObjectIdWrapper implements ObjectIdFacade {

    private final ObjectId syncObjectId;

    public ObjectIdWrapper(ObjectId objectId) {
        validate(objectId);
        this.syncObjectId = objectId;
    }

    private static void validate(ObjectId objectId) {
        if (objectId == null || objectId.type == null || objectId.type.type == null) {
            throw new IllegalArgumentException("invalid sync ObjectId");
        }
        // The result is discarded. valueOf is called only so that an unknown type name throws.
        ObjectIdFacade.Type.valueOf(objectId.type.type.name());
    }

    public String getId() {
        return this.syncObjectId.id;
    }

    public Type getType() {
        // Throws on every call, so only getId can be read through this wrapper.
        throw new IllegalStateException("Not allowed to use ObjectId::getType");
    }
}
