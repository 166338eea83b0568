/*
 * Produces RealEditCustomerViewFactory objects from six view-building collaborators: the internal
 * edit-customer view factory, the groups view factory, and builders for address, date picker, list
 * picker and system permission views. The constructor only stores the six providers. get()
 * resolves each of them once per call and forwards the results, in declaration order, to
 * newInstance(), which calls the RealEditCustomerViewFactory constructor. create() is the static
 * entry point that wires providers into a new factory.
 */
package com.squareup.ui.crm.edit;

import com.squareup.address.workflow.AddressViewBuilder;
import com.squareup.crm.groups.GroupsViewFactory;
import com.squareup.listpicker.ListPickerViewBuilder;
import com.squareup.noho.datepicker.NohoDatePickerDialogViewBuilder;
import com.squareup.systempermissions.workflow.SystemPermissionsViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditCustomerViewFactory_Factory
    implements Factory<RealEditCustomerViewFactory> {
  /**
   * Every field is final and assigned only in the constructor, so a factory's providers never
   * change after creation.
   */
  private final Provider<EditCustomerInternalViewFactory> editCustomerInternalViewFactoryProvider;

  private final Provider<GroupsViewFactory> groupsViewFactoryProvider;

  private final Provider<AddressViewBuilder> addressViewBuilderProvider;

  private final Provider<NohoDatePickerDialogViewBuilder> datePickerViewBuilderProvider;

  private final Provider<ListPickerViewBuilder> listPickerViewBuilderProvider;

  private final Provider<SystemPermissionsViewBuilder> systemPermissionsViewBuilderProvider;

  public RealEditCustomerViewFactory_Factory(
      Provider<EditCustomerInternalViewFactory> editCustomerInternalViewFactoryProvider,
      Provider<GroupsViewFactory> groupsViewFactoryProvider,
      Provider<AddressViewBuilder> addressViewBuilderProvider,
      Provider<NohoDatePickerDialogViewBuilder> datePickerViewBuilderProvider,
      Provider<ListPickerViewBuilder> listPickerViewBuilderProvider,
      Provider<SystemPermissionsViewBuilder> systemPermissionsViewBuilderProvider) {
    this.editCustomerInternalViewFactoryProvider = editCustomerInternalViewFactoryProvider;
    this.groupsViewFactoryProvider = groupsViewFactoryProvider;
    this.addressViewBuilderProvider = addressViewBuilderProvider;
    this.datePickerViewBuilderProvider = datePickerViewBuilderProvider;
    this.listPickerViewBuilderProvider = listPickerViewBuilderProvider;
    this.systemPermissionsViewBuilderProvider = systemPermissionsViewBuilderProvider;
  }

  @Override
  public RealEditCustomerViewFactory get() {
    // Each call resolves all six providers again and builds a fresh RealEditCustomerViewFactory.
    // Nothing is cached here, so reuse of the pieces depends on how the providers themselves are
    // scoped.
    return newInstance(
        editCustomerInternalViewFactoryProvider.get(),
        groupsViewFactoryProvider.get(),
        addressViewBuilderProvider.get(),
        datePickerViewBuilderProvider.get(),
        listPickerViewBuilderProvider.get(),
        systemPermissionsViewBuilderProvider.get());
  }

  public static RealEditCustomerViewFactory_Factory create(
      Provider<EditCustomerInternalViewFactory> editCustomerInternalViewFactoryProvider,
      Provider<GroupsViewFactory> groupsViewFactoryProvider,
      Provider<AddressViewBuilder> addressViewBuilderProvider,
      Provider<NohoDatePickerDialogViewBuilder> datePickerViewBuilderProvider,
      Provider<ListPickerViewBuilder> listPickerViewBuilderProvider,
      Provider<SystemPermissionsViewBuilder> systemPermissionsViewBuilderProvider) {
    // Stores the providers without calling them, so no collaborator is resolved until get() runs.
    return new RealEditCustomerViewFactory_Factory(
        editCustomerInternalViewFactoryProvider,
        groupsViewFactoryProvider,
        addressViewBuilderProvider,
        datePickerViewBuilderProvider,
        listPickerViewBuilderProvider,
        systemPermissionsViewBuilderProvider);
  }

  /**
   * Arguments are forwarded positionally, in parameter order, to the RealEditCustomerViewFactory
   * constructor. Callers holding ready-made collaborators can use this to bypass the providers
   * entirely.
   */
  public static RealEditCustomerViewFactory newInstance(
      EditCustomerInternalViewFactory editCustomerInternalViewFactory,
      GroupsViewFactory groupsViewFactory,
      AddressViewBuilder addressViewBuilder,
      NohoDatePickerDialogViewBuilder datePickerViewBuilder,
      ListPickerViewBuilder listPickerViewBuilder,
      SystemPermissionsViewBuilder systemPermissionsViewBuilder) {
    return new RealEditCustomerViewFactory(
        editCustomerInternalViewFactory,
        groupsViewFactory,
        addressViewBuilder,
        datePickerViewBuilder,
        listPickerViewBuilder,
        systemPermissionsViewBuilder);
  }
}
