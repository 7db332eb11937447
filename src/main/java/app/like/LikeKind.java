/*
 * Lists the three kinds of like icon: heart, thumb and star.
 */
package app.like;

public enum LikeKind {
     Heart,
     Thumb,
     Star
}
