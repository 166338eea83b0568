/*
 * Holds 42 optional on/off switches as an immutable protobuf message for the Wire library, and
 * lets the same message travel through Android parcels. Values come in through the nested Builder,
 * or through the adapter's decode, which reads tagged booleans into a Builder and then builds.
 * encode and encodedSize walk the same tag list back out, and bytes for tags not declared here
 * travel along as unknown fields. A null field means the switch was never set: populateDefaults
 * turns every null into false, and overlay lays another message's non-null values over this one.
 * Both return this when nothing changes; otherwise they start from newBuilder, so this message's
 * unknown fields survive.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class Invoices extends AndroidMessage<Invoices, Invoices.Builder> implements PopulatesDefaults<Invoices>, OverlaysMessage<Invoices>  {
  /**
   * The single adapter instance does the encoding, decoding, sizing and redaction for this type,
   * and the constructor hands it to the Message superclass. It must stay declared above CREATOR
   * because CREATOR's initializer reads it by simple name. Java rejects that kind of forward
   * reference at compile time, so moving it below would stop the class from compiling.
   */
  public static final ProtoAdapter<Invoices> ADAPTER = new ProtoAdapter_Invoices();

  /**
   * The creator built from ADAPTER rebuilds instances when they are read back from an Android
   * Parcel. Parcelling therefore goes through the same tag list and adapter as ordinary encoding,
   * and unknown fields travel with it.
   */
  public static final Parcelable.Creator<Invoices> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * This is the fixed version number for Java serialization. Changing it makes forms serialized
   * under the old value fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 0L;

  /**
   * This is the root of the default chain: every other DEFAULT_ constant below is assigned from
   * the one just above it, so each of them resolves to false. Autoboxing turns false into
   * Boolean.FALSE, so all 42 constants refer to the same object. Changing this literal alone
   * changes every default that populateDefaults applies.
   */
  public static final Boolean DEFAULT_INVOICE_PREVIEW_ANDROID = false;

  /**
   * Each alias reads the constant declared just above it. A static initializer may not read a
   * static field by simple name before that field's declaration, so moving an alias above its
   * source would fail to compile.
   */
  public static final Boolean DEFAULT_INVOICE_EVENT_HISTORY_ANDROID = DEFAULT_INVOICE_PREVIEW_ANDROID;

  public static final Boolean DEFAULT_FILE_ATTACHMENT_ANDROID = DEFAULT_INVOICE_EVENT_HISTORY_ANDROID;

  public static final Boolean DEFAULT_MOBILE_ANALYTICS_ANDROID = DEFAULT_FILE_ATTACHMENT_ANDROID;

  public static final Boolean DEFAULT_RECURRING_MOBILE = DEFAULT_MOBILE_ANALYTICS_ANDROID;

  public static final Boolean DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE = DEFAULT_RECURRING_MOBILE;

  public static final Boolean DEFAULT_CUSTOM_SEND_REMINDER_MESSAGE_MOBILE = DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE;

  public static final Boolean DEFAULT_INVOICE_COF_MOBILE = DEFAULT_CUSTOM_SEND_REMINDER_MESSAGE_MOBILE;

  public static final Boolean DEFAULT_AUTOMATIC_PAYMENT_MOBILE = DEFAULT_INVOICE_COF_MOBILE;

  public static final Boolean DEFAULT_AUTOMATIC_REMINDERS_MOBILE = DEFAULT_AUTOMATIC_PAYMENT_MOBILE;

  public static final Boolean DEFAULT_RECURRING_CANCEL_NEXT = DEFAULT_AUTOMATIC_REMINDERS_MOBILE;

  public static final Boolean DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION = DEFAULT_RECURRING_CANCEL_NEXT;

  public static final Boolean DEFAULT_PAYMENT_REQUEST_EDITING = DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION;

  /**
   * Editing one link changes that constant and every constant declared after it, because each of
   * those copies from its predecessor. For example, making this one true would also make the 28
   * constants after it true, while the 13 declared before it stay false.
   */
  public static final Boolean DEFAULT_RECORD_PAYMENT = DEFAULT_PAYMENT_REQUEST_EDITING;

  public static final Boolean DEFAULT_ESTIMATES_FILE_ATTACHMENTS = DEFAULT_RECORD_PAYMENT;

  public static final Boolean DEFAULT_TIMELINE_CTA_LINKING = DEFAULT_ESTIMATES_FILE_ATTACHMENTS;

  public static final Boolean DEFAULT_VISIBLE_PUSH = DEFAULT_TIMELINE_CTA_LINKING;

  public static final Boolean DEFAULT_INVOICE_APP_BANNER = DEFAULT_VISIBLE_PUSH;

  public static final Boolean DEFAULT_ESTIMATE_DEFAULTS_MOBILE = DEFAULT_INVOICE_APP_BANNER;

  public static final Boolean DEFAULT_ALLOW_ARCHIVE = DEFAULT_ESTIMATE_DEFAULTS_MOBILE;

  public static final Boolean DEFAULT_DOWNLOAD_INVOICE = DEFAULT_ALLOW_ARCHIVE;

  public static final Boolean DEFAULT_IPOS_RATING_PROMPT = DEFAULT_DOWNLOAD_INVOICE;

  public static final Boolean DEFAULT_PARTIALLY_PAY_INVOICE = DEFAULT_IPOS_RATING_PROMPT;

  public static final Boolean DEFAULT_PAYMENT_SCHEDULE_REMINDERS = DEFAULT_PARTIALLY_PAY_INVOICE;

  public static final Boolean DEFAULT_ALLOW_PDF_ATTACHMENTS = DEFAULT_PAYMENT_SCHEDULE_REMINDERS;

  public static final Boolean DEFAULT_EDIT_ESTIMATE_FLOW_V2 = DEFAULT_ALLOW_PDF_ATTACHMENTS;

  public static final Boolean DEFAULT_ESTIMATES_PACKAGE_SUPPORT_MOBILE_READONLY = DEFAULT_EDIT_ESTIMATE_FLOW_V2;

  public static final Boolean DEFAULT_ESTIMATES_PACKAGE_EDITING_MOBILE = DEFAULT_ESTIMATES_PACKAGE_SUPPORT_MOBILE_READONLY;

  public static final Boolean DEFAULT_REMOVE_EMAIL_REQUIREMENT = DEFAULT_ESTIMATES_PACKAGE_EDITING_MOBILE;

  public static final Boolean DEFAULT_SUPPORT_PENDING_PAYMENT_STATE = DEFAULT_REMOVE_EMAIL_REQUIREMENT;

  public static final Boolean DEFAULT_ALLOW_AUTOCONVERT_ESTIMATE = DEFAULT_SUPPORT_PENDING_PAYMENT_STATE;

  public static final Boolean DEFAULT_ACCEPT_ACH_PAYMENTS = DEFAULT_ALLOW_AUTOCONVERT_ESTIMATE;

  public static final Boolean DEFAULT_PROGRESS_INVOICES_SCHEDULE_EXPANSION = DEFAULT_ACCEPT_ACH_PAYMENTS;

  public static final Boolean DEFAULT_ALLOW_INVOICES_SETTINGS_IN_SPOS = DEFAULT_PROGRESS_INVOICES_SCHEDULE_EXPANSION;

  public static final Boolean DEFAULT_PREVIEW_AND_ATTACH_CONTRACTS_MOBILE = DEFAULT_ALLOW_INVOICES_SETTINGS_IN_SPOS;

  public static final Boolean DEFAULT_ENABLE_ACH_BETA = DEFAULT_PREVIEW_AND_ATTACH_CONTRACTS_MOBILE;

  public static final Boolean DEFAULT_ALLOW_SURCHARGES = DEFAULT_ENABLE_ACH_BETA;

  public static final Boolean DEFAULT_ENABLE_CUSTOM_FIELDS = DEFAULT_ALLOW_SURCHARGES;

  public static final Boolean DEFAULT_MOBILE_ALLOW_SMS_DELIVERY_METHOD = DEFAULT_ENABLE_CUSTOM_FIELDS;

  public static final Boolean DEFAULT_ACCEPTED_PAYMENT_METHODS = DEFAULT_MOBILE_ALLOW_SMS_DELIVERY_METHOD;

  public static final Boolean DEFAULT_ENABLE_INVOICE_TEMPLATES = DEFAULT_ACCEPTED_PAYMENT_METHODS;

  /**
   * This is the last link: it traces back through 41 assignments to
   * DEFAULT_INVOICE_PREVIEW_ANDROID, so it is false. populateDefaults uses it for tag 60.
   */
  public static final Boolean DEFAULT_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY_METHOD = DEFAULT_ENABLE_INVOICE_TEMPLATES;

  /**
   * Tag 1 is read and written by ProtoAdapter.BOOL. The field is a boxed Boolean so that null can
   * record that the tag never arrived, and null stays distinct from an explicit false in equals,
   * hashCode, toString and encoding. Every field in this class follows the same pattern and
   * differs only in tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoice_preview_android;

  /**
   * Tags 2 and 3 have no field here. decode sends them to readUnknownField, so their bytes are
   * kept in unknownFields and encode writes them back unchanged.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoice_event_history_android;

  /**
   * Tag 5 is not declared either. If it arrives, it takes part in equals and hashCode through
   * unknownFields but never shows up in toString.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean file_attachment_android;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mobile_analytics_android;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean recurring_mobile;

  /**
   * Tag 9 has no field. A message carrying it still round-trips its bytes, but redact drops them
   * together with every other unknown field.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_invoice_linking_mobile;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean custom_send_reminder_message_mobile;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoice_cof_mobile;

  /**
   * Tag 13 is skipped. Its bytes count toward encodedSize only through unknownFields().size().
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic_payment_mobile;

  /**
   * Tag 15 is the largest tag whose key fits in one varint byte: 15 shifted left by 3 gives 120,
   * which is below 128. When set, this field takes 2 bytes on the wire, one for the key and one
   * for the boolean.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic_reminders_mobile;

  /**
   * From tag 16 upward the key needs two varint bytes, because 16 shifted left by 3 gives 128.
   * Each set field from here on therefore takes 3 bytes.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean recurring_cancel_next;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ipos_onboarding_merchant_customization;

  /**
   * Tag 18 is undeclared and is kept only as an unknown field.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean payment_request_editing;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean record_payment;

  /**
   * Tags 21 and 22 are undeclared. overlay never copies them from its argument, because it reads
   * only declared fields.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean estimates_file_attachments;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean timeline_cta_linking;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean visible_push;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoice_app_banner;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean estimate_defaults_mobile;

  /**
   * Tag 28 is undeclared. A message holding only that tag still compares unequal to an empty one,
   * since equals checks unknownFields first.
   */
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_archive;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean download_invoice;

  /**
   * Tags 31 and 32 are undeclared and pass through decode's default branch.
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ipos_rating_prompt;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean partially_pay_invoice;

  /**
   * Tags 35 and 36 are undeclared. populateDefaults leaves any bytes for them untouched, because
   * newBuilder copies unknown fields.
   */
  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean payment_schedule_reminders;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_pdf_attachments;

  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean edit_estimate_flow_v2;

  /**
   * Tag 40 is undeclared and survives decode and encode as unknown bytes.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean estimates_package_support_mobile_readonly;

  /**
   * Tags 42 and 43 are undeclared; no setter or constant exists for them.
   */
  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean estimates_package_editing_mobile;

  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean remove_email_requirement;

  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean support_pending_payment_state;

  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_autoconvert_estimate;

  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_ach_payments;

  /**
   * Tags 49 and 50 are undeclared and are preserved as unknown fields.
   */
  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean progress_invoices_schedule_expansion;

  @WireField(
      tag = 52,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_invoices_settings_in_spos;

  @WireField(
      tag = 53,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean preview_and_attach_contracts_mobile;

  @WireField(
      tag = 54,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_ach_beta;

  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_surcharges;

  @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_custom_fields;

  @WireField(
      tag = 57,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mobile_allow_sms_delivery_method;

  @WireField(
      tag = 58,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accepted_payment_methods;

  @WireField(
      tag = 59,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_invoice_templates;

  /**
   * This is the highest tag, 60. Its key value 480 still fits in two varint bytes, so the field
   * also takes 3 bytes when set. A new field has to be added in the constructor, newBuilder,
   * equals, hashCode, toString, populateDefaults, overlay, the Builder and all three adapter
   * methods. If encode writes a field that encodedSize leaves out, the reported size disagrees
   * with the bytes written.
   */
  @WireField(
      tag = 60,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean estimate_conversion_use_estimate_delivery_method;

  /**
   * Copies each builder field into the matching final field. Boolean is immutable, so later setter
   * calls on the same builder cannot change this instance. Nothing here rejects null, so any field
   * may be null. Callers normally reach this through Builder.build, which supplies the unknown
   * fields.
   */
  public Invoices(Builder builder, ByteString unknownFields) {
    // Handing ADAPTER to the superclass makes the inherited encoding, parcelling and serialization
    // helpers use this class's tag list.
    super(ADAPTER, unknownFields);
    invoice_preview_android = builder.invoice_preview_android;
    invoice_event_history_android = builder.invoice_event_history_android;
    file_attachment_android = builder.file_attachment_android;
    mobile_analytics_android = builder.mobile_analytics_android;
    recurring_mobile = builder.recurring_mobile;
    customer_invoice_linking_mobile = builder.customer_invoice_linking_mobile;
    custom_send_reminder_message_mobile = builder.custom_send_reminder_message_mobile;
    invoice_cof_mobile = builder.invoice_cof_mobile;
    automatic_payment_mobile = builder.automatic_payment_mobile;
    automatic_reminders_mobile = builder.automatic_reminders_mobile;
    recurring_cancel_next = builder.recurring_cancel_next;
    ipos_onboarding_merchant_customization = builder.ipos_onboarding_merchant_customization;
    payment_request_editing = builder.payment_request_editing;
    record_payment = builder.record_payment;
    estimates_file_attachments = builder.estimates_file_attachments;
    timeline_cta_linking = builder.timeline_cta_linking;
    visible_push = builder.visible_push;
    invoice_app_banner = builder.invoice_app_banner;
    estimate_defaults_mobile = builder.estimate_defaults_mobile;
    allow_archive = builder.allow_archive;
    download_invoice = builder.download_invoice;
    ipos_rating_prompt = builder.ipos_rating_prompt;
    partially_pay_invoice = builder.partially_pay_invoice;
    payment_schedule_reminders = builder.payment_schedule_reminders;
    allow_pdf_attachments = builder.allow_pdf_attachments;
    edit_estimate_flow_v2 = builder.edit_estimate_flow_v2;
    estimates_package_support_mobile_readonly = builder.estimates_package_support_mobile_readonly;
    estimates_package_editing_mobile = builder.estimates_package_editing_mobile;
    remove_email_requirement = builder.remove_email_requirement;
    support_pending_payment_state = builder.support_pending_payment_state;
    allow_autoconvert_estimate = builder.allow_autoconvert_estimate;
    accept_ach_payments = builder.accept_ach_payments;
    progress_invoices_schedule_expansion = builder.progress_invoices_schedule_expansion;
    allow_invoices_settings_in_spos = builder.allow_invoices_settings_in_spos;
    preview_and_attach_contracts_mobile = builder.preview_and_attach_contracts_mobile;
    enable_ach_beta = builder.enable_ach_beta;
    allow_surcharges = builder.allow_surcharges;
    enable_custom_fields = builder.enable_custom_fields;
    mobile_allow_sms_delivery_method = builder.mobile_allow_sms_delivery_method;
    accepted_payment_methods = builder.accepted_payment_methods;
    enable_invoice_templates = builder.enable_invoice_templates;
    // All 42 declared fields are assigned above, each from the builder field of the same name, and
    // the unknown fields were already handed to the superclass.
    estimate_conversion_use_estimate_delivery_method = builder.estimate_conversion_use_estimate_delivery_method;
  }

  @Override
  public Builder newBuilder() {
    // Returns a builder holding every field of this message, so calling build() on an unchanged
    // copy gives an equal message. populateDefaults, overlay and redact all start from this copy.
    Builder builder = new Builder();
    builder.invoice_preview_android = invoice_preview_android;
    builder.invoice_event_history_android = invoice_event_history_android;
    builder.file_attachment_android = file_attachment_android;
    builder.mobile_analytics_android = mobile_analytics_android;
    builder.recurring_mobile = recurring_mobile;
    builder.customer_invoice_linking_mobile = customer_invoice_linking_mobile;
    builder.custom_send_reminder_message_mobile = custom_send_reminder_message_mobile;
    builder.invoice_cof_mobile = invoice_cof_mobile;
    builder.automatic_payment_mobile = automatic_payment_mobile;
    builder.automatic_reminders_mobile = automatic_reminders_mobile;
    builder.recurring_cancel_next = recurring_cancel_next;
    builder.ipos_onboarding_merchant_customization = ipos_onboarding_merchant_customization;
    builder.payment_request_editing = payment_request_editing;
    builder.record_payment = record_payment;
    builder.estimates_file_attachments = estimates_file_attachments;
    builder.timeline_cta_linking = timeline_cta_linking;
    builder.visible_push = visible_push;
    builder.invoice_app_banner = invoice_app_banner;
    builder.estimate_defaults_mobile = estimate_defaults_mobile;
    builder.allow_archive = allow_archive;
    builder.download_invoice = download_invoice;
    builder.ipos_rating_prompt = ipos_rating_prompt;
    builder.partially_pay_invoice = partially_pay_invoice;
    builder.payment_schedule_reminders = payment_schedule_reminders;
    builder.allow_pdf_attachments = allow_pdf_attachments;
    builder.edit_estimate_flow_v2 = edit_estimate_flow_v2;
    builder.estimates_package_support_mobile_readonly = estimates_package_support_mobile_readonly;
    builder.estimates_package_editing_mobile = estimates_package_editing_mobile;
    builder.remove_email_requirement = remove_email_requirement;
    builder.support_pending_payment_state = support_pending_payment_state;
    builder.allow_autoconvert_estimate = allow_autoconvert_estimate;
    builder.accept_ach_payments = accept_ach_payments;
    builder.progress_invoices_schedule_expansion = progress_invoices_schedule_expansion;
    builder.allow_invoices_settings_in_spos = allow_invoices_settings_in_spos;
    builder.preview_and_attach_contracts_mobile = preview_and_attach_contracts_mobile;
    builder.enable_ach_beta = enable_ach_beta;
    builder.allow_surcharges = allow_surcharges;
    builder.enable_custom_fields = enable_custom_fields;
    builder.mobile_allow_sms_delivery_method = mobile_allow_sms_delivery_method;
    builder.accepted_payment_methods = accepted_payment_methods;
    builder.enable_invoice_templates = enable_invoice_templates;
    builder.estimate_conversion_use_estimate_delivery_method = estimate_conversion_use_estimate_delivery_method;
    // Without this line, a rebuilt copy would lose the bytes of undeclared tags. It would then no
    // longer equal the original, because equals compares unknownFields before anything else.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check returns at once. The instanceof test below also returns false for a null
    // argument.
    if (other == this) return true;
    if (!(other instanceof Invoices)) return false;
    Invoices o = (Invoices) other;
    // Compares unknown fields first, then every declared field with Internal.equals, which treats
    // two nulls as equal and treats null and false as different. For example, a message decoded
    // from tag 1 set to false does not equal one built with nothing set, although both become
    // equal after populateDefaults.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice_preview_android, o.invoice_preview_android)
        && Internal.equals(invoice_event_history_android, o.invoice_event_history_android)
        && Internal.equals(file_attachment_android, o.file_attachment_android)
        && Internal.equals(mobile_analytics_android, o.mobile_analytics_android)
        && Internal.equals(recurring_mobile, o.recurring_mobile)
        && Internal.equals(customer_invoice_linking_mobile, o.customer_invoice_linking_mobile)
        && Internal.equals(custom_send_reminder_message_mobile, o.custom_send_reminder_message_mobile)
        && Internal.equals(invoice_cof_mobile, o.invoice_cof_mobile)
        && Internal.equals(automatic_payment_mobile, o.automatic_payment_mobile)
        && Internal.equals(automatic_reminders_mobile, o.automatic_reminders_mobile)
        && Internal.equals(recurring_cancel_next, o.recurring_cancel_next)
        && Internal.equals(ipos_onboarding_merchant_customization, o.ipos_onboarding_merchant_customization)
        && Internal.equals(payment_request_editing, o.payment_request_editing)
        && Internal.equals(record_payment, o.record_payment)
        && Internal.equals(estimates_file_attachments, o.estimates_file_attachments)
        && Internal.equals(timeline_cta_linking, o.timeline_cta_linking)
        && Internal.equals(visible_push, o.visible_push)
        && Internal.equals(invoice_app_banner, o.invoice_app_banner)
        && Internal.equals(estimate_defaults_mobile, o.estimate_defaults_mobile)
        && Internal.equals(allow_archive, o.allow_archive)
        && Internal.equals(download_invoice, o.download_invoice)
        && Internal.equals(ipos_rating_prompt, o.ipos_rating_prompt)
        && Internal.equals(partially_pay_invoice, o.partially_pay_invoice)
        && Internal.equals(payment_schedule_reminders, o.payment_schedule_reminders)
        && Internal.equals(allow_pdf_attachments, o.allow_pdf_attachments)
        && Internal.equals(edit_estimate_flow_v2, o.edit_estimate_flow_v2)
        && Internal.equals(estimates_package_support_mobile_readonly, o.estimates_package_support_mobile_readonly)
        && Internal.equals(estimates_package_editing_mobile, o.estimates_package_editing_mobile)
        && Internal.equals(remove_email_requirement, o.remove_email_requirement)
        && Internal.equals(support_pending_payment_state, o.support_pending_payment_state)
        && Internal.equals(allow_autoconvert_estimate, o.allow_autoconvert_estimate)
        && Internal.equals(accept_ach_payments, o.accept_ach_payments)
        && Internal.equals(progress_invoices_schedule_expansion, o.progress_invoices_schedule_expansion)
        && Internal.equals(allow_invoices_settings_in_spos, o.allow_invoices_settings_in_spos)
        && Internal.equals(preview_and_attach_contracts_mobile, o.preview_and_attach_contracts_mobile)
        && Internal.equals(enable_ach_beta, o.enable_ach_beta)
        && Internal.equals(allow_surcharges, o.allow_surcharges)
        && Internal.equals(enable_custom_fields, o.enable_custom_fields)
        && Internal.equals(mobile_allow_sms_delivery_method, o.mobile_allow_sms_delivery_method)
        && Internal.equals(accepted_payment_methods, o.accepted_payment_methods)
        && Internal.equals(enable_invoice_templates, o.enable_invoice_templates)
        && Internal.equals(estimate_conversion_use_estimate_delivery_method, o.estimate_conversion_use_estimate_delivery_method);
  }

  @Override
  public int hashCode() {
    // The cache lives in the inherited hashCode field, where 0 means not yet computed. The message
    // is immutable, so a cached value never goes stale. If the computed result happens to be 0,
    // the cache never fills and each call recomputes the same value.
    int result = hashCode;
    if (result == 0) {
      // Seeding with the unknown fields' hash keeps hashCode consistent with equals, which also
      // compares unknown fields.
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 for null. Boolean.hashCode
      // gives 1231 for true and 1237 for false. From a running value h, null gives 37h, true gives
      // 37h + 1231 and false gives 37h + 1237, so all three states hash differently. Overflow
      // wraps silently in int arithmetic.
      result = result * 37 + (invoice_preview_android != null ? invoice_preview_android.hashCode() : 0);
      result = result * 37 + (invoice_event_history_android != null ? invoice_event_history_android.hashCode() : 0);
      result = result * 37 + (file_attachment_android != null ? file_attachment_android.hashCode() : 0);
      result = result * 37 + (mobile_analytics_android != null ? mobile_analytics_android.hashCode() : 0);
      result = result * 37 + (recurring_mobile != null ? recurring_mobile.hashCode() : 0);
      result = result * 37 + (customer_invoice_linking_mobile != null ? customer_invoice_linking_mobile.hashCode() : 0);
      result = result * 37 + (custom_send_reminder_message_mobile != null ? custom_send_reminder_message_mobile.hashCode() : 0);
      result = result * 37 + (invoice_cof_mobile != null ? invoice_cof_mobile.hashCode() : 0);
      result = result * 37 + (automatic_payment_mobile != null ? automatic_payment_mobile.hashCode() : 0);
      result = result * 37 + (automatic_reminders_mobile != null ? automatic_reminders_mobile.hashCode() : 0);
      result = result * 37 + (recurring_cancel_next != null ? recurring_cancel_next.hashCode() : 0);
      result = result * 37 + (ipos_onboarding_merchant_customization != null ? ipos_onboarding_merchant_customization.hashCode() : 0);
      result = result * 37 + (payment_request_editing != null ? payment_request_editing.hashCode() : 0);
      result = result * 37 + (record_payment != null ? record_payment.hashCode() : 0);
      result = result * 37 + (estimates_file_attachments != null ? estimates_file_attachments.hashCode() : 0);
      result = result * 37 + (timeline_cta_linking != null ? timeline_cta_linking.hashCode() : 0);
      result = result * 37 + (visible_push != null ? visible_push.hashCode() : 0);
      result = result * 37 + (invoice_app_banner != null ? invoice_app_banner.hashCode() : 0);
      result = result * 37 + (estimate_defaults_mobile != null ? estimate_defaults_mobile.hashCode() : 0);
      result = result * 37 + (allow_archive != null ? allow_archive.hashCode() : 0);
      result = result * 37 + (download_invoice != null ? download_invoice.hashCode() : 0);
      // The fields are folded in declaration order. Reordering these lines changes every hash
      // value but not equality.
      result = result * 37 + (ipos_rating_prompt != null ? ipos_rating_prompt.hashCode() : 0);
      result = result * 37 + (partially_pay_invoice != null ? partially_pay_invoice.hashCode() : 0);
      result = result * 37 + (payment_schedule_reminders != null ? payment_schedule_reminders.hashCode() : 0);
      result = result * 37 + (allow_pdf_attachments != null ? allow_pdf_attachments.hashCode() : 0);
      result = result * 37 + (edit_estimate_flow_v2 != null ? edit_estimate_flow_v2.hashCode() : 0);
      result = result * 37 + (estimates_package_support_mobile_readonly != null ? estimates_package_support_mobile_readonly.hashCode() : 0);
      result = result * 37 + (estimates_package_editing_mobile != null ? estimates_package_editing_mobile.hashCode() : 0);
      result = result * 37 + (remove_email_requirement != null ? remove_email_requirement.hashCode() : 0);
      result = result * 37 + (support_pending_payment_state != null ? support_pending_payment_state.hashCode() : 0);
      result = result * 37 + (allow_autoconvert_estimate != null ? allow_autoconvert_estimate.hashCode() : 0);
      result = result * 37 + (accept_ach_payments != null ? accept_ach_payments.hashCode() : 0);
      result = result * 37 + (progress_invoices_schedule_expansion != null ? progress_invoices_schedule_expansion.hashCode() : 0);
      result = result * 37 + (allow_invoices_settings_in_spos != null ? allow_invoices_settings_in_spos.hashCode() : 0);
      result = result * 37 + (preview_and_attach_contracts_mobile != null ? preview_and_attach_contracts_mobile.hashCode() : 0);
      result = result * 37 + (enable_ach_beta != null ? enable_ach_beta.hashCode() : 0);
      result = result * 37 + (allow_surcharges != null ? allow_surcharges.hashCode() : 0);
      result = result * 37 + (enable_custom_fields != null ? enable_custom_fields.hashCode() : 0);
      result = result * 37 + (mobile_allow_sms_delivery_method != null ? mobile_allow_sms_delivery_method.hashCode() : 0);
      result = result * 37 + (accepted_payment_methods != null ? accepted_payment_methods.hashCode() : 0);
      result = result * 37 + (enable_invoice_templates != null ? enable_invoice_templates.hashCode() : 0);
      // After the last field, result has folded in the seed and 42 steps of multiply and add.
      result = result * 37 + (estimate_conversion_use_estimate_delivery_method != null ? estimate_conversion_use_estimate_delivery_method.hashCode() : 0);
      // Every input is final, so if two threads race, both store the same number.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Appends each non-null field in tag order with a leading ", ". Null fields are left out
    // entirely, which makes an unset switch look different from an explicit false.
    StringBuilder builder = new StringBuilder();
    // The format is name=value, and Boolean prints as true or false.
    if (invoice_preview_android != null) builder.append(", invoice_preview_android=").append(invoice_preview_android);
    if (invoice_event_history_android != null) builder.append(", invoice_event_history_android=").append(invoice_event_history_android);
    if (file_attachment_android != null) builder.append(", file_attachment_android=").append(file_attachment_android);
    if (mobile_analytics_android != null) builder.append(", mobile_analytics_android=").append(mobile_analytics_android);
    if (recurring_mobile != null) builder.append(", recurring_mobile=").append(recurring_mobile);
    if (customer_invoice_linking_mobile != null) builder.append(", customer_invoice_linking_mobile=").append(customer_invoice_linking_mobile);
    if (custom_send_reminder_message_mobile != null) builder.append(", custom_send_reminder_message_mobile=").append(custom_send_reminder_message_mobile);
    if (invoice_cof_mobile != null) builder.append(", invoice_cof_mobile=").append(invoice_cof_mobile);
    if (automatic_payment_mobile != null) builder.append(", automatic_payment_mobile=").append(automatic_payment_mobile);
    if (automatic_reminders_mobile != null) builder.append(", automatic_reminders_mobile=").append(automatic_reminders_mobile);
    if (recurring_cancel_next != null) builder.append(", recurring_cancel_next=").append(recurring_cancel_next);
    if (ipos_onboarding_merchant_customization != null) builder.append(", ipos_onboarding_merchant_customization=").append(ipos_onboarding_merchant_customization);
    if (payment_request_editing != null) builder.append(", payment_request_editing=").append(payment_request_editing);
    if (record_payment != null) builder.append(", record_payment=").append(record_payment);
    if (estimates_file_attachments != null) builder.append(", estimates_file_attachments=").append(estimates_file_attachments);
    if (timeline_cta_linking != null) builder.append(", timeline_cta_linking=").append(timeline_cta_linking);
    if (visible_push != null) builder.append(", visible_push=").append(visible_push);
    if (invoice_app_banner != null) builder.append(", invoice_app_banner=").append(invoice_app_banner);
    if (estimate_defaults_mobile != null) builder.append(", estimate_defaults_mobile=").append(estimate_defaults_mobile);
    if (allow_archive != null) builder.append(", allow_archive=").append(allow_archive);
    if (download_invoice != null) builder.append(", download_invoice=").append(download_invoice);
    if (ipos_rating_prompt != null) builder.append(", ipos_rating_prompt=").append(ipos_rating_prompt);
    if (partially_pay_invoice != null) builder.append(", partially_pay_invoice=").append(partially_pay_invoice);
    if (payment_schedule_reminders != null) builder.append(", payment_schedule_reminders=").append(payment_schedule_reminders);
    if (allow_pdf_attachments != null) builder.append(", allow_pdf_attachments=").append(allow_pdf_attachments);
    if (edit_estimate_flow_v2 != null) builder.append(", edit_estimate_flow_v2=").append(edit_estimate_flow_v2);
    if (estimates_package_support_mobile_readonly != null) builder.append(", estimates_package_support_mobile_readonly=").append(estimates_package_support_mobile_readonly);
    if (estimates_package_editing_mobile != null) builder.append(", estimates_package_editing_mobile=").append(estimates_package_editing_mobile);
    if (remove_email_requirement != null) builder.append(", remove_email_requirement=").append(remove_email_requirement);
    if (support_pending_payment_state != null) builder.append(", support_pending_payment_state=").append(support_pending_payment_state);
    if (allow_autoconvert_estimate != null) builder.append(", allow_autoconvert_estimate=").append(allow_autoconvert_estimate);
    if (accept_ach_payments != null) builder.append(", accept_ach_payments=").append(accept_ach_payments);
    if (progress_invoices_schedule_expansion != null) builder.append(", progress_invoices_schedule_expansion=").append(progress_invoices_schedule_expansion);
    if (allow_invoices_settings_in_spos != null) builder.append(", allow_invoices_settings_in_spos=").append(allow_invoices_settings_in_spos);
    if (preview_and_attach_contracts_mobile != null) builder.append(", preview_and_attach_contracts_mobile=").append(preview_and_attach_contracts_mobile);
    if (enable_ach_beta != null) builder.append(", enable_ach_beta=").append(enable_ach_beta);
    if (allow_surcharges != null) builder.append(", allow_surcharges=").append(allow_surcharges);
    if (enable_custom_fields != null) builder.append(", enable_custom_fields=").append(enable_custom_fields);
    if (mobile_allow_sms_delivery_method != null) builder.append(", mobile_allow_sms_delivery_method=").append(mobile_allow_sms_delivery_method);
    if (accepted_payment_methods != null) builder.append(", accepted_payment_methods=").append(accepted_payment_methods);
    if (enable_invoice_templates != null) builder.append(", enable_invoice_templates=").append(enable_invoice_templates);
    if (estimate_conversion_use_estimate_delivery_method != null) builder.append(", estimate_conversion_use_estimate_delivery_method=").append(estimate_conversion_use_estimate_delivery_method);
    // replace(0, 2, ...) swaps the first ", " for "Invoices{". For example, with
    // invoice_preview_android true and allow_archive false, the buffer ",
    // invoice_preview_android=true, allow_archive=false" becomes
    // "Invoices{invoice_preview_android=true, allow_archive=false}". With every field null the
    // buffer is empty; StringBuilder.replace clamps the end to length 0 and the result is
    // "Invoices{}". Unknown fields are never printed.
    return builder.replace(0, 2, "Invoices{").append('}').toString();
  }

  @Override
  public Invoices populateDefaults() {
    // builder stays null until a null field turns up, so a message with every field set allocates
    // nothing and is returned as is.
    Builder builder = null;
    // requireBuilder makes the builder at the first null field and hands back the same one
    // afterwards. Assigning its result keeps that builder for the following lines. Fields that are
    // already set keep their values, because the builder starts as a copy of this message.
    if (invoice_preview_android == null) builder = requireBuilder(builder).invoice_preview_android(DEFAULT_INVOICE_PREVIEW_ANDROID);
    if (invoice_event_history_android == null) builder = requireBuilder(builder).invoice_event_history_android(DEFAULT_INVOICE_EVENT_HISTORY_ANDROID);
    if (file_attachment_android == null) builder = requireBuilder(builder).file_attachment_android(DEFAULT_FILE_ATTACHMENT_ANDROID);
    if (mobile_analytics_android == null) builder = requireBuilder(builder).mobile_analytics_android(DEFAULT_MOBILE_ANALYTICS_ANDROID);
    if (recurring_mobile == null) builder = requireBuilder(builder).recurring_mobile(DEFAULT_RECURRING_MOBILE);
    if (customer_invoice_linking_mobile == null) builder = requireBuilder(builder).customer_invoice_linking_mobile(DEFAULT_CUSTOMER_INVOICE_LINKING_MOBILE);
    if (custom_send_reminder_message_mobile == null) builder = requireBuilder(builder).custom_send_reminder_message_mobile(DEFAULT_CUSTOM_SEND_REMINDER_MESSAGE_MOBILE);
    if (invoice_cof_mobile == null) builder = requireBuilder(builder).invoice_cof_mobile(DEFAULT_INVOICE_COF_MOBILE);
    if (automatic_payment_mobile == null) builder = requireBuilder(builder).automatic_payment_mobile(DEFAULT_AUTOMATIC_PAYMENT_MOBILE);
    if (automatic_reminders_mobile == null) builder = requireBuilder(builder).automatic_reminders_mobile(DEFAULT_AUTOMATIC_REMINDERS_MOBILE);
    if (recurring_cancel_next == null) builder = requireBuilder(builder).recurring_cancel_next(DEFAULT_RECURRING_CANCEL_NEXT);
    if (ipos_onboarding_merchant_customization == null) builder = requireBuilder(builder).ipos_onboarding_merchant_customization(DEFAULT_IPOS_ONBOARDING_MERCHANT_CUSTOMIZATION);
    if (payment_request_editing == null) builder = requireBuilder(builder).payment_request_editing(DEFAULT_PAYMENT_REQUEST_EDITING);
    if (record_payment == null) builder = requireBuilder(builder).record_payment(DEFAULT_RECORD_PAYMENT);
    if (estimates_file_attachments == null) builder = requireBuilder(builder).estimates_file_attachments(DEFAULT_ESTIMATES_FILE_ATTACHMENTS);
    if (timeline_cta_linking == null) builder = requireBuilder(builder).timeline_cta_linking(DEFAULT_TIMELINE_CTA_LINKING);
    if (visible_push == null) builder = requireBuilder(builder).visible_push(DEFAULT_VISIBLE_PUSH);
    if (invoice_app_banner == null) builder = requireBuilder(builder).invoice_app_banner(DEFAULT_INVOICE_APP_BANNER);
    // The check order does not matter: each line reads and writes a different field.
    if (estimate_defaults_mobile == null) builder = requireBuilder(builder).estimate_defaults_mobile(DEFAULT_ESTIMATE_DEFAULTS_MOBILE);
    if (allow_archive == null) builder = requireBuilder(builder).allow_archive(DEFAULT_ALLOW_ARCHIVE);
    if (download_invoice == null) builder = requireBuilder(builder).download_invoice(DEFAULT_DOWNLOAD_INVOICE);
    if (ipos_rating_prompt == null) builder = requireBuilder(builder).ipos_rating_prompt(DEFAULT_IPOS_RATING_PROMPT);
    if (partially_pay_invoice == null) builder = requireBuilder(builder).partially_pay_invoice(DEFAULT_PARTIALLY_PAY_INVOICE);
    if (payment_schedule_reminders == null) builder = requireBuilder(builder).payment_schedule_reminders(DEFAULT_PAYMENT_SCHEDULE_REMINDERS);
    if (allow_pdf_attachments == null) builder = requireBuilder(builder).allow_pdf_attachments(DEFAULT_ALLOW_PDF_ATTACHMENTS);
    if (edit_estimate_flow_v2 == null) builder = requireBuilder(builder).edit_estimate_flow_v2(DEFAULT_EDIT_ESTIMATE_FLOW_V2);
    if (estimates_package_support_mobile_readonly == null) builder = requireBuilder(builder).estimates_package_support_mobile_readonly(DEFAULT_ESTIMATES_PACKAGE_SUPPORT_MOBILE_READONLY);
    if (estimates_package_editing_mobile == null) builder = requireBuilder(builder).estimates_package_editing_mobile(DEFAULT_ESTIMATES_PACKAGE_EDITING_MOBILE);
    if (remove_email_requirement == null) builder = requireBuilder(builder).remove_email_requirement(DEFAULT_REMOVE_EMAIL_REQUIREMENT);
    if (support_pending_payment_state == null) builder = requireBuilder(builder).support_pending_payment_state(DEFAULT_SUPPORT_PENDING_PAYMENT_STATE);
    if (allow_autoconvert_estimate == null) builder = requireBuilder(builder).allow_autoconvert_estimate(DEFAULT_ALLOW_AUTOCONVERT_ESTIMATE);
    if (accept_ach_payments == null) builder = requireBuilder(builder).accept_ach_payments(DEFAULT_ACCEPT_ACH_PAYMENTS);
    if (progress_invoices_schedule_expansion == null) builder = requireBuilder(builder).progress_invoices_schedule_expansion(DEFAULT_PROGRESS_INVOICES_SCHEDULE_EXPANSION);
    if (allow_invoices_settings_in_spos == null) builder = requireBuilder(builder).allow_invoices_settings_in_spos(DEFAULT_ALLOW_INVOICES_SETTINGS_IN_SPOS);
    if (preview_and_attach_contracts_mobile == null) builder = requireBuilder(builder).preview_and_attach_contracts_mobile(DEFAULT_PREVIEW_AND_ATTACH_CONTRACTS_MOBILE);
    if (enable_ach_beta == null) builder = requireBuilder(builder).enable_ach_beta(DEFAULT_ENABLE_ACH_BETA);
    if (allow_surcharges == null) builder = requireBuilder(builder).allow_surcharges(DEFAULT_ALLOW_SURCHARGES);
    if (enable_custom_fields == null) builder = requireBuilder(builder).enable_custom_fields(DEFAULT_ENABLE_CUSTOM_FIELDS);
    if (mobile_allow_sms_delivery_method == null) builder = requireBuilder(builder).mobile_allow_sms_delivery_method(DEFAULT_MOBILE_ALLOW_SMS_DELIVERY_METHOD);
    if (accepted_payment_methods == null) builder = requireBuilder(builder).accepted_payment_methods(DEFAULT_ACCEPTED_PAYMENT_METHODS);
    if (enable_invoice_templates == null) builder = requireBuilder(builder).enable_invoice_templates(DEFAULT_ENABLE_INVOICE_TEMPLATES);
    // The last null check covers tag 60, with the same false default as the rest.
    if (estimate_conversion_use_estimate_delivery_method == null) builder = requireBuilder(builder).estimate_conversion_use_estimate_delivery_method(DEFAULT_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY_METHOD);
    // The result has no null declared field and keeps this message's unknown fields. For example,
    // if only allow_archive is null, one builder is made, allow_archive is set to false and a new
    // message is built. Calling populateDefaults again on that result returns it unchanged.
    return builder == null ? this : builder.build();
  }

  @Override
  public Invoices overlay(Invoices overlayMessage) {
    // Merges field by field: a non-null value in overlayMessage wins, and a null there leaves this
    // message's value in place. A null overlayMessage throws NullPointerException at the first
    // field read.
    Builder result = null;
    if (null != overlayMessage.invoice_preview_android) {
      // The builder comes from this message, because requireBuilder calls this.newBuilder. The
      // result therefore carries this message's unknown fields and none of overlayMessage's.
      result = requireBuilder(result).invoice_preview_android(overlayMessage.invoice_preview_android);
    }
    if (null != overlayMessage.invoice_event_history_android) {
      result = requireBuilder(result).invoice_event_history_android(overlayMessage.invoice_event_history_android);
    }
    if (null != overlayMessage.file_attachment_android) {
      result = requireBuilder(result).file_attachment_android(overlayMessage.file_attachment_android);
    }
    if (null != overlayMessage.mobile_analytics_android) {
      result = requireBuilder(result).mobile_analytics_android(overlayMessage.mobile_analytics_android);
    }
    if (null != overlayMessage.recurring_mobile) {
      result = requireBuilder(result).recurring_mobile(overlayMessage.recurring_mobile);
    }
    if (null != overlayMessage.customer_invoice_linking_mobile) {
      result = requireBuilder(result).customer_invoice_linking_mobile(overlayMessage.customer_invoice_linking_mobile);
    }
    if (null != overlayMessage.custom_send_reminder_message_mobile) {
      result = requireBuilder(result).custom_send_reminder_message_mobile(overlayMessage.custom_send_reminder_message_mobile);
    }
    if (null != overlayMessage.invoice_cof_mobile) {
      result = requireBuilder(result).invoice_cof_mobile(overlayMessage.invoice_cof_mobile);
    }
    if (null != overlayMessage.automatic_payment_mobile) {
      result = requireBuilder(result).automatic_payment_mobile(overlayMessage.automatic_payment_mobile);
    }
    if (null != overlayMessage.automatic_reminders_mobile) {
      result = requireBuilder(result).automatic_reminders_mobile(overlayMessage.automatic_reminders_mobile);
    }
    if (null != overlayMessage.recurring_cancel_next) {
      result = requireBuilder(result).recurring_cancel_next(overlayMessage.recurring_cancel_next);
    }
    if (null != overlayMessage.ipos_onboarding_merchant_customization) {
      result = requireBuilder(result).ipos_onboarding_merchant_customization(overlayMessage.ipos_onboarding_merchant_customization);
    }
    if (null != overlayMessage.payment_request_editing) {
      result = requireBuilder(result).payment_request_editing(overlayMessage.payment_request_editing);
    }
    if (null != overlayMessage.record_payment) {
      result = requireBuilder(result).record_payment(overlayMessage.record_payment);
    }
    if (null != overlayMessage.estimates_file_attachments) {
      result = requireBuilder(result).estimates_file_attachments(overlayMessage.estimates_file_attachments);
    }
    if (null != overlayMessage.timeline_cta_linking) {
      result = requireBuilder(result).timeline_cta_linking(overlayMessage.timeline_cta_linking);
    }
    if (null != overlayMessage.visible_push) {
      result = requireBuilder(result).visible_push(overlayMessage.visible_push);
    }
    if (null != overlayMessage.invoice_app_banner) {
      result = requireBuilder(result).invoice_app_banner(overlayMessage.invoice_app_banner);
    }
    if (null != overlayMessage.estimate_defaults_mobile) {
      result = requireBuilder(result).estimate_defaults_mobile(overlayMessage.estimate_defaults_mobile);
    }
    if (null != overlayMessage.allow_archive) {
      // For example, suppose this message has allow_archive true and download_invoice true, and
      // overlayMessage has allow_archive false and download_invoice null. The result has
      // allow_archive false and download_invoice true. A non-null value equal to the current one
      // still forces a new instance, equal to this message but not the same object.
      result = requireBuilder(result).allow_archive(overlayMessage.allow_archive);
    }
    if (null != overlayMessage.download_invoice) {
      result = requireBuilder(result).download_invoice(overlayMessage.download_invoice);
    }
    if (null != overlayMessage.ipos_rating_prompt) {
      result = requireBuilder(result).ipos_rating_prompt(overlayMessage.ipos_rating_prompt);
    }
    if (null != overlayMessage.partially_pay_invoice) {
      result = requireBuilder(result).partially_pay_invoice(overlayMessage.partially_pay_invoice);
    }
    if (null != overlayMessage.payment_schedule_reminders) {
      result = requireBuilder(result).payment_schedule_reminders(overlayMessage.payment_schedule_reminders);
    }
    if (null != overlayMessage.allow_pdf_attachments) {
      result = requireBuilder(result).allow_pdf_attachments(overlayMessage.allow_pdf_attachments);
    }
    if (null != overlayMessage.edit_estimate_flow_v2) {
      result = requireBuilder(result).edit_estimate_flow_v2(overlayMessage.edit_estimate_flow_v2);
    }
    if (null != overlayMessage.estimates_package_support_mobile_readonly) {
      result = requireBuilder(result).estimates_package_support_mobile_readonly(overlayMessage.estimates_package_support_mobile_readonly);
    }
    if (null != overlayMessage.estimates_package_editing_mobile) {
      result = requireBuilder(result).estimates_package_editing_mobile(overlayMessage.estimates_package_editing_mobile);
    }
    if (null != overlayMessage.remove_email_requirement) {
      result = requireBuilder(result).remove_email_requirement(overlayMessage.remove_email_requirement);
    }
    if (null != overlayMessage.support_pending_payment_state) {
      result = requireBuilder(result).support_pending_payment_state(overlayMessage.support_pending_payment_state);
    }
    if (null != overlayMessage.allow_autoconvert_estimate) {
      result = requireBuilder(result).allow_autoconvert_estimate(overlayMessage.allow_autoconvert_estimate);
    }
    if (null != overlayMessage.accept_ach_payments) {
      result = requireBuilder(result).accept_ach_payments(overlayMessage.accept_ach_payments);
    }
    if (null != overlayMessage.progress_invoices_schedule_expansion) {
      result = requireBuilder(result).progress_invoices_schedule_expansion(overlayMessage.progress_invoices_schedule_expansion);
    }
    if (null != overlayMessage.allow_invoices_settings_in_spos) {
      result = requireBuilder(result).allow_invoices_settings_in_spos(overlayMessage.allow_invoices_settings_in_spos);
    }
    if (null != overlayMessage.preview_and_attach_contracts_mobile) {
      result = requireBuilder(result).preview_and_attach_contracts_mobile(overlayMessage.preview_and_attach_contracts_mobile);
    }
    if (null != overlayMessage.enable_ach_beta) {
      result = requireBuilder(result).enable_ach_beta(overlayMessage.enable_ach_beta);
    }
    if (null != overlayMessage.allow_surcharges) {
      result = requireBuilder(result).allow_surcharges(overlayMessage.allow_surcharges);
    }
    if (null != overlayMessage.enable_custom_fields) {
      result = requireBuilder(result).enable_custom_fields(overlayMessage.enable_custom_fields);
    }
    if (null != overlayMessage.mobile_allow_sms_delivery_method) {
      result = requireBuilder(result).mobile_allow_sms_delivery_method(overlayMessage.mobile_allow_sms_delivery_method);
    }
    if (null != overlayMessage.accepted_payment_methods) {
      result = requireBuilder(result).accepted_payment_methods(overlayMessage.accepted_payment_methods);
    }
    if (null != overlayMessage.enable_invoice_templates) {
      result = requireBuilder(result).enable_invoice_templates(overlayMessage.enable_invoice_templates);
    }
    if (null != overlayMessage.estimate_conversion_use_estimate_delivery_method) {
      // After this check, every one of the 42 declared fields has had its chance to override.
      result = requireBuilder(result).estimate_conversion_use_estimate_delivery_method(overlayMessage.estimate_conversion_use_estimate_delivery_method);
    }
    // Returns this when every declared field of overlayMessage is null, even if overlayMessage
    // carries unknown fields.
    return result == null ? this : result.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Makes the single builder shared by one populateDefaults or overlay call. Because callers
    // pass the returned builder back each time, all changes collect in it. It always copies this
    // message, never an argument.
    return builder == null ? newBuilder() : builder;
  }

  /**
   * A mutable holder whose public fields mirror the message. Setters only assign and return this
   * for chaining, with no validation, so null is accepted and means unset. build() snapshots the
   * current values into a new immutable message.
   */
  public static final class Builder extends Message.Builder<Invoices, Builder> {
    /**
     * Starts null, meaning unset. The fields are public, so code can assign them directly as well
     * as through the setters.
     */
    public Boolean invoice_preview_android;

    public Boolean invoice_event_history_android;

    public Boolean file_attachment_android;

    public Boolean mobile_analytics_android;

    public Boolean recurring_mobile;

    public Boolean customer_invoice_linking_mobile;

    public Boolean custom_send_reminder_message_mobile;

    public Boolean invoice_cof_mobile;

    public Boolean automatic_payment_mobile;

    public Boolean automatic_reminders_mobile;

    public Boolean recurring_cancel_next;

    public Boolean ipos_onboarding_merchant_customization;

    public Boolean payment_request_editing;

    public Boolean record_payment;

    public Boolean estimates_file_attachments;

    public Boolean timeline_cta_linking;

    public Boolean visible_push;

    public Boolean invoice_app_banner;

    public Boolean estimate_defaults_mobile;

    public Boolean allow_archive;

    public Boolean download_invoice;

    public Boolean ipos_rating_prompt;

    public Boolean partially_pay_invoice;

    public Boolean payment_schedule_reminders;

    public Boolean allow_pdf_attachments;

    public Boolean edit_estimate_flow_v2;

    public Boolean estimates_package_support_mobile_readonly;

    public Boolean estimates_package_editing_mobile;

    public Boolean remove_email_requirement;

    public Boolean support_pending_payment_state;

    public Boolean allow_autoconvert_estimate;

    public Boolean accept_ach_payments;

    public Boolean progress_invoices_schedule_expansion;

    public Boolean allow_invoices_settings_in_spos;

    public Boolean preview_and_attach_contracts_mobile;

    public Boolean enable_ach_beta;

    public Boolean allow_surcharges;

    public Boolean enable_custom_fields;

    public Boolean mobile_allow_sms_delivery_method;

    public Boolean accepted_payment_methods;

    public Boolean enable_invoice_templates;

    /**
     * After this field, the builder has all 42 fields, each paired with a setter of the same name.
     */
    public Boolean estimate_conversion_use_estimate_delivery_method;

    /**
     * Passing null clears the field. encode then writes nothing for tag 1, and populateDefaults
     * would later fill in false.
     */
    public Builder invoice_preview_android(Boolean invoice_preview_android) {
      this.invoice_preview_android = invoice_preview_android;
      // Returning this allows chains such as new
      // Builder().invoice_preview_android(true).allow_archive(false).build().
      return this;
    }

    public Builder invoice_event_history_android(Boolean invoice_event_history_android) {
      this.invoice_event_history_android = invoice_event_history_android;
      return this;
    }

    public Builder file_attachment_android(Boolean file_attachment_android) {
      this.file_attachment_android = file_attachment_android;
      return this;
    }

    public Builder mobile_analytics_android(Boolean mobile_analytics_android) {
      this.mobile_analytics_android = mobile_analytics_android;
      return this;
    }

    public Builder recurring_mobile(Boolean recurring_mobile) {
      this.recurring_mobile = recurring_mobile;
      return this;
    }

    public Builder customer_invoice_linking_mobile(Boolean customer_invoice_linking_mobile) {
      this.customer_invoice_linking_mobile = customer_invoice_linking_mobile;
      return this;
    }

    public Builder custom_send_reminder_message_mobile(Boolean custom_send_reminder_message_mobile) {
      this.custom_send_reminder_message_mobile = custom_send_reminder_message_mobile;
      return this;
    }

    public Builder invoice_cof_mobile(Boolean invoice_cof_mobile) {
      this.invoice_cof_mobile = invoice_cof_mobile;
      return this;
    }

    public Builder automatic_payment_mobile(Boolean automatic_payment_mobile) {
      this.automatic_payment_mobile = automatic_payment_mobile;
      return this;
    }

    public Builder automatic_reminders_mobile(Boolean automatic_reminders_mobile) {
      this.automatic_reminders_mobile = automatic_reminders_mobile;
      return this;
    }

    /**
     * Same pattern for tag 16; decode calls this setter each time that tag appears, so the last
     * occurrence wins.
     */
    public Builder recurring_cancel_next(Boolean recurring_cancel_next) {
      this.recurring_cancel_next = recurring_cancel_next;
      return this;
    }

    public Builder ipos_onboarding_merchant_customization(Boolean ipos_onboarding_merchant_customization) {
      this.ipos_onboarding_merchant_customization = ipos_onboarding_merchant_customization;
      return this;
    }

    public Builder payment_request_editing(Boolean payment_request_editing) {
      this.payment_request_editing = payment_request_editing;
      return this;
    }

    public Builder record_payment(Boolean record_payment) {
      this.record_payment = record_payment;
      return this;
    }

    public Builder estimates_file_attachments(Boolean estimates_file_attachments) {
      this.estimates_file_attachments = estimates_file_attachments;
      return this;
    }

    public Builder timeline_cta_linking(Boolean timeline_cta_linking) {
      this.timeline_cta_linking = timeline_cta_linking;
      return this;
    }

    public Builder visible_push(Boolean visible_push) {
      this.visible_push = visible_push;
      return this;
    }

    public Builder invoice_app_banner(Boolean invoice_app_banner) {
      this.invoice_app_banner = invoice_app_banner;
      return this;
    }

    public Builder estimate_defaults_mobile(Boolean estimate_defaults_mobile) {
      this.estimate_defaults_mobile = estimate_defaults_mobile;
      return this;
    }

    public Builder allow_archive(Boolean allow_archive) {
      this.allow_archive = allow_archive;
      return this;
    }

    public Builder download_invoice(Boolean download_invoice) {
      this.download_invoice = download_invoice;
      return this;
    }

    public Builder ipos_rating_prompt(Boolean ipos_rating_prompt) {
      this.ipos_rating_prompt = ipos_rating_prompt;
      return this;
    }

    public Builder partially_pay_invoice(Boolean partially_pay_invoice) {
      this.partially_pay_invoice = partially_pay_invoice;
      return this;
    }

    public Builder payment_schedule_reminders(Boolean payment_schedule_reminders) {
      this.payment_schedule_reminders = payment_schedule_reminders;
      return this;
    }

    public Builder allow_pdf_attachments(Boolean allow_pdf_attachments) {
      this.allow_pdf_attachments = allow_pdf_attachments;
      return this;
    }

    /**
     * Assigns tag 39's value. Setting the same field twice keeps only the second value.
     */
    public Builder edit_estimate_flow_v2(Boolean edit_estimate_flow_v2) {
      this.edit_estimate_flow_v2 = edit_estimate_flow_v2;
      return this;
    }

    public Builder estimates_package_support_mobile_readonly(Boolean estimates_package_support_mobile_readonly) {
      this.estimates_package_support_mobile_readonly = estimates_package_support_mobile_readonly;
      return this;
    }

    public Builder estimates_package_editing_mobile(Boolean estimates_package_editing_mobile) {
      this.estimates_package_editing_mobile = estimates_package_editing_mobile;
      return this;
    }

    public Builder remove_email_requirement(Boolean remove_email_requirement) {
      this.remove_email_requirement = remove_email_requirement;
      return this;
    }

    public Builder support_pending_payment_state(Boolean support_pending_payment_state) {
      this.support_pending_payment_state = support_pending_payment_state;
      return this;
    }

    public Builder allow_autoconvert_estimate(Boolean allow_autoconvert_estimate) {
      this.allow_autoconvert_estimate = allow_autoconvert_estimate;
      return this;
    }

    public Builder accept_ach_payments(Boolean accept_ach_payments) {
      this.accept_ach_payments = accept_ach_payments;
      return this;
    }

    public Builder progress_invoices_schedule_expansion(Boolean progress_invoices_schedule_expansion) {
      this.progress_invoices_schedule_expansion = progress_invoices_schedule_expansion;
      return this;
    }

    public Builder allow_invoices_settings_in_spos(Boolean allow_invoices_settings_in_spos) {
      this.allow_invoices_settings_in_spos = allow_invoices_settings_in_spos;
      return this;
    }

    public Builder preview_and_attach_contracts_mobile(Boolean preview_and_attach_contracts_mobile) {
      this.preview_and_attach_contracts_mobile = preview_and_attach_contracts_mobile;
      return this;
    }

    public Builder enable_ach_beta(Boolean enable_ach_beta) {
      this.enable_ach_beta = enable_ach_beta;
      return this;
    }

    public Builder allow_surcharges(Boolean allow_surcharges) {
      this.allow_surcharges = allow_surcharges;
      return this;
    }

    public Builder enable_custom_fields(Boolean enable_custom_fields) {
      this.enable_custom_fields = enable_custom_fields;
      return this;
    }

    public Builder mobile_allow_sms_delivery_method(Boolean mobile_allow_sms_delivery_method) {
      this.mobile_allow_sms_delivery_method = mobile_allow_sms_delivery_method;
      return this;
    }

    public Builder accepted_payment_methods(Boolean accepted_payment_methods) {
      this.accepted_payment_methods = accepted_payment_methods;
      return this;
    }

    public Builder enable_invoice_templates(Boolean enable_invoice_templates) {
      this.enable_invoice_templates = enable_invoice_templates;
      return this;
    }

    /**
     * This is the setter for the highest tag, 60. Like the others, it performs no check.
     */
    public Builder estimate_conversion_use_estimate_delivery_method(Boolean estimate_conversion_use_estimate_delivery_method) {
      this.estimate_conversion_use_estimate_delivery_method = estimate_conversion_use_estimate_delivery_method;
      return this;
    }

    @Override
    public Invoices build() {
      // buildUnknownFields hands over the bytes gathered through addUnknownFields, so bytes
      // preserved by decode and by newBuilder reach the message. Calling clearUnknownFields before
      // build drops them, as redact does.
      return new Invoices(this, super.buildUnknownFields());
    }
  }

  /**
   * Maps the 42 fields to and from protobuf bytes. The same tag numbers appear in the WireField
   * annotations, encodedSize, encode and decode, and all four must agree.
   */
  private static final class ProtoAdapter_Invoices extends ProtoAdapter<Invoices> {

    public ProtoAdapter_Invoices() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Invoices.class);
    }

    @Override
    public int encodedSize(Invoices value) {
      // Sums the bytes each field will take; encodedSizeWithTag returns 0 for null, so unset
      // fields cost nothing. For example, with only invoice_preview_android and allow_archive set
      // and no unknown fields: tag 1 takes a 1-byte key plus 1 value byte, which is 2. Tag 29's
      // key is 232, which needs 2 bytes, plus 1 value byte, which is 3. The total is 5. Unknown
      // fields add their raw length.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.invoice_preview_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.invoice_event_history_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.file_attachment_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.mobile_analytics_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.recurring_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.customer_invoice_linking_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.custom_send_reminder_message_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.invoice_cof_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.automatic_payment_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.automatic_reminders_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.recurring_cancel_next)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.ipos_onboarding_merchant_customization)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.payment_request_editing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.record_payment)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.estimates_file_attachments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.timeline_cta_linking)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.visible_push)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.invoice_app_banner)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.estimate_defaults_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.allow_archive)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.download_invoice)
          + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.ipos_rating_prompt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.partially_pay_invoice)
          + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.payment_schedule_reminders)
          + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.allow_pdf_attachments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(39, value.edit_estimate_flow_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.estimates_package_support_mobile_readonly)
          + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.estimates_package_editing_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(45, value.remove_email_requirement)
          + ProtoAdapter.BOOL.encodedSizeWithTag(46, value.support_pending_payment_state)
          + ProtoAdapter.BOOL.encodedSizeWithTag(47, value.allow_autoconvert_estimate)
          + ProtoAdapter.BOOL.encodedSizeWithTag(48, value.accept_ach_payments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(51, value.progress_invoices_schedule_expansion)
          + ProtoAdapter.BOOL.encodedSizeWithTag(52, value.allow_invoices_settings_in_spos)
          + ProtoAdapter.BOOL.encodedSizeWithTag(53, value.preview_and_attach_contracts_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(54, value.enable_ach_beta)
          + ProtoAdapter.BOOL.encodedSizeWithTag(55, value.allow_surcharges)
          + ProtoAdapter.BOOL.encodedSizeWithTag(56, value.enable_custom_fields)
          + ProtoAdapter.BOOL.encodedSizeWithTag(57, value.mobile_allow_sms_delivery_method)
          + ProtoAdapter.BOOL.encodedSizeWithTag(58, value.accepted_payment_methods)
          + ProtoAdapter.BOOL.encodedSizeWithTag(59, value.enable_invoice_templates)
          + ProtoAdapter.BOOL.encodedSizeWithTag(60, value.estimate_conversion_use_estimate_delivery_method)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Invoices value) throws IOException {
      // Writes the fields in ascending tag order. A null field writes nothing, while an explicit
      // false writes its key and a 0 byte. For example, tag 1 set to true becomes the bytes 0x08
      // 0x01.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.invoice_preview_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.invoice_event_history_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.file_attachment_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.mobile_analytics_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.recurring_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.customer_invoice_linking_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.custom_send_reminder_message_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.invoice_cof_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.automatic_payment_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.automatic_reminders_mobile);
      // This is the first two-byte key: tag 16 encodes as 0x80 0x01, followed by its value byte.
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.recurring_cancel_next);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.ipos_onboarding_merchant_customization);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.payment_request_editing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.record_payment);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.estimates_file_attachments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.timeline_cta_linking);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.visible_push);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.invoice_app_banner);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.estimate_defaults_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.allow_archive);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.download_invoice);
      ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.ipos_rating_prompt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.partially_pay_invoice);
      ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.payment_schedule_reminders);
      ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.allow_pdf_attachments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.edit_estimate_flow_v2);
      // Tag 41's key is 328, written as 0xC8 0x02 before the value byte.
      ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.estimates_package_support_mobile_readonly);
      ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.estimates_package_editing_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.remove_email_requirement);
      ProtoAdapter.BOOL.encodeWithTag(writer, 46, value.support_pending_payment_state);
      ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.allow_autoconvert_estimate);
      ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.accept_ach_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.progress_invoices_schedule_expansion);
      ProtoAdapter.BOOL.encodeWithTag(writer, 52, value.allow_invoices_settings_in_spos);
      ProtoAdapter.BOOL.encodeWithTag(writer, 53, value.preview_and_attach_contracts_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 54, value.enable_ach_beta);
      ProtoAdapter.BOOL.encodeWithTag(writer, 55, value.allow_surcharges);
      ProtoAdapter.BOOL.encodeWithTag(writer, 56, value.enable_custom_fields);
      ProtoAdapter.BOOL.encodeWithTag(writer, 57, value.mobile_allow_sms_delivery_method);
      ProtoAdapter.BOOL.encodeWithTag(writer, 58, value.accepted_payment_methods);
      ProtoAdapter.BOOL.encodeWithTag(writer, 59, value.enable_invoice_templates);
      // Tag 60's key is 480, written as 0xE0 0x03 before the value byte.
      ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.estimate_conversion_use_estimate_delivery_method);
      // Unknown fields go last, as raw bytes that already carry their own keys. A lower tag such
      // as 2 can therefore follow tag 60 in the output, which protobuf readers accept since field
      // order is free.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Invoices decode(ProtoReader reader) throws IOException {
      // Starts from a fresh builder, so tags that never appear stay null rather than false.
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
      // loop; it marks where this message ends when it is nested in another.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the later value overwrites the earlier one, since the setter
          // simply assigns. For example, the bytes 0x08 0x01 0x08 0x00 decode to
          // invoice_preview_android false.
          case 1: builder.invoice_preview_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.invoice_event_history_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.file_attachment_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.mobile_analytics_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.recurring_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.customer_invoice_linking_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.custom_send_reminder_message_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.invoice_cof_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.automatic_payment_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.automatic_reminders_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          // Tag 16 arrives with a two-byte key, but nextTag has already reduced it to the plain
          // number 16 here.
          case 16: builder.recurring_cancel_next(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.ipos_onboarding_merchant_customization(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.payment_request_editing(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.record_payment(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.estimates_file_attachments(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.timeline_cta_linking(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.visible_push(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.invoice_app_banner(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.estimate_defaults_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.allow_archive(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.download_invoice(ProtoAdapter.BOOL.decode(reader)); break;
          case 33: builder.ipos_rating_prompt(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.partially_pay_invoice(ProtoAdapter.BOOL.decode(reader)); break;
          case 37: builder.payment_schedule_reminders(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.allow_pdf_attachments(ProtoAdapter.BOOL.decode(reader)); break;
          case 39: builder.edit_estimate_flow_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 41: builder.estimates_package_support_mobile_readonly(ProtoAdapter.BOOL.decode(reader)); break;
          case 44: builder.estimates_package_editing_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 45: builder.remove_email_requirement(ProtoAdapter.BOOL.decode(reader)); break;
          case 46: builder.support_pending_payment_state(ProtoAdapter.BOOL.decode(reader)); break;
          case 47: builder.allow_autoconvert_estimate(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.accept_ach_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 51: builder.progress_invoices_schedule_expansion(ProtoAdapter.BOOL.decode(reader)); break;
          case 52: builder.allow_invoices_settings_in_spos(ProtoAdapter.BOOL.decode(reader)); break;
          case 53: builder.preview_and_attach_contracts_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 54: builder.enable_ach_beta(ProtoAdapter.BOOL.decode(reader)); break;
          case 55: builder.allow_surcharges(ProtoAdapter.BOOL.decode(reader)); break;
          case 56: builder.enable_custom_fields(ProtoAdapter.BOOL.decode(reader)); break;
          case 57: builder.mobile_allow_sms_delivery_method(ProtoAdapter.BOOL.decode(reader)); break;
          case 58: builder.accepted_payment_methods(ProtoAdapter.BOOL.decode(reader)); break;
          case 59: builder.enable_invoice_templates(ProtoAdapter.BOOL.decode(reader)); break;
          // This is the last declared tag. Any higher number, such as 61, falls to the default
          // branch.
          case 60: builder.estimate_conversion_use_estimate_delivery_method(ProtoAdapter.BOOL.decode(reader)); break;
          // readUnknownField keeps any other tag for re-encoding rather than treating it as an
          // error. Tags 2, 3 or 61, for example, are stored and written back by encode.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Moves the kept unknown bytes into the builder so that build attaches them. Without this
      // line, undeclared tags would be lost on a decode and encode round trip.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Invoices redact(Invoices value) {
      // Copies every declared field unchanged, so the 42 booleans appear in the redacted result as
      // they were.
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped. For example, a message with allow_archive true and bytes
      // for tag 2 redacts to one with allow_archive true and no unknown fields. A value without
      // unknown fields redacts to an equal message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
