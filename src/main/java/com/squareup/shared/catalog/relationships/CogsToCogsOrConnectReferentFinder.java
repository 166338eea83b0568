/*
 * Reads from the references table the IDs of the objects that one catalog object refers to, and
 * turns each cursor row into a sync ObjectId. The model type and the related types are first
 * turned into their integer values, the related types through
 * RelationshipManager.modelTypeValuesFromModelTypes, before ReferencesTable runs the query.
 * RelationshipManager calls this only after a referrer lookup for the same object returned
 * nothing.
 */
package com.squareup.shared.catalog.relationships;

import com.squareup.api.items.Type;
import com.squareup.shared.catalog.ReferencesTable;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;

public class CogsToCogsOrConnectReferentFinder implements ReferentFinder {

    private final DatabaseHelper helper;

    public CogsToCogsOrConnectReferentFinder(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public List<ObjectId> findAllReferentIds(
            CatalogModelObjectType modelType,
            String objectId,
            List<CatalogModelObjectType> relatedTypes) {
        SQLDatabase db = helper.getReadableDatabase();
        SQLCursor cursor = null;
        try {
            int modelTypeLex = modelType.getValue();
            List<Integer> relatedTypesLex = RelationshipManager.modelTypeValuesFromModelTypes(
                    relatedTypes);
            cursor = ReferencesTable.instance().findAllReferentIds(db, modelTypeLex, relatedTypesLex, objectId);

            final List<ObjectId> referents = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Column 0 holds the integer type value, which is mapped back to a Type enum
                // constant.
                final ObjectType protoObjectType = new ObjectType.Builder()
                        .type(Type.fromValue(cursor.getInt(0)))
                        .build();
                // Column 1 holds the referent's string ID.
                final ObjectId.Builder objectIdBuilder = new ObjectId.Builder()
                        .type(protoObjectType)
                        .id(cursor.getString(1));

                // Checking for null in the token column, because not all references will have them.
                if (!cursor.isNull(2) && !cursor.getString(2).isEmpty()) {
                    // An empty token is handled like a missing one, so v3_token stays unset in
                    // both cases.
                    objectIdBuilder.v3_token(cursor.getString(2));
                }

                referents.add(objectIdBuilder.build());
            }

            // A query with no matching rows gives an empty read-only list, never null.
            return Collections.unmodifiableList(referents);
        } finally {
            // The cursor is still null if converting the types or building the query throws, so it
            // is checked before closing.
            if (cursor != null)
                cursor.close();
        }
    }
}
