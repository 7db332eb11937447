package app.ui.flags;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.flags.controller.FlagsController;
import app.ui.player.Player;

/**
 * Holds the player controls that ToggleClickListener serves: the fading controller, the
 * play/pause state and the two buttons with their listeners.
 */
public class FlagsFragment extends Fragment {
    public FlagsController controller;
    public boolean playing;
    public Player player;
    public View primaryButton;
    public View.OnClickListener primaryButtonListener;
    public View secondaryButton;
    public View.OnClickListener secondaryButtonListener;
}
