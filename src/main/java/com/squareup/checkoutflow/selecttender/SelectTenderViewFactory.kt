/*
 * Marks the view builder that shows the select tender screen.
 */
package com.squareup.checkoutflow.selecttender

import com.squareup.workflow.pos.PosViewBuilder

interface SelectTenderViewFactory : PosViewBuilder
