/*
 * Checks that counties splits one comma-separated config string into eight gate fields, and that
 * malformed input resets every field to zero or empty.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The config's gate limits, as counties splits them. */
public class CountiesTest {

    /**
     * Joins the eight fields in order with commas so one comparison covers them all; empty strings
     * leave nothing between the last commas.
     */
    private static String fields(counties limits) {
        return limits.maxShows + "," + limits.countdown + "," + limits.maxClicks + ","
                + limits.minCount + "," + limits.interval + "," + limits.dailyMax + ","
                + limits.network + "," + limits.adUnitId;
    }

    @Test
    public void eightFieldsParseWithSpacesStrippedTheNetworkLowercasedAndLaterFieldsIgnored() {
        // Spaces vanish even inside a field (" A b" gives "ab"). Only the network is lowercased,
        // so adUnitId keeps "cD", and the ninth value 9 is dropped.
        assertEquals("5,0,2,1,4,3,ab,cD", fields(new counties(" 5, 0,2 ,1, 4,3, A b, c D,9")));
    }

    @Test
    public void moralityIsClampedToAtLeastOne() {
        assertEquals("5,0,2,1,1,3,ab,cd", fields(new counties("5,0,2,1,0,3,ab,cd")));
        assertEquals("5,0,2,1,1,3,ab,cd", fields(new counties("5,0,2,1,-4,3,ab,cd")));
    }

    @Test
    public void shortOrNonNumericTextFallsBackToZeros() {
        // Seven fields, an empty string, a letter, a decimal or a blank number all give the
        // fallback. In that case the interval stays 0, so the clamp to 1 applies only to values
        // that parse.
        assertEquals("0,0,0,0,0,0,,", fields(new counties("5,0,2,1,0,3,ab")));
        assertEquals("0,0,0,0,0,0,,", fields(new counties("")));
        assertEquals("0,0,0,0,0,0,,", fields(new counties("5,x,2,1,0,3,ab,cd")));
        assertEquals("0,0,0,0,0,0,,", fields(new counties("5,0,2.5,1,0,3,ab,cd")));
        assertEquals("0,0,0,0,0,0,,", fields(new counties("5,0,2,1, ,3,ab,cd")));
        assertEquals("0,0,0,0,0,0,,", fields(new counties("5,0,2,x,0,3,ab,cd")));
        assertEquals("0,0,0,0,0,0,,", fields(new counties("5,0,2,1,x,3,ab,cd")));
        assertEquals("0,0,0,0,0,0,,", fields(new counties("5,0,2,1,0,x,ab,cd")));
    }
}
