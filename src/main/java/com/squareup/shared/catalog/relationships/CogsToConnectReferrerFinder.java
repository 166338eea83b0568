/*
 * Finds the catalog objects that refer to connect referents, as ObjectIds or as decoded model
 * objects. It uses the connect-specific ReferencesTable queries on a readable database from the
 * shared DatabaseHelper. RelationshipManager picks this finder when the referent type is CATEGORY
 * and flags.shouldUseConnectCategories is set. findReferrers sends referent IDs in batches of at
 * most MAX_BATCH_SIZE and builds each referrer from the ObjectWrapper blob in column 0.
 */
package com.squareup.shared.catalog.relationships;

import com.squareup.api.items.Type;
import com.squareup.shared.catalog.ReferencesTable;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogModelRelation;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;
import shadow.com.squareup.api.sync.ObjectWrapper;

public class CogsToConnectReferrerFinder implements ReferrerFinder {

    // Maximum number of referent IDs queried at once.
    private static final int MAX_BATCH_SIZE = 997;

    private final DatabaseHelper helper;

    public CogsToConnectReferrerFinder(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public List<ObjectId> findAllReferrerIds(CatalogModelObjectType type, String objectId,
            List<CatalogModelObjectType> relatedTypes) {
        SQLDatabase db = helper.getReadableDatabase();
        SQLCursor cursor = null;
        try {
            // The query matches on the model type value and the related type values, with no proto
            // conversion.
            int modelTypeLex = type.getValue();
            List<Integer> relatedTypesLex =
                    RelationshipManager.modelTypeValuesFromModelTypes(relatedTypes);
            cursor = ReferencesTable.instance()
                    .findAllReferrerIdsForConnectReferent(db, modelTypeLex, relatedTypesLex,
                    objectId);

            final List<ObjectId> referrers = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Column 0 is the referrer's type value and column 1 its ID; no token is read
                // here.
                final ObjectType protoObjectType = new ObjectType.Builder()
                        .type(Type.fromValue(cursor.getInt(0)))
                        .build();
                final ObjectId.Builder objectIdBuilder = new ObjectId.Builder()
                        .type(protoObjectType)
                        .id(cursor.getString(1));

                referrers.add(objectIdBuilder.build());
            }

            // With no matching rows the result is an empty read-only list.
            return Collections.unmodifiableList(referrers);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public <T extends CatalogModelObject<?>> List<T> findReferrers(CatalogModelRelation relation,
            List<String> referentIds) {
        SQLDatabase db = helper.getReadableDatabase();
        SQLCursor cursor = null;
        try {
            // Unlike CogsToCogsReferrerFinder, this passes the model type values of the relation
            // directly rather than proto type values.
            final int referrerTypeLex = relation.referrerType.getValue();
            final int referentTypeLex = relation.referentType.getValue();

            final List<T> referrers = new ArrayList<>();
            // An empty referentIds list runs no query and yields an empty list.
            for (int offset = 0; offset < referentIds.size();
                    offset += MAX_BATCH_SIZE) {
                int limit = Math.min(referentIds.size() - offset,
                        MAX_BATCH_SIZE);
                // The batch is a subList view, so the caller's list must stay unchanged while this
                // runs.
                List<String> batch = referentIds.subList(offset, offset + limit);

                cursor = ReferencesTable.instance()
                        .findReferrersForConnectReferents(db, referrerTypeLex, referentTypeLex,
                        batch);

                while (cursor.moveToNext()) {
                    final byte[] protoBytes = cursor.getBlob(0);
                    final ObjectWrapper wrapper = ObjectWrapper.ADAPTER.decode(protoBytes);

                    // The object is built from the referrer type of the relation, so T must match
                    // that type's model class.
                    @SuppressWarnings("unchecked") T referrer = (T) CatalogObjectType.Adapter
                            .typeFromModelType(relation.referrerType).newObjectFromWrapper(wrapper);
                    referrers.add(referrer);
                }
                // Closing per batch frees each cursor before the next query, and the null keeps
                // the finally block from closing it twice.
                cursor.close();
                cursor = null;
            }
            return Collections.unmodifiableList(referrers);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Only a cursor left open by a failure in the middle of a batch reaches this close.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
