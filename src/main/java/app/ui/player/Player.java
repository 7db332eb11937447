package app.ui.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * The play and pause controls of a YouTube player.
 */
public class Player {
    public final YouTubePlayer youTubePlayer;

    public Player(YouTubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
    }

    public void play() {
        youTubePlayer.play();
    }

    public void pause() {
        youTubePlayer.pause();
    }
}
