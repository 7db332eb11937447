package app.ui.flags;

/**
 * Each setter takes a flag and returns a ViewFlags.
 */
public interface ViewFlags {

    ViewFlags setVisible(boolean value);

    ViewFlags setEnabled(boolean value);

    ViewFlags setChecked(boolean value);

    ViewFlags setSelected(boolean value);

    ViewFlags setClickable(boolean value);

    ViewFlags setFocusable(boolean value);

}
