/*
 * Checks VolumeUtil.calculateVolume on 320 generated 16-bit samples. It expects 0 for silence, for
 * a steady offset and for a small swing, 7 for a mid swing, 10 near full scale, and 0 for an empty
 * buffer.
 */
package com.velvalia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VolumeUtilTest {

    /** 16-bit little-endian samples alternating +amplitude and -amplitude around offset. */
    private static byte[] wave(int offset, int amplitude) {
        byte[] data = new byte[640];
        for (int i = 0; i < data.length / 2; i++) {
            int sample = offset + (i % 2 == 0 ? amplitude : -amplitude);
            // The low byte goes first, then the high byte from a shift by 8; negative samples keep
            // their two's-complement bits.
            data[2 * i] = (byte) sample;
            data[2 * i + 1] = (byte) (sample >> 8);
        }
        return data;
    }

    @Test
    public void volumeRunsFromZeroToTen() {
        assertEquals(0, VolumeUtil.calculateVolume(wave(0, 0), 16));
        // A steady level of 5000 with no swing still gives 0, so the test expects only variation
        // between samples to count as volume.
        assertEquals(0, VolumeUtil.calculateVolume(wave(5000, 0), 16));
        assertEquals(0, VolumeUtil.calculateVolume(wave(0, 30), 16)); // background noise
        assertEquals(7, VolumeUtil.calculateVolume(wave(0, 1000), 16)); // speech
        assertEquals(10, VolumeUtil.calculateVolume(wave(0, 32000), 16));
        assertEquals(0, VolumeUtil.calculateVolume(new byte[0], 16));
    }
}
