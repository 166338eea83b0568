package com.squareup.shared.catalog.relationships;

import com.squareup.shared.catalog.data.models.CatalogModelObjectType;

import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Finds the IDs of objects that the given object refers to.
 */
public interface ReferentFinder {

    /**
     * @param modelType The type of the object whose referents are sought.
     * @param objectId ID of the object whose referents are sought.
     * @param relatedTypes Types of related objects to query for.
     */
    List<ObjectId> findAllReferentIds(
            CatalogModelObjectType modelType, String objectId,
            List<CatalogModelObjectType> relatedTypes);
}
