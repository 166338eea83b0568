package com.squareup.loyalty.enrollment

import com.squareup.workflow.pos.PosViewBuilder

/** No-op implementation of [LoyaltyEnrollmentViewFactory] interface. */
class NoopLoyaltyEnrollmentViewFactory : LoyaltyEnrollmentViewFactory, PosViewBuilder by PosViewBuilder.EMPTY
