/*
 * Plays 16 kHz 16-bit mono PCM buffers through one static AudioTrack in stream mode. initPlayer
 * must succeed before play or stop, since both use the static player. release frees it and marks
 * it for re-creation. The listener is the one given to the latest getInstance call.
 */
package com.velvalia.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.velvalia.interfaces.PlayerStateListener;

public class PlayerUtil {
    private static final String TAG = PlayerUtil.class.getSimpleName();

    private static PlayerUtil instance = null;

    private static AudioTrack player = null;

    private static PlayerStateListener listener = null;

    /**
     * True until initPlayer creates the track; release sets it back.
     */
    private static boolean isNeedInit = true;

    private PlayerUtil(){

    }

    public static PlayerUtil getInstance(PlayerStateListener callback){
        if(instance == null){
            instance = new PlayerUtil();
        }
        listener = callback;
        return instance;
    }

    /**
     * A negative getMinBufferSize means an error, so no track is made and false is returned. Later
     * calls return true without making a new track.
     */
    public static synchronized boolean initPlayer(){

        boolean result = false;
        if(isNeedInit) {
            int buffsize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            if (buffsize >= 0) {
                player = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, buffsize, AudioTrack.MODE_STREAM);
                isNeedInit = false;
                result = true;
            }
        }else {
            Log.d(TAG,"Playe has inited yet" );
            result = true;
        }
        return result;
    }

    public void play(final byte[] voiceDatas){
        if (null == voiceDatas || voiceDatas.length == 0) {
            listener.onEmpty();
            return;
        }
        // Playback runs on a new thread because write blocks in stream mode until the data is
        // queued; stop then lets it drain. Playback threads take turns on the shared player.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (player) {
                    if (player.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        player.pause();
                    }
                    player.flush();
                    player.play();
                    listener.onStart();
                    // Blocks this thread until all bytes are queued; the stop that follows plays
                    // the queue out.
                    player.write(voiceDatas, 0, voiceDatas.length);
                    player.stop();
                    listener.onComplete();
                }
            }
        });
        t.start();

    }

    /**
     * Pause then flush discards unplayed data before stopping; onComplete is reported here, and
     * the playing thread also reports its own.
     */
    public synchronized void stop(){
        player.pause();
        player.flush();
        player.stop();
        listener.onComplete();
    }


    /**
     * After this, initPlayer must run again before play or stop.
     */
    public void release() {
        try {
            player.stop();
            player.release();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        isNeedInit = true;
    }
}
