/*
 * Same props and output as CardLinkedRedemptionWorkflow, but renders one
 * CardLinkedRedemptionScreen instead of a layer map.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow

import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionScreen
import com.squareup.workflow.Workflow

interface InnerCardLinkedRedemptionWorkflow :
    Workflow<CardLinkedRedemptionProps, CardLinkedRedemptionOutput, CardLinkedRedemptionScreen>
