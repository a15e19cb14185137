/*
 * Once the media is prepared, dismisses the loading dialog and starts playback. The dialog closes
 * before the start, so it is gone even if starting throws; such errors are only printed.
 */
package co.soldelor.android;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final Videoplayer videoPlayer;

    VideoPreparedListener(Videoplayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        videoPlayer.progressDialog.dismiss();
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
