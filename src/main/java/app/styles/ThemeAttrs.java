package app.styles;

/**
 * Attribute ids of a styleable.
 */
public final class ThemeAttrs {
	/**
	 * Eight ids in ascending numeric order; a position here is that attribute's index.
	 */
	public static final int[] attrIds ={
			0x0101011d,
			0x7f030315,
			0x7f030316,
			0x7f030317,
			0x7f030318,
			0x7f030319,
			0x7f03031a,
			0x7f03031b,
	};
}
