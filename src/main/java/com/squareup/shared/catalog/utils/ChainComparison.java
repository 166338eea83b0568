package com.squareup.shared.catalog.utils;

/**
 * Compares objects field by field: the first comparison that is not equal decides the result, and
 * later ones are skipped.
 */
public final class ChainComparison {
    private final int result;

    private ChainComparison(int result) {
        this.result = result;
    }

    public static ChainComparison start() {
        return new ChainComparison(0);
    }

    /** Both values must be non-null. */
    public <T extends Comparable<? super T>> ChainComparison compare(T left, T right) {
        if (result != 0) {
            return this;
        }
        return new ChainComparison(left.compareTo(right));
    }

    public ChainComparison compare(int left, int right) {
        if (result != 0) {
            return this;
        }
        return new ChainComparison(Integer.compare(left, right));
    }

    /** Like compare, but null values are allowed and order before every non-null value. */
    public <T extends Comparable<? super T>> ChainComparison compareWithNull(T left, T right) {
        if (result != 0) {
            return this;
        }
        if (left == null || right == null) {
            return new ChainComparison(left == right ? 0 : (left == null ? -1 : 1));
        }
        return new ChainComparison(left.compareTo(right));
    }

    /** Negative, zero or positive, as for Comparable.compareTo. */
    public int result() {
        return result;
    }
}
