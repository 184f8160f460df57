/*
 * Plain holder of four text fields, five long values and eight reference strings, with no
 * behaviour of its own.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

public class filter {
    public String fifth,suketu,genomic,sadiq;
    public long contested,appointed,holden,databases,sambaran;
    public String references11,references12,references21,references22,references31,references32,references41,references42;
}
