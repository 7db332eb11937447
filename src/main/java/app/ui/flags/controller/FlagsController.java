package app.ui.flags.controller;

import android.view.View;

/**
 * Shows or hides a view by fading its alpha; visible follows the alpha it fades to.
 */
public class FlagsController {
    public final View view;
    public boolean visible = true;

    public FlagsController(View view) {
        this.view = view;
    }

    public void fadeTo(float alpha) {
        visible = alpha > 0f;
        view.animate().alpha(alpha).setDuration(300).start();
    }
}
