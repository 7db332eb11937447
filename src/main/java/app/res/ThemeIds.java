/*
 * Holds two fixed public arrays of integer resource identifiers, one grouping theme entries and
 * one grouping style entries.
 */
package app.res;

public final class ThemeIds {
    public static final int[] themeIds= {2130903232, 2130903427};
    public static final int[] styleIds= {
            2130903098,
            2130903355,
            2130903356,
            2130903438,
            2130903788,
            2130903791,
            2130903794,
            2130903795,
            2130903796,
            2130903995,
            2130904001,
    };
}
