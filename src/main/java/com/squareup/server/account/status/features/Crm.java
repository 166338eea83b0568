/*
 * Holds fourteen optional on/off flags as an immutable Wire protobuf message that can also be
 * passed through Android parcels. Each flag is a nullable Boolean tied to a fixed tag, and null
 * means the flag was not set. Instances come from the Builder or from ProtoAdapter_Crm.decode,
 * which fills a Builder tag by tag and keeps unrecognized tags as unknown fields. encode writes
 * those unknown fields back out after the known flags. populateDefaults turns every null flag into
 * false, and overlay merges another instance's set flags over this one; both work on a copy made
 * by newBuilder and return this unchanged when there is nothing to change.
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

/**
 * Equality, hashing, text output and the wire form all depend on the same fourteen flags plus the
 * retained unknown fields. A new flag therefore has to be added together to the constructor,
 * newBuilder, equals, hashCode, toString, populateDefaults, overlay, the Builder and every adapter
 * method.
 */
public final class Crm extends AndroidMessage<Crm, Crm.Builder> implements
        PopulatesDefaults<Crm>,
        OverlaysMessage<Crm> {
    /**
     * Declared before CREATOR because static fields initialize in textual order. newCreator
     * receives ADAPTER when CREATOR is initialized, and it would get null if the two declarations
     * were swapped.
     */
    public static final ProtoAdapter<Crm> ADAPTER = new ProtoAdapter_Crm();

    /**
     * Parcel writes and reads go through ADAPTER, so a parcelled Crm uses the same protobuf bytes
     * that encode and decode produce.
     */
    public static final Parcelable.Creator<Crm> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Every default in this chain resolves to false. Each constant below is assigned the one above
     * it, starting from false here, so changing this line changes all fourteen defaults at once.
     */
    public static final Boolean DEFAULT_BUYER_EMAIL_COLLECTION = false;
    public static final Boolean DEFAULT_MERGE_IN_REGISTER = DEFAULT_BUYER_EMAIL_COLLECTION;
    public static final Boolean DEFAULT_USE_FILTER_MANUAL_GROUP = DEFAULT_MERGE_IN_REGISTER;
    public static final Boolean DEFAULT_USE_FILTER_LOCATION = DEFAULT_USE_FILTER_MANUAL_GROUP;
    public static final Boolean DEFAULT_USE_FILTER_VISIT_FREQUENCY = DEFAULT_USE_FILTER_LOCATION;
    public static final Boolean DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE =
            DEFAULT_USE_FILTER_VISIT_FREQUENCY;
    public static final Boolean DEFAULT_DISABLE_BUYER_PROFILE = DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE;
    public static final Boolean DEFAULT_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE = DEFAULT_DISABLE_BUYER_PROFILE;
    public static final Boolean DEFAULT_CAN_ADD_CUSTOMER_BY_REFERENCE_ID = DEFAULT_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE;
    public static final Boolean DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V1 = DEFAULT_CAN_ADD_CUSTOMER_BY_REFERENCE_ID;
    public static final Boolean DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V2 = DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V1;
    public static final Boolean DEFAULT_USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT = DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V2;
    public static final Boolean DEFAULT_RETRIEVE_GROUPS_ON_CUSTOMER_SEARCH_IN_CHECKOUT = DEFAULT_USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT;
    public static final Boolean DEFAULT_X2_SYNCHRONOS_MONITOR_CALLS = DEFAULT_RETRIEVE_GROUPS_ON_CUSTOMER_SEARCH_IN_CHECKOUT;

    /**
     * Tags are sparse: 1, 3, 9, 10, 11, 15, 21, 23, 24 and 26 to 30. Any other tag number that
     * arrives is not read as a flag; decode keeps it in unknownFields instead.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean buyer_email_collection;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean merge_in_register;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_filter_manual_group;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_filter_location;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_filter_visit_frequency;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allows_coupons_in_direct_message;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean disable_buyer_profile;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_collect_custom_contact_info_after_sale;

    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_add_customer_by_reference_id;

    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean granular_directory_permissions_v1;

    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean granular_directory_permissions_v2;

    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_embedded_customer_search_in_checkout;

    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean retrieve_groups_on_customer_search_in_checkout;

    @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean x2_synchronos_monitor_calls;

    /**
     * Convenience constructor for callers with no unknown fields. It delegates with
     * ByteString.EMPTY, so such an instance adds no extra bytes when encoded.
     */
    public Crm(
            Boolean buyer_email_collection,
            Boolean merge_in_register,
            Boolean use_filter_manual_group,
            Boolean use_filter_location,
            Boolean use_filter_visit_frequency,
            Boolean allows_coupons_in_direct_message,
            Boolean disable_buyer_profile,
            Boolean can_collect_custom_contact_info_after_sale,
            Boolean can_add_customer_by_reference_id,
            Boolean granular_directory_permissions_v1,
            Boolean granular_directory_permissions_v2,
            Boolean use_embedded_customer_search_in_checkout,
            Boolean retrieve_groups_on_customer_search_in_checkout,
            Boolean x2_synchronos_monitor_calls) {
        this(
                buyer_email_collection,
                merge_in_register,
                use_filter_manual_group,
                use_filter_location,
                use_filter_visit_frequency,
                allows_coupons_in_direct_message,
                disable_buyer_profile,
                can_collect_custom_contact_info_after_sale,
                can_add_customer_by_reference_id,
                granular_directory_permissions_v1,
                granular_directory_permissions_v2,
                use_embedded_customer_search_in_checkout,
                retrieve_groups_on_customer_search_in_checkout,
                x2_synchronos_monitor_calls,
                ByteString.EMPTY);
    }

    public Crm(
            Boolean buyer_email_collection,
            Boolean merge_in_register,
            Boolean use_filter_manual_group,
            Boolean use_filter_location,
            Boolean use_filter_visit_frequency,
            Boolean allows_coupons_in_direct_message,
            Boolean disable_buyer_profile,
            Boolean can_collect_custom_contact_info_after_sale,
            Boolean can_add_customer_by_reference_id,
            Boolean granular_directory_permissions_v1,
            Boolean granular_directory_permissions_v2,
            Boolean use_embedded_customer_search_in_checkout,
            Boolean retrieve_groups_on_customer_search_in_checkout,
            Boolean x2_synchronos_monitor_calls,
            ByteString unknownFields) {
        // The adapter and unknown fields go to the superclass first. Flags are stored exactly as
        // given, with no null checks, because null is the allowed unset state for every flag.
        super(ADAPTER, unknownFields);
        this.buyer_email_collection = buyer_email_collection;
        this.merge_in_register = merge_in_register;
        this.use_filter_manual_group = use_filter_manual_group;
        this.use_filter_location = use_filter_location;
        this.use_filter_visit_frequency = use_filter_visit_frequency;
        this.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
        this.disable_buyer_profile = disable_buyer_profile;
        this.can_collect_custom_contact_info_after_sale = can_collect_custom_contact_info_after_sale;
        this.can_add_customer_by_reference_id = can_add_customer_by_reference_id;
        this.granular_directory_permissions_v1 = granular_directory_permissions_v1;
        this.granular_directory_permissions_v2 = granular_directory_permissions_v2;
        this.use_embedded_customer_search_in_checkout = use_embedded_customer_search_in_checkout;
        this.retrieve_groups_on_customer_search_in_checkout = retrieve_groups_on_customer_search_in_checkout;
        this.x2_synchronos_monitor_calls = x2_synchronos_monitor_calls;
    }

    /**
     * Copies every flag and the unknown fields into a fresh Builder, so edits on the builder never
     * touch this immutable instance. populateDefaults and overlay rely on this to produce modified
     * copies.
     */
    @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.buyer_email_collection = buyer_email_collection;
        builder.merge_in_register = merge_in_register;
        builder.use_filter_manual_group = use_filter_manual_group;
        builder.use_filter_location = use_filter_location;
        builder.use_filter_visit_frequency = use_filter_visit_frequency;
        builder.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
        builder.disable_buyer_profile = disable_buyer_profile;
        builder.can_collect_custom_contact_info_after_sale = can_collect_custom_contact_info_after_sale;
        builder.can_add_customer_by_reference_id = can_add_customer_by_reference_id;
        builder.granular_directory_permissions_v1 = granular_directory_permissions_v1;
        builder.granular_directory_permissions_v2 = granular_directory_permissions_v2;
        builder.use_embedded_customer_search_in_checkout = use_embedded_customer_search_in_checkout;
        builder.retrieve_groups_on_customer_search_in_checkout = retrieve_groups_on_customer_search_in_checkout;
        builder.x2_synchronos_monitor_calls = x2_synchronos_monitor_calls;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two instances are equal only when their unknown fields and all fourteen flags match, with
     * Internal.equals treating two nulls as equal. A null flag never equals an explicit false, so
     * an instance and its populateDefaults result differ whenever any flag was null.
     */
    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Crm)) return false;
        Crm o = (Crm) other;
        // The whole || chain is the ternary's condition. The first mismatch makes the result
        // false, and true is returned only when no comparison found a difference.
        return !unknownFields().equals(o.unknownFields())
                || !Internal.equals(buyer_email_collection, o.buyer_email_collection)
                || !Internal.equals(merge_in_register, o.merge_in_register)
                || !Internal.equals(use_filter_manual_group, o.use_filter_manual_group)
                || !Internal.equals(use_filter_location, o.use_filter_location)
                || !Internal.equals(use_filter_visit_frequency, o.use_filter_visit_frequency)
                || !Internal.equals(allows_coupons_in_direct_message, o.allows_coupons_in_direct_message)
                || !Internal.equals(disable_buyer_profile,o.disable_buyer_profile)
                || !Internal.equals(can_collect_custom_contact_info_after_sale, o.can_collect_custom_contact_info_after_sale)
                || !Internal.equals(can_add_customer_by_reference_id, o.can_add_customer_by_reference_id)
                || !Internal.equals(granular_directory_permissions_v1, o.granular_directory_permissions_v1)
                || !Internal.equals(granular_directory_permissions_v2, o.granular_directory_permissions_v2)
                || !Internal.equals(use_embedded_customer_search_in_checkout, o.use_embedded_customer_search_in_checkout)
                || !Internal.equals(retrieve_groups_on_customer_search_in_checkout, o.retrieve_groups_on_customer_search_in_checkout)
                || !Internal.equals(x2_synchronos_monitor_calls, o.x2_synchronos_monitor_calls)
                ? false
                : true;
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning not yet computed. An
     * instance whose computed hash happens to be 0 therefore recomputes it on every call.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37, wrapping on int overflow, and adds the flag's hash. A
            // null flag adds 0, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so unset and
            // false hash differently, consistent with equals.
            result = result * 37 + (buyer_email_collection != null ? buyer_email_collection.hashCode() : 0);
            result = result * 37 + (merge_in_register != null ? merge_in_register.hashCode() : 0);
            result = result * 37 + (use_filter_manual_group != null ? use_filter_manual_group.hashCode() : 0);
            result = result * 37 + (use_filter_location != null ? use_filter_location.hashCode() : 0);
            result = result * 37 + (use_filter_visit_frequency != null ? use_filter_visit_frequency.hashCode() : 0);
            result = result * 37 + (allows_coupons_in_direct_message != null ? allows_coupons_in_direct_message.hashCode() : 0);
            result = result * 37 + (disable_buyer_profile != null ? disable_buyer_profile.hashCode() : 0);
            result = result * 37 + (can_collect_custom_contact_info_after_sale != null ? can_collect_custom_contact_info_after_sale.hashCode() : 0);
            result = result * 37 + (can_add_customer_by_reference_id != null ? can_add_customer_by_reference_id.hashCode() : 0);
            result = result * 37 + (granular_directory_permissions_v1 != null ? granular_directory_permissions_v1.hashCode() : 0);
            result = result * 37 + (granular_directory_permissions_v2 != null ? granular_directory_permissions_v2.hashCode() : 0);
            result = result * 37 + (use_embedded_customer_search_in_checkout != null ? use_embedded_customer_search_in_checkout.hashCode() : 0);
            result = result * 37 + (retrieve_groups_on_customer_search_in_checkout != null ? retrieve_groups_on_customer_search_in_checkout.hashCode() : 0);
            result = result * 37 + (x2_synchronos_monitor_calls != null ? x2_synchronos_monitor_calls.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set flag is appended with a leading ", ", and null flags are skipped entirely.
        if (buyer_email_collection != null) builder.append(", buyer_email_collection=").append(buyer_email_collection);
        if (merge_in_register != null) builder.append(", merge_in_register=").append(merge_in_register);
        if (use_filter_manual_group != null) builder.append(", use_filter_manual_group=").append(use_filter_manual_group);
        if (use_filter_location != null) builder.append(", use_filter_location=").append(use_filter_location);
        if (use_filter_visit_frequency != null) builder.append(", use_filter_visit_frequency=").append(use_filter_visit_frequency);
        if (allows_coupons_in_direct_message != null) builder.append(", allows_coupons_in_direct_message=").append(allows_coupons_in_direct_message);
        if (disable_buyer_profile != null) builder.append(", disable_buyer_profile=").append(disable_buyer_profile);
        if (can_collect_custom_contact_info_after_sale != null) builder.append(", can_collect_custom_contact_info_after_sale=").append(can_collect_custom_contact_info_after_sale);
        if (can_add_customer_by_reference_id != null) builder.append(", can_add_customer_by_reference_id=").append(can_add_customer_by_reference_id);
        if (granular_directory_permissions_v1 != null) builder.append(", granular_directory_permissions_v1=").append(granular_directory_permissions_v1);
        if (granular_directory_permissions_v2 != null) builder.append(", granular_directory_permissions_v2=").append(granular_directory_permissions_v2);
        if (use_embedded_customer_search_in_checkout != null) builder.append(", use_embedded_customer_search_in_checkout=").append(use_embedded_customer_search_in_checkout);
        if (retrieve_groups_on_customer_search_in_checkout != null) builder.append(", retrieve_groups_on_customer_search_in_checkout=").append(retrieve_groups_on_customer_search_in_checkout);
        if (x2_synchronos_monitor_calls != null) builder.append(", x2_synchronos_monitor_calls=").append(x2_synchronos_monitor_calls);
        // replace swaps the first ", " for "Crm{". With only merge_in_register=true this yields
        // "Crm{merge_in_register=true}". With no flags set the buffer is empty, replace clamps its
        // end to length 0, and the result is "Crm{}".
        return builder.replace(0, 2, "Crm{").append('}').toString();
    }

    /**
     * Returns a copy in which every null flag becomes its default (false), keeping flags that are
     * already set and the unknown fields. The builder is created only at the first null found, so
     * a fully set instance returns itself with no copy made.
     */
    @Override public Crm populateDefaults() {
        Builder builder = null;
        if (buyer_email_collection == null) builder = requireBuilder(builder).buyer_email_collection(DEFAULT_BUYER_EMAIL_COLLECTION);
        if (merge_in_register == null) builder = requireBuilder(builder).merge_in_register(DEFAULT_MERGE_IN_REGISTER);
        if (use_filter_manual_group == null) builder = requireBuilder(builder).use_filter_manual_group(DEFAULT_USE_FILTER_MANUAL_GROUP);
        if (use_filter_location == null) builder = requireBuilder(builder).use_filter_location(DEFAULT_USE_FILTER_LOCATION);
        if (use_filter_visit_frequency == null) builder = requireBuilder(builder).use_filter_visit_frequency(DEFAULT_USE_FILTER_VISIT_FREQUENCY);
        if (allows_coupons_in_direct_message == null) builder = requireBuilder(builder).allows_coupons_in_direct_message(DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE);
        if (disable_buyer_profile == null) builder = requireBuilder(builder).disable_buyer_profile(DEFAULT_DISABLE_BUYER_PROFILE);
        if (can_collect_custom_contact_info_after_sale == null) builder = requireBuilder(builder).can_collect_custom_contact_info_after_sale(DEFAULT_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE);
        if (can_add_customer_by_reference_id == null) builder = requireBuilder(builder).can_add_customer_by_reference_id(DEFAULT_CAN_ADD_CUSTOMER_BY_REFERENCE_ID);
        if (granular_directory_permissions_v1 == null) builder = requireBuilder(builder).granular_directory_permissions_v1(DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V1);
        if (granular_directory_permissions_v2 == null) builder = requireBuilder(builder).granular_directory_permissions_v2(DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V2);
        if (use_embedded_customer_search_in_checkout == null) builder = requireBuilder(builder).use_embedded_customer_search_in_checkout(DEFAULT_USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT);
        if (retrieve_groups_on_customer_search_in_checkout == null) builder = requireBuilder(builder).retrieve_groups_on_customer_search_in_checkout(DEFAULT_RETRIEVE_GROUPS_ON_CUSTOMER_SEARCH_IN_CHECKOUT);
        if (x2_synchronos_monitor_calls == null) builder = requireBuilder(builder).x2_synchronos_monitor_calls(DEFAULT_X2_SYNCHRONOS_MONITOR_CALLS);
        // For example, an instance with only buyer_email_collection=true yields a new Crm with
        // that flag true and the other thirteen flags false.
        return builder == null ? this : builder.build();
    }

    /**
     * Each flag set in overlay replaces this instance's value, and each flag that is null in
     * overlay keeps this instance's value. overlay must be non-null because its fields are read
     * directly. The result keeps this instance's unknown fields, not the overlay's. Example: this
     * has merge_in_register=true and use_filter_location=false, overlay has only
     * use_filter_location=true, and the result has both flags true.
     */
    @Override public Crm overlay(Crm overlay) {
        Builder builder = null;
        if (overlay.buyer_email_collection != null) builder = requireBuilder(builder).buyer_email_collection(overlay.buyer_email_collection);
        if (overlay.merge_in_register != null) builder = requireBuilder(builder).merge_in_register(overlay.merge_in_register);
        if (overlay.use_filter_manual_group != null) builder = requireBuilder(builder).use_filter_manual_group(overlay.use_filter_manual_group);
        if (overlay.use_filter_location != null) builder = requireBuilder(builder).use_filter_location(overlay.use_filter_location);
        if (overlay.use_filter_visit_frequency != null) builder = requireBuilder(builder).use_filter_visit_frequency(overlay.use_filter_visit_frequency);
        if (overlay.allows_coupons_in_direct_message != null) builder = requireBuilder(builder).allows_coupons_in_direct_message(overlay.allows_coupons_in_direct_message);
        if (overlay.disable_buyer_profile != null) builder = requireBuilder(builder).disable_buyer_profile(overlay.disable_buyer_profile);
        if (overlay.can_collect_custom_contact_info_after_sale != null) builder = requireBuilder(builder).can_collect_custom_contact_info_after_sale(overlay.can_collect_custom_contact_info_after_sale);
        if (overlay.can_add_customer_by_reference_id != null) builder = requireBuilder(builder).can_add_customer_by_reference_id(overlay.can_add_customer_by_reference_id);
        if (overlay.granular_directory_permissions_v1 != null) builder = requireBuilder(builder).granular_directory_permissions_v1(overlay.granular_directory_permissions_v1);
        if (overlay.granular_directory_permissions_v2 != null) builder = requireBuilder(builder).granular_directory_permissions_v2(overlay.granular_directory_permissions_v2);
        if (overlay.use_embedded_customer_search_in_checkout != null) builder = requireBuilder(builder).use_embedded_customer_search_in_checkout(overlay.use_embedded_customer_search_in_checkout);
        if (overlay.retrieve_groups_on_customer_search_in_checkout != null) builder = requireBuilder(builder).retrieve_groups_on_customer_search_in_checkout(overlay.retrieve_groups_on_customer_search_in_checkout);
        if (overlay.x2_synchronos_monitor_calls != null) builder = requireBuilder(builder).x2_synchronos_monitor_calls(overlay.x2_synchronos_monitor_calls);
        // An overlay with every flag null creates no builder, and this same instance is returned.
        return builder == null ? this : builder.build();
    }

    /**
     * Creates the single working copy on first use. Callers must assign its return value back to
     * builder so that later flags accumulate on the same copy instead of each starting a fresh one
     * from this.
     */
    private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
    }

    /**
     * Mutable counterpart used by newBuilder, decode, populateDefaults and overlay. Its public
     * fields start null, meaning unset. Each setter returns this for chaining and accepts null to
     * clear a flag.
     */
    public static final class Builder extends Message.Builder<Crm, Builder> {
        public Boolean buyer_email_collection;

        public Boolean merge_in_register;

        public Boolean use_filter_manual_group;

        public Boolean use_filter_location;

        public Boolean use_filter_visit_frequency;

        public Boolean allows_coupons_in_direct_message;

        public Boolean disable_buyer_profile;

        public Boolean can_collect_custom_contact_info_after_sale;

        public Boolean can_add_customer_by_reference_id;

        public Boolean granular_directory_permissions_v1;

        public Boolean granular_directory_permissions_v2;

        public Boolean use_embedded_customer_search_in_checkout;

        public Boolean retrieve_groups_on_customer_search_in_checkout;

        public Boolean x2_synchronos_monitor_calls;

        public Builder() {
        }

        public Builder buyer_email_collection(Boolean buyer_email_collection) {
            this.buyer_email_collection = buyer_email_collection;
            return this;
        }

        public Builder merge_in_register(Boolean merge_in_register) {
            this.merge_in_register = merge_in_register;
            return this;
        }

        public Builder use_filter_manual_group(Boolean use_filter_manual_group) {
            this.use_filter_manual_group = use_filter_manual_group;
            return this;
        }

        public Builder use_filter_location(Boolean use_filter_location) {
            this.use_filter_location = use_filter_location;
            return this;
        }

        public Builder use_filter_visit_frequency(Boolean use_filter_visit_frequency) {
            this.use_filter_visit_frequency = use_filter_visit_frequency;
            return this;
        }

        public Builder allows_coupons_in_direct_message(Boolean allows_coupons_in_direct_message) {
            this.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
            return this;
        }

        public Builder disable_buyer_profile(Boolean disable_buyer_profile){
            this.disable_buyer_profile = disable_buyer_profile;
            return this;
        }

        public Builder can_collect_custom_contact_info_after_sale(Boolean can_collect_custom_contact_info_after_sale){
            this.can_collect_custom_contact_info_after_sale = can_collect_custom_contact_info_after_sale;
            return this;
        }

        public Builder can_add_customer_by_reference_id(Boolean can_add_customer_by_reference_id){
            this.can_add_customer_by_reference_id = can_add_customer_by_reference_id;
            return this;
        }

        public Builder granular_directory_permissions_v1(Boolean granular_directory_permissions_v1){
            this.granular_directory_permissions_v1 = granular_directory_permissions_v1;
            return this;
        }

        public Builder granular_directory_permissions_v2(Boolean granular_directory_permissions_v2){
            this.granular_directory_permissions_v2 = granular_directory_permissions_v2;
            return this;
        }

        public Builder use_embedded_customer_search_in_checkout(Boolean use_embedded_customer_search_in_checkout){
            this.use_embedded_customer_search_in_checkout = use_embedded_customer_search_in_checkout;
            return this;
        }

        public Builder retrieve_groups_on_customer_search_in_checkout(Boolean retrieve_groups_on_customer_search_in_checkout){
            this.retrieve_groups_on_customer_search_in_checkout = retrieve_groups_on_customer_search_in_checkout;
            return this;
        }

        public Builder x2_synchronos_monitor_calls(Boolean x2_synchronos_monitor_calls){
            this.x2_synchronos_monitor_calls = x2_synchronos_monitor_calls;
            return this;
        }

        /**
         * Builds the immutable instance from the current field values plus any unknown fields
         * collected through addUnknownFields.
         */
        @Override public Crm build() {
            return new Crm(
                    buyer_email_collection,
                    merge_in_register,
                    use_filter_manual_group,
                    use_filter_location,
                    use_filter_visit_frequency,
                    allows_coupons_in_direct_message,
                    disable_buyer_profile,
                    can_collect_custom_contact_info_after_sale,
                    can_add_customer_by_reference_id,
                    granular_directory_permissions_v1,
                    granular_directory_permissions_v2,
                    use_embedded_customer_search_in_checkout,
                    retrieve_groups_on_customer_search_in_checkout,
                    x2_synchronos_monitor_calls,
                    super.buildUnknownFields());
        }
    }

    /**
     * Converts Crm to and from protobuf bytes, reached directly through ADAPTER and, via CREATOR,
     * through parcels. LENGTH_DELIMITED is the encoding used when a Crm is nested as a field
     * inside another message.
     */
    private static final class ProtoAdapter_Crm extends ProtoAdapter<Crm> {
        public ProtoAdapter_Crm() {
            super(FieldEncoding.LENGTH_DELIMITED, Crm.class);
        }

        /**
         * Must agree with encode byte for byte, so it sums the same fourteen tagged booleans plus
         * the raw unknown-field bytes. In Wire a null flag adds nothing. A set flag costs its key
         * plus one value byte, and the key is one byte for tags up to 15 and two bytes for tags 21
         * to 30. Example: buyer_email_collection (tag 1) and disable_buyer_profile (tag 21) set,
         * with nothing else, gives (1+1)+(2+1)=5.
         */
        @Override public int encodedSize(Crm value) {
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.buyer_email_collection)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.merge_in_register)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_filter_manual_group)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.use_filter_location)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.use_filter_visit_frequency)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.allows_coupons_in_direct_message)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.disable_buyer_profile)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.can_collect_custom_contact_info_after_sale)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.can_add_customer_by_reference_id)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.granular_directory_permissions_v1)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.granular_directory_permissions_v2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_embedded_customer_search_in_checkout)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.retrieve_groups_on_customer_search_in_checkout)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.x2_synchronos_monitor_calls)
                    + value.unknownFields().size();
        }

        /**
         * Writes the flags in ascending tag order, skipping nulls, then appends the unknown-field
         * bytes verbatim. Tags this class does not know therefore survive a decode and encode
         * round trip, though they end up after the known ones.
         */
        @Override public void encode(ProtoWriter writer, Crm value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.buyer_email_collection);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.merge_in_register);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_filter_manual_group);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_filter_location);
            ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.use_filter_visit_frequency);
            ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.allows_coupons_in_direct_message);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.disable_buyer_profile);
            ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.can_collect_custom_contact_info_after_sale);
            ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.can_add_customer_by_reference_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.granular_directory_permissions_v1);
            ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.granular_directory_permissions_v2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_embedded_customer_search_in_checkout);
            ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.retrieve_groups_on_customer_search_in_checkout);
            ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.x2_synchronos_monitor_calls);
            writer.writeBytes(value.unknownFields());
        }

        @Override public Crm decode(ProtoReader reader) throws IOException {
            // Starts from an empty Builder, so any tag missing from the input stays null rather
            // than false. If a tag repeats, each occurrence overwrites the earlier value and the
            // last one wins.
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. The token from beginMessage
            // marks that boundary and must be passed back to endMessageAndGetUnknownFields.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.buyer_email_collection(ProtoAdapter.BOOL.decode(reader)); break;
                    case 3: builder.merge_in_register(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.use_filter_manual_group(ProtoAdapter.BOOL.decode(reader)); break;
                    case 10: builder.use_filter_location(ProtoAdapter.BOOL.decode(reader)); break;
                    case 11: builder.use_filter_visit_frequency(ProtoAdapter.BOOL.decode(reader)); break;
                    case 15: builder.allows_coupons_in_direct_message(ProtoAdapter.BOOL.decode(reader)); break;
                    case 21: builder.disable_buyer_profile(ProtoAdapter.BOOL.decode(reader)); break;
                    case 23: builder.can_collect_custom_contact_info_after_sale(ProtoAdapter.BOOL.decode(reader)); break;
                    case 24: builder.can_add_customer_by_reference_id(ProtoAdapter.BOOL.decode(reader)); break;
                    case 26: builder.granular_directory_permissions_v1(ProtoAdapter.BOOL.decode(reader)); break;
                    case 27: builder.granular_directory_permissions_v2(ProtoAdapter.BOOL.decode(reader)); break;
                    case 28: builder.use_embedded_customer_search_in_checkout(ProtoAdapter.BOOL.decode(reader)); break;
                    case 29: builder.retrieve_groups_on_customer_search_in_checkout(ProtoAdapter.BOOL.decode(reader)); break;
                    case 30: builder.x2_synchronos_monitor_calls(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Unrecognized tags, for instance 2 or 25, are still read so the reader
                        // stays in step. They are kept for re-encoding rather than dropped.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Attaches the collected unknown fields before build, so the decoded instance
            // re-encodes them.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * No flag here is marked as redacted, so redaction keeps all fourteen values and only
         * strips the unknown fields.
         */
        @Override public Crm redact(Crm value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
