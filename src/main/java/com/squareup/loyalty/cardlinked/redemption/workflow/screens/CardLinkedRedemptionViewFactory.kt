/*
 * A PosViewBuilder subtype that declares no members of its own.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import com.squareup.workflow.pos.PosViewBuilder

interface CardLinkedRedemptionViewFactory : PosViewBuilder
