/*
 * View builder type for loyalty enrollment; it adds nothing to PosViewBuilder.
 */
package com.squareup.loyalty.enrollment

import com.squareup.workflow.pos.PosViewBuilder

interface LoyaltyEnrollmentViewFactory : PosViewBuilder
