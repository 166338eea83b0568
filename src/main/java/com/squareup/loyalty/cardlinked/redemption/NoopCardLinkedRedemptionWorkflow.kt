/*
 * Supplies a CardLinkedRedemptionWorkflow in logged-in scope whose interface methods are all
 * delegated to the object from allMethodsThrowUnsupportedOperation, built from the interface class
 * and a message saying the workflow is unavailable.
 */
package com.squareup.loyalty.cardlinked.redemption

import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow
import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * No boundType is given, so Anvil binds it to its only supertype.
 */
@ContributesBinding(scope = LoggedInScope::class)
class NoopCardLinkedRedemptionWorkflow @Inject constructor() :
    CardLinkedRedemptionWorkflow by allMethodsThrowUnsupportedOperation(
        CardLinkedRedemptionWorkflow::class.java,
        "CardLinkedRedemptionWorkflow is not available on this vertical."
    )
