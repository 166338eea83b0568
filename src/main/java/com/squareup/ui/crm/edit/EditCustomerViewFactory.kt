/*
 * Marker view-builder type for edit-customer views, with no members of its own.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow.pos.PosViewBuilder

interface EditCustomerViewFactory : PosViewBuilder
