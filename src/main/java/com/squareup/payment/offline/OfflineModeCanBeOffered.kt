/*
 * Declares a single yes/no check of whether offline mode can be offered.
 */
package com.squareup.payment.offline

public interface OfflineModeCanBeOffered {
    public abstract fun value(): Boolean
}
