/*
 * Hashes a byte array to a long. The body is mixed 16 bytes at a time into two 64-bit states, and
 * the remaining 0 to 15 bytes are mixed in once. The length is then folded in, and both states
 * pass through fmix64 before being added.
 */
package com.squareup.shared.catalog.utils;

/** MurmurHash3 (x64, 128-bit, seed 0); hash64 keeps the first 64 bits of the hash. */
public final class Murmur3 {
    private static final long C1 = 0x87c37b91114253d5L;
    private static final long C2 = 0x4cf5ad432745937fL;

    private Murmur3() {
    }

    public static long hash64(byte[] data) {
        int length = data.length;
        long h1 = 0;
        long h2 = 0;
        int blocks = length / 16;

        // Each block is read as two little-endian longs, one mixed into each state, and each state
        // also absorbs the other.
        for (int i = 0; i < blocks; i++) {
            long k1 = getLittleEndianLong(data, i * 16);
            long k2 = getLittleEndianLong(data, i * 16 + 8);

            k1 *= C1;
            k1 = Long.rotateLeft(k1, 31);
            k1 *= C2;
            h1 ^= k1;
            h1 = Long.rotateLeft(h1, 27);
            h1 += h2;
            h1 = h1 * 5 + 0x52dce729;

            k2 *= C2;
            k2 = Long.rotateLeft(k2, 33);
            k2 *= C1;
            h2 ^= k2;
            h2 = Long.rotateLeft(h2, 31);
            h2 += h1;
            h2 = h2 * 5 + 0x38495ab5;
        }

        int tail = blocks * 16;
        long k1 = 0;
        long k2 = 0;
        // Cases fall through on purpose: a 20-byte input leaves 4 tail bytes, so case 4 runs and
        // then cases 3, 2 and 1, packing bytes 16 to 19 into k1; k2 is mixed only when 9 or more
        // bytes remain.
        switch (length & 15) {
            case 15: k2 ^= ((long) data[tail + 14] & 0xff) << 48;
            case 14: k2 ^= ((long) data[tail + 13] & 0xff) << 40;
            case 13: k2 ^= ((long) data[tail + 12] & 0xff) << 32;
            case 12: k2 ^= ((long) data[tail + 11] & 0xff) << 24;
            case 11: k2 ^= ((long) data[tail + 10] & 0xff) << 16;
            case 10: k2 ^= ((long) data[tail + 9] & 0xff) << 8;
            case 9:
                k2 ^= ((long) data[tail + 8] & 0xff);
                k2 *= C2;
                k2 = Long.rotateLeft(k2, 33);
                k2 *= C1;
                h2 ^= k2;
            case 8: k1 ^= ((long) data[tail + 7] & 0xff) << 56;
            case 7: k1 ^= ((long) data[tail + 6] & 0xff) << 48;
            case 6: k1 ^= ((long) data[tail + 5] & 0xff) << 40;
            case 5: k1 ^= ((long) data[tail + 4] & 0xff) << 32;
            case 4: k1 ^= ((long) data[tail + 3] & 0xff) << 24;
            case 3: k1 ^= ((long) data[tail + 2] & 0xff) << 16;
            case 2: k1 ^= ((long) data[tail + 1] & 0xff) << 8;
            case 1:
                k1 ^= ((long) data[tail] & 0xff);
                k1 *= C1;
                k1 = Long.rotateLeft(k1, 31);
                k1 *= C2;
                h1 ^= k1;
            default:
        }

        // An empty array skips both loops, so h1 and h2 stay 0, fmix64(0) is 0, and the hash is 0.
        h1 ^= length;
        h2 ^= length;
        h1 += h2;
        h2 += h1;
        h1 = fmix64(h1);
        h2 = fmix64(h2);
        h1 += h2;
        return h1;
    }

    private static long getLittleEndianLong(byte[] data, int offset) {
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            // Masking with 0xff stops a negative byte from sign-extending over the higher bits;
            // counting down from 7 puts the byte at offset in the lowest bits.
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }

    private static long fmix64(long k) {
        // Unsigned shifts keep the sign bit from smearing into the high bits.
        k ^= k >>> 33;
        k *= 0xff51afd7ed558ccdL;
        k ^= k >>> 33;
        k *= 0xc4ceb9fe1a85ec53L;
        k ^= k >>> 33;
        return k;
    }
}
