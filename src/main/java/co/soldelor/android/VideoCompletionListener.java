/*
 * When playback completes, it stops the player and then finishes the video activity, which closes
 * that screen.
 */
package co.soldelor.android;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final Videoplayer videoPlayer;

    VideoCompletionListener(Videoplayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        videoPlayer.finish();
    }
}
