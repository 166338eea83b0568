/*
 * Builder type for the views that show the add-fulfillment screens.
 */
package com.squareup.transaction.fulfillment.addfulfillment

import com.squareup.workflow.pos.PosViewBuilder

interface AddFulfillmentViewFactory : PosViewBuilder
