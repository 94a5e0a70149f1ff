package com.velvalia.util;

/**
 * 提供声音音量相关的工具方法<br>
 * Provide the util method related to voice volume
 */
public final class VolumeUtil {
    public static final int MAX_VOLUME = 100; // 音量的最大值 The maximum volume

    /**
     * 根据连续的PCM音频数据(8位或者16位),计算当前数据的音量大小(0-10)
     * Calculate current volume(0 ~ 10) based on continuous PCM audio data
     * (8bit or 16bit)
     */
    public static synchronized int calculateVolume(byte[] voiceData, int sampleSize) {
        int result = 0; // 音量值
        int[] voiceSwing = null; // 声波振幅
        int maxVolume = 0; // 最大声波振幅
        double m1, fm;
        int ret;
        float fTemp, fAverage = 0;
        float fSquareAccumulation = 0; // 平方和

        voiceSwing = convertData(voiceData, sampleSize);
        if (voiceSwing == null || voiceSwing.length == 0) {
            return result;
        }

        // 计算平均功率
        for (int i = 0; i < voiceSwing.length; i++) {
            fTemp = (float) voiceSwing[i] * voiceSwing[i];
            fSquareAccumulation += fTemp;
        }
        fSquareAccumulation = fSquareAccumulation / voiceSwing.length;

        // 计算平均值
        for (int i = 0; i < voiceSwing.length; i++) {
            fTemp = (float) voiceSwing[i];
            fAverage += fTemp;
        }
        fAverage = fAverage / voiceSwing.length;
        // Squared mean is subtracted below, so m1 is the variance. This removes any constant DC
        // offset before taking the RMS.
        fAverage = fAverage * fAverage;

        // 计算最大音量
        maxVolume = (int) (Math.pow(2, (sampleSize - 1)) - 1);

        // 计算最后的音量
        m1 = fSquareAccumulation - fAverage;
        m1 = Math.sqrt(m1);

        fm = 100 * m1 * Math.sqrt(2) / maxVolume;
        // Worked example: silence gives fm 0 and ret 0. An RMS of 1000 at 16 bits gives fm about
        // 4.3 and ret 7; from an RMS of about 2100 on, ret is clamped to 10 below.
        ret = (int) (10 * Math.log10(fm + 1));

        // 修正
        if (ret < 0) {
            ret = 0;
        }

        // sqrt(MAX_VOLUME) is 10, the upper bound of the returned range.
        if (ret > Math.sqrt(MAX_VOLUME)) {
            ret = (int) Math.sqrt(MAX_VOLUME);
        }

        return ret;
    }

    private static int[] convertData(byte[] voiceData, int sampleSize) {
        int[] returnData = null;
        int dataLen = voiceData.length;

        // 如果是单声道8位 PCM 音频
        if (sampleSize == 8) {
            returnData = new int[dataLen];
            for (int i = 0; i < dataLen; i++) {
                returnData[i] = voiceData[i];
            }

            // 如果是单声道16位 PCM 音频
        } else if (sampleSize == 16) {
            byte b1, b2;
            // Samples are read as byte pairs, so a trailing odd byte is ignored.
            returnData = new int[dataLen / 2];
            for (int i = 0; i < dataLen / 2; i++) {
                b1 = voiceData[i * 2];
                b2 = voiceData[i * 2 + 1];
                returnData[i] = bytes2short(b1, b2);
            }
        }

        return returnData;
    }

    private static short bytes2short(byte b0, byte b1) {
        // Little-endian: b0 is the low byte and b1 the high byte. For example b0 = -1 and b1 = 0
        // give 255.
        return (short) ((b0 < 0 ? (short) b0 + 256 : (short) b0) + ((b1 < 0 ? (short) b1 + 256 : (short) b1) << 8));
    }
}
