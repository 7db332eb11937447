/*
 * Pairs a like kind with the drawable resource ids for its on and off icons.
 */
package app.like;

public class LikeOption {
    public LikeKind kind;
    public int onIconRes;
    public int offIconRes;
    public LikeOption(int onIcon, int offIcon, LikeKind kind) {
        this.onIconRes = onIcon;
        this.offIconRes = offIcon;
        this.kind = kind;
    }
}
