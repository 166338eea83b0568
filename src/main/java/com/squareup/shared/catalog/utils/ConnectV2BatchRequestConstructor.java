/*
 * Turns catalog objects into Connect V2 batch requests: upserts carry the objects' backing protos
 * in a single batch under a newly generated idempotency key, deletes carry only their ids.
 */
package com.squareup.shared.catalog.utils;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectBatch;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Builds the Connect V2 batch requests that queue local writes for the server. */
public final class ConnectV2BatchRequestConstructor {
    private ConnectV2BatchRequestConstructor() {
    }

    /** One batch holding every object, in order, under a fresh idempotency key. */
    public static BatchUpsertCatalogObjectsRequest constructBatchUpsertRequest(
        Collection<? extends CatalogConnectV2Object> objects) {
        // Sized to the input; an empty collection still yields one batch, with no objects.
        List<CatalogObject> backingObjects = new ArrayList<>(objects.size());
        for (CatalogConnectV2Object object : objects) {
            backingObjects.add(object.getBackingObject());
        }
        List<CatalogObjectBatch> batches = new ArrayList<>();
        // All objects go into this one batch, whatever their number; nothing here splits them.
        batches.add(new CatalogObjectBatch.Builder().objects(backingObjects).build());
        return new BatchUpsertCatalogObjectsRequest.Builder()
            .idempotency_key(UUID.generateId())
            .batches(batches)
            .build();
    }

    /** Deletes the objects by id, in order. */
    public static BatchDeleteCatalogObjectsRequest constructBatchDeleteRequest(
        Collection<? extends CatalogConnectV2Object> objects) {
        // Ids keep the collection's iteration order; an empty collection gives a request with no
        // ids.
        List<String> ids = new ArrayList<>(objects.size());
        for (CatalogConnectV2Object object : objects) {
            ids.add(object.getId());
        }
        return new BatchDeleteCatalogObjectsRequest.Builder().object_ids(ids).build();
    }
}
