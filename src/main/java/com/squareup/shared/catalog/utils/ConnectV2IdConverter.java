package com.squareup.shared.catalog.utils;

/**
 * Turns a UUID into an id in the Connect V2 form: 24 characters of the base32 alphabet (A to Z,
 * 2 to 7), spelling the first 120 bits of the UUID.
 */
public class ConnectV2IdConverter {
    private static final char[] BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();
    private static final int ID_LENGTH = 24;

    public String convertUUIDToConnectV2Id(String uuid) {
        String hex = uuid.replace("-", "");
        if (hex.length() != 32) {
            throw new IllegalArgumentException("Not a UUID: " + uuid);
        }
        StringBuilder id = new StringBuilder(ID_LENGTH);
        // Each base32 character takes 5 bits, read from the hex digits 4 bits at a time.
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < hex.length() && id.length() < ID_LENGTH; i++) {
            buffer = (buffer << 4) | Character.digit(hex.charAt(i), 16);
            bits += 4;
            if (bits >= 5) {
                id.append(BASE32[(buffer >> (bits - 5)) & 31]);
                bits -= 5;
            }
        }
        return id.toString();
    }
}
