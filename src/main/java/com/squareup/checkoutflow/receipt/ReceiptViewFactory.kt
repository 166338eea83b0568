/*
 * Receipt-specific view builder type; it adds no members to PosViewBuilder.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.workflow.pos.PosViewBuilder

interface ReceiptViewFactory : PosViewBuilder
