/*
 * Combines the builders that edit-customer views need (the internal edit-customer views plus
 * groups, address, date picker, list picker and system permissions) into one
 * OverridingPosViewBuilder, and exposes it as EditCustomerViewFactory.
 */
package com.squareup.ui.crm.edit

import com.squareup.address.workflow.AddressViewBuilder
import com.squareup.crm.groups.GroupsViewFactory
import com.squareup.dagger.ActivityScope
import com.squareup.listpicker.ListPickerViewBuilder
import com.squareup.noho.datepicker.NohoDatePickerDialogViewBuilder
import com.squareup.systempermissions.workflow.SystemPermissionsViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound in the activity scope, so injecting EditCustomerViewFactory there yields this builder; the
 * constructor hands all six injected builders straight to the superclass.
 */
@ContributesBinding(ActivityScope::class, boundType = EditCustomerViewFactory::class)
class RealEditCustomerViewFactory @Inject constructor(
  editCustomerInternalViewFactory: EditCustomerInternalViewFactory,
  groupsViewFactory: GroupsViewFactory,
  addressViewBuilder: AddressViewBuilder,
  datePickerViewBuilder: NohoDatePickerDialogViewBuilder,
  listPickerViewBuilder: ListPickerViewBuilder,
  systemPermissionsViewBuilder: SystemPermissionsViewBuilder
) : OverridingPosViewBuilder(
  editCustomerInternalViewFactory,
  groupsViewFactory,
  addressViewBuilder,
  datePickerViewBuilder,
  listPickerViewBuilder,
  systemPermissionsViewBuilder
), EditCustomerViewFactory
