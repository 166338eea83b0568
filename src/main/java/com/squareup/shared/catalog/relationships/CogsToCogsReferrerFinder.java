/*
 * Finds the catalog objects that refer to given objects, either as bare ObjectIds or as fully
 * decoded model objects, by querying ReferencesTable on a readable database from the shared
 * DatabaseHelper. findAllReferrerIds maps the type and id columns of each row into an ObjectId
 * with no token. findReferrers splits the referent IDs into batches and runs one query per batch.
 * It decodes each row's blob as an ObjectWrapper, which the referrer's CatalogObjectType turns
 * into a model object. RelationshipManager uses this finder unless the referent is a category and
 * the connect-categories flag is on.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;
import shadow.com.squareup.api.sync.ObjectWrapper;

public class CogsToCogsReferrerFinder implements ReferrerFinder {

    // Maximum number of referent IDs queried at once.
    private static final int MAX_BATCH_SIZE = 997;

    private final DatabaseHelper helper;

    public CogsToCogsReferrerFinder(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public List<ObjectId> findAllReferrerIds(
            CatalogModelObjectType modelType,
            String objectId,
            List<CatalogModelObjectType> relatedTypes) {
        SQLDatabase db = helper.getReadableDatabase();
        SQLCursor cursor = null;
        try {
            // Here raw model type values go to the query, while findReferrers passes proto type
            // values.
            int modelTypeLex = modelType.getValue();
            List<Integer> relatedTypesLex = RelationshipManager.modelTypeValuesFromModelTypes(
                    relatedTypes);
            cursor = ReferencesTable.instance().findAllReferrerIds(db, modelTypeLex, relatedTypesLex, objectId);

            final List<ObjectId> referrers = new ArrayList<>();
            while (cursor.moveToNext()) {
                final ObjectType protoObjectType = new ObjectType.Builder()
                        .type(Type.fromValue(cursor.getInt(0)))
                        .build();
                final ObjectId.Builder objectIdBuilder = new ObjectId.Builder()
                        .type(protoObjectType)
                        .id(cursor.getString(1));

                referrers.add(objectIdBuilder.build());
            }

            return Collections.unmodifiableList(referrers);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    @Override
    public <T extends CatalogModelObject<?>> List<T> findReferrers(
            CatalogModelRelation relation,
            List<String> referentIds) {
        SQLDatabase db = helper.getReadableDatabase();
        SQLCursor cursor = null;
        try {
            // Both relation types are converted through CatalogObjectType.Adapter into proto type
            // values before querying.
            final int referrerTypeLex = CatalogObjectType.Adapter.typeFromModelType(
                    relation.referrerType).getProtoTypeValue();
            final int referentTypeLex = CatalogObjectType.Adapter.typeFromModelType(
                    relation.referentType).getProtoTypeValue();

            final List<T> referrers = new ArrayList<>();
            // An empty referentIds list skips the loop and returns an empty list without running
            // any query.
            for (int offset = 0; offset < referentIds.size(); offset += MAX_BATCH_SIZE) {
                // Caps the last batch at what remains; with offset 1994 of 2000 IDs, limit is 6.
                int limit = Math.min(referentIds.size() - offset, MAX_BATCH_SIZE);
                // subList is a view of the caller's list, so that list must not change
                // structurally during the call.
                List<String> batch = referentIds.subList(offset, offset + limit);

                cursor = ReferencesTable.instance()
                        .findReferrers(db, referrerTypeLex, referentTypeLex, batch);

                while (cursor.moveToNext()) {
                    final byte[] protoBytes = cursor.getBlob(0);
                    // A blob that fails to decode throws IOException, which is caught below and
                    // rethrown unchecked.
                    final ObjectWrapper wrapper = ObjectWrapper.ADAPTER.decode(protoBytes);

                    @SuppressWarnings("unchecked")
                    T referrer = (T) CatalogObjectType.Adapter.typeFromModelType(relation.referrerType).newObjectFromWrapper(wrapper);
                    referrers.add(referrer);
                }
                // Closing and nulling after each batch lets the next batch open a fresh cursor and
                // keeps the finally block from closing this one again.
                cursor.close();
                cursor = null;
            }
            return Collections.unmodifiableList(referrers);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Only a cursor left open by a failure in the middle of a batch reaches this close.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
