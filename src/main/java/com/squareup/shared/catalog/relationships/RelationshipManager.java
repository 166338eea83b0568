package com.squareup.shared.catalog.relationships;

import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogModelRelation;
import com.squareup.shared.sql.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Queries relationships between objects in the catalog.
 * <p>
 * If searching for all related objects without knowing which object is the referrer and which is the
 * referent, see {@link RelationshipManager#findReferencesInEitherDirection}, otherwise see
 * {@link RelationshipManager#findReferrers}
 */
public class RelationshipManager {

    /**
     * The two referrer finders are chosen per call by getReferrerFinder, while the single referent
     * finder serves both cogs and connect referents.
     */
    private final ReferrerFinder cogsToCogsReferrerFinder;
    private final ReferrerFinder cogsToConnectReferrerFinder;
    private final ReferentFinder cogsToCogsOrConnectReferentFinder;

    public RelationshipManager(DatabaseHelper databaseHelper) {
        cogsToCogsReferrerFinder = new CogsToCogsReferrerFinder(databaseHelper);
        cogsToConnectReferrerFinder = new CogsToConnectReferrerFinder(databaseHelper);
        cogsToCogsOrConnectReferentFinder = new CogsToCogsOrConnectReferentFinder(databaseHelper);
    }

    /**
     * Lets callers supply their own finders in place of the database-backed ones.
     */
    public RelationshipManager(ReferrerFinder cogsToCogsReferrerFinder,
                        ReferrerFinder cogsToConnectReferrerFinder, ReferentFinder cogsToCogsOrConnectReferentFinder) {
        this.cogsToCogsReferrerFinder = cogsToCogsReferrerFinder;
        this.cogsToConnectReferrerFinder = cogsToConnectReferrerFinder;
        this.cogsToCogsOrConnectReferentFinder = cogsToCogsOrConnectReferentFinder;
    }

    /**
     * Returns the IDs of objects of the given related types that refer to the given object; if there
     * are none, returns the IDs of such objects that the given object refers to.
     *
     * @param modelType The type of the object that is the root of the relationship.
     * @param objectId The id of the object that is the root of the relationship.
     * @param relatedTypes List of types to query for relationship.
     */
    public List<ObjectId> findReferencesInEitherDirection(CatalogModelObjectType modelType,
            String objectId, List<CatalogModelObjectType> relatedTypes, CogsMigrationFlags flags) {
        // Referrers take precedence, and referents are queried only when no referrer is found, so
        // the result never mixes both directions.
        List<ObjectId> referrers = getReferrerFinder(modelType, flags)
                .findAllReferrerIds(modelType, objectId, relatedTypes);
        if (!referrers.isEmpty()) {
            return referrers;
        }

        return cogsToCogsOrConnectReferentFinder.findAllReferentIds(modelType, objectId, relatedTypes);
    }

    /**
     * Given a query for a certain type of result for a set of referents, find the actual objects.
     *
     * @param relation An object describing the relation between referrer and referent.
     * @param referentIds The IDs we want to find referrers of.
     */
    public <T extends CatalogModelObject<?>> List<T> findReferrers(CatalogModelRelation relation,
            List<String> referentIds, CogsMigrationFlags flags) {
        // The finder is chosen by the referent type, not the referrer type.
        return getReferrerFinder(relation.referentType, flags).findReferrers(relation, referentIds);
    }

    private ReferrerFinder getReferrerFinder(CatalogModelObjectType referentType,
            CogsMigrationFlags flags) {
        // Only CATEGORY referents with shouldUseConnectCategories go to the connect finder. flags
        // is read only for CATEGORY because of the short-circuit.
        if (referentType == CatalogModelObjectType.CATEGORY
                && flags.shouldUseConnectCategories) {
            return cogsToConnectReferrerFinder;
        }
        return cogsToCogsReferrerFinder;
    }

    /**
     * Keeps input order and duplicates. An empty list gives an empty list.
     */
    static List<Integer> modelTypeValuesFromModelTypes(List<CatalogModelObjectType> relatedTypes) {
        List<Integer> relatedTypesLex = new ArrayList<>();
        for (CatalogModelObjectType relatedType : relatedTypes) {
            relatedTypesLex.add(relatedType.getValue());
        }
        return relatedTypesLex;
    }
}
