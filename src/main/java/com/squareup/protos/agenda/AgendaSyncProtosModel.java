/*
 * Wraps each agenda sync protobuf message in a Serum model object so it can travel inside a
 * Sync.ObjectWrapper, and hands the wrappers to Dagger. Each nested class pairs a Type constant
 * with an OBJECT_TYPE tag and can be made two ways: from a received wrapper, whose extension
 * payload is read out, or from a bare message, which wrapPayload places into a new wrapper keyed
 * by the message id. Reads go straight to the immutable payload, while writes go through a nested
 * Builder that holds a protobuf builder and wraps the message again on build(). The static
 * MODEL_TYPE_INFOS set links every class, its Type, its OBJECT_TYPE and its constructor, and the
 * Dagger module contributes that set plus the extension registrar that parsing the wrappers
 * depends on.
 */
package com.squareup.protos.agenda;

import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import shadow.com.google.protobuf.ByteString;
import shadow.com.squareup.api.sync.Sync;
import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectFactory;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.model.ModelObjectType;
import shadow.com.squareup.shared.serum.model.protobuf.ProtobufModelObject;
import shadow.com.squareup.shared.serum.model.protobuf.ProtobufModelObjectRegistry;
import shadow.com.squareup.shared.serum.protobuf.ExtensionRegistryModule;

/**
 * Convenience classes used by the Serum Model Objects code.
 *
 * Each class mirrors a message from AgendaSyncProtos. It wraps a single ObjectWrapper instance and
 * has getters and setters for the wrapper's data fields that remove the need to work with
 * getExtension() and setExtension(). It also mirrors the Builder nested classes in each type, with
 * methods to help with building a sub field.
 */
public final class AgendaSyncProtosModel {

  /**
   * Sixteen entries, one for each Type constant and each nested class below. Every entry links the
   * Java class, its Type key, the OBJECT_TYPE tag that marks its wrappers, and a constructor
   * reference that makes instances. A new message type needs a class, a Type constant and an entry
   * here, or it is missing from the set that modelInfos and the module supply. Building this set
   * reads each nested class's OBJECT_TYPE, so initializing the outer class also initializes all
   * sixteen nested classes.
   */
  private static Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo> MODEL_TYPE_INFOS = new HashSet<>(
      Arrays.asList(new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Appointment.class, Type.APPOINTMENT, Appointment.OBJECT_TYPE,
          Appointment::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Service.class, Type.SERVICE, Service.OBJECT_TYPE,
          Service::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Client.class, Type.CLIENT, Client.OBJECT_TYPE,
          Client::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Staff.class, Type.STAFF, Staff.OBJECT_TYPE,
          Staff::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          PlaceholderEvent.class, Type.PLACEHOLDER_EVENT, PlaceholderEvent.OBJECT_TYPE,
          PlaceholderEvent::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Business.class, Type.BUSINESS, Business.OBJECT_TYPE,
          Business::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          BookedService.class, Type.BOOKED_SERVICE, BookedService.OBJECT_TYPE,
          BookedService::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Widget.class, Type.WIDGET, Widget.OBJECT_TYPE,
          Widget::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Hours.class, Type.HOURS, Hours.OBJECT_TYPE,
          Hours::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          HoursCollection.class, Type.HOURS_COLLECTION, HoursCollection.OBJECT_TYPE,
          HoursCollection::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Instrument.class, Type.INSTRUMENT, Instrument.OBJECT_TYPE,
          Instrument::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Payment.class, Type.PAYMENT, Payment.OBJECT_TYPE,
          Payment::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          Confirmation.class, Type.CONFIRMATION, Confirmation.OBJECT_TYPE,
          Confirmation::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          ConfirmationMessage.class, Type.CONFIRMATION_MESSAGE, ConfirmationMessage.OBJECT_TYPE,
          ConfirmationMessage::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          ReminderMessage.class, Type.REMINDER_MESSAGE, ReminderMessage.OBJECT_TYPE,
          ReminderMessage::new),
      new ProtobufModelObjectRegistry.ModelObjectTypeInfo(
          AvailabilityOverride.class, Type.AVAILABILITY_OVERRIDE, AvailabilityOverride.OBJECT_TYPE,
          AvailabilityOverride::new)));

  /**
   * Private, so the outer class only serves as a namespace for the nested types and the shared
   * set.
   */
  private AgendaSyncProtosModel() {}

  /**
   * Returns the live static set itself, not a copy, so it is the same instance the Dagger provider
   * contributes and any change made through it is seen by every holder.
   */
  public static Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo> modelInfos() {
    return MODEL_TYPE_INFOS;
  }

  /**
   * Dagger module that adds this file's entries to two multibound sets, so other modules can
   * contribute to the same sets alongside it.
   */
  @dagger.Module
  public static final class Module {
    /**
     * With ElementsIntoSet, each of the sixteen infos becomes its own element of the multibound
     * set, rather than the whole set being added as one element.
     */
    @Provides @ElementsIntoSet
    Set<ProtobufModelObjectRegistry.ModelObjectTypeInfo> provideModelTypeInfos() {
      return MODEL_TYPE_INFOS;
    }

    /**
     * IntoSet adds this one registrar, a method reference to
     * AgendaSyncProtos.registerAllExtensions. Its extensions have to be in the registry used to
     * parse wrapper bytes; under protobuf's rules, extensions that are not registered stay unknown
     * fields, and the wrapper constructors' getExtension calls would then yield default instances.
     */
    @Provides @IntoSet
    ExtensionRegistryModule.ExtensionRegistrar provideExtensionRegistrar() {
      return AgendaSyncProtos::registerAllExtensions;
    }
  }

  /**
   * An enum containing all of the classes defined below. This is the key type for
   * the model object classes.
   */
  public enum Type implements ModelObjectType<Type> {
    /**
     * Each constant carries an explicit number that getStableIdentifier returns in place of the
     * ordinal, so reordering or inserting constants leaves every existing identifier as it is. The
     * numbers do not follow declaration order: SERVICE has the lowest and APPOINTMENT the next,
     * and all sixteen run consecutively up to AVAILABILITY_OVERRIDE without repeats.
     */
    APPOINTMENT(468151435265L),
    SERVICE(468151435264L),
    CLIENT(468151435266L),
    STAFF(468151435267L),
    PLACEHOLDER_EVENT(468151435268L),
    BUSINESS(468151435269L),
    BOOKED_SERVICE(468151435270L),
    WIDGET(468151435271L),
    HOURS(468151435272L),
    HOURS_COLLECTION(468151435273L),
    INSTRUMENT(468151435274L),
    PAYMENT(468151435275L),
    CONFIRMATION(468151435276L),
    CONFIRMATION_MESSAGE(468151435277L),
    REMINDER_MESSAGE(468151435278L),
    AVAILABILITY_OVERRIDE(468151435279L),
    ;

    /**
     * Set once per constant by the constructor; it is the only state the enum holds.
     */
    private final long stableIdentifierNumber;

    Type(long stable) {
      this.stableIdentifierNumber = stable;
    }

    /**
     * Returns the fixed number rather than ordinal(), so the value depends only on the literal
     * given to the constant and not on its position.
     */
    @Override
    public long getStableIdentifier() {
      return stableIdentifierNumber;
    }
  }

  /**
   * A base class for all other model object classes. It provides several common methods that are
   * exposed by the generated model object classes, e.g. getObjectWrapper().
   */
  public static abstract class AbstractModelObject<E> extends ModelObject<Type>
      implements ProtobufModelObject {
    /**
     * The typed message, either taken out of objectWrapper or placed into it; the per-field
     * getters in every subclass read only this and never the wrapper.
     */
    protected final E payload;

    /**
     * The wrapper that toByteArray serializes and getObjectWrapper returns; it holds the object id
     * and carries the same payload as its extension.
     */
    protected final Sync.ObjectWrapper objectWrapper;

    /**
     * The model key is built from type and the wrapper's ObjectId id, not from the payload's own
     * id field, so the two agree only when they were built together, as wrapPayload does. Example:
     * a wrapper whose object id is "a1", passed with Type.CLIENT, yields the key (CLIENT, "a1")
     * whatever id the Client payload holds.
     */
    protected AbstractModelObject(Sync.ObjectWrapper objectWrapper, E message, Type type) {
      super(ModelObjectKey.create(type, objectWrapper.getObjectId().getId()));
      this.payload = message;
      this.objectWrapper = objectWrapper;
    }

    /**
     * Serializes the whole wrapper, id and extension together, not just the payload, so the bytes
     * parse back as a Sync.ObjectWrapper that a subclass wrapper constructor accepts.
     */
    @Override public byte[] toByteArray() {
      return objectWrapper.toByteArray();
    }

    /**
     * Gives the protobuf message itself, for callers that need the raw message instead of the
     * per-field getters.
     */
    public E getPayload() {
      return payload;
    }

    /**
     * Required by ProtobufModelObject; returns the stored wrapper instance as it is.
     */
    @Override
    public Sync.ObjectWrapper getObjectWrapper() {
      return objectWrapper;
    }

    /**
     * Base for the nested builders. Its payload is the mutable protobuf builder that the subclass
     * setters change in place, and the subclass build() passes its result to the message
     * constructor.
     */
    public static abstract class Builder<E> {
      /**
       * Package-private and not final, so the subclass builders in this file change it directly;
       * each model Builder holds its own protobuf builder.
       */
      E payload;

      protected Builder(E payload) {
        this.payload = payload;
      }
    }
  }

  /**
   * Model object for an availability override, holding a staff reference, a unit token and an
   * available range under the wrapper's availabilityOverride extension. Like every class below, it
   * can be made from a synced wrapper or from a bare message.
   */
  public static final class AvailabilityOverride
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.AvailabilityOverride> {
    /**
     * Tag that newObjectId puts on every id this class makes, built once by setting the agendaType
     * extension to AVAILABILITY_OVERRIDE; it is also the third value in this class's
     * MODEL_TYPE_INFOS entry.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.AVAILABILITY_OVERRIDE
        ).build();

    /**
     * Turns a wrapper into a model object by calling the wrapper constructor; it keeps no state,
     * so one static instance serves every call.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public AvailabilityOverride newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new AvailabilityOverride(wrapper);
      }
    };

    /**
     * Reads the availabilityOverride extension out of the wrapper and casts it. If the wrapper
     * lacks that extension, protobuf returns the extension's default instance, so the object is
     * still built with every field unset. The key comes from the wrapper's object id.
     */
    public AvailabilityOverride(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.AvailabilityOverride)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.availabilityOverride),
          Type.AVAILABILITY_OVERRIDE);
    }

    /**
     * Builds the wrapper from the message before super runs, so the key, the wrapper's ObjectId
     * and the payload id all come from the single value message.getId().
     */
    public AvailabilityOverride(
        com.squareup.protos.agenda.AgendaSyncProtos.AvailabilityOverride message) {
      super(wrapPayload(message), message, Type.AVAILABILITY_OVERRIDE);
    }

    /**
     * Static because it is called inside the super(...) argument list, before the instance exists.
     * Example: a message with id "x" gives a wrapper whose ObjectId has this class's OBJECT_TYPE
     * and id "x", and whose extension holds that same message.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.AvailabilityOverride message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.availabilityOverride, message);
      return wrapperBuilder.build();
    }

    /**
     * Builds a reference to an object of this type from an id alone. ObjectId fields in other
     * messages can be filled from it, but nothing here checks that a reference carries the
     * matching type.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Starts from an empty protobuf builder, so every field, id included, stays unset until its
     * setter runs.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.AvailabilityOverride.newBuilder());
    }

    /**
     * Copies the current payload into a new protobuf builder; the payload is an immutable message,
     * so edits on the returned builder leave this object unchanged.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    /**
     * Reads the payload's id, not the wrapper's ObjectId; the two match for objects made from a
     * message but need not match for objects made from a received wrapper.
     */
    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Returns a default ObjectId when the field is unset; check hasStaff to tell a missing
     * reference from a set one.
     */
    public Sync.ObjectId getStaff() {
      return payload.getStaff();
    }

    public boolean hasStaff() {
      return payload.hasStaff();
    }

    /**
     * Returns the token string as stored; an unset field reads as its default, so hasUnitToken is
     * the only test for presence.
     */
    public java.lang.String getUnitToken() {
      return payload.getUnitToken();
    }

    public boolean hasUnitToken() {
      return payload.hasUnitToken();
    }

    /**
     * The range type comes from the timecards protos; like the other message-typed getters, it
     * returns a default instance when the field is unset.
     */
    public com.squareup.protos.timecards.Time.LocalDateTimeRange getAvailableRange() {
      return payload.getAvailableRange();
    }

    public boolean hasAvailableRange() {
      return payload.hasAvailableRange();
    }

    /**
     * Mutable counterpart of the model object. Each setter and clear call changes the one protobuf
     * builder and returns this for chaining, and build() may be called more than once, each time
     * giving a new object from the builder's current state.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.AvailabilityOverride.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.AvailabilityOverride.Builder payload) {
        super(payload);
      }

      /**
       * Builds the immutable message and passes it to the message constructor, which wraps it
       * under the id set here. This code checks no field itself; payload.build() throws if the
       * message declares required fields that are still unset.
       */
      public AvailabilityOverride build() {
        return new AvailabilityOverride(payload.build());
      }

      /**
       * The id set here also decides the wrapper's ObjectId and the model key at build(), because
       * wrapPayload copies it from the message. Protobuf setters reject null with a
       * NullPointerException.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      /**
       * Returns the id to unset, so hasId becomes false and getId reads the field's default.
       */
      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Expects an ObjectId such as one from Staff.newObjectId; the type stamped inside it is not
       * checked here.
       */
      public Builder setStaff(Sync.ObjectId staff) {
        payload.setStaff(staff);
        return this;
      }

      public Sync.ObjectId getStaff() {
        return payload.getStaff();
      }

      public Builder clearStaff() {
        payload.clearStaff();
        return this;
      }

      public boolean hasStaff() {
        return payload.hasStaff();
      }

      /**
       * The protobuf setter rejects null; to remove the token, call clearUnitToken.
       */
      public Builder setUnitToken(java.lang.String unitToken) {
        payload.setUnitToken(unitToken);
        return this;
      }

      public java.lang.String getUnitToken() {
        return payload.getUnitToken();
      }

      public Builder clearUnitToken() {
        payload.clearUnitToken();
        return this;
      }

      public boolean hasUnitToken() {
        return payload.hasUnitToken();
      }
      /**
       * Replaces the whole range message; to change one part, read getAvailableRange, rebuild it
       * and set the result.
       */
      public Builder setAvailableRange(
          com.squareup.protos.timecards.Time.LocalDateTimeRange availableRange) {
        payload.setAvailableRange(availableRange);
        return this;
      }

      public com.squareup.protos.timecards.Time.LocalDateTimeRange getAvailableRange() {
        return payload.getAvailableRange();
      }

      /**
       * After this call, hasAvailableRange is false and a built object reads back the range's
       * default instance.
       */
      public Builder clearAvailableRange() {
        payload.clearAvailableRange();
        return this;
      }

      public boolean hasAvailableRange() {
        return payload.hasAvailableRange();
      }
    }
  }
  /**
   * Model object for a reminder message tied to an appointment, stored under the reminderMessage
   * extension. Its fields match ConfirmationMessage one for one, but it has its own extension,
   * OBJECT_TYPE and Type, so the keys of the two kinds never collide.
   */
  public static final class ReminderMessage
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.ReminderMessage> {
    /**
     * Differs from ConfirmationMessage.OBJECT_TYPE only in the REMINDER_MESSAGE enum value, and
     * that value is what lets an ObjectId tell the two message kinds apart.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.REMINDER_MESSAGE
        ).build();

    /**
     * Stateless factory that passes each wrapper to the wrapper constructor below.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public ReminderMessage newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new ReminderMessage(wrapper);
      }
    };

    /**
     * Casts the reminderMessage extension of the given wrapper. Only this extension is read, so a
     * wrapper holding some other agenda extension gives a payload at its default instance.
     */
    public ReminderMessage(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.ReminderMessage)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.reminderMessage),
          Type.REMINDER_MESSAGE);
    }

    /**
     * Sends the message through wrapPayload before super runs, so the base class receives a
     * wrapper, a payload and a Type that all agree.
     */
    public ReminderMessage(
        com.squareup.protos.agenda.AgendaSyncProtos.ReminderMessage message) {
      super(wrapPayload(message), message, Type.REMINDER_MESSAGE);
    }

    /**
     * Two steps on one builder: first the ObjectId from newObjectId with the message's id, then
     * the message itself as the extension. Example: id "r7" yields an ObjectId with type
     * OBJECT_TYPE and id "r7".
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.ReminderMessage message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.reminderMessage, message);
      return wrapperBuilder.build();
    }

    /**
     * Depends only on id: equal ids give equal ObjectIds, so two wrappers built for the same
     * message id carry the same reference.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Entry point for creating a new reminder message; no field, not even the id, is set yet.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.ReminderMessage.newBuilder());
    }

    /**
     * Starts from a copy of this object's payload, so a changed copy can be built while this
     * instance keeps its values.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Reference to the appointment this message belongs to; an unset field reads as a default
     * ObjectId, which hasAppointment tells apart.
     */
    public Sync.ObjectId getAppointment() {
      return payload.getAppointment();
    }

    public boolean hasAppointment() {
      return payload.hasAppointment();
    }

    /**
     * This DateTime type comes from the shadowed common time protos, not the timecards protos that
     * AvailabilityOverride uses.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getAppointmentStartDate() {
      return payload.getAppointmentStartDate();
    }

    public boolean hasAppointmentStartDate() {
      return payload.hasAppointmentStartDate();
    }

    /**
     * Returns the enum's default constant when the field is unset, so check hasDeliveryMethod
     * before relying on the value.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageDeliveryMethod getDeliveryMethod() {
      return payload.getDeliveryMethod();
    }

    public boolean hasDeliveryMethod() {
      return payload.hasDeliveryMethod();
    }

    /**
     * Follows the same presence rule as the delivery method: an unset status reads as the enum's
     * default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageStatus getStatus() {
      return payload.getStatus();
    }

    public boolean hasStatus() {
      return payload.hasStatus();
    }

    /**
     * Builder over the ReminderMessage protobuf builder; every setter changes that builder in
     * place and returns this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.ReminderMessage.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.ReminderMessage.Builder payload) {
        super(payload);
      }

      /**
       * Each call builds a fresh immutable message and wraps it, so later setter calls do not
       * reach objects that were already built.
       */
      public ReminderMessage build() {
        return new ReminderMessage(payload.build());
      }

      /**
       * Decides the id that wrapPayload copies into the wrapper's ObjectId and the model key when
       * build() runs.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Accepts any ObjectId; an appointment reference would come from Appointment.newObjectId,
       * but nothing ties the two together.
       */
      public Builder setAppointment(Sync.ObjectId appointment) {
        payload.setAppointment(appointment);
        return this;
      }

      public Sync.ObjectId getAppointment() {
        return payload.getAppointment();
      }

      public Builder clearAppointment() {
        payload.clearAppointment();
        return this;
      }

      public boolean hasAppointment() {
        return payload.hasAppointment();
      }

      /**
       * Stores a start date on this message itself, separate from the referenced appointment's own
       * start date; nothing here keeps the two in step.
       */
      public Builder setAppointmentStartDate(
          shadow.com.squareup.protos.common.time.Time.DateTime appointmentStartDate) {
        payload.setAppointmentStartDate(appointmentStartDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getAppointmentStartDate() {
        return payload.getAppointmentStartDate();
      }

      public Builder clearAppointmentStartDate() {
        payload.clearAppointmentStartDate();
        return this;
      }

      public boolean hasAppointmentStartDate() {
        return payload.hasAppointmentStartDate();
      }

      /**
       * Protobuf enum setters throw NullPointerException on null; clearDeliveryMethod is the way
       * back to unset.
       */
      public Builder setDeliveryMethod(
          com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageDeliveryMethod deliveryMethod) {
        payload.setDeliveryMethod(deliveryMethod);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageDeliveryMethod getDeliveryMethod() {
        return payload.getDeliveryMethod();
      }

      public Builder clearDeliveryMethod() {
        payload.clearDeliveryMethod();
        return this;
      }

      public boolean hasDeliveryMethod() {
        return payload.hasDeliveryMethod();
      }

      /**
       * Replaces any earlier status; the builder keeps only the last value set.
       */
      public Builder setStatus(
          com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageStatus status) {
        payload.setStatus(status);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageStatus getStatus() {
        return payload.getStatus();
      }

      /**
       * Returns the status to unset, so a built message reports hasStatus as false.
       */
      public Builder clearStatus() {
        payload.clearStatus();
        return this;
      }

      public boolean hasStatus() {
        return payload.hasStatus();
      }
    }
  }
  /**
   * Model object for a confirmation message tied to an appointment, stored under the
   * confirmationMessage extension. Its fields match ReminderMessage's, but its own OBJECT_TYPE and
   * Type keep it separate in keys and ids.
   */
  public static final class ConfirmationMessage
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.ConfirmationMessage> {
    /**
     * Built once by setting the agendaType extension to CONFIRMATION_MESSAGE; every ObjectId from
     * newObjectId carries this exact tag.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.CONFIRMATION_MESSAGE
        ).build();

    /**
     * Builds a ConfirmationMessage from a wrapper by calling the wrapper constructor; the single
     * instance keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public ConfirmationMessage newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new ConfirmationMessage(wrapper);
      }
    };

    /**
     * Takes the payload from the confirmationMessage extension; a wrapper without it gives the
     * extension's default instance instead of an error.
     */
    public ConfirmationMessage(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.ConfirmationMessage)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.confirmationMessage),
          Type.CONFIRMATION_MESSAGE);
    }

    /**
     * Wraps the message first, so that getObjectWrapper, toByteArray and the key all reflect
     * message.getId().
     */
    public ConfirmationMessage(
        com.squareup.protos.agenda.AgendaSyncProtos.ConfirmationMessage message) {
      super(wrapPayload(message), message, Type.CONFIRMATION_MESSAGE);
    }

    /**
     * Puts the id first and the message second into a new wrapper. Example: a message with id "c2"
     * gives a wrapper whose ObjectId has id "c2" and the CONFIRMATION_MESSAGE tag.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.ConfirmationMessage message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.confirmationMessage, message);
      return wrapperBuilder.build();
    }

    /**
     * Pairs the id with OBJECT_TYPE; callers can use it to refer to a confirmation message from
     * another message without building one.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Creates a builder with every field unset.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.ConfirmationMessage.newBuilder());
    }

    /**
     * The copy lets an edited version be built while this object stays as it is.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Returns a default ObjectId when unset; hasAppointment reports whether it was set.
     */
    public Sync.ObjectId getAppointment() {
      return payload.getAppointment();
    }

    public boolean hasAppointment() {
      return payload.hasAppointment();
    }

    /**
     * Unset reads as a default DateTime, so hasAppointmentStartDate is the presence check.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getAppointmentStartDate() {
      return payload.getAppointmentStartDate();
    }

    public boolean hasAppointmentStartDate() {
      return payload.hasAppointmentStartDate();
    }

    /**
     * Shares its enum type with ReminderMessage; an unset field reads as that enum's default
     * constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageDeliveryMethod getDeliveryMethod() {
      return payload.getDeliveryMethod();
    }

    public boolean hasDeliveryMethod() {
      return payload.hasDeliveryMethod();
    }

    public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageStatus getStatus() {
      return payload.getStatus();
    }

    public boolean hasStatus() {
      return payload.hasStatus();
    }

    /**
     * Builder for ConfirmationMessage; build() can be called again after more changes to get
     * another, separate object.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.ConfirmationMessage.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.ConfirmationMessage.Builder payload) {
        super(payload);
      }

      /**
       * Wraps the built message under the id held at this moment; if the message declares required
       * fields that are unset, payload.build() throws.
       */
      public ConfirmationMessage build() {
        return new ConfirmationMessage(payload.build());
      }

      /**
       * Null is rejected by the protobuf setter, and the value set here becomes the wrapper and
       * key id at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Holds an ObjectId for the appointment; the type inside it is not checked here.
       */
      public Builder setAppointment(Sync.ObjectId appointment) {
        payload.setAppointment(appointment);
        return this;
      }

      public Sync.ObjectId getAppointment() {
        return payload.getAppointment();
      }

      public Builder clearAppointment() {
        payload.clearAppointment();
        return this;
      }

      public boolean hasAppointment() {
        return payload.hasAppointment();
      }

      public Builder setAppointmentStartDate(
          shadow.com.squareup.protos.common.time.Time.DateTime appointmentStartDate) {
        payload.setAppointmentStartDate(appointmentStartDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getAppointmentStartDate() {
        return payload.getAppointmentStartDate();
      }

      public Builder clearAppointmentStartDate() {
        payload.clearAppointmentStartDate();
        return this;
      }

      public boolean hasAppointmentStartDate() {
        return payload.hasAppointmentStartDate();
      }

      /**
       * Replaces the delivery method; a null value throws from the protobuf setter.
       */
      public Builder setDeliveryMethod(
          com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageDeliveryMethod deliveryMethod) {
        payload.setDeliveryMethod(deliveryMethod);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageDeliveryMethod getDeliveryMethod() {
        return payload.getDeliveryMethod();
      }

      public Builder clearDeliveryMethod() {
        payload.clearDeliveryMethod();
        return this;
      }

      public boolean hasDeliveryMethod() {
        return payload.hasDeliveryMethod();
      }

      /**
       * Sets the status enum on the protobuf builder; only the last value set survives to build().
       */
      public Builder setStatus(
          com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageStatus status) {
        payload.setStatus(status);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.LeadTimeMessageStatus getStatus() {
        return payload.getStatus();
      }

      public Builder clearStatus() {
        payload.clearStatus();
        return this;
      }

      public boolean hasStatus() {
        return payload.hasStatus();
      }
    }
  }
  /**
   * Model object for a confirmation, holding an appointment reference and a start date under the
   * wrapper's confirmation extension.
   */
  public static final class Confirmation
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Confirmation> {
    /**
     * Tag for ObjectIds of confirmations, built by setting agendaType to CONFIRMATION; it differs
     * from the CONFIRMATION_MESSAGE tag, so ids of the two kinds stay apart.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.CONFIRMATION
        ).build();

    /**
     * Calls the wrapper constructor for each wrapper it is given; it keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Confirmation newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Confirmation(wrapper);
      }
    };

    /**
     * Casts the confirmation extension; if that extension is missing, the payload is the default
     * instance and every has method returns false.
     */
    public Confirmation(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Confirmation)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.confirmation),
          Type.CONFIRMATION);
    }

    /**
     * Builds the wrapper from the message so the model key matches message.getId().
     */
    public Confirmation(
        com.squareup.protos.agenda.AgendaSyncProtos.Confirmation message) {
      super(wrapPayload(message), message, Type.CONFIRMATION);
    }

    /**
     * Sets the ObjectId from the message's id and then the confirmation extension to the message,
     * on one new wrapper builder.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Confirmation message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.confirmation, message);
      return wrapperBuilder.build();
    }

    /**
     * Builds an ObjectId tagged as a confirmation for the given id; equal ids give equal
     * ObjectIds.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Returns a builder with no field set.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Confirmation.newBuilder());
    }

    /**
     * Copies the payload into a fresh builder, so changes there do not reach this object.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Reads the appointment reference; unset gives a default ObjectId.
     */
    public Sync.ObjectId getAppointment() {
      return payload.getAppointment();
    }

    public boolean hasAppointment() {
      return payload.hasAppointment();
    }

    /**
     * Reads the start date stored on this confirmation; unset gives a default DateTime.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getAppointmentStartDate() {
      return payload.getAppointmentStartDate();
    }

    public boolean hasAppointmentStartDate() {
      return payload.hasAppointmentStartDate();
    }

    /**
     * Builder for Confirmation over its protobuf builder; setters chain by returning this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Confirmation.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Confirmation.Builder payload) {
        super(payload);
      }

      /**
       * Builds the message and wraps it; each call yields a new, separate object.
       */
      public Confirmation build() {
        return new Confirmation(payload.build());
      }

      /**
       * The id here becomes the wrapper's ObjectId id and the key at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Accepts any ObjectId; nothing checks that it is tagged as an appointment.
       */
      public Builder setAppointment(Sync.ObjectId appointment) {
        payload.setAppointment(appointment);
        return this;
      }

      public Sync.ObjectId getAppointment() {
        return payload.getAppointment();
      }

      public Builder clearAppointment() {
        payload.clearAppointment();
        return this;
      }

      public boolean hasAppointment() {
        return payload.hasAppointment();
      }

      /**
       * Replaces the start date; use clearAppointmentStartDate to remove it, since the protobuf
       * setter rejects null.
       */
      public Builder setAppointmentStartDate(
          shadow.com.squareup.protos.common.time.Time.DateTime appointmentStartDate) {
        payload.setAppointmentStartDate(appointmentStartDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getAppointmentStartDate() {
        return payload.getAppointmentStartDate();
      }

      public Builder clearAppointmentStartDate() {
        payload.clearAppointmentStartDate();
        return this;
      }

      public boolean hasAppointmentStartDate() {
        return payload.hasAppointmentStartDate();
      }
    }
  }
  /**
   * Model object for a payment, holding its type, state, an appointment reference, opaque bill
   * bytes, a no-show fee amount, a charge time and a card suffix, under the payment extension.
   */
  public static final class Payment
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Payment> {
    /**
     * Built once with agendaType set to PAYMENT; newObjectId puts it on every payment id.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.PAYMENT
        ).build();

    /**
     * Calls the Payment wrapper constructor; the single static instance keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Payment newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Payment(wrapper);
      }
    };

    /**
     * Reads the payment extension from the wrapper; a wrapper without it gives the default
     * instance, not an exception.
     */
    public Payment(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Payment)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.payment),
          Type.PAYMENT);
    }

    /**
     * Passes the message through wrapPayload, so the wrapper's id and the key come from
     * message.getId().
     */
    public Payment(
        com.squareup.protos.agenda.AgendaSyncProtos.Payment message) {
      super(wrapPayload(message), message, Type.PAYMENT);
    }

    /**
     * Puts the ObjectId built from the message's id and then the message as the payment extension
     * into one wrapper. Example: id "p9" gives ObjectId id "p9" with the PAYMENT tag.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Payment message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.payment, message);
      return wrapperBuilder.build();
    }

    /**
     * Depends only on id; use it to build references to payments from other messages.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Empty builder; nothing is set, so every has method starts out false.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Payment.newBuilder());
    }

    /**
     * Copies the payload, so the original Payment stays the same while the copy is edited.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Enum nested in the Payment message; an unset field reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Payment.PaymentType getPaymentType() {
      return payload.getPaymentType();
    }

    public boolean hasPaymentType() {
      return payload.hasPaymentType();
    }

    /**
     * Reference to the appointment this payment belongs to; unset reads as a default ObjectId.
     */
    public Sync.ObjectId getAppointment() {
      return payload.getAppointment();
    }

    public boolean hasAppointment() {
      return payload.hasAppointment();
    }

    /**
     * Returns the bill as raw bytes; this class neither parses nor checks them, and an unset field
     * reads as empty bytes.
     */
    public ByteString getBill() {
      return payload.getBill();
    }

    public boolean hasBill() {
      return payload.hasBill();
    }

    /**
     * Money message for the fee; unset gives a default Money, so check hasNoShowFeeAmount first.
     */
    public com.squareup.protos.common.CurrencyProtos.Money getNoShowFeeAmount() {
      return payload.getNoShowFeeAmount();
    }

    public boolean hasNoShowFeeAmount() {
      return payload.hasNoShowFeeAmount();
    }

    /**
     * Separate from the payment type; both enums are stored and read independently.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Payment.PaymentState getPaymentState() {
      return payload.getPaymentState();
    }

    public boolean hasPaymentState() {
      return payload.hasPaymentState();
    }

    /**
     * Shadowed DateTime for the charge time; unset gives a default instance.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getChargedAt() {
      return payload.getChargedAt();
    }

    public boolean hasChargedAt() {
      return payload.hasChargedAt();
    }

    /**
     * Stored as given; nothing here checks its length or characters.
     */
    public java.lang.String getLastFourOfPan() {
      return payload.getLastFourOfPan();
    }

    public boolean hasLastFourOfPan() {
      return payload.hasLastFourOfPan();
    }

    /**
     * Builder for Payment; each setter changes the held protobuf builder and returns this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Payment.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Payment.Builder payload) {
        super(payload);
      }

      /**
       * Builds the message and wraps it under the current id; calling again after more setter
       * calls gives a new Payment.
       */
      public Payment build() {
        return new Payment(payload.build());
      }

      /**
       * The id set here becomes the wrapper and key id once build() runs.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Replaces the payment type; null is rejected by the protobuf setter.
       */
      public Builder setPaymentType(
          com.squareup.protos.agenda.AgendaSyncProtos.Payment.PaymentType paymentType) {
        payload.setPaymentType(paymentType);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Payment.PaymentType getPaymentType() {
        return payload.getPaymentType();
      }

      public Builder clearPaymentType() {
        payload.clearPaymentType();
        return this;
      }

      public boolean hasPaymentType() {
        return payload.hasPaymentType();
      }
      /**
       * Takes any ObjectId; nothing here checks that it refers to an appointment.
       */
      public Builder setAppointment(Sync.ObjectId appointment) {
        payload.setAppointment(appointment);
        return this;
      }

      public Sync.ObjectId getAppointment() {
        return payload.getAppointment();
      }

      public Builder clearAppointment() {
        payload.clearAppointment();
        return this;
      }

      public boolean hasAppointment() {
        return payload.hasAppointment();
      }

      /**
       * Stores the ByteString as given; ByteString is immutable, so the caller's value cannot
       * change afterwards.
       */
      public Builder setBill(ByteString bill) {
        payload.setBill(bill);
        return this;
      }

      public ByteString getBill() {
        return payload.getBill();
      }

      /**
       * Removes the bill bytes, so hasBill turns false on objects built after this call.
       */
      public Builder clearBill() {
        payload.clearBill();
        return this;
      }

      public boolean hasBill() {
        return payload.hasBill();
      }

      /**
       * Replaces the whole Money message; currency and amount are not checked here.
       */
      public Builder setNoShowFeeAmount(
          com.squareup.protos.common.CurrencyProtos.Money noShowFeeAmount) {
        payload.setNoShowFeeAmount(noShowFeeAmount);
        return this;
      }

      public com.squareup.protos.common.CurrencyProtos.Money getNoShowFeeAmount() {
        return payload.getNoShowFeeAmount();
      }

      public Builder clearNoShowFeeAmount() {
        payload.clearNoShowFeeAmount();
        return this;
      }

      public boolean hasNoShowFeeAmount() {
        return payload.hasNoShowFeeAmount();
      }

      /**
       * Sets the payment state; only the last value before build() is kept.
       */
      public Builder setPaymentState(
          com.squareup.protos.agenda.AgendaSyncProtos.Payment.PaymentState paymentState) {
        payload.setPaymentState(paymentState);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Payment.PaymentState getPaymentState() {
        return payload.getPaymentState();
      }

      public Builder clearPaymentState() {
        payload.clearPaymentState();
        return this;
      }

      public boolean hasPaymentState() {
        return payload.hasPaymentState();
      }

      /**
       * Replaces the charge time; clearChargedAt removes it, as null is rejected.
       */
      public Builder setChargedAt(shadow.com.squareup.protos.common.time.Time.DateTime chargedAt) {
        payload.setChargedAt(chargedAt);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getChargedAt() {
        return payload.getChargedAt();
      }

      public Builder clearChargedAt() {
        payload.clearChargedAt();
        return this;
      }

      public boolean hasChargedAt() {
        return payload.hasChargedAt();
      }

      /**
       * Sets the card suffix string exactly as passed.
       */
      public Builder setLastFourOfPan(java.lang.String lastFourOfPan) {
        payload.setLastFourOfPan(lastFourOfPan);
        return this;
      }

      public java.lang.String getLastFourOfPan() {
        return payload.getLastFourOfPan();
      }

      public Builder clearLastFourOfPan() {
        payload.clearLastFourOfPan();
        return this;
      }

      public boolean hasLastFourOfPan() {
        return payload.hasLastFourOfPan();
      }
    }
  }
  /**
   * Model object for an instrument, holding an appointment reference and a card suffix under the
   * instrument extension.
   */
  public static final class Instrument
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Instrument> {
    /**
     * Built with agendaType set to INSTRUMENT; it tags every id from newObjectId.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.INSTRUMENT
        ).build();

    /**
     * Stateless factory that calls the Instrument wrapper constructor.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Instrument newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Instrument(wrapper);
      }
    };

    /**
     * Casts the instrument extension out of the wrapper; when it is absent, the payload is the
     * default instance.
     */
    public Instrument(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Instrument)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.instrument),
          Type.INSTRUMENT);
    }

    /**
     * Wraps the message first, so the model key is built from message.getId().
     */
    public Instrument(
        com.squareup.protos.agenda.AgendaSyncProtos.Instrument message) {
      super(wrapPayload(message), message, Type.INSTRUMENT);
    }

    /**
     * Sets the wrapper's ObjectId from the message's id and then stores the message as the
     * instrument extension.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Instrument message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.instrument, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns an ObjectId with the INSTRUMENT tag and the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Returns a builder with every field unset.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Instrument.newBuilder());
    }

    /**
     * Copies the payload, so editing the returned builder leaves this object unchanged.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Reads the appointment reference; unset gives a default ObjectId.
     */
    public Sync.ObjectId getAppointment() {
      return payload.getAppointment();
    }

    public boolean hasAppointment() {
      return payload.hasAppointment();
    }

    /**
     * Returns the suffix as stored; nothing here checks its form.
     */
    public java.lang.String getLastFourOfPan() {
      return payload.getLastFourOfPan();
    }

    public boolean hasLastFourOfPan() {
      return payload.hasLastFourOfPan();
    }

    /**
     * Builder for Instrument; setters return this so calls can chain.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Instrument.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Instrument.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the message under the current id; each call returns a new Instrument.
       */
      public Instrument build() {
        return new Instrument(payload.build());
      }

      /**
       * The id here later becomes the wrapper's ObjectId id and the key.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Accepts any ObjectId without checking its type tag.
       */
      public Builder setAppointment(Sync.ObjectId appointment) {
        payload.setAppointment(appointment);
        return this;
      }

      public Sync.ObjectId getAppointment() {
        return payload.getAppointment();
      }

      public Builder clearAppointment() {
        payload.clearAppointment();
        return this;
      }

      public boolean hasAppointment() {
        return payload.hasAppointment();
      }

      /**
       * The protobuf setter rejects null; use clearLastFourOfPan to remove the value.
       */
      public Builder setLastFourOfPan(java.lang.String lastFourOfPan) {
        payload.setLastFourOfPan(lastFourOfPan);
        return this;
      }

      public java.lang.String getLastFourOfPan() {
        return payload.getLastFourOfPan();
      }

      public Builder clearLastFourOfPan() {
        payload.clearLastFourOfPan();
        return this;
      }

      public boolean hasLastFourOfPan() {
        return payload.hasLastFourOfPan();
      }
    }
  }
  /**
   * Model object for a collection of hours, holding staff and business references and a nested
   * HoursWrapper message under the hoursCollection extension.
   */
  public static final class HoursCollection
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection> {
    /**
     * Tagged HOURS_COLLECTION, so ids for a collection stay apart from ids for a single Hours
     * object.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.HOURS_COLLECTION
        ).build();

    /**
     * Calls the HoursCollection wrapper constructor for each wrapper; it keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public HoursCollection newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new HoursCollection(wrapper);
      }
    };

    /**
     * Reads the hoursCollection extension; a wrapper without it gives the default instance.
     */
    public HoursCollection(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.hoursCollection),
          Type.HOURS_COLLECTION);
    }

    /**
     * Builds the wrapper from the message so that the key and the wrapper's ObjectId share
     * message.getId().
     */
    public HoursCollection(
        com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection message) {
      super(wrapPayload(message), message, Type.HOURS_COLLECTION);
    }

    /**
     * Puts the ObjectId and the message into one wrapper in that order. Example: id "h1" gives an
     * ObjectId with id "h1" and the HOURS_COLLECTION tag.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.hoursCollection, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns an ObjectId with this type's tag and the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Starts a new collection with nothing set.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection.newBuilder());
    }

    /**
     * Copies the payload into a new builder; this object keeps its values.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Staff reference; unset reads as a default ObjectId, which hasStaff tells apart.
     */
    public Sync.ObjectId getStaff() {
      return payload.getStaff();
    }

    public boolean hasStaff() {
      return payload.hasStaff();
    }

    /**
     * Business reference, stored separately from the staff one; either, both or neither may be
     * set.
     */
    public Sync.ObjectId getBusiness() {
      return payload.getBusiness();
    }

    public boolean hasBusiness() {
      return payload.hasBusiness();
    }

    /**
     * Nested message type defined inside HoursCollection; unset gives its default instance.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection.HoursWrapper getHoursWrapper() {
      return payload.getHoursWrapper();
    }

    public boolean hasHoursWrapper() {
      return payload.hasHoursWrapper();
    }

    /**
     * Builder for HoursCollection over its protobuf builder.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the message; later setter calls do not affect collections already built.
       */
      public HoursCollection build() {
        return new HoursCollection(payload.build());
      }

      /**
       * Sets the id that wrapPayload copies into the wrapper at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Takes any ObjectId; a Staff.newObjectId result would carry the staff tag, but nothing
       * checks it.
       */
      public Builder setStaff(Sync.ObjectId staff) {
        payload.setStaff(staff);
        return this;
      }

      public Sync.ObjectId getStaff() {
        return payload.getStaff();
      }

      public Builder clearStaff() {
        payload.clearStaff();
        return this;
      }

      public boolean hasStaff() {
        return payload.hasStaff();
      }

      /**
       * Takes any ObjectId for the business; its type tag is not checked here.
       */
      public Builder setBusiness(Sync.ObjectId business) {
        payload.setBusiness(business);
        return this;
      }

      public Sync.ObjectId getBusiness() {
        return payload.getBusiness();
      }

      public Builder clearBusiness() {
        payload.clearBusiness();
        return this;
      }

      public boolean hasBusiness() {
        return payload.hasBusiness();
      }

      /**
       * Replaces the whole nested HoursWrapper; to change part of it, read it, rebuild it and set
       * it again.
       */
      public Builder setHoursWrapper(
          com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection.HoursWrapper hoursWrapper) {
        payload.setHoursWrapper(hoursWrapper);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.HoursCollection.HoursWrapper getHoursWrapper() {
        return payload.getHoursWrapper();
      }

      /**
       * Removes the nested wrapper, so hasHoursWrapper is false on objects built after this call.
       */
      public Builder clearHoursWrapper() {
        payload.clearHoursWrapper();
        return this;
      }

      public boolean hasHoursWrapper() {
        return payload.hasHoursWrapper();
      }
    }
  }
  /**
   * Model object for hours, holding staff and business references, start and end dates, a time
   * zone string, a recurrence rule and excluded dates under the hours extension.
   */
  public static final class Hours
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Hours> {
    /**
     * Tagged HOURS; newObjectId uses it for every id this class makes.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.HOURS
        ).build();

    /**
     * Stateless factory that calls the Hours wrapper constructor.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Hours newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Hours(wrapper);
      }
    };

    /**
     * Casts the hours extension; a missing extension gives a default payload with every field
     * unset.
     */
    public Hours(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Hours)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.hours),
          Type.HOURS);
    }

    /**
     * Wraps the message first, so the key and the wrapper id both come from message.getId().
     */
    public Hours(
        com.squareup.protos.agenda.AgendaSyncProtos.Hours message) {
      super(wrapPayload(message), message, Type.HOURS);
    }

    /**
     * Builds the wrapper from the message's id and the message itself; the id is read from the
     * message at this point.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Hours message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.hours, message);
      return wrapperBuilder.build();
    }

    /**
     * Gives a typed reference to an Hours object by id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * New builder with every field unset.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Hours.newBuilder());
    }

    /**
     * Copies the payload, so edits do not reach this object.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Staff reference; unset gives a default ObjectId.
     */
    public Sync.ObjectId getStaff() {
      return payload.getStaff();
    }

    public boolean hasStaff() {
      return payload.hasStaff();
    }

    public Sync.ObjectId getBusiness() {
      return payload.getBusiness();
    }

    public boolean hasBusiness() {
      return payload.hasBusiness();
    }

    /**
     * Start of the range; unset gives a default DateTime, so check hasStartDate.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getStartDate() {
      return payload.getStartDate();
    }

    public boolean hasStartDate() {
      return payload.hasStartDate();
    }

    /**
     * End of the range; nothing here checks that it falls after the start date.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getEndDate() {
      return payload.getEndDate();
    }

    public boolean hasEndDate() {
      return payload.hasEndDate();
    }

    /**
     * Time zone as a plain string; it is not parsed or checked here.
     */
    public java.lang.String getTimeZone() {
      return payload.getTimeZone();
    }

    public boolean hasTimeZone() {
      return payload.hasTimeZone();
    }

    /**
     * Recurrence rule from the calendar protos; unset gives its default instance.
     */
    public com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule getRecurrenceRule() {
      return payload.getRecurrenceRule();
    }

    public boolean hasRecurrenceRule() {
      return payload.hasRecurrenceRule();
    }

    /**
     * Dates left out of the recurrence, held as a TimestampList; unset gives an empty default
     * instance.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.TimestampList getExcludeDates() {
      return payload.getExcludeDates();
    }

    public boolean hasExcludeDates() {
      return payload.hasExcludeDates();
    }

    /**
     * Builder for Hours; every setter changes the held protobuf builder in place.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Hours.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Hours.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the current state; each call gives a new Hours object.
       */
      public Hours build() {
        return new Hours(payload.build());
      }

      /**
       * Sets the id that becomes the wrapper's ObjectId id and the key at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Accepts any ObjectId without checking its type tag.
       */
      public Builder setStaff(Sync.ObjectId staff) {
        payload.setStaff(staff);
        return this;
      }

      public Sync.ObjectId getStaff() {
        return payload.getStaff();
      }

      public Builder clearStaff() {
        payload.clearStaff();
        return this;
      }

      public boolean hasStaff() {
        return payload.hasStaff();
      }

      public Builder setBusiness(Sync.ObjectId business) {
        payload.setBusiness(business);
        return this;
      }

      public Sync.ObjectId getBusiness() {
        return payload.getBusiness();
      }

      public Builder clearBusiness() {
        payload.clearBusiness();
        return this;
      }

      public boolean hasBusiness() {
        return payload.hasBusiness();
      }

      /**
       * Sets the start date on its own; the end date is not changed or compared.
       */
      public Builder setStartDate(shadow.com.squareup.protos.common.time.Time.DateTime startDate) {
        payload.setStartDate(startDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getStartDate() {
        return payload.getStartDate();
      }

      public Builder clearStartDate() {
        payload.clearStartDate();
        return this;
      }

      public boolean hasStartDate() {
        return payload.hasStartDate();
      }

      /**
       * Sets the end date; no order against the start date is enforced here.
       */
      public Builder setEndDate(shadow.com.squareup.protos.common.time.Time.DateTime endDate) {
        payload.setEndDate(endDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getEndDate() {
        return payload.getEndDate();
      }

      public Builder clearEndDate() {
        payload.clearEndDate();
        return this;
      }

      public boolean hasEndDate() {
        return payload.hasEndDate();
      }

      /**
       * Stores the zone string as given; null is rejected by the protobuf setter.
       */
      public Builder setTimeZone(java.lang.String timeZone) {
        payload.setTimeZone(timeZone);
        return this;
      }

      public java.lang.String getTimeZone() {
        return payload.getTimeZone();
      }

      public Builder clearTimeZone() {
        payload.clearTimeZone();
        return this;
      }

      public boolean hasTimeZone() {
        return payload.hasTimeZone();
      }

      /**
       * Replaces the whole recurrence rule message.
       */
      public Builder setRecurrenceRule(
          com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule recurrenceRule) {
        payload.setRecurrenceRule(recurrenceRule);
        return this;
      }

      public com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule getRecurrenceRule() {
        return payload.getRecurrenceRule();
      }

      public Builder clearRecurrenceRule() {
        payload.clearRecurrenceRule();
        return this;
      }

      public boolean hasRecurrenceRule() {
        return payload.hasRecurrenceRule();
      }

      /**
       * Replaces the entire list of excluded dates; to add one date, read the list, rebuild it and
       * set it again.
       */
      public Builder setExcludeDates(
          com.squareup.protos.agenda.AgendaSyncProtos.TimestampList excludeDates) {
        payload.setExcludeDates(excludeDates);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.TimestampList getExcludeDates() {
        return payload.getExcludeDates();
      }

      /**
       * Removes the excluded dates, so hasExcludeDates is false on later builds.
       */
      public Builder clearExcludeDates() {
        payload.clearExcludeDates();
        return this;
      }

      public boolean hasExcludeDates() {
        return payload.hasExcludeDates();
      }
    }
  }
  /**
   * Model object for a widget, holding a boolean flag, a bookable mode and a repeated list of
   * service references under the widget extension.
   */
  public static final class Widget
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Widget> {
    /**
     * Tagged WIDGET; every id from newObjectId carries this tag.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.WIDGET
        ).build();

    /**
     * Calls the Widget wrapper constructor for each wrapper; it keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Widget newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Widget(wrapper);
      }
    };

    /**
     * Reads the widget extension; when it is absent, the service list is empty and the other
     * fields are unset.
     */
    public Widget(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Widget)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.widget),
          Type.WIDGET);
    }

    /**
     * Sends the message through wrapPayload, so the key comes from message.getId().
     */
    public Widget(
        com.squareup.protos.agenda.AgendaSyncProtos.Widget message) {
      super(wrapPayload(message), message, Type.WIDGET);
    }

    /**
     * Puts the ObjectId from the message's id and then the message into one new wrapper.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Widget message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.widget, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns an ObjectId tagged WIDGET for the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Starts a widget with no id, no flags and an empty service list.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Widget.newBuilder());
    }

    /**
     * Copies the payload, service list included, into a new builder.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * An unset boolean reads as its default, so hasIsMarketPage is the only way to tell unset from
     * false.
     */
    public boolean getIsMarketPage() {
      return payload.getIsMarketPage();
    }

    public boolean hasIsMarketPage() {
      return payload.hasIsMarketPage();
    }

    /**
     * Enum value; unset reads as the enum's default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.BookableMode getBookableMode() {
      return payload.getBookableMode();
    }

    public boolean hasBookableMode() {
      return payload.hasBookableMode();
    }

    /**
     * Repeated field: the list has no has method, and an empty list means no services; protobuf
     * returns it unmodifiable, so changes go through the Builder.
     */
    public java.util.List<Sync.ObjectId> getServiceList() {
      return payload.getServiceList();
    }

    /**
     * Number of entries in the service list; duplicates count separately.
     */
    public int getServiceCount() {
      return payload.getServiceCount();
    }

    /**
     * Builder for Widget; beyond the single-value setters it offers add, addAll and clear for the
     * service list.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Widget.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Widget.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the current state, service list included.
       */
      public Widget build() {
        return new Widget(payload.build());
      }

      /**
       * The id here becomes the wrapper's ObjectId id and the model key.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Sets the flag; after this, hasIsMarketPage is true even when the value is false.
       */
      public Builder setIsMarketPage(boolean isMarketPage) {
        payload.setIsMarketPage(isMarketPage);
        return this;
      }

      public boolean getIsMarketPage() {
        return payload.getIsMarketPage();
      }

      /**
       * Returns the flag to unset, so the getter reads the default and the has method reads false.
       */
      public Builder clearIsMarketPage() {
        payload.clearIsMarketPage();
        return this;
      }

      public boolean hasIsMarketPage() {
        return payload.hasIsMarketPage();
      }

      /**
       * Replaces the bookable mode; null is rejected by the protobuf setter.
       */
      public Builder setBookableMode(
          com.squareup.protos.agenda.AgendaSyncProtos.BookableMode bookableMode) {
        payload.setBookableMode(bookableMode);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.BookableMode getBookableMode() {
        return payload.getBookableMode();
      }

      public Builder clearBookableMode() {
        payload.clearBookableMode();
        return this;
      }

      public boolean hasBookableMode() {
        return payload.hasBookableMode();
      }
      /**
       * Appends one reference to the end of the list; nothing stops the same ObjectId from
       * appearing twice.
       */
      public Builder addService(Sync.ObjectId serviceValue) {
        payload.addService(serviceValue);
        return this;
      }

      /**
       * Appends every element of the given list in order, after the existing entries; protobuf
       * rejects a null element.
       */
      public Builder addAllService(
          java.util.List<Sync.ObjectId> serviceValue) {
        payload.addAllService(serviceValue);
        return this;
      }

      /**
       * View of the builder's current list; add entries through addService rather than through
       * this list.
       */
      public java.util.List<Sync.ObjectId> getServiceList() {
        return payload.getServiceList();
      }

      /**
       * Empties the whole list; there is no call here to remove a single entry.
       */
      public Builder clearService() {
        payload.clearService();
        return this;
      }

      /**
       * Counts the entries currently in the builder, duplicates included.
       */
      public int getServiceCount() {
        return payload.getServiceCount();
      }
    }
  }
  /**
   * Model object for a booked service on an appointment, holding references, a name, three time
   * values, a price, an ordinal and a price type under the bookedService extension.
   */
  public static final class BookedService
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.BookedService> {
    /**
     * Tagged BOOKED_SERVICE, so its ids stay apart from those of the Service catalog entry it may
     * point to.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.BOOKED_SERVICE
        ).build();

    /**
     * Stateless factory calling the BookedService wrapper constructor.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public BookedService newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new BookedService(wrapper);
      }
    };

    /**
     * Casts the bookedService extension out of the wrapper; if it is missing, every field reads as
     * unset.
     */
    public BookedService(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.BookedService)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.bookedService),
          Type.BOOKED_SERVICE);
    }

    /**
     * Builds the wrapper from the message, so that the id, the wrapper and the key agree.
     */
    public BookedService(
        com.squareup.protos.agenda.AgendaSyncProtos.BookedService message) {
      super(wrapPayload(message), message, Type.BOOKED_SERVICE);
    }

    /**
     * Sets the wrapper's ObjectId from the message id, then stores the message as the
     * bookedService extension.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.BookedService message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.bookedService, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns a reference to a booked service with the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Builder with no field set.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.BookedService.newBuilder());
    }

    /**
     * Copies the payload into a new builder, so edits stay out of this object.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * A string field kept next to the ObjectId returned by getService; the two are stored and read
     * independently and nothing here keeps them in step.
     */
    public java.lang.String getOBSOLETEServiceId() {
      return payload.getOBSOLETEServiceId();
    }

    public boolean hasOBSOLETEServiceId() {
      return payload.hasOBSOLETEServiceId();
    }

    /**
     * Appointment reference; unset reads as a default ObjectId.
     */
    public Sync.ObjectId getAppointment() {
      return payload.getAppointment();
    }

    public boolean hasAppointment() {
      return payload.hasAppointment();
    }

    /**
     * Name stored on the booked service itself, independent of the name on any Service it refers
     * to.
     */
    public java.lang.String getName() {
      return payload.getName();
    }

    public boolean hasName() {
      return payload.hasName();
    }

    /**
     * One of three separate long values; nothing here sums them, orders them or checks their sign.
     */
    public long getServiceTime() {
      return payload.getServiceTime();
    }

    public boolean hasServiceTime() {
      return payload.hasServiceTime();
    }

    public long getProcessTime() {
      return payload.getProcessTime();
    }

    public boolean hasProcessTime() {
      return payload.hasProcessTime();
    }

    public long getFinishTime() {
      return payload.getFinishTime();
    }

    public boolean hasFinishTime() {
      return payload.hasFinishTime();
    }

    /**
     * Price as a Money message; unset gives its default instance.
     */
    public com.squareup.protos.common.CurrencyProtos.Money getPrice() {
      return payload.getPrice();
    }

    public boolean hasPrice() {
      return payload.hasPrice();
    }

    /**
     * An int set by the caller; nothing here keeps the values unique or contiguous across booked
     * services.
     */
    public int getOrdinal() {
      return payload.getOrdinal();
    }

    public boolean hasOrdinal() {
      return payload.hasOrdinal();
    }

    /**
     * Same PriceType enum that Service uses; unset reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.PriceType getPriceType() {
      return payload.getPriceType();
    }

    public boolean hasPriceType() {
      return payload.hasPriceType();
    }

    /**
     * ObjectId reference to the service; unset gives a default ObjectId, so check hasService.
     */
    public Sync.ObjectId getService() {
      return payload.getService();
    }

    public boolean hasService() {
      return payload.hasService();
    }

    /**
     * Builder for BookedService; each setter changes the one protobuf builder and returns this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.BookedService.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.BookedService.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the message; a later call gives a separate object.
       */
      public BookedService build() {
        return new BookedService(payload.build());
      }

      /**
       * The id set here becomes the wrapper and key id at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Sets only the string field; the ObjectId field set by setService is left as it is.
       */
      public Builder setOBSOLETEServiceId(java.lang.String obsOLETEServiceId) {
        payload.setOBSOLETEServiceId(obsOLETEServiceId);
        return this;
      }

      public java.lang.String getOBSOLETEServiceId() {
        return payload.getOBSOLETEServiceId();
      }

      public Builder clearOBSOLETEServiceId() {
        payload.clearOBSOLETEServiceId();
        return this;
      }

      public boolean hasOBSOLETEServiceId() {
        return payload.hasOBSOLETEServiceId();
      }

      /**
       * Accepts any ObjectId without checking its tag.
       */
      public Builder setAppointment(Sync.ObjectId appointment) {
        payload.setAppointment(appointment);
        return this;
      }

      public Sync.ObjectId getAppointment() {
        return payload.getAppointment();
      }

      public Builder clearAppointment() {
        payload.clearAppointment();
        return this;
      }

      public boolean hasAppointment() {
        return payload.hasAppointment();
      }

      public Builder setName(java.lang.String name) {
        payload.setName(name);
        return this;
      }

      public java.lang.String getName() {
        return payload.getName();
      }

      public Builder clearName() {
        payload.clearName();
        return this;
      }

      public boolean hasName() {
        return payload.hasName();
      }
      /**
       * Sets the first time value; the other two are not changed.
       */
      public Builder setServiceTime(long serviceTime) {
        payload.setServiceTime(serviceTime);
        return this;
      }

      public long getServiceTime() {
        return payload.getServiceTime();
      }

      public Builder clearServiceTime() {
        payload.clearServiceTime();
        return this;
      }

      public boolean hasServiceTime() {
        return payload.hasServiceTime();
      }

      /**
       * Sets the second time value on its own.
       */
      public Builder setProcessTime(long processTime) {
        payload.setProcessTime(processTime);
        return this;
      }

      public long getProcessTime() {
        return payload.getProcessTime();
      }

      public Builder clearProcessTime() {
        payload.clearProcessTime();
        return this;
      }

      public boolean hasProcessTime() {
        return payload.hasProcessTime();
      }

      /**
       * Sets the third time value on its own.
       */
      public Builder setFinishTime(long finishTime) {
        payload.setFinishTime(finishTime);
        return this;
      }

      public long getFinishTime() {
        return payload.getFinishTime();
      }

      public Builder clearFinishTime() {
        payload.clearFinishTime();
        return this;
      }

      public boolean hasFinishTime() {
        return payload.hasFinishTime();
      }

      /**
       * Replaces the whole Money message for the price.
       */
      public Builder setPrice(com.squareup.protos.common.CurrencyProtos.Money price) {
        payload.setPrice(price);
        return this;
      }

      public com.squareup.protos.common.CurrencyProtos.Money getPrice() {
        return payload.getPrice();
      }

      public Builder clearPrice() {
        payload.clearPrice();
        return this;
      }

      public boolean hasPrice() {
        return payload.hasPrice();
      }

      /**
       * Any int is accepted; no range or uniqueness is enforced here.
       */
      public Builder setOrdinal(int ordinal) {
        payload.setOrdinal(ordinal);
        return this;
      }

      public int getOrdinal() {
        return payload.getOrdinal();
      }

      public Builder clearOrdinal() {
        payload.clearOrdinal();
        return this;
      }

      public boolean hasOrdinal() {
        return payload.hasOrdinal();
      }

      /**
       * Sets the price type; null is rejected by the protobuf setter.
       */
      public Builder setPriceType(
          com.squareup.protos.agenda.AgendaSyncProtos.PriceType priceType) {
        payload.setPriceType(priceType);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.PriceType getPriceType() {
        return payload.getPriceType();
      }

      public Builder clearPriceType() {
        payload.clearPriceType();
        return this;
      }

      public boolean hasPriceType() {
        return payload.hasPriceType();
      }

      /**
       * Sets the ObjectId reference; the string field read by getOBSOLETEServiceId is not touched.
       */
      public Builder setService(Sync.ObjectId service) {
        payload.setService(service);
        return this;
      }

      public Sync.ObjectId getService() {
        return payload.getService();
      }

      /**
       * Removes the ObjectId reference only; the string field stays.
       */
      public Builder clearService() {
        payload.clearService();
        return this;
      }

      public boolean hasService() {
        return payload.hasService();
      }
    }
  }
  /**
   * Model object for a business, holding its name, contact, location, time zone, no-show,
   * prepayment and messaging settings, and flags, under the business extension.
   */
  public static final class Business
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Business> {
    /**
     * Tagged BUSINESS; ObjectIds for businesses, as used by the staff, client, hours and service
     * references, come from newObjectId with this tag.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.BUSINESS
        ).build();

    /**
     * Calls the Business wrapper constructor; the single static instance keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Business newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Business(wrapper);
      }
    };

    /**
     * Reads the business extension from the wrapper; a missing extension gives a payload with
     * every field unset.
     */
    public Business(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Business)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.business),
          Type.BUSINESS);
    }

    /**
     * Wraps the message first, so the model key is built from message.getId().
     */
    public Business(
        com.squareup.protos.agenda.AgendaSyncProtos.Business message) {
      super(wrapPayload(message), message, Type.BUSINESS);
    }

    /**
     * Sets the ObjectId from the message's id, then stores the message as the business extension,
     * in one wrapper.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Business message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.business, message);
      return wrapperBuilder.build();
    }

    /**
     * Depends only on id; equal ids give equal business references.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Builder with no field set.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Business.newBuilder());
    }

    /**
     * Copies every setting into a new builder; this object keeps its values.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Display name string as stored; unset reads as the default.
     */
    public java.lang.String getName() {
      return payload.getName();
    }

    public boolean hasName() {
      return payload.hasName();
    }

    public java.lang.String getPhoneNumber() {
      return payload.getPhoneNumber();
    }

    public boolean hasPhoneNumber() {
      return payload.hasPhoneNumber();
    }

    /**
     * Unset reads as the boolean default, so hasNeedsMobileOnboarding is needed to tell unset from
     * false.
     */
    public boolean getNeedsMobileOnboarding() {
      return payload.getNeedsMobileOnboarding();
    }

    public boolean hasNeedsMobileOnboarding() {
      return payload.hasNeedsMobileOnboarding();
    }

    /**
     * Enum nested in the Business message, separate from Appointment's own LocationType enum.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Business.LocationType getLocationType() {
      return payload.getLocationType();
    }

    public boolean hasLocationType() {
      return payload.hasLocationType();
    }

    public java.lang.String getTimeZone() {
      return payload.getTimeZone();
    }

    public boolean hasTimeZone() {
      return payload.hasTimeZone();
    }

    /**
     * Address message; unset gives its default instance.
     */
    public com.squareup.protos.common.location.Location.GlobalAddress getAddress() {
      return payload.getAddress();
    }

    public boolean hasAddress() {
      return payload.hasAddress();
    }

    /**
     * A long value, returned as stored, with no unit conversion.
     */
    public long getNoShowCutoffTime() {
      return payload.getNoShowCutoffTime();
    }

    public boolean hasNoShowCutoffTime() {
      return payload.hasNoShowCutoffTime();
    }

    public java.lang.String getUid() {
      return payload.getUid();
    }

    public boolean hasUid() {
      return payload.hasUid();
    }

    /**
     * Flag read as stored; it does not depend on the charge type or fee fields next to it.
     */
    public boolean getNoShowProtectionEnabled() {
      return payload.getNoShowProtectionEnabled();
    }

    public boolean hasNoShowProtectionEnabled() {
      return payload.hasNoShowProtectionEnabled();
    }

    /**
     * Enum nested in Business; unset reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Business.BuyerPrepaymentMode getBuyerPrepaymentMode() {
      return payload.getBuyerPrepaymentMode();
    }

    public boolean hasBuyerPrepaymentMode() {
      return payload.hasBuyerPrepaymentMode();
    }

    /**
     * Charge-type enum; which of the percentage and flat fee fields applies is not decided here.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Business.NoShowChargeType getNoShowChargeType() {
      return payload.getNoShowChargeType();
    }

    public boolean hasNoShowChargeType() {
      return payload.hasNoShowChargeType();
    }

    /**
     * Any int is returned as stored; no 0 to 100 bound is applied.
     */
    public int getNoShowPercentage() {
      return payload.getNoShowPercentage();
    }

    public boolean hasNoShowPercentage() {
      return payload.hasNoShowPercentage();
    }

    /**
     * Money message; unset gives a default instance.
     */
    public com.squareup.protos.common.CurrencyProtos.Money getNoShowFlatFee() {
      return payload.getNoShowFlatFee();
    }

    public boolean hasNoShowFlatFee() {
      return payload.hasNoShowFlatFee();
    }

    public boolean getBankAccountVerified() {
      return payload.getBankAccountVerified();
    }

    public boolean hasBankAccountVerified() {
      return payload.hasBankAccountVerified();
    }

    public boolean getBookingSitesEnabled() {
      return payload.getBookingSitesEnabled();
    }

    public boolean hasBookingSitesEnabled() {
      return payload.hasBookingSitesEnabled();
    }

    public boolean getSendReminderSms() {
      return payload.getSendReminderSms();
    }

    public boolean hasSendReminderSms() {
      return payload.hasSendReminderSms();
    }

    public boolean getSendReminderEmail() {
      return payload.getSendReminderEmail();
    }

    public boolean hasSendReminderEmail() {
      return payload.hasSendReminderEmail();
    }

    /**
     * An int returned as stored; the SMS and email lead times are separate fields.
     */
    public int getReminderSmsLeadTime() {
      return payload.getReminderSmsLeadTime();
    }

    public boolean hasReminderSmsLeadTime() {
      return payload.hasReminderSmsLeadTime();
    }

    public int getReminderEmailLeadTime() {
      return payload.getReminderEmailLeadTime();
    }

    public boolean hasReminderEmailLeadTime() {
      return payload.hasReminderEmailLeadTime();
    }

    public boolean getReserveWithGoogleEnabled() {
      return payload.getReserveWithGoogleEnabled();
    }

    public boolean hasReserveWithGoogleEnabled() {
      return payload.hasReserveWithGoogleEnabled();
    }

    public boolean getEligibleForReserveWithGoogle() {
      return payload.getEligibleForReserveWithGoogle();
    }

    public boolean hasEligibleForReserveWithGoogle() {
      return payload.hasEligibleForReserveWithGoogle();
    }

    public boolean getSendConfirmationSms() {
      return payload.getSendConfirmationSms();
    }

    public boolean hasSendConfirmationSms() {
      return payload.hasSendConfirmationSms();
    }

    public boolean getSendConfirmationEmail() {
      return payload.getSendConfirmationEmail();
    }

    public boolean hasSendConfirmationEmail() {
      return payload.hasSendConfirmationEmail();
    }

    /**
     * Returned as stored; the confirmation lead time is independent of the two reminder lead
     * times.
     */
    public int getConfirmationLeadTime() {
      return payload.getConfirmationLeadTime();
    }

    public boolean hasConfirmationLeadTime() {
      return payload.hasConfirmationLeadTime();
    }

    public boolean getConversationsEnabled() {
      return payload.getConversationsEnabled();
    }

    public boolean hasConversationsEnabled() {
      return payload.hasConversationsEnabled();
    }

    public boolean getIsSoleProprietor() {
      return payload.getIsSoleProprietor();
    }

    public boolean hasIsSoleProprietor() {
      return payload.hasIsSoleProprietor();
    }

    public boolean getLocationTypeVideoCallEnabled() {
      return payload.getLocationTypeVideoCallEnabled();
    }

    public boolean hasLocationTypeVideoCallEnabled() {
      return payload.hasLocationTypeVideoCallEnabled();
    }

    /**
     * Free-text string returned as stored.
     */
    public java.lang.String getCancellationPolicy() {
      return payload.getCancellationPolicy();
    }

    public boolean hasCancellationPolicy() {
      return payload.hasCancellationPolicy();
    }

    /**
     * Creation time as a shadowed DateTime; unset gives a default instance.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getCreatedAt() {
      return payload.getCreatedAt();
    }

    public boolean hasCreatedAt() {
      return payload.hasCreatedAt();
    }

    public boolean getMinisiteDeprecated() {
      return payload.getMinisiteDeprecated();
    }

    public boolean hasMinisiteDeprecated() {
      return payload.hasMinisiteDeprecated();
    }

    /**
     * Builder for Business; every setter changes the held protobuf builder and returns this for
     * chaining.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Business.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Business.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the message; each call gives a new Business object.
       */
      public Business build() {
        return new Business(payload.build());
      }

      /**
       * The id set here becomes the wrapper's ObjectId id and the key at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      public Builder setName(java.lang.String name) {
        payload.setName(name);
        return this;
      }

      public java.lang.String getName() {
        return payload.getName();
      }

      public Builder clearName() {
        payload.clearName();
        return this;
      }

      public boolean hasName() {
        return payload.hasName();
      }

      public Builder setPhoneNumber(java.lang.String phoneNumber) {
        payload.setPhoneNumber(phoneNumber);
        return this;
      }

      public java.lang.String getPhoneNumber() {
        return payload.getPhoneNumber();
      }

      public Builder clearPhoneNumber() {
        payload.clearPhoneNumber();
        return this;
      }

      public boolean hasPhoneNumber() {
        return payload.hasPhoneNumber();
      }

      /**
       * Setting false still marks the field present, so the has method then returns true.
       */
      public Builder setNeedsMobileOnboarding(boolean needsMobileOnboarding) {
        payload.setNeedsMobileOnboarding(needsMobileOnboarding);
        return this;
      }

      public boolean getNeedsMobileOnboarding() {
        return payload.getNeedsMobileOnboarding();
      }

      public Builder clearNeedsMobileOnboarding() {
        payload.clearNeedsMobileOnboarding();
        return this;
      }

      public boolean hasNeedsMobileOnboarding() {
        return payload.hasNeedsMobileOnboarding();
      }

      /**
       * Sets the Business location type enum; null is rejected.
       */
      public Builder setLocationType(
          com.squareup.protos.agenda.AgendaSyncProtos.Business.LocationType locationType) {
        payload.setLocationType(locationType);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Business.LocationType getLocationType() {
        return payload.getLocationType();
      }

      public Builder clearLocationType() {
        payload.clearLocationType();
        return this;
      }

      public boolean hasLocationType() {
        return payload.hasLocationType();
      }

      public Builder setTimeZone(java.lang.String timeZone) {
        payload.setTimeZone(timeZone);
        return this;
      }

      public java.lang.String getTimeZone() {
        return payload.getTimeZone();
      }

      public Builder clearTimeZone() {
        payload.clearTimeZone();
        return this;
      }

      public boolean hasTimeZone() {
        return payload.hasTimeZone();
      }

      /**
       * Replaces the whole address message; to change one part, read the address, rebuild it and
       * set it again.
       */
      public Builder setAddress(
          com.squareup.protos.common.location.Location.GlobalAddress address) {
        payload.setAddress(address);
        return this;
      }

      public com.squareup.protos.common.location.Location.GlobalAddress getAddress() {
        return payload.getAddress();
      }

      public Builder clearAddress() {
        payload.clearAddress();
        return this;
      }

      public boolean hasAddress() {
        return payload.hasAddress();
      }

      /**
       * Stores the long as given; no range check.
       */
      public Builder setNoShowCutoffTime(long noShowCutoffTime) {
        payload.setNoShowCutoffTime(noShowCutoffTime);
        return this;
      }

      public long getNoShowCutoffTime() {
        return payload.getNoShowCutoffTime();
      }

      public Builder clearNoShowCutoffTime() {
        payload.clearNoShowCutoffTime();
        return this;
      }

      public boolean hasNoShowCutoffTime() {
        return payload.hasNoShowCutoffTime();
      }

      public Builder setUid(java.lang.String uid) {
        payload.setUid(uid);
        return this;
      }

      public java.lang.String getUid() {
        return payload.getUid();
      }

      public Builder clearUid() {
        payload.clearUid();
        return this;
      }

      public boolean hasUid() {
        return payload.hasUid();
      }

      /**
       * Sets the flag without touching the charge type, percentage or flat fee.
       */
      public Builder setNoShowProtectionEnabled(boolean noShowProtectionEnabled) {
        payload.setNoShowProtectionEnabled(noShowProtectionEnabled);
        return this;
      }

      public boolean getNoShowProtectionEnabled() {
        return payload.getNoShowProtectionEnabled();
      }

      public Builder clearNoShowProtectionEnabled() {
        payload.clearNoShowProtectionEnabled();
        return this;
      }

      public boolean hasNoShowProtectionEnabled() {
        return payload.hasNoShowProtectionEnabled();
      }

      public Builder setBuyerPrepaymentMode(
          com.squareup.protos.agenda.AgendaSyncProtos.Business.BuyerPrepaymentMode buyerPrepaymentMode) {
        payload.setBuyerPrepaymentMode(buyerPrepaymentMode);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Business.BuyerPrepaymentMode getBuyerPrepaymentMode() {
        return payload.getBuyerPrepaymentMode();
      }

      public Builder clearBuyerPrepaymentMode() {
        payload.clearBuyerPrepaymentMode();
        return this;
      }

      public boolean hasBuyerPrepaymentMode() {
        return payload.hasBuyerPrepaymentMode();
      }

      public Builder setNoShowChargeType(
          com.squareup.protos.agenda.AgendaSyncProtos.Business.NoShowChargeType noShowChargeType) {
        payload.setNoShowChargeType(noShowChargeType);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Business.NoShowChargeType getNoShowChargeType() {
        return payload.getNoShowChargeType();
      }

      public Builder clearNoShowChargeType() {
        payload.clearNoShowChargeType();
        return this;
      }

      public boolean hasNoShowChargeType() {
        return payload.hasNoShowChargeType();
      }

      /**
       * Any int is accepted; nothing here enforces a percentage range.
       */
      public Builder setNoShowPercentage(int noShowPercentage) {
        payload.setNoShowPercentage(noShowPercentage);
        return this;
      }

      public int getNoShowPercentage() {
        return payload.getNoShowPercentage();
      }

      public Builder clearNoShowPercentage() {
        payload.clearNoShowPercentage();
        return this;
      }

      public boolean hasNoShowPercentage() {
        return payload.hasNoShowPercentage();
      }

      /**
       * Replaces the flat fee Money message.
       */
      public Builder setNoShowFlatFee(
          com.squareup.protos.common.CurrencyProtos.Money noShowFlatFee) {
        payload.setNoShowFlatFee(noShowFlatFee);
        return this;
      }

      public com.squareup.protos.common.CurrencyProtos.Money getNoShowFlatFee() {
        return payload.getNoShowFlatFee();
      }

      public Builder clearNoShowFlatFee() {
        payload.clearNoShowFlatFee();
        return this;
      }

      public boolean hasNoShowFlatFee() {
        return payload.hasNoShowFlatFee();
      }

      public Builder setBankAccountVerified(boolean bankAccountVerified) {
        payload.setBankAccountVerified(bankAccountVerified);
        return this;
      }

      public boolean getBankAccountVerified() {
        return payload.getBankAccountVerified();
      }

      public Builder clearBankAccountVerified() {
        payload.clearBankAccountVerified();
        return this;
      }

      public boolean hasBankAccountVerified() {
        return payload.hasBankAccountVerified();
      }

      public Builder setBookingSitesEnabled(boolean bookingSitesEnabled) {
        payload.setBookingSitesEnabled(bookingSitesEnabled);
        return this;
      }

      public boolean getBookingSitesEnabled() {
        return payload.getBookingSitesEnabled();
      }

      public Builder clearBookingSitesEnabled() {
        payload.clearBookingSitesEnabled();
        return this;
      }

      public boolean hasBookingSitesEnabled() {
        return payload.hasBookingSitesEnabled();
      }

      public Builder setSendReminderSms(boolean sendReminderSms) {
        payload.setSendReminderSms(sendReminderSms);
        return this;
      }

      public boolean getSendReminderSms() {
        return payload.getSendReminderSms();
      }

      public Builder clearSendReminderSms() {
        payload.clearSendReminderSms();
        return this;
      }

      public boolean hasSendReminderSms() {
        return payload.hasSendReminderSms();
      }

      public Builder setSendReminderEmail(boolean sendReminderEmail) {
        payload.setSendReminderEmail(sendReminderEmail);
        return this;
      }

      public boolean getSendReminderEmail() {
        return payload.getSendReminderEmail();
      }

      public Builder clearSendReminderEmail() {
        payload.clearSendReminderEmail();
        return this;
      }

      public boolean hasSendReminderEmail() {
        return payload.hasSendReminderEmail();
      }

      /**
       * Sets the SMS lead time only; the email lead time is a separate field.
       */
      public Builder setReminderSmsLeadTime(int reminderSmsLeadTime) {
        payload.setReminderSmsLeadTime(reminderSmsLeadTime);
        return this;
      }

      public int getReminderSmsLeadTime() {
        return payload.getReminderSmsLeadTime();
      }

      public Builder clearReminderSmsLeadTime() {
        payload.clearReminderSmsLeadTime();
        return this;
      }

      public boolean hasReminderSmsLeadTime() {
        return payload.hasReminderSmsLeadTime();
      }

      public Builder setReminderEmailLeadTime(int reminderEmailLeadTime) {
        payload.setReminderEmailLeadTime(reminderEmailLeadTime);
        return this;
      }

      public int getReminderEmailLeadTime() {
        return payload.getReminderEmailLeadTime();
      }

      public Builder clearReminderEmailLeadTime() {
        payload.clearReminderEmailLeadTime();
        return this;
      }

      public boolean hasReminderEmailLeadTime() {
        return payload.hasReminderEmailLeadTime();
      }

      public Builder setReserveWithGoogleEnabled(boolean reserveWithGoogleEnabled) {
        payload.setReserveWithGoogleEnabled(reserveWithGoogleEnabled);
        return this;
      }

      public boolean getReserveWithGoogleEnabled() {
        return payload.getReserveWithGoogleEnabled();
      }

      public Builder clearReserveWithGoogleEnabled() {
        payload.clearReserveWithGoogleEnabled();
        return this;
      }

      public boolean hasReserveWithGoogleEnabled() {
        return payload.hasReserveWithGoogleEnabled();
      }

      public Builder setEligibleForReserveWithGoogle(boolean eligibleForReserveWithGoogle) {
        payload.setEligibleForReserveWithGoogle(eligibleForReserveWithGoogle);
        return this;
      }

      public boolean getEligibleForReserveWithGoogle() {
        return payload.getEligibleForReserveWithGoogle();
      }

      public Builder clearEligibleForReserveWithGoogle() {
        payload.clearEligibleForReserveWithGoogle();
        return this;
      }

      public boolean hasEligibleForReserveWithGoogle() {
        return payload.hasEligibleForReserveWithGoogle();
      }

      public Builder setSendConfirmationSms(boolean sendConfirmationSms) {
        payload.setSendConfirmationSms(sendConfirmationSms);
        return this;
      }

      public boolean getSendConfirmationSms() {
        return payload.getSendConfirmationSms();
      }

      public Builder clearSendConfirmationSms() {
        payload.clearSendConfirmationSms();
        return this;
      }

      public boolean hasSendConfirmationSms() {
        return payload.hasSendConfirmationSms();
      }

      public Builder setSendConfirmationEmail(boolean sendConfirmationEmail) {
        payload.setSendConfirmationEmail(sendConfirmationEmail);
        return this;
      }

      public boolean getSendConfirmationEmail() {
        return payload.getSendConfirmationEmail();
      }

      public Builder clearSendConfirmationEmail() {
        payload.clearSendConfirmationEmail();
        return this;
      }

      public boolean hasSendConfirmationEmail() {
        return payload.hasSendConfirmationEmail();
      }

      public Builder setConfirmationLeadTime(int confirmationLeadTime) {
        payload.setConfirmationLeadTime(confirmationLeadTime);
        return this;
      }

      public int getConfirmationLeadTime() {
        return payload.getConfirmationLeadTime();
      }

      public Builder clearConfirmationLeadTime() {
        payload.clearConfirmationLeadTime();
        return this;
      }

      public boolean hasConfirmationLeadTime() {
        return payload.hasConfirmationLeadTime();
      }

      public Builder setConversationsEnabled(boolean conversationsEnabled) {
        payload.setConversationsEnabled(conversationsEnabled);
        return this;
      }

      public boolean getConversationsEnabled() {
        return payload.getConversationsEnabled();
      }

      public Builder clearConversationsEnabled() {
        payload.clearConversationsEnabled();
        return this;
      }

      public boolean hasConversationsEnabled() {
        return payload.hasConversationsEnabled();
      }

      public Builder setIsSoleProprietor(boolean isSoleProprietor) {
        payload.setIsSoleProprietor(isSoleProprietor);
        return this;
      }

      public boolean getIsSoleProprietor() {
        return payload.getIsSoleProprietor();
      }

      public Builder clearIsSoleProprietor() {
        payload.clearIsSoleProprietor();
        return this;
      }

      public boolean hasIsSoleProprietor() {
        return payload.hasIsSoleProprietor();
      }

      public Builder setLocationTypeVideoCallEnabled(boolean locationTypeVideoCallEnabled) {
        payload.setLocationTypeVideoCallEnabled(locationTypeVideoCallEnabled);
        return this;
      }

      public boolean getLocationTypeVideoCallEnabled() {
        return payload.getLocationTypeVideoCallEnabled();
      }

      public Builder clearLocationTypeVideoCallEnabled() {
        payload.clearLocationTypeVideoCallEnabled();
        return this;
      }

      public boolean hasLocationTypeVideoCallEnabled() {
        return payload.hasLocationTypeVideoCallEnabled();
      }

      /**
       * Stores the policy text as given; null is rejected by the protobuf setter.
       */
      public Builder setCancellationPolicy(java.lang.String cancellationPolicy) {
        payload.setCancellationPolicy(cancellationPolicy);
        return this;
      }

      public java.lang.String getCancellationPolicy() {
        return payload.getCancellationPolicy();
      }

      public Builder clearCancellationPolicy() {
        payload.clearCancellationPolicy();
        return this;
      }

      public boolean hasCancellationPolicy() {
        return payload.hasCancellationPolicy();
      }

      public Builder setCreatedAt(shadow.com.squareup.protos.common.time.Time.DateTime createdAt) {
        payload.setCreatedAt(createdAt);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getCreatedAt() {
        return payload.getCreatedAt();
      }

      public Builder clearCreatedAt() {
        payload.clearCreatedAt();
        return this;
      }

      public boolean hasCreatedAt() {
        return payload.hasCreatedAt();
      }

      /**
       * Sets the flag; clearMinisiteDeprecated returns it to unset.
       */
      public Builder setMinisiteDeprecated(boolean minisiteDeprecated) {
        payload.setMinisiteDeprecated(minisiteDeprecated);
        return this;
      }

      public boolean getMinisiteDeprecated() {
        return payload.getMinisiteDeprecated();
      }

      public Builder clearMinisiteDeprecated() {
        payload.clearMinisiteDeprecated();
        return this;
      }

      public boolean hasMinisiteDeprecated() {
        return payload.hasMinisiteDeprecated();
      }
    }
  }
  /**
   * Model object for a placeholder event, holding a staff reference, start and end dates, an
   * all-day flag, a time zone, a recurrence rule, excluded dates, a name, a parent reference, an
   * availability type, notes and an int calendar id, under the placeholderEvent extension.
   */
  public static final class PlaceholderEvent
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.PlaceholderEvent> {
    /**
     * Tagged PLACEHOLDER_EVENT; every id from newObjectId carries it.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.PLACEHOLDER_EVENT
        ).build();

    /**
     * Stateless factory calling the PlaceholderEvent wrapper constructor.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public PlaceholderEvent newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new PlaceholderEvent(wrapper);
      }
    };

    /**
     * Casts the placeholderEvent extension; when it is absent, every field reads as unset.
     */
    public PlaceholderEvent(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.PlaceholderEvent)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.placeholderEvent),
          Type.PLACEHOLDER_EVENT);
    }

    /**
     * Wraps the message first, so the key matches message.getId().
     */
    public PlaceholderEvent(
        com.squareup.protos.agenda.AgendaSyncProtos.PlaceholderEvent message) {
      super(wrapPayload(message), message, Type.PLACEHOLDER_EVENT);
    }

    /**
     * Sets the ObjectId from the message's id and then stores the message, in one new wrapper.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.PlaceholderEvent message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.placeholderEvent, message);
      return wrapperBuilder.build();
    }

    /**
     * Gives an ObjectId tagged PLACEHOLDER_EVENT for the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Builder with nothing set.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.PlaceholderEvent.newBuilder());
    }

    /**
     * Copies the payload into a new builder; this event is left unchanged.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Staff reference; unset gives a default ObjectId.
     */
    public Sync.ObjectId getStaff() {
      return payload.getStaff();
    }

    public boolean hasStaff() {
      return payload.hasStaff();
    }

    /**
     * Start time; the end time is a separate field that is not compared with it here.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getStartDate() {
      return payload.getStartDate();
    }

    public boolean hasStartDate() {
      return payload.hasStartDate();
    }

    public shadow.com.squareup.protos.common.time.Time.DateTime getEndDate() {
      return payload.getEndDate();
    }

    public boolean hasEndDate() {
      return payload.hasEndDate();
    }

    /**
     * Unset reads as the boolean default; hasAllDay tells unset from false.
     */
    public boolean getAllDay() {
      return payload.getAllDay();
    }

    public boolean hasAllDay() {
      return payload.hasAllDay();
    }

    /**
     * Zone string as stored, not parsed here.
     */
    public java.lang.String getTimeZone() {
      return payload.getTimeZone();
    }

    public boolean hasTimeZone() {
      return payload.hasTimeZone();
    }

    /**
     * Recurrence rule from the calendar protos; unset gives its default instance.
     */
    public com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule getRecurrenceRule() {
      return payload.getRecurrenceRule();
    }

    public boolean hasRecurrenceRule() {
      return payload.hasRecurrenceRule();
    }

    /**
     * Excluded dates as a TimestampList; unset gives an empty default instance.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.TimestampList getExcludeDates() {
      return payload.getExcludeDates();
    }

    public boolean hasExcludeDates() {
      return payload.hasExcludeDates();
    }

    public java.lang.String getName() {
      return payload.getName();
    }

    public boolean hasName() {
      return payload.hasName();
    }

    /**
     * Parent reference as an ObjectId; its type tag is not checked here.
     */
    public Sync.ObjectId getParent() {
      return payload.getParent();
    }

    public boolean hasParent() {
      return payload.hasParent();
    }

    /**
     * Enum value; unset reads as the enum's default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.EventAvailabilityType getAvailabilityType() {
      return payload.getAvailabilityType();
    }

    public boolean hasAvailabilityType() {
      return payload.hasAvailabilityType();
    }

    public java.lang.String getNotes() {
      return payload.getNotes();
    }

    public boolean hasNotes() {
      return payload.hasNotes();
    }

    /**
     * Int value returned as stored; an unset field reads as the default.
     */
    public int getExternalCalendarId() {
      return payload.getExternalCalendarId();
    }

    public boolean hasExternalCalendarId() {
      return payload.hasExternalCalendarId();
    }

    /**
     * Builder for PlaceholderEvent; setters chain by returning this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.PlaceholderEvent.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.PlaceholderEvent.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the current state; each call gives a new object.
       */
      public PlaceholderEvent build() {
        return new PlaceholderEvent(payload.build());
      }

      /**
       * The id here becomes the wrapper's ObjectId id and the key at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      public Builder setStaff(Sync.ObjectId staff) {
        payload.setStaff(staff);
        return this;
      }

      public Sync.ObjectId getStaff() {
        return payload.getStaff();
      }

      public Builder clearStaff() {
        payload.clearStaff();
        return this;
      }

      public boolean hasStaff() {
        return payload.hasStaff();
      }

      /**
       * Sets the start only; the end date is not adjusted.
       */
      public Builder setStartDate(shadow.com.squareup.protos.common.time.Time.DateTime startDate) {
        payload.setStartDate(startDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getStartDate() {
        return payload.getStartDate();
      }

      public Builder clearStartDate() {
        payload.clearStartDate();
        return this;
      }

      public boolean hasStartDate() {
        return payload.hasStartDate();
      }

      /**
       * Sets the end only; no order against the start is enforced.
       */
      public Builder setEndDate(shadow.com.squareup.protos.common.time.Time.DateTime endDate) {
        payload.setEndDate(endDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getEndDate() {
        return payload.getEndDate();
      }

      public Builder clearEndDate() {
        payload.clearEndDate();
        return this;
      }

      public boolean hasEndDate() {
        return payload.hasEndDate();
      }

      /**
       * Setting false still marks the field as present.
       */
      public Builder setAllDay(boolean allDay) {
        payload.setAllDay(allDay);
        return this;
      }

      public boolean getAllDay() {
        return payload.getAllDay();
      }

      public Builder clearAllDay() {
        payload.clearAllDay();
        return this;
      }

      public boolean hasAllDay() {
        return payload.hasAllDay();
      }

      public Builder setTimeZone(java.lang.String timeZone) {
        payload.setTimeZone(timeZone);
        return this;
      }

      public java.lang.String getTimeZone() {
        return payload.getTimeZone();
      }

      public Builder clearTimeZone() {
        payload.clearTimeZone();
        return this;
      }

      public boolean hasTimeZone() {
        return payload.hasTimeZone();
      }

      /**
       * Replaces the whole recurrence rule message.
       */
      public Builder setRecurrenceRule(
          com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule recurrenceRule) {
        payload.setRecurrenceRule(recurrenceRule);
        return this;
      }

      public com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule getRecurrenceRule() {
        return payload.getRecurrenceRule();
      }

      public Builder clearRecurrenceRule() {
        payload.clearRecurrenceRule();
        return this;
      }

      public boolean hasRecurrenceRule() {
        return payload.hasRecurrenceRule();
      }

      /**
       * Replaces the whole excluded-dates list message.
       */
      public Builder setExcludeDates(
          com.squareup.protos.agenda.AgendaSyncProtos.TimestampList excludeDates) {
        payload.setExcludeDates(excludeDates);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.TimestampList getExcludeDates() {
        return payload.getExcludeDates();
      }

      public Builder clearExcludeDates() {
        payload.clearExcludeDates();
        return this;
      }

      public boolean hasExcludeDates() {
        return payload.hasExcludeDates();
      }

      public Builder setName(java.lang.String name) {
        payload.setName(name);
        return this;
      }

      public java.lang.String getName() {
        return payload.getName();
      }

      public Builder clearName() {
        payload.clearName();
        return this;
      }

      public boolean hasName() {
        return payload.hasName();
      }

      /**
       * Accepts any ObjectId as the parent, whatever its tag.
       */
      public Builder setParent(Sync.ObjectId parent) {
        payload.setParent(parent);
        return this;
      }

      public Sync.ObjectId getParent() {
        return payload.getParent();
      }

      public Builder clearParent() {
        payload.clearParent();
        return this;
      }

      public boolean hasParent() {
        return payload.hasParent();
      }

      /**
       * Sets the availability type; null is rejected by the protobuf setter.
       */
      public Builder setAvailabilityType(
          com.squareup.protos.agenda.AgendaSyncProtos.EventAvailabilityType availabilityType) {
        payload.setAvailabilityType(availabilityType);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.EventAvailabilityType getAvailabilityType() {
        return payload.getAvailabilityType();
      }

      public Builder clearAvailabilityType() {
        payload.clearAvailabilityType();
        return this;
      }

      public boolean hasAvailabilityType() {
        return payload.hasAvailabilityType();
      }

      public Builder setNotes(java.lang.String notes) {
        payload.setNotes(notes);
        return this;
      }

      public java.lang.String getNotes() {
        return payload.getNotes();
      }

      public Builder clearNotes() {
        payload.clearNotes();
        return this;
      }

      public boolean hasNotes() {
        return payload.hasNotes();
      }

      /**
       * Any int is accepted as given.
       */
      public Builder setExternalCalendarId(int externalCalendarId) {
        payload.setExternalCalendarId(externalCalendarId);
        return this;
      }

      public int getExternalCalendarId() {
        return payload.getExternalCalendarId();
      }

      public Builder clearExternalCalendarId() {
        payload.clearExternalCalendarId();
        return this;
      }

      public boolean hasExternalCalendarId() {
        return payload.hasExternalCalendarId();
      }
    }
  }
  /**
   * Model object for a staff member, holding names, a business reference, several tokens,
   * notification flags, a color scheme, a role, a phone number and an external user id, under the
   * staff extension.
   */
  public static final class Staff
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Staff> {
    /**
     * Tagged STAFF; staff references in other messages would come from newObjectId with this tag.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.STAFF
        ).build();

    /**
     * Calls the Staff wrapper constructor for each wrapper; it keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Staff newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Staff(wrapper);
      }
    };

    /**
     * Reads the staff extension from the wrapper; a missing extension gives a default payload.
     */
    public Staff(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Staff)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.staff),
          Type.STAFF);
    }

    /**
     * Wraps the message first, so the key comes from message.getId().
     */
    public Staff(
        com.squareup.protos.agenda.AgendaSyncProtos.Staff message) {
      super(wrapPayload(message), message, Type.STAFF);
    }

    /**
     * Sets the ObjectId from the message id and then the staff extension, in that order on one
     * builder.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Staff message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.staff, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns an ObjectId tagged STAFF for the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Builder with every field unset.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Staff.newBuilder());
    }

    /**
     * Copies the payload into a new builder; this staff object keeps its values.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * First name as stored; the last name is a separate field.
     */
    public java.lang.String getFirstName() {
      return payload.getFirstName();
    }

    public boolean hasFirstName() {
      return payload.hasFirstName();
    }

    public java.lang.String getLastName() {
      return payload.getLastName();
    }

    public boolean hasLastName() {
      return payload.hasLastName();
    }

    /**
     * Business reference; unset reads as a default ObjectId.
     */
    public Sync.ObjectId getBusiness() {
      return payload.getBusiness();
    }

    public boolean hasBusiness() {
      return payload.hasBusiness();
    }

    /**
     * Token string returned as stored; the user, person and employee tokens are three independent
     * fields.
     */
    public java.lang.String getUserToken() {
      return payload.getUserToken();
    }

    public boolean hasUserToken() {
      return payload.hasUserToken();
    }

    /**
     * One of three independent notification flags; each reads as its default when unset.
     */
    public boolean getSmsNotificationsEnabled() {
      return payload.getSmsNotificationsEnabled();
    }

    public boolean hasSmsNotificationsEnabled() {
      return payload.hasSmsNotificationsEnabled();
    }

    public boolean getEmailNotificationsEnabled() {
      return payload.getEmailNotificationsEnabled();
    }

    public boolean hasEmailNotificationsEnabled() {
      return payload.hasEmailNotificationsEnabled();
    }

    public boolean getIosNotificationsEnabled() {
      return payload.getIosNotificationsEnabled();
    }

    public boolean hasIosNotificationsEnabled() {
      return payload.hasIosNotificationsEnabled();
    }

    /**
     * The field name itself begins with has, which is why its presence check below reads hasHas.
     */
    public boolean getHasPromptedToDisableSmsNotifications() {
      return payload.getHasPromptedToDisableSmsNotifications();
    }

    /**
     * Presence check for the field above, not its value.
     */
    public boolean hasHasPromptedToDisableSmsNotifications() {
      return payload.hasHasPromptedToDisableSmsNotifications();
    }

    public java.lang.String getPersonToken() {
      return payload.getPersonToken();
    }

    public boolean hasPersonToken() {
      return payload.hasPersonToken();
    }

    /**
     * Enum nested in Staff; unset reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Staff.ColorScheme getColorScheme() {
      return payload.getColorScheme();
    }

    public boolean hasColorScheme() {
      return payload.hasColorScheme();
    }

    /**
     * Role enum nested in Staff; unset reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Staff.Role getRole() {
      return payload.getRole();
    }

    public boolean hasRole() {
      return payload.hasRole();
    }

    public java.lang.String getPhoneNumber() {
      return payload.getPhoneNumber();
    }

    public boolean hasPhoneNumber() {
      return payload.hasPhoneNumber();
    }

    public java.lang.String getEmployeeToken() {
      return payload.getEmployeeToken();
    }

    public boolean hasEmployeeToken() {
      return payload.hasEmployeeToken();
    }

    public java.lang.String getZoomUserId() {
      return payload.getZoomUserId();
    }

    public boolean hasZoomUserId() {
      return payload.hasZoomUserId();
    }

    /**
     * Builder for Staff; every setter changes the held protobuf builder and returns this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Staff.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Staff.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the current state; each call gives a new Staff.
       */
      public Staff build() {
        return new Staff(payload.build());
      }

      /**
       * The id here becomes the wrapper's ObjectId id and the key.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      public Builder setFirstName(java.lang.String firstName) {
        payload.setFirstName(firstName);
        return this;
      }

      public java.lang.String getFirstName() {
        return payload.getFirstName();
      }

      public Builder clearFirstName() {
        payload.clearFirstName();
        return this;
      }

      public boolean hasFirstName() {
        return payload.hasFirstName();
      }

      public Builder setLastName(java.lang.String lastName) {
        payload.setLastName(lastName);
        return this;
      }

      public java.lang.String getLastName() {
        return payload.getLastName();
      }

      public Builder clearLastName() {
        payload.clearLastName();
        return this;
      }

      public boolean hasLastName() {
        return payload.hasLastName();
      }

      /**
       * Accepts any ObjectId for the business, whatever its tag.
       */
      public Builder setBusiness(Sync.ObjectId business) {
        payload.setBusiness(business);
        return this;
      }

      public Sync.ObjectId getBusiness() {
        return payload.getBusiness();
      }

      public Builder clearBusiness() {
        payload.clearBusiness();
        return this;
      }

      public boolean hasBusiness() {
        return payload.hasBusiness();
      }

      public Builder setUserToken(java.lang.String userToken) {
        payload.setUserToken(userToken);
        return this;
      }

      public java.lang.String getUserToken() {
        return payload.getUserToken();
      }

      public Builder clearUserToken() {
        payload.clearUserToken();
        return this;
      }

      public boolean hasUserToken() {
        return payload.hasUserToken();
      }

      /**
       * Sets only the SMS flag; the email and iOS flags are not changed.
       */
      public Builder setSmsNotificationsEnabled(boolean smsNotificationsEnabled) {
        payload.setSmsNotificationsEnabled(smsNotificationsEnabled);
        return this;
      }

      public boolean getSmsNotificationsEnabled() {
        return payload.getSmsNotificationsEnabled();
      }

      public Builder clearSmsNotificationsEnabled() {
        payload.clearSmsNotificationsEnabled();
        return this;
      }

      public boolean hasSmsNotificationsEnabled() {
        return payload.hasSmsNotificationsEnabled();
      }

      public Builder setEmailNotificationsEnabled(boolean emailNotificationsEnabled) {
        payload.setEmailNotificationsEnabled(emailNotificationsEnabled);
        return this;
      }

      public boolean getEmailNotificationsEnabled() {
        return payload.getEmailNotificationsEnabled();
      }

      public Builder clearEmailNotificationsEnabled() {
        payload.clearEmailNotificationsEnabled();
        return this;
      }

      public boolean hasEmailNotificationsEnabled() {
        return payload.hasEmailNotificationsEnabled();
      }

      public Builder setIosNotificationsEnabled(boolean iosNotificationsEnabled) {
        payload.setIosNotificationsEnabled(iosNotificationsEnabled);
        return this;
      }

      public boolean getIosNotificationsEnabled() {
        return payload.getIosNotificationsEnabled();
      }

      public Builder clearIosNotificationsEnabled() {
        payload.clearIosNotificationsEnabled();
        return this;
      }

      public boolean hasIosNotificationsEnabled() {
        return payload.hasIosNotificationsEnabled();
      }

      /**
       * Sets the value of the has-prefixed field; setting false still makes its presence check
       * return true.
       */
      public Builder setHasPromptedToDisableSmsNotifications(
          boolean hasPromptedToDisableSmsNotifications) {
        payload.setHasPromptedToDisableSmsNotifications(hasPromptedToDisableSmsNotifications);
        return this;
      }

      public boolean getHasPromptedToDisableSmsNotifications() {
        return payload.getHasPromptedToDisableSmsNotifications();
      }

      public Builder clearHasPromptedToDisableSmsNotifications() {
        payload.clearHasPromptedToDisableSmsNotifications();
        return this;
      }

      public boolean hasHasPromptedToDisableSmsNotifications() {
        return payload.hasHasPromptedToDisableSmsNotifications();
      }

      public Builder setPersonToken(java.lang.String personToken) {
        payload.setPersonToken(personToken);
        return this;
      }

      public java.lang.String getPersonToken() {
        return payload.getPersonToken();
      }

      public Builder clearPersonToken() {
        payload.clearPersonToken();
        return this;
      }

      public boolean hasPersonToken() {
        return payload.hasPersonToken();
      }

      public Builder setColorScheme(
          com.squareup.protos.agenda.AgendaSyncProtos.Staff.ColorScheme colorScheme) {
        payload.setColorScheme(colorScheme);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Staff.ColorScheme getColorScheme() {
        return payload.getColorScheme();
      }

      public Builder clearColorScheme() {
        payload.clearColorScheme();
        return this;
      }

      public boolean hasColorScheme() {
        return payload.hasColorScheme();
      }

      /**
       * Sets the role enum; null is rejected by the protobuf setter.
       */
      public Builder setRole(com.squareup.protos.agenda.AgendaSyncProtos.Staff.Role role) {
        payload.setRole(role);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Staff.Role getRole() {
        return payload.getRole();
      }

      public Builder clearRole() {
        payload.clearRole();
        return this;
      }

      public boolean hasRole() {
        return payload.hasRole();
      }

      public Builder setPhoneNumber(java.lang.String phoneNumber) {
        payload.setPhoneNumber(phoneNumber);
        return this;
      }

      public java.lang.String getPhoneNumber() {
        return payload.getPhoneNumber();
      }

      public Builder clearPhoneNumber() {
        payload.clearPhoneNumber();
        return this;
      }

      public boolean hasPhoneNumber() {
        return payload.hasPhoneNumber();
      }

      /**
       * Sets the employee token only; the user and person tokens stay as they are.
       */
      public Builder setEmployeeToken(java.lang.String employeeToken) {
        payload.setEmployeeToken(employeeToken);
        return this;
      }

      public java.lang.String getEmployeeToken() {
        return payload.getEmployeeToken();
      }

      public Builder clearEmployeeToken() {
        payload.clearEmployeeToken();
        return this;
      }

      public boolean hasEmployeeToken() {
        return payload.hasEmployeeToken();
      }

      public Builder setZoomUserId(java.lang.String zoomUserId) {
        payload.setZoomUserId(zoomUserId);
        return this;
      }

      public java.lang.String getZoomUserId() {
        return payload.getZoomUserId();
      }

      public Builder clearZoomUserId() {
        payload.clearZoomUserId();
        return this;
      }

      public boolean hasZoomUserId() {
        return payload.hasZoomUserId();
      }
    }
  }
  /**
   * Model object for a client, holding names, contact details, a business reference, notification
   * flags, notes, a company name, a birthday, an address, and external source, reference and
   * contact fields, under the client extension.
   */
  public static final class Client
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Client> {
    /**
     * Tagged CLIENT; every id from newObjectId carries it.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.CLIENT
        ).build();

    /**
     * Stateless factory that calls the Client wrapper constructor.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Client newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Client(wrapper);
      }
    };

    /**
     * Reads the client extension from the wrapper; when it is absent, every field reads as unset.
     */
    public Client(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Client)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.client),
          Type.CLIENT);
    }

    /**
     * Wraps the message first, so the key and the wrapper's ObjectId share message.getId().
     */
    public Client(
        com.squareup.protos.agenda.AgendaSyncProtos.Client message) {
      super(wrapPayload(message), message, Type.CLIENT);
    }

    /**
     * Sets the ObjectId from the message id, then stores the message as the client extension.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Client message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.client, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns a client reference for the given id; equal ids give equal ObjectIds.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Builder with no field set.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Client.newBuilder());
    }

    /**
     * Copies the payload into a new builder, so changes stay out of this object.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    public java.lang.String getFirstName() {
      return payload.getFirstName();
    }

    public boolean hasFirstName() {
      return payload.hasFirstName();
    }

    public java.lang.String getLastName() {
      return payload.getLastName();
    }

    public boolean hasLastName() {
      return payload.hasLastName();
    }

    /**
     * Phone number string; the cellphone field is separate and neither is derived from the other.
     */
    public java.lang.String getPhoneNumber() {
      return payload.getPhoneNumber();
    }

    public boolean hasPhoneNumber() {
      return payload.hasPhoneNumber();
    }

    public java.lang.String getEmailAddress() {
      return payload.getEmailAddress();
    }

    public boolean hasEmailAddress() {
      return payload.hasEmailAddress();
    }

    /**
     * Business reference; unset gives a default ObjectId.
     */
    public Sync.ObjectId getBusiness() {
      return payload.getBusiness();
    }

    public boolean hasBusiness() {
      return payload.hasBusiness();
    }

    public boolean getSmsNotificationsEnabled() {
      return payload.getSmsNotificationsEnabled();
    }

    public boolean hasSmsNotificationsEnabled() {
      return payload.hasSmsNotificationsEnabled();
    }

    public boolean getEmailNotificationsEnabled() {
      return payload.getEmailNotificationsEnabled();
    }

    public boolean hasEmailNotificationsEnabled() {
      return payload.hasEmailNotificationsEnabled();
    }

    public java.lang.String getNotes() {
      return payload.getNotes();
    }

    public boolean hasNotes() {
      return payload.hasNotes();
    }

    public java.lang.String getCompanyName() {
      return payload.getCompanyName();
    }

    public boolean hasCompanyName() {
      return payload.hasCompanyName();
    }

    /**
     * Birthday as a shadowed DateTime; unset gives a default instance.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getBirthday() {
      return payload.getBirthday();
    }

    public boolean hasBirthday() {
      return payload.hasBirthday();
    }

    /**
     * Separate string from getPhoneNumber; both are returned as stored.
     */
    public java.lang.String getCellphone() {
      return payload.getCellphone();
    }

    public boolean hasCellphone() {
      return payload.hasCellphone();
    }

    /**
     * Address message; unset gives its default instance.
     */
    public com.squareup.protos.common.location.Location.GlobalAddress getAddress() {
      return payload.getAddress();
    }

    public boolean hasAddress() {
      return payload.hasAddress();
    }

    /**
     * Enum for the external source; unset reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.ClientExternalSourceType getExternalSource() {
      return payload.getExternalSource();
    }

    public boolean hasExternalSource() {
      return payload.hasExternalSource();
    }

    /**
     * Reference string returned as stored; it is independent of the external source enum.
     */
    public java.lang.String getExternalReferenceId() {
      return payload.getExternalReferenceId();
    }

    public boolean hasExternalReferenceId() {
      return payload.hasExternalReferenceId();
    }

    public java.lang.String getContactToken() {
      return payload.getContactToken();
    }

    public boolean hasContactToken() {
      return payload.hasContactToken();
    }

    /**
     * Builder for Client; each setter changes the one protobuf builder and returns this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Client.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Client.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the current state; each call gives a new Client.
       */
      public Client build() {
        return new Client(payload.build());
      }

      /**
       * The id set here becomes the wrapper's ObjectId id and the key.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      public Builder setFirstName(java.lang.String firstName) {
        payload.setFirstName(firstName);
        return this;
      }

      public java.lang.String getFirstName() {
        return payload.getFirstName();
      }

      public Builder clearFirstName() {
        payload.clearFirstName();
        return this;
      }

      public boolean hasFirstName() {
        return payload.hasFirstName();
      }

      public Builder setLastName(java.lang.String lastName) {
        payload.setLastName(lastName);
        return this;
      }

      public java.lang.String getLastName() {
        return payload.getLastName();
      }

      public Builder clearLastName() {
        payload.clearLastName();
        return this;
      }

      public boolean hasLastName() {
        return payload.hasLastName();
      }

      public Builder setPhoneNumber(java.lang.String phoneNumber) {
        payload.setPhoneNumber(phoneNumber);
        return this;
      }

      public java.lang.String getPhoneNumber() {
        return payload.getPhoneNumber();
      }

      public Builder clearPhoneNumber() {
        payload.clearPhoneNumber();
        return this;
      }

      public boolean hasPhoneNumber() {
        return payload.hasPhoneNumber();
      }

      public Builder setEmailAddress(java.lang.String emailAddress) {
        payload.setEmailAddress(emailAddress);
        return this;
      }

      public java.lang.String getEmailAddress() {
        return payload.getEmailAddress();
      }

      public Builder clearEmailAddress() {
        payload.clearEmailAddress();
        return this;
      }

      public boolean hasEmailAddress() {
        return payload.hasEmailAddress();
      }

      /**
       * Accepts any ObjectId for the business without checking its tag.
       */
      public Builder setBusiness(Sync.ObjectId business) {
        payload.setBusiness(business);
        return this;
      }

      public Sync.ObjectId getBusiness() {
        return payload.getBusiness();
      }

      public Builder clearBusiness() {
        payload.clearBusiness();
        return this;
      }

      public boolean hasBusiness() {
        return payload.hasBusiness();
      }

      public Builder setSmsNotificationsEnabled(boolean smsNotificationsEnabled) {
        payload.setSmsNotificationsEnabled(smsNotificationsEnabled);
        return this;
      }

      public boolean getSmsNotificationsEnabled() {
        return payload.getSmsNotificationsEnabled();
      }

      public Builder clearSmsNotificationsEnabled() {
        payload.clearSmsNotificationsEnabled();
        return this;
      }

      public boolean hasSmsNotificationsEnabled() {
        return payload.hasSmsNotificationsEnabled();
      }

      public Builder setEmailNotificationsEnabled(boolean emailNotificationsEnabled) {
        payload.setEmailNotificationsEnabled(emailNotificationsEnabled);
        return this;
      }

      public boolean getEmailNotificationsEnabled() {
        return payload.getEmailNotificationsEnabled();
      }

      public Builder clearEmailNotificationsEnabled() {
        payload.clearEmailNotificationsEnabled();
        return this;
      }

      public boolean hasEmailNotificationsEnabled() {
        return payload.hasEmailNotificationsEnabled();
      }

      public Builder setNotes(java.lang.String notes) {
        payload.setNotes(notes);
        return this;
      }

      public java.lang.String getNotes() {
        return payload.getNotes();
      }

      public Builder clearNotes() {
        payload.clearNotes();
        return this;
      }

      public boolean hasNotes() {
        return payload.hasNotes();
      }

      public Builder setCompanyName(java.lang.String companyName) {
        payload.setCompanyName(companyName);
        return this;
      }

      public java.lang.String getCompanyName() {
        return payload.getCompanyName();
      }

      public Builder clearCompanyName() {
        payload.clearCompanyName();
        return this;
      }

      public boolean hasCompanyName() {
        return payload.hasCompanyName();
      }

      /**
       * Replaces the birthday DateTime; clearBirthday removes it, since null is rejected.
       */
      public Builder setBirthday(shadow.com.squareup.protos.common.time.Time.DateTime birthday) {
        payload.setBirthday(birthday);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getBirthday() {
        return payload.getBirthday();
      }

      public Builder clearBirthday() {
        payload.clearBirthday();
        return this;
      }

      public boolean hasBirthday() {
        return payload.hasBirthday();
      }

      public Builder setCellphone(java.lang.String cellphone) {
        payload.setCellphone(cellphone);
        return this;
      }

      public java.lang.String getCellphone() {
        return payload.getCellphone();
      }

      public Builder clearCellphone() {
        payload.clearCellphone();
        return this;
      }

      public boolean hasCellphone() {
        return payload.hasCellphone();
      }

      public Builder setAddress(
          com.squareup.protos.common.location.Location.GlobalAddress address) {
        payload.setAddress(address);
        return this;
      }

      public com.squareup.protos.common.location.Location.GlobalAddress getAddress() {
        return payload.getAddress();
      }

      public Builder clearAddress() {
        payload.clearAddress();
        return this;
      }

      public boolean hasAddress() {
        return payload.hasAddress();
      }

      /**
       * Sets the source enum; the reference id field is not changed.
       */
      public Builder setExternalSource(
          com.squareup.protos.agenda.AgendaSyncProtos.ClientExternalSourceType externalSource) {
        payload.setExternalSource(externalSource);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.ClientExternalSourceType getExternalSource() {
        return payload.getExternalSource();
      }

      public Builder clearExternalSource() {
        payload.clearExternalSource();
        return this;
      }

      public boolean hasExternalSource() {
        return payload.hasExternalSource();
      }

      /**
       * Stores the reference string as given.
       */
      public Builder setExternalReferenceId(java.lang.String externalReferenceId) {
        payload.setExternalReferenceId(externalReferenceId);
        return this;
      }

      public java.lang.String getExternalReferenceId() {
        return payload.getExternalReferenceId();
      }

      public Builder clearExternalReferenceId() {
        payload.clearExternalReferenceId();
        return this;
      }

      public boolean hasExternalReferenceId() {
        return payload.hasExternalReferenceId();
      }

      public Builder setContactToken(java.lang.String contactToken) {
        payload.setContactToken(contactToken);
        return this;
      }

      public java.lang.String getContactToken() {
        return payload.getContactToken();
      }

      public Builder clearContactToken() {
        payload.clearContactToken();
        return this;
      }

      public boolean hasContactToken() {
        return payload.hasContactToken();
      }
    }
  }
  /**
   * Model object for a bookable service, holding a name, four time values, a price, a description,
   * a business reference, an ordinal, a price type, a price description, and both a repeated staff
   * list and a separate ObjectIdSet field, under the service extension.
   */
  public static final class Service
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Service> {
    /**
     * Tagged SERVICE; references to services, such as the entries in Widget's service list, would
     * use ids built with this tag.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.SERVICE
        ).build();

    /**
     * Calls the Service wrapper constructor for each wrapper; it keeps no state.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Service newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Service(wrapper);
      }
    };

    /**
     * Casts the service extension; a missing extension gives an empty staff list and every other
     * field unset.
     */
    public Service(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Service)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.service),
          Type.SERVICE);
    }

    /**
     * Builds the wrapper from the message so the key follows message.getId().
     */
    public Service(
        com.squareup.protos.agenda.AgendaSyncProtos.Service message) {
      super(wrapPayload(message), message, Type.SERVICE);
    }

    /**
     * Sets the ObjectId from the message id, then stores the message as the service extension.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Service message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.service, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns an ObjectId tagged SERVICE for the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Builder with nothing set and an empty staff list.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Service.newBuilder());
    }

    /**
     * Copies the payload, staff list included, into a new builder.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    public java.lang.String getName() {
      return payload.getName();
    }

    public boolean hasName() {
      return payload.hasName();
    }

    /**
     * One of several long time values; none is derived from another here.
     */
    public long getServiceTime() {
      return payload.getServiceTime();
    }

    public boolean hasServiceTime() {
      return payload.hasServiceTime();
    }

    public long getProcessTime() {
      return payload.getProcessTime();
    }

    public boolean hasProcessTime() {
      return payload.hasProcessTime();
    }

    public long getFinishTime() {
      return payload.getFinishTime();
    }

    public boolean hasFinishTime() {
      return payload.hasFinishTime();
    }

    /**
     * A fourth long time value that BookedService does not have; returned as stored.
     */
    public long getTransitionTime() {
      return payload.getTransitionTime();
    }

    public boolean hasTransitionTime() {
      return payload.hasTransitionTime();
    }

    /**
     * Price Money message; unset gives its default instance.
     */
    public com.squareup.protos.common.CurrencyProtos.Money getPrice() {
      return payload.getPrice();
    }

    public boolean hasPrice() {
      return payload.hasPrice();
    }

    public java.lang.String getDescription() {
      return payload.getDescription();
    }

    public boolean hasDescription() {
      return payload.hasDescription();
    }

    /**
     * An ObjectIdSet message kept separately from the repeated staff list; nothing here copies
     * values between the two.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.ObjectIdSet getOBSOLETEStaff() {
      return payload.getOBSOLETEStaff();
    }

    public boolean hasOBSOLETEStaff() {
      return payload.hasOBSOLETEStaff();
    }

    /**
     * Business reference; unset gives a default ObjectId.
     */
    public Sync.ObjectId getBusiness() {
      return payload.getBusiness();
    }

    public boolean hasBusiness() {
      return payload.hasBusiness();
    }

    /**
     * Int returned as stored; nothing here keeps it unique across services.
     */
    public int getOrdinal() {
      return payload.getOrdinal();
    }

    public boolean hasOrdinal() {
      return payload.hasOrdinal();
    }

    public com.squareup.protos.agenda.AgendaSyncProtos.PriceType getPriceType() {
      return payload.getPriceType();
    }

    public boolean hasPriceType() {
      return payload.hasPriceType();
    }

    /**
     * Repeated staff references; an empty list means none, and protobuf returns it unmodifiable,
     * so edits go through the Builder.
     */
    public java.util.List<Sync.ObjectId> getStaffList() {
      return payload.getStaffList();
    }

    /**
     * Size of the repeated staff list, duplicates included.
     */
    public int getStaffCount() {
      return payload.getStaffCount();
    }

    /**
     * Message nested in Service; unset gives its default instance.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.Service.PriceDescription getPriceDescription() {
      return payload.getPriceDescription();
    }

    public boolean hasPriceDescription() {
      return payload.hasPriceDescription();
    }

    /**
     * Builder for Service; besides the single-value setters, it offers add, addAll and clear for
     * the staff list.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Service.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Service.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the current state, staff list included.
       */
      public Service build() {
        return new Service(payload.build());
      }

      /**
       * The id here becomes the wrapper's ObjectId id and the key at build().
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      public Builder setName(java.lang.String name) {
        payload.setName(name);
        return this;
      }

      public java.lang.String getName() {
        return payload.getName();
      }

      public Builder clearName() {
        payload.clearName();
        return this;
      }

      public boolean hasName() {
        return payload.hasName();
      }

      /**
       * Sets this time value only; the other time fields are not changed.
       */
      public Builder setServiceTime(long serviceTime) {
        payload.setServiceTime(serviceTime);
        return this;
      }

      public long getServiceTime() {
        return payload.getServiceTime();
      }

      public Builder clearServiceTime() {
        payload.clearServiceTime();
        return this;
      }

      public boolean hasServiceTime() {
        return payload.hasServiceTime();
      }

      public Builder setProcessTime(long processTime) {
        payload.setProcessTime(processTime);
        return this;
      }

      public long getProcessTime() {
        return payload.getProcessTime();
      }

      public Builder clearProcessTime() {
        payload.clearProcessTime();
        return this;
      }

      public boolean hasProcessTime() {
        return payload.hasProcessTime();
      }

      public Builder setFinishTime(long finishTime) {
        payload.setFinishTime(finishTime);
        return this;
      }

      public long getFinishTime() {
        return payload.getFinishTime();
      }

      public Builder clearFinishTime() {
        payload.clearFinishTime();
        return this;
      }

      public boolean hasFinishTime() {
        return payload.hasFinishTime();
      }

      public Builder setTransitionTime(long transitionTime) {
        payload.setTransitionTime(transitionTime);
        return this;
      }

      public long getTransitionTime() {
        return payload.getTransitionTime();
      }

      public Builder clearTransitionTime() {
        payload.clearTransitionTime();
        return this;
      }

      public boolean hasTransitionTime() {
        return payload.hasTransitionTime();
      }

      public Builder setPrice(com.squareup.protos.common.CurrencyProtos.Money price) {
        payload.setPrice(price);
        return this;
      }

      public com.squareup.protos.common.CurrencyProtos.Money getPrice() {
        return payload.getPrice();
      }

      public Builder clearPrice() {
        payload.clearPrice();
        return this;
      }

      public boolean hasPrice() {
        return payload.hasPrice();
      }

      public Builder setDescription(java.lang.String description) {
        payload.setDescription(description);
        return this;
      }

      public java.lang.String getDescription() {
        return payload.getDescription();
      }

      public Builder clearDescription() {
        payload.clearDescription();
        return this;
      }

      public boolean hasDescription() {
        return payload.hasDescription();
      }

      /**
       * Sets only the ObjectIdSet field; the repeated staff list is left alone.
       */
      public Builder setOBSOLETEStaff(
          com.squareup.protos.agenda.AgendaSyncProtos.ObjectIdSet oBSOLETEStaff) {
        payload.setOBSOLETEStaff(oBSOLETEStaff);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.ObjectIdSet getOBSOLETEStaff() {
        return payload.getOBSOLETEStaff();
      }

      public Builder clearOBSOLETEStaff() {
        payload.clearOBSOLETEStaff();
        return this;
      }

      public boolean hasOBSOLETEStaff() {
        return payload.hasOBSOLETEStaff();
      }

      /**
       * Accepts any ObjectId for the business, whatever its tag.
       */
      public Builder setBusiness(Sync.ObjectId business) {
        payload.setBusiness(business);
        return this;
      }

      public Sync.ObjectId getBusiness() {
        return payload.getBusiness();
      }

      public Builder clearBusiness() {
        payload.clearBusiness();
        return this;
      }

      public boolean hasBusiness() {
        return payload.hasBusiness();
      }

      /**
       * Any int is accepted; no ordering across services is maintained here.
       */
      public Builder setOrdinal(int ordinal) {
        payload.setOrdinal(ordinal);
        return this;
      }

      public int getOrdinal() {
        return payload.getOrdinal();
      }

      public Builder clearOrdinal() {
        payload.clearOrdinal();
        return this;
      }

      public boolean hasOrdinal() {
        return payload.hasOrdinal();
      }

      public Builder setPriceType(
          com.squareup.protos.agenda.AgendaSyncProtos.PriceType priceType) {
        payload.setPriceType(priceType);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.PriceType getPriceType() {
        return payload.getPriceType();
      }

      public Builder clearPriceType() {
        payload.clearPriceType();
        return this;
      }

      public boolean hasPriceType() {
        return payload.hasPriceType();
      }
      /**
       * Appends one staff reference; duplicates are kept and the type tag is not checked.
       */
      public Builder addStaff(Sync.ObjectId staffValue) {
        payload.addStaff(staffValue);
        return this;
      }

      /**
       * Appends every element of the given list after the existing ones, in order; protobuf
       * rejects null elements.
       */
      public Builder addAllStaff(
          java.util.List<Sync.ObjectId> staffValue) {
        payload.addAllStaff(staffValue);
        return this;
      }

      /**
       * The builder's current staff list; add entries through addStaff or addAllStaff.
       */
      public java.util.List<Sync.ObjectId> getStaffList() {
        return payload.getStaffList();
      }

      /**
       * Empties the repeated staff list only; the ObjectIdSet field is not cleared.
       */
      public Builder clearStaff() {
        payload.clearStaff();
        return this;
      }

      public int getStaffCount() {
        return payload.getStaffCount();
      }

      /**
       * Replaces the nested price description message.
       */
      public Builder setPriceDescription(
          com.squareup.protos.agenda.AgendaSyncProtos.Service.PriceDescription priceDescription) {
        payload.setPriceDescription(priceDescription);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Service.PriceDescription getPriceDescription() {
        return payload.getPriceDescription();
      }

      public Builder clearPriceDescription() {
        payload.clearPriceDescription();
        return this;
      }

      public boolean hasPriceDescription() {
        return payload.hasPriceDescription();
      }
    }
  }
  /**
   * Model object for an appointment, the widest type here: references to client, staff, parent and
   * creators, dates, an all-day flag, a time zone, recurrence, status, notes, location, opaque
   * cart bytes, message options, a version, a source and video-call strings, under the appointment
   * extension.
   */
  public static final class Appointment
      extends AbstractModelObject<com.squareup.protos.agenda.AgendaSyncProtos.Appointment> {
    /**
     * Tagged APPOINTMENT; other messages' appointment references would use ObjectIds built with
     * this tag.
     */
    public static final Sync.ObjectType OBJECT_TYPE =
        Sync.ObjectType.newBuilder().setExtension(
            com.squareup.protos.agenda.AgendaSyncProtos.agendaType,
            com.squareup.protos.agenda.AgendaSyncProtos.AgendaType.APPOINTMENT
        ).build();

    /**
     * Stateless factory calling the Appointment wrapper constructor.
     */
    private static final ModelObjectFactory<Sync.ObjectWrapper> FACTORY = new ModelObjectFactory<Sync.ObjectWrapper>() {
      @Override
      public Appointment newObjectFromWrapper(
          Sync.ObjectWrapper wrapper) {
        return new Appointment(wrapper);
      }
    };

    /**
     * Reads the appointment extension; a wrapper without it gives a payload with every field
     * unset.
     */
    public Appointment(
        Sync.ObjectWrapper wrapper) {
      super(wrapper,
          (com.squareup.protos.agenda.AgendaSyncProtos.Appointment)
            wrapper.getExtension(com.squareup.protos.agenda.AgendaSyncProtos.appointment),
          Type.APPOINTMENT);
    }

    /**
     * Wraps the message first, so the model key comes from message.getId().
     */
    public Appointment(
        com.squareup.protos.agenda.AgendaSyncProtos.Appointment message) {
      super(wrapPayload(message), message, Type.APPOINTMENT);
    }

    /**
     * Sets the ObjectId from the message id, then stores the message as the appointment extension,
     * on one builder.
     */
    private static Sync.ObjectWrapper wrapPayload(
        com.squareup.protos.agenda.AgendaSyncProtos.Appointment message) {
      Sync.ObjectWrapper.Builder wrapperBuilder =
          Sync.ObjectWrapper.newBuilder();
      wrapperBuilder.setObjectId(newObjectId(message.getId()));
      wrapperBuilder.setExtension(com.squareup.protos.agenda.AgendaSyncProtos.appointment, message);
      return wrapperBuilder.build();
    }

    /**
     * Returns an ObjectId tagged APPOINTMENT for the given id.
     */
    public static Sync.ObjectId newObjectId(java.lang.String id) {
      Sync.ObjectId.Builder builder = Sync.ObjectId.newBuilder();
      builder.setType(OBJECT_TYPE);
      builder.setId(id);
      return builder.build();
    }

    /**
     * Builder with every field unset.
     */
    public static Builder newBuilder() {
      return new Builder(com.squareup.protos.agenda.AgendaSyncProtos.Appointment.newBuilder());
    }

    /**
     * Copies the payload into a new builder; this appointment keeps its values.
     */
    public Builder toBuilder() {
      return new Builder(payload.toBuilder());
    }

    public java.lang.String getId() {
      return payload.getId();
    }

    public boolean hasId() {
      return payload.hasId();
    }

    /**
     * Client reference as an ObjectId, separate from the plain-text getClientName; the two are not
     * kept in step here.
     */
    public Sync.ObjectId getClientId() {
      return payload.getClientId();
    }

    public boolean hasClientId() {
      return payload.hasClientId();
    }

    /**
     * Staff reference; unset gives a default ObjectId.
     */
    public Sync.ObjectId getStaff() {
      return payload.getStaff();
    }

    public boolean hasStaff() {
      return payload.hasStaff();
    }

    /**
     * Start time; the services end date is a separate field that is not compared with it here.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getStartDate() {
      return payload.getStartDate();
    }

    public boolean hasStartDate() {
      return payload.hasStartDate();
    }

    /**
     * End time of the services, stored apart from the start date.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getServicesEndDate() {
      return payload.getServicesEndDate();
    }

    public boolean hasServicesEndDate() {
      return payload.hasServicesEndDate();
    }

    /**
     * Unset reads as the boolean default; check hasAllDay to tell unset from false.
     */
    public boolean getAllDay() {
      return payload.getAllDay();
    }

    public boolean hasAllDay() {
      return payload.hasAllDay();
    }

    public java.lang.String getTimeZone() {
      return payload.getTimeZone();
    }

    public boolean hasTimeZone() {
      return payload.hasTimeZone();
    }

    /**
     * Recurrence rule; unset gives its default instance.
     */
    public com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule getRecurrenceRule() {
      return payload.getRecurrenceRule();
    }

    public boolean hasRecurrenceRule() {
      return payload.hasRecurrenceRule();
    }

    /**
     * Excluded dates for the recurrence; unset gives an empty default instance.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.TimestampList getExcludeDates() {
      return payload.getExcludeDates();
    }

    public boolean hasExcludeDates() {
      return payload.hasExcludeDates();
    }

    /**
     * Parent reference as an ObjectId; its tag is not checked here.
     */
    public Sync.ObjectId getParent() {
      return payload.getParent();
    }

    public boolean hasParent() {
      return payload.hasParent();
    }

    /**
     * Appointment status enum; unset reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.AppointmentStatus getStatus() {
      return payload.getStatus();
    }

    public boolean hasStatus() {
      return payload.hasStatus();
    }

    public java.lang.String getSellerNote() {
      return payload.getSellerNote();
    }

    public boolean hasSellerNote() {
      return payload.hasSellerNote();
    }

    public java.lang.String getBuyerNote() {
      return payload.getBuyerNote();
    }

    public boolean hasBuyerNote() {
      return payload.hasBuyerNote();
    }

    /**
     * Long value returned as stored.
     */
    public long getTransitionTime() {
      return payload.getTransitionTime();
    }

    public boolean hasTransitionTime() {
      return payload.hasTransitionTime();
    }

    /**
     * Creation time, stored independently of the status update time.
     */
    public shadow.com.squareup.protos.common.time.Time.DateTime getCreationDate() {
      return payload.getCreationDate();
    }

    public boolean hasCreationDate() {
      return payload.hasCreationDate();
    }

    public com.squareup.protos.agenda.AgendaSyncProtos.Appointment.LocationType getLocationType() {
      return payload.getLocationType();
    }

    public boolean hasLocationType() {
      return payload.hasLocationType();
    }

    public com.squareup.protos.common.location.Location.GlobalAddress getAddress() {
      return payload.getAddress();
    }

    public boolean hasAddress() {
      return payload.hasAddress();
    }

    /**
     * One of two creator references; either, both or neither may be set, and nothing here enforces
     * which.
     */
    public Sync.ObjectId getCreatorClient() {
      return payload.getCreatorClient();
    }

    public boolean hasCreatorClient() {
      return payload.hasCreatorClient();
    }

    /**
     * The staff-side creator reference, independent of the client one.
     */
    public Sync.ObjectId getCreatorStaff() {
      return payload.getCreatorStaff();
    }

    public boolean hasCreatorStaff() {
      return payload.hasCreatorStaff();
    }

    public shadow.com.squareup.protos.common.time.Time.DateTime getStatusUpdateDate() {
      return payload.getStatusUpdateDate();
    }

    public boolean hasStatusUpdateDate() {
      return payload.hasStatusUpdateDate();
    }

    public java.lang.String getClientName() {
      return payload.getClientName();
    }

    public boolean hasClientName() {
      return payload.hasClientName();
    }

    /**
     * Message from the agenda common protos; unset gives its default instance.
     */
    public com.squareup.protos.agenda.AgendaCommonProtos.ClientMessage getClientMessage() {
      return payload.getClientMessage();
    }

    public boolean hasClientMessage() {
      return payload.hasClientMessage();
    }

    /**
     * Cart as raw bytes; this class neither parses nor checks them.
     */
    public ByteString getCart() {
      return payload.getCart();
    }

    public boolean hasCart() {
      return payload.hasCart();
    }

    /**
     * Flag returned as stored; setters in this class do not consult it.
     */
    public boolean getReadOnly() {
      return payload.getReadOnly();
    }

    public boolean hasReadOnly() {
      return payload.hasReadOnly();
    }

    public com.squareup.protos.agenda.AgendaSyncProtos.MerchantMessageOptions getMerchantMessageOptions() {
      return payload.getMerchantMessageOptions();
    }

    public boolean hasMerchantMessageOptions() {
      return payload.hasMerchantMessageOptions();
    }

    /**
     * Int stored on the payload; this class does not increment or compare it.
     */
    public int getVersion() {
      return payload.getVersion();
    }

    public boolean hasVersion() {
      return payload.hasVersion();
    }

    /**
     * Source enum; unset reads as its default constant.
     */
    public com.squareup.protos.agenda.AgendaSyncProtos.AppointmentSource getSource() {
      return payload.getSource();
    }

    public boolean hasSource() {
      return payload.hasSource();
    }

    public java.lang.String getVideoCallUrl() {
      return payload.getVideoCallUrl();
    }

    public boolean hasVideoCallUrl() {
      return payload.hasVideoCallUrl();
    }

    public java.lang.String getVideoCallBuyerUrl() {
      return payload.getVideoCallBuyerUrl();
    }

    public boolean hasVideoCallBuyerUrl() {
      return payload.hasVideoCallBuyerUrl();
    }

    public java.lang.String getVideoCallPassword() {
      return payload.getVideoCallPassword();
    }

    public boolean hasVideoCallPassword() {
      return payload.hasVideoCallPassword();
    }

    /**
     * Builder for Appointment; every setter changes the one protobuf builder and returns this.
     */
    public static class Builder extends AbstractModelObject.Builder<com.squareup.protos.agenda.AgendaSyncProtos.Appointment.Builder> {

      Builder(com.squareup.protos.agenda.AgendaSyncProtos.Appointment.Builder payload) {
        super(payload);
      }

      /**
       * Builds and wraps the current state; each call gives a new Appointment.
       */
      public Appointment build() {
        return new Appointment(payload.build());
      }

      /**
       * The id here becomes the wrapper's ObjectId id and the model key.
       */
      public Builder setId(java.lang.String id) {
        payload.setId(id);
        return this;
      }

      public java.lang.String getId() {
        return payload.getId();
      }

      public Builder clearId() {
        payload.clearId();
        return this;
      }

      public boolean hasId() {
        return payload.hasId();
      }
      /**
       * Accepts any ObjectId for the client; a Client.newObjectId result carries the client tag,
       * but nothing checks it.
       */
      public Builder setClientId(Sync.ObjectId clientId) {
        payload.setClientId(clientId);
        return this;
      }

      public Sync.ObjectId getClientId() {
        return payload.getClientId();
      }

      public Builder clearClientId() {
        payload.clearClientId();
        return this;
      }

      public boolean hasClientId() {
        return payload.hasClientId();
      }

      /**
       * Accepts any ObjectId for staff without checking its tag.
       */
      public Builder setStaff(Sync.ObjectId staff) {
        payload.setStaff(staff);
        return this;
      }

      public Sync.ObjectId getStaff() {
        return payload.getStaff();
      }

      public Builder clearStaff() {
        payload.clearStaff();
        return this;
      }

      public boolean hasStaff() {
        return payload.hasStaff();
      }

      /**
       * Sets the start only; the services end date is not adjusted.
       */
      public Builder setStartDate(shadow.com.squareup.protos.common.time.Time.DateTime startDate) {
        payload.setStartDate(startDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getStartDate() {
        return payload.getStartDate();
      }

      public Builder clearStartDate() {
        payload.clearStartDate();
        return this;
      }

      public boolean hasStartDate() {
        return payload.hasStartDate();
      }

      /**
       * Sets the services end date only; no order against the start is enforced.
       */
      public Builder setServicesEndDate(
          shadow.com.squareup.protos.common.time.Time.DateTime servicesEndDate) {
        payload.setServicesEndDate(servicesEndDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getServicesEndDate() {
        return payload.getServicesEndDate();
      }

      public Builder clearServicesEndDate() {
        payload.clearServicesEndDate();
        return this;
      }

      public boolean hasServicesEndDate() {
        return payload.hasServicesEndDate();
      }

      public Builder setAllDay(boolean allDay) {
        payload.setAllDay(allDay);
        return this;
      }

      public boolean getAllDay() {
        return payload.getAllDay();
      }

      public Builder clearAllDay() {
        payload.clearAllDay();
        return this;
      }

      public boolean hasAllDay() {
        return payload.hasAllDay();
      }

      public Builder setTimeZone(java.lang.String timeZone) {
        payload.setTimeZone(timeZone);
        return this;
      }

      public java.lang.String getTimeZone() {
        return payload.getTimeZone();
      }

      public Builder clearTimeZone() {
        payload.clearTimeZone();
        return this;
      }

      public boolean hasTimeZone() {
        return payload.hasTimeZone();
      }

      public Builder setRecurrenceRule(
          com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule recurrenceRule) {
        payload.setRecurrenceRule(recurrenceRule);
        return this;
      }

      public com.squareup.protos.agenda.AgendaCalendarProtos.RecurrenceRule getRecurrenceRule() {
        return payload.getRecurrenceRule();
      }

      public Builder clearRecurrenceRule() {
        payload.clearRecurrenceRule();
        return this;
      }

      public boolean hasRecurrenceRule() {
        return payload.hasRecurrenceRule();
      }

      public Builder setExcludeDates(
          com.squareup.protos.agenda.AgendaSyncProtos.TimestampList excludeDates) {
        payload.setExcludeDates(excludeDates);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.TimestampList getExcludeDates() {
        return payload.getExcludeDates();
      }

      public Builder clearExcludeDates() {
        payload.clearExcludeDates();
        return this;
      }

      public boolean hasExcludeDates() {
        return payload.hasExcludeDates();
      }

      /**
       * Accepts any ObjectId as the parent.
       */
      public Builder setParent(Sync.ObjectId parent) {
        payload.setParent(parent);
        return this;
      }

      public Sync.ObjectId getParent() {
        return payload.getParent();
      }

      public Builder clearParent() {
        payload.clearParent();
        return this;
      }

      public boolean hasParent() {
        return payload.hasParent();
      }

      /**
       * Replaces the status; the status update date is not set along with it, so callers set both
       * if both should change.
       */
      public Builder setStatus(
          com.squareup.protos.agenda.AgendaSyncProtos.AppointmentStatus status) {
        payload.setStatus(status);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.AppointmentStatus getStatus() {
        return payload.getStatus();
      }

      public Builder clearStatus() {
        payload.clearStatus();
        return this;
      }

      public boolean hasStatus() {
        return payload.hasStatus();
      }

      public Builder setSellerNote(java.lang.String sellerNote) {
        payload.setSellerNote(sellerNote);
        return this;
      }

      public java.lang.String getSellerNote() {
        return payload.getSellerNote();
      }

      public Builder clearSellerNote() {
        payload.clearSellerNote();
        return this;
      }

      public boolean hasSellerNote() {
        return payload.hasSellerNote();
      }

      public Builder setBuyerNote(java.lang.String buyerNote) {
        payload.setBuyerNote(buyerNote);
        return this;
      }

      public java.lang.String getBuyerNote() {
        return payload.getBuyerNote();
      }

      public Builder clearBuyerNote() {
        payload.clearBuyerNote();
        return this;
      }

      public boolean hasBuyerNote() {
        return payload.hasBuyerNote();
      }

      public Builder setTransitionTime(long transitionTime) {
        payload.setTransitionTime(transitionTime);
        return this;
      }

      public long getTransitionTime() {
        return payload.getTransitionTime();
      }

      public Builder clearTransitionTime() {
        payload.clearTransitionTime();
        return this;
      }

      public boolean hasTransitionTime() {
        return payload.hasTransitionTime();
      }

      /**
       * Sets the creation time as given.
       */
      public Builder setCreationDate(
          shadow.com.squareup.protos.common.time.Time.DateTime creationDate) {
        payload.setCreationDate(creationDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getCreationDate() {
        return payload.getCreationDate();
      }

      public Builder clearCreationDate() {
        payload.clearCreationDate();
        return this;
      }

      public boolean hasCreationDate() {
        return payload.hasCreationDate();
      }

      public Builder setLocationType(
          com.squareup.protos.agenda.AgendaSyncProtos.Appointment.LocationType locationType) {
        payload.setLocationType(locationType);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.Appointment.LocationType getLocationType() {
        return payload.getLocationType();
      }

      public Builder clearLocationType() {
        payload.clearLocationType();
        return this;
      }

      public boolean hasLocationType() {
        return payload.hasLocationType();
      }

      public Builder setAddress(
          com.squareup.protos.common.location.Location.GlobalAddress address) {
        payload.setAddress(address);
        return this;
      }

      public com.squareup.protos.common.location.Location.GlobalAddress getAddress() {
        return payload.getAddress();
      }

      public Builder clearAddress() {
        payload.clearAddress();
        return this;
      }

      public boolean hasAddress() {
        return payload.hasAddress();
      }

      public Builder setCreatorClient(Sync.ObjectId creatorClient) {
        payload.setCreatorClient(creatorClient);
        return this;
      }

      public Sync.ObjectId getCreatorClient() {
        return payload.getCreatorClient();
      }

      public Builder clearCreatorClient() {
        payload.clearCreatorClient();
        return this;
      }

      public boolean hasCreatorClient() {
        return payload.hasCreatorClient();
      }

      public Builder setCreatorStaff(Sync.ObjectId creatorStaff) {
        payload.setCreatorStaff(creatorStaff);
        return this;
      }

      public Sync.ObjectId getCreatorStaff() {
        return payload.getCreatorStaff();
      }

      public Builder clearCreatorStaff() {
        payload.clearCreatorStaff();
        return this;
      }

      public boolean hasCreatorStaff() {
        return payload.hasCreatorStaff();
      }

      public Builder setStatusUpdateDate(
          shadow.com.squareup.protos.common.time.Time.DateTime statusUpdateDate) {
        payload.setStatusUpdateDate(statusUpdateDate);
        return this;
      }

      public shadow.com.squareup.protos.common.time.Time.DateTime getStatusUpdateDate() {
        return payload.getStatusUpdateDate();
      }

      public Builder clearStatusUpdateDate() {
        payload.clearStatusUpdateDate();
        return this;
      }

      public boolean hasStatusUpdateDate() {
        return payload.hasStatusUpdateDate();
      }

      public Builder setClientName(java.lang.String clientName) {
        payload.setClientName(clientName);
        return this;
      }

      public java.lang.String getClientName() {
        return payload.getClientName();
      }

      public Builder clearClientName() {
        payload.clearClientName();
        return this;
      }

      public boolean hasClientName() {
        return payload.hasClientName();
      }

      public Builder setClientMessage(
          com.squareup.protos.agenda.AgendaCommonProtos.ClientMessage clientMessage) {
        payload.setClientMessage(clientMessage);
        return this;
      }

      public com.squareup.protos.agenda.AgendaCommonProtos.ClientMessage getClientMessage() {
        return payload.getClientMessage();
      }

      public Builder clearClientMessage() {
        payload.clearClientMessage();
        return this;
      }

      public boolean hasClientMessage() {
        return payload.hasClientMessage();
      }

      /**
       * Stores the cart bytes as given; ByteString is immutable, so later changes to the caller's
       * data cannot occur.
       */
      public Builder setCart(ByteString cart) {
        payload.setCart(cart);
        return this;
      }

      public ByteString getCart() {
        return payload.getCart();
      }

      public Builder clearCart() {
        payload.clearCart();
        return this;
      }

      public boolean hasCart() {
        return payload.hasCart();
      }

      /**
       * Setting false still marks the field present.
       */
      public Builder setReadOnly(boolean readOnly) {
        payload.setReadOnly(readOnly);
        return this;
      }

      public boolean getReadOnly() {
        return payload.getReadOnly();
      }

      public Builder clearReadOnly() {
        payload.clearReadOnly();
        return this;
      }

      public boolean hasReadOnly() {
        return payload.hasReadOnly();
      }

      public Builder setMerchantMessageOptions(
          com.squareup.protos.agenda.AgendaSyncProtos.MerchantMessageOptions merchantMessageOptions) {
        payload.setMerchantMessageOptions(merchantMessageOptions);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.MerchantMessageOptions getMerchantMessageOptions() {
        return payload.getMerchantMessageOptions();
      }

      public Builder clearMerchantMessageOptions() {
        payload.clearMerchantMessageOptions();
        return this;
      }

      public boolean hasMerchantMessageOptions() {
        return payload.hasMerchantMessageOptions();
      }

      /**
       * Sets the int as given; the builder does not raise or check it.
       */
      public Builder setVersion(int version) {
        payload.setVersion(version);
        return this;
      }

      public int getVersion() {
        return payload.getVersion();
      }

      public Builder clearVersion() {
        payload.clearVersion();
        return this;
      }

      public boolean hasVersion() {
        return payload.hasVersion();
      }

      /**
       * Sets the source enum; null is rejected by the protobuf setter.
       */
      public Builder setSource(
          com.squareup.protos.agenda.AgendaSyncProtos.AppointmentSource source) {
        payload.setSource(source);
        return this;
      }

      public com.squareup.protos.agenda.AgendaSyncProtos.AppointmentSource getSource() {
        return payload.getSource();
      }

      public Builder clearSource() {
        payload.clearSource();
        return this;
      }

      public boolean hasSource() {
        return payload.hasSource();
      }

      public Builder setVideoCallUrl(java.lang.String videoCallUrl) {
        payload.setVideoCallUrl(videoCallUrl);
        return this;
      }

      public java.lang.String getVideoCallUrl() {
        return payload.getVideoCallUrl();
      }

      public Builder clearVideoCallUrl() {
        payload.clearVideoCallUrl();
        return this;
      }

      public boolean hasVideoCallUrl() {
        return payload.hasVideoCallUrl();
      }

      public Builder setVideoCallBuyerUrl(java.lang.String videoCallBuyerUrl) {
        payload.setVideoCallBuyerUrl(videoCallBuyerUrl);
        return this;
      }

      public java.lang.String getVideoCallBuyerUrl() {
        return payload.getVideoCallBuyerUrl();
      }

      public Builder clearVideoCallBuyerUrl() {
        payload.clearVideoCallBuyerUrl();
        return this;
      }

      public boolean hasVideoCallBuyerUrl() {
        return payload.hasVideoCallBuyerUrl();
      }

      public Builder setVideoCallPassword(java.lang.String videoCallPassword) {
        payload.setVideoCallPassword(videoCallPassword);
        return this;
      }

      public java.lang.String getVideoCallPassword() {
        return payload.getVideoCallPassword();
      }

      public Builder clearVideoCallPassword() {
        payload.clearVideoCallPassword();
        return this;
      }

      /**
       * Presence check for the password field; as with the others, the getter returns the default
       * when this is false.
       */
      public boolean hasVideoCallPassword() {
        return payload.hasVideoCallPassword();
      }
    }
  }
}
