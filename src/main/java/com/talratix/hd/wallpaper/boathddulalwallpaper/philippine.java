/*
 * Pairs one long value with a filter record and carries data only.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

public class philippine {
    public long walmart;
    public filter shravankumar;
}
