/*
 * Assembles RealEditCustomerWorkflow from twenty-two collaborators. These are child workflows for
 * list picking, group choice, address, date picking, phone editing, the contact book and
 * permissions, plus loaders, the rolodex service helper, analytics, resources, date and phone
 * formatting, and permission and feature checks. The constructor stores one provider per
 * collaborator. get() resolves all of them on each call and forwards the values positionally to
 * newInstance(), which calls the workflow constructor. create() is the static way to obtain the
 * factory, and newInstance() lets callers that already hold the values skip the providers.
 */
package com.squareup.ui.crm.edit;

import com.squareup.address.workflow.AddressWorkflow;
import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.groups.choose.ChooseGroupsWorkflow;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.listpicker.ListPickerWorkflow;
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissionworkflow.PermissionWorkflow1;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.MaybeContactAddressBookEnabled;
import com.squareup.ui.crm.edit.contactbook.ContactBookWorkflow;
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneWorkflow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

import org.threeten.bp.LocalDate;

public final class RealEditCustomerWorkflow_Factory implements Factory<RealEditCustomerWorkflow> {
  /**
   * The seven child-workflow providers come first and reach the RealEditCustomerWorkflow
   * constructor in this same order.
   */
  private final Provider<ListPickerWorkflow> listPickerWorkflowProvider;

  private final Provider<ChooseGroupsWorkflow> chooseGroupsWorkflowProvider;

  private final Provider<AddressWorkflow> addressWorkflowProvider;

  private final Provider<NohoDatePickerDialogWorkflow> datePickerWorkflowProvider;

  private final Provider<EditCustomerPhoneWorkflow> phoneWorkflowProvider;

  private final Provider<ContactBookWorkflow> contactBookWorkflowProvider;

  private final Provider<PermissionWorkflow1> permissionWorkflowProvider;

  /**
   * RolodexGroupLoader is also injected into RealEditCustomerWorkflowRunner by its factory;
   * whether both receive the same loader depends on how that type is bound.
   */
  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  private final Provider<RolodexMerchantLoader> merchantLoaderProvider;

  /**
   * Named rolodexProvider here but passed to newInstance() as the rolodexHelper parameter; the
   * mapping is by position, not by name.
   */
  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2RunnerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  /**
   * Supplies the MerchantCountryCodeProvider object itself, not a country code, so the workflow
   * receives that object rather than a resolved value.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  /**
   * Read once per get() call, so each workflow receives whatever LocalDate this provider returns
   * at the moment the workflow is built.
   */
  private final Provider<LocalDate> nowDateProvider;

  /**
   * This field and the next share the type Provider<DateFormat>, so only their position tells them
   * apart. Swapping them in the constructor, get() or newInstance() would still compile but would
   * hand the workflow the other format.
   */
  private final Provider<DateFormat> longFormNoYearProvider;

  private final Provider<DateFormat> longFormProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<MaybeContactAddressBookEnabled> contactBookEnabledProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  /**
   * Features is the last argument. Adding a collaborator means extending the fields, the
   * constructor, get(), create() and newInstance() all at the same position.
   */
  private final Provider<Features> featuresProvider;

  /**
   * Only stores the twenty-two providers and calls none of them, so a factory can be created
   * before its collaborators can be built.
   */
  public RealEditCustomerWorkflow_Factory(
      Provider<ListPickerWorkflow> listPickerWorkflowProvider,
      Provider<ChooseGroupsWorkflow> chooseGroupsWorkflowProvider,
      Provider<AddressWorkflow> addressWorkflowProvider,
      Provider<NohoDatePickerDialogWorkflow> datePickerWorkflowProvider,
      Provider<EditCustomerPhoneWorkflow> phoneWorkflowProvider,
      Provider<ContactBookWorkflow> contactBookWorkflowProvider,
      Provider<PermissionWorkflow1> permissionWorkflowProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<RolodexMerchantLoader> merchantLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<MaybeX2SellerScreenRunner> x2RunnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<LocalDate> nowDateProvider,
      Provider<DateFormat> longFormNoYearProvider,
      Provider<DateFormat> longFormProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MaybeContactAddressBookEnabled> contactBookEnabledProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Features> featuresProvider) {
    // Assignments mirror the parameter list one to one, and each field is final, so the providers
    // cannot be replaced after construction.
    this.listPickerWorkflowProvider = listPickerWorkflowProvider;
    this.chooseGroupsWorkflowProvider = chooseGroupsWorkflowProvider;
    this.addressWorkflowProvider = addressWorkflowProvider;
    this.datePickerWorkflowProvider = datePickerWorkflowProvider;
    this.phoneWorkflowProvider = phoneWorkflowProvider;
    this.contactBookWorkflowProvider = contactBookWorkflowProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.merchantLoaderProvider = merchantLoaderProvider;
    this.rolodexProvider = rolodexProvider;
    this.x2RunnerProvider = x2RunnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.nowDateProvider = nowDateProvider;
    this.longFormNoYearProvider = longFormNoYearProvider;
    this.longFormProvider = longFormProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.contactBookEnabledProvider = contactBookEnabledProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealEditCustomerWorkflow get() {
    // Resolves every provider afresh on each call, left to right in field order, and builds a new
    // RealEditCustomerWorkflow. The factory keeps no instance, so sharing of collaborators depends
    // on the providers' own scoping.
    return newInstance(
        listPickerWorkflowProvider.get(),
        chooseGroupsWorkflowProvider.get(),
        addressWorkflowProvider.get(),
        datePickerWorkflowProvider.get(),
        phoneWorkflowProvider.get(),
        contactBookWorkflowProvider.get(),
        permissionWorkflowProvider.get(),
        groupLoaderProvider.get(),
        merchantLoaderProvider.get(),
        rolodexProvider.get(),
        x2RunnerProvider.get(),
        analyticsProvider.get(),
        resProvider.get(),
        merchantCountryCodeProvider.get(),
        nowDateProvider.get(),
        longFormNoYearProvider.get(),
        longFormProvider.get(),
        phoneNumberHelperProvider.get(),
        contactBookEnabledProvider.get(),
        permissionCheckerProvider.get(),
        passcodeEmployeeManagementProvider.get(),
        featuresProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Its parameter order must match the
   * constructor's, which matters most for the two DateFormat providers, since those could be
   * swapped without a compile error.
   */
  public static RealEditCustomerWorkflow_Factory create(
      Provider<ListPickerWorkflow> listPickerWorkflowProvider,
      Provider<ChooseGroupsWorkflow> chooseGroupsWorkflowProvider,
      Provider<AddressWorkflow> addressWorkflowProvider,
      Provider<NohoDatePickerDialogWorkflow> datePickerWorkflowProvider,
      Provider<EditCustomerPhoneWorkflow> phoneWorkflowProvider,
      Provider<ContactBookWorkflow> contactBookWorkflowProvider,
      Provider<PermissionWorkflow1> permissionWorkflowProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<RolodexMerchantLoader> merchantLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<MaybeX2SellerScreenRunner> x2RunnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<LocalDate> nowDateProvider,
      Provider<DateFormat> longFormNoYearProvider,
      Provider<DateFormat> longFormProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MaybeContactAddressBookEnabled> contactBookEnabledProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Features> featuresProvider) {
    return new RealEditCustomerWorkflow_Factory(
        listPickerWorkflowProvider,
        chooseGroupsWorkflowProvider,
        addressWorkflowProvider,
        datePickerWorkflowProvider,
        phoneWorkflowProvider,
        contactBookWorkflowProvider,
        permissionWorkflowProvider,
        groupLoaderProvider,
        merchantLoaderProvider,
        rolodexProvider,
        x2RunnerProvider,
        analyticsProvider,
        resProvider,
        merchantCountryCodeProvider,
        nowDateProvider,
        longFormNoYearProvider,
        longFormProvider,
        phoneNumberHelperProvider,
        contactBookEnabledProvider,
        permissionCheckerProvider,
        passcodeEmployeeManagementProvider,
        featuresProvider);
  }

  /**
   * Some parameter names here differ from the field names (rolodexHelper, merchantCountryCode),
   * but arguments are matched by position. Keep the order aligned with the
   * RealEditCustomerWorkflow constructor, which receives them unchanged in this sequence.
   */
  public static RealEditCustomerWorkflow newInstance(
      ListPickerWorkflow listPickerWorkflow,
      ChooseGroupsWorkflow chooseGroupsWorkflow,
      AddressWorkflow addressWorkflow,
      NohoDatePickerDialogWorkflow datePickerWorkflow,
      EditCustomerPhoneWorkflow phoneWorkflow,
      ContactBookWorkflow contactBookWorkflow,
      PermissionWorkflow1 permissionWorkflow,
      RolodexGroupLoader groupLoader,
      RolodexMerchantLoader merchantLoader,
      RolodexServiceHelper rolodexHelper,
      MaybeX2SellerScreenRunner x2Runner,
      Analytics analytics,
      Res res,
      MerchantCountryCodeProvider merchantCountryCode,
      LocalDate nowDate,
      DateFormat longFormNoYear,
      DateFormat longForm,
      PhoneNumberHelper phoneNumberHelper,
      MaybeContactAddressBookEnabled contactBookEnabled,
      DirectoryPermissionChecker permissionChecker,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      Features features) {
    // The two DateFormat arguments go in as longFormNoYear and then longForm; the constructor
    // distinguishes them only by position.
    return new RealEditCustomerWorkflow(
        listPickerWorkflow,
        chooseGroupsWorkflow,
        addressWorkflow,
        datePickerWorkflow,
        phoneWorkflow,
        contactBookWorkflow,
        permissionWorkflow,
        groupLoader,
        merchantLoader,
        rolodexHelper,
        x2Runner,
        analytics,
        res,
        merchantCountryCode,
        nowDate,
        longFormNoYear,
        longForm,
        phoneNumberHelper,
        contactBookEnabled,
        permissionChecker,
        passcodeEmployeeManagement,
        features);
  }
}
