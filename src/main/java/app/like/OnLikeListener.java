/*
 * A callback that receives the like button when it becomes liked.
 */
package app.like;

import com.like.LikeButton;

public interface OnLikeListener {
	void onLiked(LikeButton likeButton);
}
