package com.squareup.shared.catalog.utils;

/** Groups catalog discounts; the logged-in scope provides its factory. */
public final class DiscountBundle {
    private DiscountBundle() {
    }

    public static final class Factory {
    }
}
