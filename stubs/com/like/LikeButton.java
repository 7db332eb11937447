// Stand-in for the like button library's view: an ImageView showing the liked or unliked icon of
// the first like option; a click toggles the state and tells the listener.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.like.LikeOption;
import app.like.OnLikeStateListener;
import app.progress.DrawableUtils;

public class LikeButton extends ImageView {
    private final LikeOption icons = DrawableUtils.getLikeOptions().get(0);
    private boolean liked;
    private OnLikeStateListener onLikeListener;

    public LikeButton(Context context) {
        super(context);
        init();
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        updateIcon();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click switches the icon at once with no animation, unlike the library's
                // button, which animates when liked.
                liked = !liked;
                updateIcon();
                if (onLikeListener == null) {
                    return;
                }
                if (liked) {
                    onLikeListener.onLiked(LikeButton.this);
                } else {
                    onLikeListener.onUnliked(LikeButton.this);
                }
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = Boolean.TRUE.equals(liked);
        updateIcon();
    }

    public void setOnLikeListener(OnLikeStateListener listener) {
        this.onLikeListener = listener;
    }

    private void updateIcon() {
        setImageResource(liked ? icons.onIconRes : icons.offIconRes);
    }
}
