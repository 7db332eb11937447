/*
 * Routes clicks from the flags screen's controls to the FlagsFragment held in target, with index
 * picking the action. Index 0 toggles the controller's visibility by fading, and 1 toggles
 * playback. Indexes 2 and 3 forward the click to the fragment's own button listeners. Any other
 * index throws a NullPointerException.
 */
package app.ui.flags;

import app.ui.flags.controller.FlagsController;
import app.ui.player.Player;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        // index selects which control of the target this listener serves
        switch(index) {
            case 0: {
                FlagsController controller = ((FlagsFragment) target).controller;
                // A visible controller fades to alpha 0 and a hidden one to 1.
                controller.fadeTo(controller.visible ? 0.0F : 1.0F);
                break;
            }
            case 1: {
                FlagsFragment fragment = (FlagsFragment) target;
                // The fragment's flag, not the player, decides whether to pause or play.
                boolean playing = fragment.playing;
                Player player = fragment.player;
                if (playing) {
                    player.pause();
                } else {
                    player.play();
                }
                break;
            }
            case 2: {
                FlagsFragment fragment = (FlagsFragment) target;
                // Passes the fragment's button rather than the clicked view, so the listener sees
                // its own button.
                fragment.primaryButtonListener.onClick(fragment.primaryButton);
                break;
            }
            case 3: {
                FlagsFragment fragment = (FlagsFragment) target;
                fragment.secondaryButtonListener.onClick(fragment.secondaryButton);
                break;
            }
            default:
                throw null;
        }
    }

    public ToggleClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
