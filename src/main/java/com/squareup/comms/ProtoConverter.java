/*
 * Converts between three pairs of representations: the wire Card message and its Brand and
 * InputType enums against the shadow.com.squareup.Card domain types, the OnPaymentTerminated
 * payment message enum against the card reader enum by numeric value, and the comms-level wrapper
 * messages against the reader protos they carry as encoded bytes. Every converter returns null for
 * null input, and nested fields are converted by calling the matching overload. The class is
 * stateless and has only static methods, which is why its constructor is private.
 */
package com.squareup.comms;

import com.squareup.Pan;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.comms.protos.buyer.OnPaymentTerminated;
import com.squareup.comms.protos.common.Card;

import java.io.IOException;

import okio.ByteString;

public class ProtoConverter {
    private ProtoConverter() {}

    /**
     * Enums are matched by constant name, so both enums must declare the same names; valueOf
     * throws IllegalArgumentException for a name the target enum lacks.
     */
    public static Card.Brand toProto(shadow.com.squareup.Card.Brand brand) {
        return brand == null ? null : Card.Brand.valueOf(brand.name());
    }

    public static shadow.com.squareup.Card.Brand fromProto(Card.Brand brand) {
        return brand == null ? null : shadow.com.squareup.Card.Brand.valueOf(brand.name());
    }

    /**
     * This overload is package-private, unlike the other converters, so it is reachable only from
     * the comms package, including from toProto(Card) below.
     */
    static Card.InputType toProto(shadow.com.squareup.Card.InputType inputType) {
        return inputType == null ? null : Card.InputType.valueOf(inputType.name());
    }

    public static shadow.com.squareup.Card.InputType fromProto(Card.InputType inputType) {
        return inputType == null ? null : shadow.com.squareup.Card.InputType.valueOf(inputType.name());
    }

    /**
     * The PAN's character array becomes a String, and fromProto rebuilds a Pan from that String's
     * characters, so a card round-trips with the same PAN characters. getPan() must be non-null
     * because it is dereferenced. Brand and input type go through the null-safe enum overloads.
     */
    public static Card toProto(shadow.com.squareup.Card card) {
        return card == null ? null : new Card.Builder()
                .track_data(card.getTrackData())
                .pan(new String(card.getPan().getArray()))
                .country_code(card.getCountryCode())
                .name(card.getName())
                .title(card.getTitle())
                .expiration_year(card.getExpirationYear())
                .expiration_month(card.getExpirationMonth())
                .service_code(card.getServiceCode())
                .pin_verification(card.getPinVerification())
                .discretionary_data(card.getDiscretionaryData())
                .verification(card.getVerification())
                .postal_code(card.getPostalCode())
                .brand(toProto(card.getBrand()))
                .input_type(toProto(card.getInputType()))
                .build();
    }

    /**
     * This is the field-by-field inverse of toProto(Card); card.pan must be non-null because
     * toCharArray is called on it.
     */
    public static shadow.com.squareup.Card fromProto(Card card) {
        return card == null ? null : new shadow.com.squareup.Card.Builder()
                .trackData      (card.track_data)
                .pan            (new Pan(card.pan.toCharArray()))
                .countryCode    (card.country_code)
                .name           (card.name)
                .title          (card.title)
                .expirationMonth(card.expiration_month)
                .expirationYear (card.expiration_year)
                .serviceCode    (card.service_code)
                .pinVerification(card.pin_verification)
                .discretionaryData (card.discretionary_data)
                .verification   (card.verification)
                .postalCode     (card.postal_code)
                .brand          (fromProto(card.brand))
                .inputType      (fromProto(card.input_type))
                .build();
    }

    /**
     * Maps by the integer swig value rather than by name, so the two enums must agree on numbers
     * even if their constant names differ.
     */
    public static OnPaymentTerminated.CrPaymentStandardMessage toProto(CrPaymentStandardMessage message) {
        return message == null ? null : OnPaymentTerminated.CrPaymentStandardMessage.fromValue(message.swigValue());
    }

    /**
     * The inverse of the method above, going from the proto value back to a card reader enum
     * through swigToEnum.
     */
    public static CrPaymentStandardMessage fromProto(OnPaymentTerminated.CrPaymentStandardMessage crPaymentStandardMessage) {
        return crPaymentStandardMessage == null ? null : CrPaymentStandardMessage.swigToEnum(crPaymentStandardMessage.getValue());
    }

    /**
     * Decodes the reader proto from the wrapper's byte field. A decode IOException is rethrown
     * unchecked, and LoggingConnectionListener catches it to log the undecoded message instead.
     */
    public static com.squareup.cardreader.protos.ReaderProtos.ProcessMessageFromReader toReaderProto(
                com.squareup.comms.protos.buyer.ProcessMessageFromReader message) {
        try {
            return message == null ? null : com.squareup.cardreader.protos.ReaderProtos.ProcessMessageFromReader.ADAPTER.decode(message.process_message_from_reader.toByteArray());
        } catch (IOException ioe) {
            throw new RuntimeException("Invalid ProcessMessageFromReader.", ioe);
        }
    }

    /**
     * Encodes the reader proto and stores the bytes in a new wrapper, so calling toReaderProto on
     * the result decodes an equal message.
     */
    public static com.squareup.comms.protos.buyer.ProcessMessageFromReader fromReaderProto(
        com.squareup.cardreader.protos.ReaderProtos.ProcessMessageFromReader message) {
        return message == null ? null
            : new com.squareup.comms.protos.buyer.ProcessMessageFromReader.Builder()
                .process_message_from_reader(
                    ByteString.of(ReaderProtos.ProcessMessageFromReader.ADAPTER.encode(message))
                )
                .build();
    }

    /**
     * Same unwrap as for ProcessMessageFromReader, but for messages travelling to the reader;
     * invalid bytes raise a RuntimeException with the IOException as its cause.
     */
    public static com.squareup.cardreader.protos.ReaderProtos.SendMessageToReader toReaderProto(
            com.squareup.comms.protos.seller.SendMessageToReader message) {
            try {
                return message == null ? null : com.squareup.cardreader.protos.ReaderProtos.SendMessageToReader.ADAPTER.decode(message.send_message_to_reader.toByteArray());
            } catch (IOException ioe) {
                throw new RuntimeException("Invalid SendMessageToReader.", ioe);
            }
        }

        /**
         * Wraps the encoded reader message, and it is the inverse of the SendMessageToReader
         * unwrap above.
         */
        public static com.squareup.comms.protos.seller.SendMessageToReader fromReaderProto(
            com.squareup.cardreader.protos.ReaderProtos.SendMessageToReader message) {
            return message == null ? null
                : new com.squareup.comms.protos.seller.SendMessageToReader.Builder()
                    .send_message_to_reader(
                        ByteString.of(ReaderProtos.SendMessageToReader.ADAPTER.encode(message))
                    )
                    .build();
        }
}
