/*
 * Holds one appointment as an immutable proto2 message and converts it to and from protocol-buffer
 * bytes. Callers fill a Builder, or copy an existing message with newBuilder, and build() runs the
 * constructor, which copies every field and rejects a Builder that has both creator_client and
 * creator_staff set. ADAPTER does the byte work: decode reads tags into a fresh Builder and builds
 * it, while encodedSize and encode visit the fields in one shared order. redact returns a copy
 * with sensitive parts cleared or redacted. Tags the reader does not recognise, and enum numbers
 * with no matching constant, are kept as unknown fields, so decoding and then re-encoding keeps
 * them.
 */
package com.squareup.protos.agenda;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.protos.common.time.DateTime;

/**
 * Every field is a nullable reference, and null means the tag was absent from the bytes or never
 * set on the Builder. Instances never change after construction, which is what lets hashCode cache
 * its result.
 */
public final class Appointment extends Message<Appointment, Appointment.Builder> {

    /**
     * This is the one shared codec for the type. The constructor hands it to the Message base
     * class, so encoding an instance or decoding bytes for this type goes through
     * ProtoAdapter_Appointment.
     */
    public static final ProtoAdapter<Appointment> ADAPTER =
            new ProtoAdapter_Appointment();

    private static final long serialVersionUID = 0L;

    /**
     * These constants record the proto2 defaults. Neither the constructor nor the adapter
     * substitutes them, so an unset field stays null and reading code must fall back to the
     * matching constant itself, for example treating a null status as TEMPORARY.
     */
    public static final String DEFAULT_ID = "";

    public static final Boolean DEFAULT_ALL_DAY = false;

    public static final String DEFAULT_TIME_ZONE = "";

    public static final AppointmentStatus DEFAULT_STATUS = AppointmentStatus.TEMPORARY;

    public static final String DEFAULT_SELLER_NOTE = "";

    public static final String DEFAULT_BUYER_NOTE = "";

    public static final Long DEFAULT_TRANSITION_TIME = 0L;

    public static final LocationType DEFAULT_LOCATION_TYPE = LocationType.PREMISES;

    public static final String DEFAULT_CLIENT_NAME = "";

    public static final Boolean DEFAULT_READ_ONLY = false;

    public static final Integer DEFAULT_VERSION = 0;

    public static final AppointmentSource DEFAULT_SOURCE = AppointmentSource.UNKNOWN;

    public static final String DEFAULT_VIDEO_CALL_URL = "";

    public static final String DEFAULT_VIDEO_CALL_BUYER_URL = "";

    public static final String DEFAULT_VIDEO_CALL_PASSWORD = "";

    public static final Boolean DEFAULT_CHECKOUT_PROHIBITED = false;

    /**
     * The tag number, not the order of declaration, identifies each value on the wire. Changing a
     * tag makes bytes written before the change decode into the wrong field or into unknown
     * fields.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String id;

    @WireField(
            adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
            tag = 2
    )
    public final ObjectId client_id;

    @WireField(
            adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
            tag = 3
    )
    public final ObjectId staff;

    @WireField(
            adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
            tag = 4
    )
    public final DateTime start_date;

    @WireField(
            adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
            tag = 5
    )
    public final DateTime services_end_date;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 6
    )
    public final Boolean all_day;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String time_zone;

    @WireField(
            adapter = "com.squareup.protos.agenda.RecurrenceRule#ADAPTER",
            tag = 8
    )
    public final RecurrenceRule recurrence_rule;

    @WireField(
            adapter = "com.squareup.protos.agenda.TimestampList#ADAPTER",
            tag = 9
    )
    public final TimestampList exclude_dates;

    @WireField(
            adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
            tag = 10
    )
    public final ObjectId parent;

    /**
     * This enum field and location_type and source get special handling in decode: an unrecognised
     * number does not fail the parse but is kept as an unknown varint field.
     */
    @WireField(
            adapter = "com.squareup.protos.agenda.AppointmentStatus#ADAPTER",
            tag = 11
    )
    public final AppointmentStatus status;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String seller_note;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 13
    )
    public final String buyer_note;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 14
    )
    public final Long transition_time;

    @WireField(
            adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
            tag = 15
    )
    public final DateTime creation_date;

    @WireField(
            adapter = "com.squareup.protos.agenda.Appointment$LocationType#ADAPTER",
            tag = 16
    )
    public final LocationType location_type;

    /**
     * Because this field is marked redacted, toString prints a placeholder instead of the address
     * and ADAPTER.redact sets it to null rather than redacting it field by field.
     */
    @WireField(
            adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
            redacted = true,
            tag = 17
    )
    public final GlobalAddress address;

    /**
     * Tags 18 and 19 are declared at the end of the class, so tag 20 follows 17 here. This order
     * is also the order in which encode writes fields.
     */
    @WireField(
            adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
            tag = 20
    )
    public final DateTime status_update_date;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 21
    )
    public final String client_name;

    @WireField(
            adapter = "com.squareup.protos.agenda.ClientMessage#ADAPTER",
            tag = 22
    )
    public final ClientMessage client_message;

    @WireField(
            adapter = "com.squareup.protos.client.bills.Cart#ADAPTER",
            tag = 23
    )
    public final Cart cart;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 24
    )
    public final Boolean read_only;

    @WireField(
            adapter = "com.squareup.protos.agenda.MerchantMessageOptions#ADAPTER",
            tag = 25
    )
    public final MerchantMessageOptions merchant_message_options;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 26
    )
    public final Integer version;

    @WireField(
            adapter = "com.squareup.protos.agenda.AppointmentSource#ADAPTER",
            tag = 27
    )
    public final AppointmentSource source;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 28
    )
    @Deprecated
    public final String video_call_url;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 29
    )
    @Deprecated
    public final String video_call_buyer_url;

    /**
     * This field is both deprecated and redacted: toString hides its value and redact clears it to
     * null.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            tag = 30
    )
    @Deprecated
    public final String video_call_password;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 31
    )
    public final Boolean checkout_prohibited;

    /**
     * creator_client and creator_staff form an either/or pair. Each Builder setter clears the
     * other field, and the constructor throws if both are non-null, so a built message carries at
     * most one creator.
     */
    @WireField(
            adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
            tag = 18
    )
    public final ObjectId creator_client;

    @WireField(
            adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
            tag = 19
    )
    public final ObjectId creator_staff;

    /**
     * Takes the Builder's current references one by one. Later reassignments on the Builder do not
     * reach this instance, so a Builder can be changed and built again to produce a different
     * message.
     */
    public Appointment(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The check can only fail when a caller assigns both public Builder fields directly. The
        // setters always null the other field, so decoding, which goes through the setters, never
        // trips it.
        if (Internal.countNonNull(builder.creator_client, builder.creator_staff) > 1) {
            throw new IllegalArgumentException("at most one of builder.creator_client, builder.creator_staff may be non-null");
        }
        this.id = builder.id;
        this.client_id = builder.client_id;
        this.staff = builder.staff;
        this.start_date = builder.start_date;
        this.services_end_date = builder.services_end_date;
        this.all_day = builder.all_day;
        this.time_zone = builder.time_zone;
        this.recurrence_rule = builder.recurrence_rule;
        this.exclude_dates = builder.exclude_dates;
        this.parent = builder.parent;
        this.status = builder.status;
        this.seller_note = builder.seller_note;
        this.buyer_note = builder.buyer_note;
        this.transition_time = builder.transition_time;
        this.creation_date = builder.creation_date;
        this.location_type = builder.location_type;
        this.address = builder.address;
        this.status_update_date = builder.status_update_date;
        this.client_name = builder.client_name;
        this.client_message = builder.client_message;
        this.cart = builder.cart;
        this.read_only = builder.read_only;
        this.merchant_message_options = builder.merchant_message_options;
        this.version = builder.version;
        this.source = builder.source;
        this.video_call_url = builder.video_call_url;
        this.video_call_buyer_url = builder.video_call_buyer_url;
        this.video_call_password = builder.video_call_password;
        this.checkout_prohibited = builder.checkout_prohibited;
        this.creator_client = builder.creator_client;
        this.creator_staff = builder.creator_staff;
    }

    /**
     * Copies every declared field and the unknown-field bytes into a new Builder. Editing one
     * field and rebuilding therefore yields a message that still re-encodes any tags this class
     * does not recognise.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.client_id = client_id;
        builder.staff = staff;
        builder.start_date = start_date;
        builder.services_end_date = services_end_date;
        builder.all_day = all_day;
        builder.time_zone = time_zone;
        builder.recurrence_rule = recurrence_rule;
        builder.exclude_dates = exclude_dates;
        builder.parent = parent;
        builder.status = status;
        builder.seller_note = seller_note;
        builder.buyer_note = buyer_note;
        builder.transition_time = transition_time;
        builder.creation_date = creation_date;
        builder.location_type = location_type;
        builder.address = address;
        builder.status_update_date = status_update_date;
        builder.client_name = client_name;
        builder.client_message = client_message;
        builder.cart = cart;
        builder.read_only = read_only;
        builder.merchant_message_options = merchant_message_options;
        builder.version = version;
        builder.source = source;
        builder.video_call_url = video_call_url;
        builder.video_call_buyer_url = video_call_buyer_url;
        builder.video_call_password = video_call_password;
        builder.checkout_prohibited = checkout_prohibited;
        builder.creator_client = creator_client;
        builder.creator_staff = creator_staff;
        // Without this step, a decode, copy and encode round trip would silently drop tags that
        // were preserved at decode time.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes match and every declared field
     * matches under null-safe equality. Two messages decoded from bytes that differ only in
     * unrecognised tags are therefore unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Appointment)) return false;
        Appointment o = (Appointment) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(client_id, o.client_id)
                && Internal.equals(staff, o.staff)
                && Internal.equals(start_date, o.start_date)
                && Internal.equals(services_end_date, o.services_end_date)
                && Internal.equals(all_day, o.all_day)
                && Internal.equals(time_zone, o.time_zone)
                && Internal.equals(recurrence_rule, o.recurrence_rule)
                && Internal.equals(exclude_dates, o.exclude_dates)
                && Internal.equals(parent, o.parent)
                && Internal.equals(status, o.status)
                && Internal.equals(seller_note, o.seller_note)
                && Internal.equals(buyer_note, o.buyer_note)
                && Internal.equals(transition_time, o.transition_time)
                && Internal.equals(creation_date, o.creation_date)
                && Internal.equals(location_type, o.location_type)
                && Internal.equals(address, o.address)
                && Internal.equals(status_update_date, o.status_update_date)
                && Internal.equals(client_name, o.client_name)
                && Internal.equals(client_message, o.client_message)
                && Internal.equals(cart, o.cart)
                && Internal.equals(read_only, o.read_only)
                && Internal.equals(merchant_message_options, o.merchant_message_options)
                && Internal.equals(version, o.version)
                && Internal.equals(source, o.source)
                && Internal.equals(video_call_url, o.video_call_url)
                && Internal.equals(video_call_buyer_url, o.video_call_buyer_url)
                && Internal.equals(video_call_password, o.video_call_password)
                && Internal.equals(checkout_prohibited, o.checkout_prohibited)
                && Internal.equals(creator_client, o.creator_client)
                && Internal.equals(creator_staff, o.creator_staff);
    }

    @Override
    public int hashCode() {
        // The result is cached in the base class's hashCode field, where 0 means "not yet
        // computed". A message whose real hash works out to 0 is recomputed on every call but
        // still returns the same value.
        int result = hashCode;
        if (result == 0) {
            // Worked example: if the unknown fields hash to h and only id = "a" is set, the result
            // is h·37 + 97 after the id step. It is then multiplied by 37 once for each of the 30
            // remaining fields, which all add 0, with ordinary int overflow.
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
            result = result * 37 + (staff != null ? staff.hashCode() : 0);
            result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
            result = result * 37 + (services_end_date != null ? services_end_date.hashCode() : 0);
            result = result * 37 + (all_day != null ? all_day.hashCode() : 0);
            result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
            result = result * 37 + (recurrence_rule != null ? recurrence_rule.hashCode() : 0);
            result = result * 37 + (exclude_dates != null ? exclude_dates.hashCode() : 0);
            result = result * 37 + (parent != null ? parent.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (seller_note != null ? seller_note.hashCode() : 0);
            result = result * 37 + (buyer_note != null ? buyer_note.hashCode() : 0);
            result = result * 37 + (transition_time != null ? transition_time.hashCode() : 0);
            result = result * 37 + (creation_date != null ? creation_date.hashCode() : 0);
            result = result * 37 + (location_type != null ? location_type.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (status_update_date != null ? status_update_date.hashCode() : 0);
            result = result * 37 + (client_name != null ? client_name.hashCode() : 0);
            result = result * 37 + (client_message != null ? client_message.hashCode() : 0);
            result = result * 37 + (cart != null ? cart.hashCode() : 0);
            result = result * 37 + (read_only != null ? read_only.hashCode() : 0);
            result = result * 37 + (merchant_message_options != null ? merchant_message_options.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (video_call_url != null ? video_call_url.hashCode() : 0);
            result = result * 37 + (video_call_buyer_url != null ? video_call_buyer_url.hashCode() : 0);
            result = result * 37 + (video_call_password != null ? video_call_password.hashCode() : 0);
            result = result * 37 + (checkout_prohibited != null ? checkout_prohibited.hashCode() : 0);
            result = result * 37 + (creator_client != null ? creator_client.hashCode() : 0);
            result = result * 37 + (creator_staff != null ? creator_staff.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field appends a leading ", " followed by name=value. Null fields are
        // skipped entirely, so absent and unset fields never show up.
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(Internal.sanitize(id));
        if (client_id != null) builder.append(", client_id=").append(client_id);
        if (staff != null) builder.append(", staff=").append(staff);
        if (start_date != null) builder.append(", start_date=").append(start_date);
        if (services_end_date != null) builder.append(", services_end_date=").append(services_end_date);
        if (all_day != null) builder.append(", all_day=").append(all_day);
        if (time_zone != null) builder.append(", time_zone=").append(Internal.sanitize(time_zone));
        if (recurrence_rule != null) builder.append(", recurrence_rule=").append(recurrence_rule);
        if (exclude_dates != null) builder.append(", exclude_dates=").append(exclude_dates);
        if (parent != null) builder.append(", parent=").append(parent);
        if (status != null) builder.append(", status=").append(status);
        if (seller_note != null) builder.append(", seller_note=").append(Internal.sanitize(seller_note));
        if (buyer_note != null) builder.append(", buyer_note=").append(Internal.sanitize(buyer_note));
        if (transition_time != null) builder.append(", transition_time=").append(transition_time);
        if (creation_date != null) builder.append(", creation_date=").append(creation_date);
        if (location_type != null) builder.append(", location_type=").append(location_type);
        // Redacted fields print a fixed placeholder, so the value never reaches logs. Only the
        // fact that it was set is visible.
        if (address != null) builder.append(", address=").append("██");
        if (status_update_date != null) builder.append(", status_update_date=").append(status_update_date);
        if (client_name != null) builder.append(", client_name=").append(Internal.sanitize(client_name));
        if (client_message != null) builder.append(", client_message=").append(client_message);
        if (cart != null) builder.append(", cart=").append(cart);
        if (read_only != null) builder.append(", read_only=").append(read_only);
        if (merchant_message_options != null) builder.append(", merchant_message_options=").append(merchant_message_options);
        if (version != null) builder.append(", version=").append(version);
        if (source != null) builder.append(", source=").append(source);
        if (video_call_url != null) builder.append(", video_call_url=").append(Internal.sanitize(video_call_url));
        if (video_call_buyer_url != null) builder.append(", video_call_buyer_url=").append(Internal.sanitize(video_call_buyer_url));
        if (video_call_password != null) builder.append(", video_call_password=").append("██");
        if (checkout_prohibited != null) builder.append(", checkout_prohibited=").append(checkout_prohibited);
        if (creator_client != null) builder.append(", creator_client=").append(creator_client);
        if (creator_staff != null) builder.append(", creator_staff=").append(creator_staff);
        // Replaces the first two characters, the leading ", ", with the type name. Example: with
        // only id "a" set, ", id=a" becomes "Appointment{id=a}". With nothing set, the buffer is
        // empty, replace clamps the end index to 0, and the result is "Appointment{}".
        return builder.replace(0, 2, "Appointment{").append('}').toString();
    }

    /**
     * A mutable staging area with public fields and no synchronisation. Fields can be assigned
     * directly or through the chained setters, and build() validates and freezes the current state
     * into an Appointment.
     */
    public static final class Builder extends Message.Builder<Appointment, Builder> {

        public String id;

        public ObjectId client_id;

        public ObjectId staff;

        public DateTime start_date;

        public DateTime services_end_date;

        /**
         * This is a boxed Boolean, so null (not set) stays distinct from false. The same holds for
         * the other Boolean, Integer and Long fields.
         */
        public Boolean all_day;

        public String time_zone;

        public RecurrenceRule recurrence_rule;

        public TimestampList exclude_dates;

        public ObjectId parent;

        public AppointmentStatus status;

        public String seller_note;

        public String buyer_note;

        public Long transition_time;

        public DateTime creation_date;

        public LocationType location_type;

        public GlobalAddress address;

        public DateTime status_update_date;

        public String client_name;

        public ClientMessage client_message;

        public Cart cart;

        public Boolean read_only;

        public MerchantMessageOptions merchant_message_options;

        public Integer version;

        public AppointmentSource source;

        public String video_call_url;

        public String video_call_buyer_url;

        public String video_call_password;

        public Boolean checkout_prohibited;

        /**
         * Assigning this field and creator_staff directly bypasses the setters' mutual clearing.
         * If both are non-null, build() throws IllegalArgumentException.
         */
        public ObjectId creator_client;

        public ObjectId creator_staff;

        /**
         * Each setter stores its argument as given, including null, and returns this for chaining.
         * None of them validates or copies its argument.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder client_id(ObjectId client_id) {
            this.client_id = client_id;
            return this;
        }

        public Builder staff(ObjectId staff) {
            this.staff = staff;
            return this;
        }

        public Builder start_date(DateTime start_date) {
            this.start_date = start_date;
            return this;
        }

        public Builder services_end_date(
                DateTime services_end_date
        ) {
            this.services_end_date = services_end_date;
            return this;
        }

        public Builder all_day(Boolean all_day) {
            this.all_day = all_day;
            return this;
        }

        public Builder time_zone(String time_zone) {
            this.time_zone = time_zone;
            return this;
        }

        public Builder recurrence_rule(
                RecurrenceRule recurrence_rule
        ) {
            this.recurrence_rule = recurrence_rule;
            return this;
        }

        public Builder exclude_dates(
                TimestampList exclude_dates
        ) {
            this.exclude_dates = exclude_dates;
            return this;
        }

        public Builder parent(ObjectId parent) {
            this.parent = parent;
            return this;
        }

        public Builder status(AppointmentStatus status) {
            this.status = status;
            return this;
        }

        public Builder seller_note(String seller_note) {
            this.seller_note = seller_note;
            return this;
        }

        public Builder buyer_note(String buyer_note) {
            this.buyer_note = buyer_note;
            return this;
        }

        public Builder transition_time(Long transition_time) {
            this.transition_time = transition_time;
            return this;
        }

        public Builder creation_date(DateTime creation_date) {
            this.creation_date = creation_date;
            return this;
        }

        public Builder location_type(LocationType location_type) {
            this.location_type = location_type;
            return this;
        }

        public Builder address(GlobalAddress address) {
            this.address = address;
            return this;
        }

        public Builder status_update_date(
                DateTime status_update_date
        ) {
            this.status_update_date = status_update_date;
            return this;
        }

        public Builder client_name(String client_name) {
            this.client_name = client_name;
            return this;
        }

        public Builder client_message(ClientMessage client_message) {
            this.client_message = client_message;
            return this;
        }

        public Builder cart(Cart cart) {
            this.cart = cart;
            return this;
        }

        public Builder read_only(Boolean read_only) {
            this.read_only = read_only;
            return this;
        }

        public Builder merchant_message_options(
                MerchantMessageOptions merchant_message_options
        ) {
            this.merchant_message_options = merchant_message_options;
            return this;
        }

        public Builder version(Integer version) {
            this.version = version;
            return this;
        }

        public Builder source(AppointmentSource source) {
            this.source = source;
            return this;
        }

        @Deprecated
        public Builder video_call_url(String video_call_url) {
            this.video_call_url = video_call_url;
            return this;
        }

        @Deprecated
        public Builder video_call_buyer_url(String video_call_buyer_url) {
            this.video_call_buyer_url = video_call_buyer_url;
            return this;
        }

        @Deprecated
        public Builder video_call_password(String video_call_password) {
            this.video_call_password = video_call_password;
            return this;
        }

        public Builder checkout_prohibited(Boolean checkout_prohibited) {
            this.checkout_prohibited = checkout_prohibited;
            return this;
        }

        /**
         * Setting creator_client always clears creator_staff, even when the argument is null.
         * Example: creator_staff(x) then creator_client(null) leaves both fields null.
         */
        public Builder creator_client(ObjectId creator_client) {
            this.creator_client = creator_client;
            this.creator_staff = null;
            return this;
        }

        /**
         * This mirrors creator_client: the most recent of the two setters wins and the other field
         * is cleared.
         */
        public Builder creator_staff(ObjectId creator_staff) {
            this.creator_staff = creator_staff;
            this.creator_client = null;
            return this;
        }

        @Override
        public Appointment build() {
            // buildUnknownFields gathers whatever was added through addUnknownField(s), from
            // decode, newBuilder or the caller, and passes it to the constructor along with the
            // declared fields.
            return new Appointment(this, super.buildUnknownFields());
        }
    }

    /**
     * Codec for Appointment. LENGTH_DELIMITED is the encoding used when this message is nested in
     * another, where it is written as a byte-length prefix followed by the body. The constructor
     * also registers the class, its type URL and proto2 syntax.
     */
    private static final class ProtoAdapter_Appointment extends ProtoAdapter<Appointment> {
        public ProtoAdapter_Appointment() {
            super(FieldEncoding.LENGTH_DELIMITED, Appointment.class, "type.googleapis.com/squareup.agenda.Appointment", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Appointment value) {
            // Field adapters and tag numbers here must stay in step with encode. Changing one side
            // only makes the length prefix disagree with the body.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + ObjectId.ADAPTER.encodedSizeWithTag(2, value.client_id)
                    + ObjectId.ADAPTER.encodedSizeWithTag(3, value.staff)
                    + DateTime.ADAPTER.encodedSizeWithTag(4, value.start_date)
                    + DateTime.ADAPTER.encodedSizeWithTag(5, value.services_end_date)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.all_day)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.time_zone)
                    + RecurrenceRule.ADAPTER.encodedSizeWithTag(8, value.recurrence_rule)
                    + TimestampList.ADAPTER.encodedSizeWithTag(9, value.exclude_dates)
                    + ObjectId.ADAPTER.encodedSizeWithTag(10, value.parent)
                    + AppointmentStatus.ADAPTER.encodedSizeWithTag(11, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.seller_note)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.buyer_note)
                    + ProtoAdapter.INT64.encodedSizeWithTag(14, value.transition_time)
                    + DateTime.ADAPTER.encodedSizeWithTag(15, value.creation_date)
                    + LocationType.ADAPTER.encodedSizeWithTag(16, value.location_type)
                    + GlobalAddress.ADAPTER.encodedSizeWithTag(17, value.address)
                    + DateTime.ADAPTER.encodedSizeWithTag(20, value.status_update_date)
                    + ProtoAdapter.STRING.encodedSizeWithTag(21, value.client_name)
                    + ClientMessage.ADAPTER.encodedSizeWithTag(22, value.client_message)
                    + Cart.ADAPTER.encodedSizeWithTag(23, value.cart)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.read_only)
                    + MerchantMessageOptions.ADAPTER.encodedSizeWithTag(25, value.merchant_message_options)
                    + ProtoAdapter.INT32.encodedSizeWithTag(26, value.version)
                    + AppointmentSource.ADAPTER.encodedSizeWithTag(27, value.source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(28, value.video_call_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(29, value.video_call_buyer_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(30, value.video_call_password)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.checkout_prohibited)
                    + ObjectId.ADAPTER.encodedSizeWithTag(18, value.creator_client)
                    + ObjectId.ADAPTER.encodedSizeWithTag(19, value.creator_staff)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Appointment value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            ObjectId.ADAPTER.encodeWithTag(writer, 2, value.client_id);
            ObjectId.ADAPTER.encodeWithTag(writer, 3, value.staff);
            DateTime.ADAPTER.encodeWithTag(writer, 4, value.start_date);
            DateTime.ADAPTER.encodeWithTag(writer, 5, value.services_end_date);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.all_day);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.time_zone);
            RecurrenceRule.ADAPTER.encodeWithTag(writer, 8, value.recurrence_rule);
            TimestampList.ADAPTER.encodeWithTag(writer, 9, value.exclude_dates);
            ObjectId.ADAPTER.encodeWithTag(writer, 10, value.parent);
            AppointmentStatus.ADAPTER.encodeWithTag(writer, 11, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.seller_note);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.buyer_note);
            ProtoAdapter.INT64.encodeWithTag(writer, 14, value.transition_time);
            DateTime.ADAPTER.encodeWithTag(writer, 15, value.creation_date);
            LocationType.ADAPTER.encodeWithTag(writer, 16, value.location_type);
            GlobalAddress.ADAPTER.encodeWithTag(writer, 17, value.address);
            DateTime.ADAPTER.encodeWithTag(writer, 20, value.status_update_date);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.client_name);
            ClientMessage.ADAPTER.encodeWithTag(writer, 22, value.client_message);
            Cart.ADAPTER.encodeWithTag(writer, 23, value.cart);
            ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.read_only);
            MerchantMessageOptions.ADAPTER.encodeWithTag(writer, 25, value.merchant_message_options);
            ProtoAdapter.INT32.encodeWithTag(writer, 26, value.version);
            AppointmentSource.ADAPTER.encodeWithTag(writer, 27, value.source);
            ProtoAdapter.STRING.encodeWithTag(writer, 28, value.video_call_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 29, value.video_call_buyer_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 30, value.video_call_password);
            ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.checkout_prohibited);
            ObjectId.ADAPTER.encodeWithTag(writer, 18, value.creator_client);
            ObjectId.ADAPTER.encodeWithTag(writer, 19, value.creator_staff);
            // Unknown fields are appended verbatim after all declared fields. They were captured
            // as already-encoded tag and value bytes, so no re-encoding is needed.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Appointment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message begins. It must be passed back to
            // endMessageAndGetUnknownFields, which closes the message and hands back the unknown
            // tags collected in between.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.client_id(ObjectId.ADAPTER.decode(reader)); break;
                    case 3: builder.staff(ObjectId.ADAPTER.decode(reader)); break;
                    case 4: builder.start_date(DateTime.ADAPTER.decode(reader)); break;
                    case 5: builder.services_end_date(DateTime.ADAPTER.decode(reader)); break;
                    case 6: builder.all_day(ProtoAdapter.BOOL.decode(reader)); break;
                    case 7: builder.time_zone(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.recurrence_rule(RecurrenceRule.ADAPTER.decode(reader)); break;
                    case 9: builder.exclude_dates(TimestampList.ADAPTER.decode(reader)); break;
                    case 10: builder.parent(ObjectId.ADAPTER.decode(reader)); break;
                    case 11: {
                        try {
                            // The enum adapter throws when the number has no constant. Catching
                            // the exception and storing the raw number as a varint unknown field
                            // keeps the value for re-encoding instead of failing the whole parse.
                            builder.status(AppointmentStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 12: builder.seller_note(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.buyer_note(ProtoAdapter.STRING.decode(reader)); break;
                    case 14: builder.transition_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 15: builder.creation_date(DateTime.ADAPTER.decode(reader)); break;
                    case 16: {
                        try {
                            builder.location_type(LocationType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 17: builder.address(GlobalAddress.ADAPTER.decode(reader)); break;
                    // The creator setters clear each other, so if the bytes carry both tag 18 and
                    // tag 19, whichever comes later wins. build() therefore never throws on
                    // decoded input.
                    case 18: builder.creator_client(ObjectId.ADAPTER.decode(reader)); break;
                    case 19: builder.creator_staff(ObjectId.ADAPTER.decode(reader)); break;
                    case 20: builder.status_update_date(DateTime.ADAPTER.decode(reader)); break;
                    case 21: builder.client_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 22: builder.client_message(ClientMessage.ADAPTER.decode(reader)); break;
                    case 23: builder.cart(Cart.ADAPTER.decode(reader)); break;
                    case 24: builder.read_only(ProtoAdapter.BOOL.decode(reader)); break;
                    case 25: builder.merchant_message_options(MerchantMessageOptions.ADAPTER.decode(reader)); break;
                    case 26: builder.version(ProtoAdapter.INT32.decode(reader)); break;
                    case 27: {
                        try {
                            builder.source(AppointmentSource.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 28: builder.video_call_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 29: builder.video_call_buyer_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 30: builder.video_call_password(ProtoAdapter.STRING.decode(reader)); break;
                    case 31: builder.checkout_prohibited(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read past and retained by the reader. They come
                        // back in one piece from endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // If no tags were present at all, the result is an Appointment with every declared
            // field null and empty unknown fields.
            return builder.build();
        }

        @Override
        public Appointment redact(Appointment value) {
            Builder builder = value.newBuilder();
            if (builder.client_id != null) builder.client_id = ObjectId.ADAPTER.redact(builder.client_id);
            if (builder.staff != null) builder.staff = ObjectId.ADAPTER.redact(builder.staff);
            if (builder.start_date != null) builder.start_date = DateTime.ADAPTER.redact(builder.start_date);
            if (builder.services_end_date != null) builder.services_end_date = DateTime.ADAPTER.redact(builder.services_end_date);
            if (builder.recurrence_rule != null) builder.recurrence_rule = RecurrenceRule.ADAPTER.redact(builder.recurrence_rule);
            if (builder.exclude_dates != null) builder.exclude_dates = TimestampList.ADAPTER.redact(builder.exclude_dates);
            if (builder.parent != null) builder.parent = ObjectId.ADAPTER.redact(builder.parent);
            if (builder.creation_date != null) builder.creation_date = DateTime.ADAPTER.redact(builder.creation_date);
            // The redacted fields are dropped outright rather than masked, so the redacted copy
            // also encodes without them.
            builder.address = null;
            if (builder.status_update_date != null) builder.status_update_date = DateTime.ADAPTER.redact(builder.status_update_date);
            if (builder.client_message != null) builder.client_message = ClientMessage.ADAPTER.redact(builder.client_message);
            if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
            if (builder.merchant_message_options != null) builder.merchant_message_options = MerchantMessageOptions.ADAPTER.redact(builder.merchant_message_options);
            builder.video_call_password = null;
            if (builder.creator_client != null) builder.creator_client = ObjectId.ADAPTER.redact(builder.creator_client);
            if (builder.creator_staff != null) builder.creator_staff = ObjectId.ADAPTER.redact(builder.creator_staff);
            // Unknown fields are dropped as well, so the copy re-encodes only declared fields. The
            // creator pair keeps at most one non-null value, so the build below cannot throw.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Each constant carries the number used for it on the wire. That number, not the Java ordinal,
     * is what gets encoded, so reordering the constants is harmless but changing a number is not.
     */
    public enum LocationType implements WireEnum {
        PREMISES(0),

        CUSTOMER(1),

        PHONE(2),

        /**
         * Deprecated, but still mapped both ways, so old bytes holding 3 still decode to this
         * constant.
         */
        @Deprecated
        VIDEO_CALL(3);

        public static final ProtoAdapter<LocationType> ADAPTER = new ProtoAdapter_LocationType();

        private final int value;

        LocationType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number back to a constant. Any number other than 0 to 3 returns null; the
         * adapter turns that into the exception that Appointment's decode catches and keeps as an
         * unknown field.
         */
        public static LocationType fromValue(int value) {
            switch (value) {
                case 0: return PREMISES;
                case 1: return CUSTOMER;
                case 2: return PHONE;
                case 3: return VIDEO_CALL;
                default: return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Enum codec for location_type. It delegates number lookup to LocationType.fromValue and
         * passes PREMISES, the value 0 constant, as the adapter's default constant.
         */
        private static final class ProtoAdapter_LocationType extends EnumAdapter<LocationType> {
            ProtoAdapter_LocationType() {
                super(LocationType.class, Syntax.PROTO_2, LocationType.PREMISES);
            }

            @Override
            protected LocationType fromValue(int value) {
                return LocationType.fromValue(value);
            }
        }
    }
}
