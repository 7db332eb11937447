/*
 * A callback that receives the like button when it becomes liked or unliked.
 */
package app.like;

import com.like.LikeButton;

public interface OnLikeStateListener {
	void onLiked(LikeButton likeButton);

	void onUnliked(LikeButton likeButton);
}
