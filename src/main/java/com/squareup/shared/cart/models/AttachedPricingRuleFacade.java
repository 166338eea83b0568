package com.squareup.shared.cart.models;

import java.util.Objects;

/** {@link AttachedPricingRuleFacade} describes a pricing rule attached to a cart.
 */
public abstract class AttachedPricingRuleFacade {

    public static final long UNSET_VERSION = 0L;

    public abstract String getRuleId();

    /**
     * If the rule does not have a version, version 0
     * (i.e. {@link #UNSET_VERSION}, which is not a valid version value)
     * will be used instead.
     */
    public abstract long getVersion();

    public abstract int getQuantity();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AttachedPricingRuleFacade that = (AttachedPricingRuleFacade) o;

        // Quantity is left out of equality, so two attachments of the same rule and version with
        // different quantities count as one in a Set, such as the cart's attached rules.
        return getRuleId().equals(that.getRuleId()) && getVersion() == that.getVersion();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares; keep the two in step.
        return Objects.hash(getRuleId(), getVersion());
    }

    @Override public String toString() {
        // UNSET_VERSION prints as "null" rather than 0, since 0 is not a real version.
        return String.format("{ rule_id: %s, version: %s, backing_type: %s, quantity: %d }",
                getRuleId(),
                getVersion() == UNSET_VERSION ? null : getVersion(),
                getClass().getSimpleName(),
                getQuantity());
    }
}
