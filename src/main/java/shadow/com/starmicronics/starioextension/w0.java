/*
 * Collects melody speaker commands as a list of byte chunks in call order, and getCommands hands
 * the whole list to u0.b for the result. appendSound validates the changed SoundSetting
 * parameters, then appends a four-chunk command chosen by which of sound number and volume were
 * given. appendSoundData validates a WAV byte array through c2, then appends a nine-byte header
 * followed by the sample bytes as a separate chunk. Every validation throws
 * IllegalArgumentException before the first add, so a rejected call leaves the list unchanged.
 */
package shadow.com.starmicronics.starioextension;

import java.util.ArrayList;
import java.util.List;

class w0 extends e {
    private List<byte[]> a = new ArrayList<>();

    /**
     * b_3, c and d are the values that a() returns for the volume settings -2, -3 and -4. d is
     * also the upper volume bound, and b_3 doubles as the length limit in the invalid-parameter
     * checks.
     */
    private static final int b_3 = 0;
    private static final int c = 1;
    private static final int d = 15;
    /**
     * The volume byte that appendSoundData uses when Volume was not changed; cast to byte it
     * becomes 0xFF.
     */
    private static final int e = 255;
    private static final int f = 128000;

    /**
     * Turns the setting's volume into a plain number: -2, -3 and -4 map to 0, 1 and 15, and every
     * other value passes through unchanged, so -5 comes back as -5 and the caller's range check
     * then rejects it.
     */
    private int a(SoundSetting soundSetting) {
        switch (soundSetting.getVolume()) {
            case -2:
                return b_3;
            case -3:
                return c;
            case -4:
                return d;
            default:
                return soundSetting.getVolume();
        }
    }

    @Override
    public void appendSound(SoundSetting soundSetting) {
        // Any name returned for this allowed list counts as an invalid parameter and aborts the
        // call, with a message built by the inherited a(String[]).
        String[] invalidParameter = soundSetting.getChangedParameters(
                new String[]{
                        "SoundStorageArea",
                        "SoundNumber",
                        "Volume"});

        if (invalidParameter.length > b_3) {
            throw new IllegalArgumentException(a(invalidParameter));
        }

        IMelodySpeakerCommandBuilder.SoundStorageArea area = soundSetting.getSoundStorageArea();
        int number = soundSetting.getSoundNumber();
        final boolean isSoundStorageAreaChanged = soundSetting.isParameterChanged("SoundStorageArea");
        final boolean isSoundNumberChanged = soundSetting.isParameterChanged("SoundNumber");

        boolean isNumberChanged = false;
        int soundNumberCode = -1;
        // Storage area and sound number must be set together: both set enables the 0-7 check and
        // the z0 coding, and neither set leaves the command without a sound number.
        if (isSoundStorageAreaChanged && isSoundNumberChanged) {
            if (number < 0 || number > 7) {
                throw new IllegalArgumentException(String.format("SoundNumber %d is out of range. (0-7)", number));
            }
            soundNumberCode = z0.a(number);
            isNumberChanged = true;
        } else if ((isSoundStorageAreaChanged && ! isSoundNumberChanged) || (! isSoundStorageAreaChanged && isSoundNumberChanged)) {
            throw new IllegalArgumentException("Not allowed to specify only one of SoundStorageArea and SoundNumber.");
        }

        int volumeCode = -1;
        boolean isVolumeChanged = false;
        if (soundSetting.isParameterChanged("Volume")) {
            int rawVolume = a(soundSetting);

            if (rawVolume < 0 || rawVolume > d) {
                throw new IllegalArgumentException(String.format("Volume %d is out of range. (0-15)", rawVolume));
            }

            volumeCode = z0.a(rawVolume);
            isVolumeChanged = true;
        }

        // Each branch appends four chunks starting with 0xFD, and the second chunk selects the
        // operation: 0x0F or 0x10 for number plus volume, 0x01 or 0x03 for number only with volume
        // 0, 0x07 for volume only with number 0, and 0x1F with both zero. In each pair, the first
        // value is for Area1.
        if (isNumberChanged) {
            if (isVolumeChanged) {
                if (area == IMelodySpeakerCommandBuilder.SoundStorageArea.Area1) {
                    a.add(y0.a(0xFD));
                    a.add(y0.a((byte) 0x0F));
                    a.add(y0.a(soundNumberCode));
                    a.add(y0.a(volumeCode));
                } else {
                    a.add(y0.a(0xFD));
                    a.add(y0.a((byte) 0x10));
                    a.add(y0.a(soundNumberCode));
                    a.add(y0.a(volumeCode));
                }
            } else {
                if (area == IMelodySpeakerCommandBuilder.SoundStorageArea.Area1) {
                    a.add(y0.a(0xFD));
                    a.add(y0.a((byte) 0x01));
                    a.add(y0.a(soundNumberCode));
                    a.add(y0.a(0x00));
                } else {
                    a.add(y0.a(0xFD));
                    a.add(y0.a((byte) 0x03));
                    a.add(y0.a(soundNumberCode));
                    a.add(y0.a(0x00));
                }
            }
        } else if (isVolumeChanged) {
            a.add(y0.a(0xFD));
            a.add(y0.a((byte) 0x07));
            a.add(y0.a(0x00));
            a.add(y0.a(volumeCode));
        } // End of volume setting command
        else {
            a.add(y0.a(0xFD));
            a.add(y0.a((byte) 0x1F));
            a.add(y0.a(0x00));
            a.add(y0.a(0x00));
        }
    }

    @Override
    public void appendSoundData(byte[] data, SoundSetting soundSetting) {
        String[] invalidParameter = soundSetting.getChangedParameter("Volume");

        if (invalidParameter.length > b_3) {
            throw new IllegalArgumentException(a(invalidParameter));
        }

        byte code = (byte) e;
        if (soundSetting.isParameterChanged("Volume")) {
            int rawVolume = a(soundSetting);

            if (rawVolume < 0 || rawVolume > d) {
                throw new IllegalArgumentException(String.format("Volume %d is out of range. (0-15)", rawVolume));
            }
            // Unlike appendSound, this stores the raw 0-15 volume, not the z0.a code.
            code = (byte) rawVolume;
        }

        c2.a waveData = c2.a(data);

        if (waveData.i() != c2.b.Linear_PCM) {
            throw new IllegalArgumentException("Unsupported sound format (required WAV format is Linear PCM). Please refer to the SDK manual for supported format.");
        }

        if (waveData.k() != 12800) {
            throw new IllegalArgumentException("Unsupported sound format (required sampling rate is 12.8kHz). Please refer to the SDK manual for supported format.");
        }

        if (waveData.a() != 16 && waveData.a() != 8) {
            throw new IllegalArgumentException("Unsupported sound format (required bit depth is 8 or 16). Please refer to the SDK manual for supported format.");
        }

        if (waveData.d() != 1) {
            throw new IllegalArgumentException("Unsupported sound format (required number of channel is one). Please refer to the SDK manual for supported format.");
        }

        int bitLength = waveData.a() == 16 ? 2 : 1;

        if (waveData.e().length > f) {
            throw new IllegalArgumentException(String.format("Data length %d is out of range. (Upper limit is 128000 bytes)", waveData.e().length));
        }

        // Splits the sample length into three bytes, low byte first. For 70000 bytes, n4 is 1 and
        // 4464 remains, n3 is 17, and the low byte is 112, since 65536 + 17 * 256 + 112 = 70000.
        // The 128000 limit keeps n4 at 0 or 1.
        int length = waveData.e().length;
        int n4 = length / 65536;
        length -= n4 * 65536;
        int n3 = length / 256;
        length %= 256;

        // The header and the samples are separate chunks, so the samples come right after the
        // header in the list.
        a.add(new byte[]{0x1B, 0x1D, 0x73, 0x52, (byte) bitLength, code, (byte) length, (byte) n3, (byte) n4});

        a.add(waveData.e());
    }

    @Override
    public byte[] getCommands() {
        return u0.b(a);
    }
}
