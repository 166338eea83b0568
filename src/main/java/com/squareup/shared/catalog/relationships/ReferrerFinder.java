package com.squareup.shared.catalog.relationships;

import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogModelRelation;

import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Finds objects that are referrers to an object.
 */
public interface ReferrerFinder {

    /**
     * @param modelType The type of the object whose referrers are sought.
     * @param objectId ID of the object whose referrers are sought.
     * @param relatedTypes Types of related objects to query for.
     */
    List<ObjectId> findAllReferrerIds(
            CatalogModelObjectType modelType, String objectId,
            List<CatalogModelObjectType> relatedTypes);

    /**
     * Finds the referrer objects themselves, not just their IDs.
     *
     * @param relation An object describing the relation between referrer and referent.
     * @param referentIds The IDs of the referents whose referrers are sought.
     */
    <T extends CatalogModelObject<?>> List<T> findReferrers(CatalogModelRelation relation,
            List<String> referentIds);
}
