/*
 * Adapts a catalog product set to ProductSetFacade. Quantities, ids and flags pass straight
 * through, and each product id list is turned into ObjectIdFacade wrappers. All three list getters
 * share one helper, so each call builds a new list and never returns null.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.catalog.models.CatalogProductSet;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Wrapper/Adaptor class for ProductSet.
 */
public class ProductSetWrapper implements ProductSetFacade {
    /**
     * Source of every value; the wrapper holds no other state.
     */
    private CatalogProductSet catalogProductSet;
    public ProductSetWrapper(CatalogProductSet catalogProductSet) {
        this.catalogProductSet = catalogProductSet;
    }

    @Nullable
    @Override
    public BigDecimal getEffectiveMax() {
        // Nullable bounds are passed on unchanged, so callers must handle null here and in the
        // quantity getters below.
        return catalogProductSet.getEffectiveMax();
    }

    @Nullable
    @Override
    public BigDecimal getEffectiveMin() {
        return catalogProductSet.getEffectiveMin();
    }

    @Override
    public String getId() {
        return catalogProductSet.getId();
    }

    @Override
    public List<ObjectIdFacade> getProducts() {
        // The returned list is new on each call, so changing it leaves the product set untouched.
        return transformObjectIds(catalogProductSet.getProducts());
    }

    @Override
    public List<ObjectIdFacade> getProductsAll() {
        return transformObjectIds(catalogProductSet.getProductsAll());
    }

    @Override
    public List<ObjectIdFacade> getProductsAny() {
        return transformObjectIds(catalogProductSet.getProductsAny());
    }

    @Nullable
    @Override
    public BigDecimal getQuantity() {
        return catalogProductSet.getQuantity();
    }

    @Nullable
    @Override
    public BigDecimal getQuantityExact() {
        return catalogProductSet.getQuantityExact();
    }

    @Nullable
    @Override
    public BigDecimal getQuantityMin() {
        return catalogProductSet.getQuantityMin();
    }

    @Override
    public boolean hasProductsAll() {
        // Reads the catalog flag directly rather than checking getProductsAll, which gives an
        // empty list even when the source list is null.
        return catalogProductSet.hasProductsAll();
    }

    @Override
    public boolean hasProductsAny() {
        return catalogProductSet.hasProductsAny();
    }

    @Override
    public boolean isExact() {
        return catalogProductSet.isExact();
    }

    @Override
    public boolean isGreedy() {
        return catalogProductSet.isGreedy();
    }

    @Override
    public boolean isMin() {
        return catalogProductSet.isMin();
    }

    @Override
    public boolean applyToCustomAmount() {
        // The facade name differs from the catalog accessor it reads, isAppliesToCustomAmount.
        return catalogProductSet.isAppliesToCustomAmount();
    }

    @Override
    public boolean getFlagAllProducts() {
        // Reports the catalog's all-products flag, which is separate from the productsAll id list.
        return catalogProductSet.getAllProducts();
    }

    @Override
    public boolean isProductAllTokensBeenCascadeDelete() {
        return catalogProductSet.isProductAllTokensBeenCascadeDelete();
    }

    /**
     * Wraps each ObjectId as an ObjectIdFacade; a null list yields an empty list.
     */
    private List<ObjectIdFacade> transformObjectIds(@Nullable List<ObjectId> products) {
        // Built before the null check so that the null case still returns a fresh mutable list.
        List<ObjectIdFacade> facades = new ArrayList<>();
        if (products == null) {
            return facades;
        }
        for (ObjectId objectId: products) {
            // One wrapper per id, in source order; duplicates are kept.
            facades.add(new ObjectIdWrapper(objectId));
        }
        return facades;
    }
}
