/*
 * Holds a fixed array of eleven attribute resource ids for one styleable, shared as a public
 * constant.
 */
package app.like.styles;

/**
 * Attribute ids of a styleable.
 */
public final class LikeAttrs {
	public static final int[] attrIds ={
			0x7f030030,
			0x7f0300aa,
			0x7f0300ab,
			0x7f030122,
			0x7f030123,
			0x7f0301ab,
			0x7f0301ac,
			0x7f0301bc,
			0x7f030220,
			0x7f030221,
			0x7f0303b7,
	};
}
