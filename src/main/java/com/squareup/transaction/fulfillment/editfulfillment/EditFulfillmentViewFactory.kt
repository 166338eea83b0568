/*
 * Gives PosViewBuilder a distinct type of its own without adding any members.
 */
package com.squareup.transaction.fulfillment.editfulfillment

import com.squareup.workflow.pos.PosViewBuilder

interface EditFulfillmentViewFactory : PosViewBuilder
