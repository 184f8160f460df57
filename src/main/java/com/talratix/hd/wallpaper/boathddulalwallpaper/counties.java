/*
 * Splits a comma-separated config string into six long limits and two strings for the theta gates,
 * falling back to zeros and empty strings when the text is short or malformed.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

public class counties {

    long cumulative;
    long occupied;
    long nuggets;
    long website;
    long morality;
    long suneet;
    String plots;
    String drive;



    /**
     * Spaces are stripped from every field and fields past the eighth are ignored. Example: "5, 0,
     * 2, 1, 0, 3, Ab, cd" gives cumulative 5, occupied 0, nuggets 2, website 1, morality 1 after
     * clamping, suneet 3, plots "ab", drive "cd".
     */
    public counties(String data){
        String[] outputStrArr = data.split(",");
        if(outputStrArr.length > 7) {
            if(isNumeric(outputStrArr[0].replace(" ","")) && isNumeric(outputStrArr[1].replace(" ","")) && isNumeric(outputStrArr[2].replace(" ","")) && isNumeric(outputStrArr[3].replace(" ","")) && isNumeric(outputStrArr[4].replace(" ","")) && isNumeric(outputStrArr[5].replace(" ",""))) {
                this.cumulative = Long.parseLong(outputStrArr[0].replace(" ",""));
                this.occupied = Long.parseLong(outputStrArr[1].replace(" ",""));
                this.nuggets = Long.parseLong(outputStrArr[2].replace(" ",""));
                this.website = Long.parseLong(outputStrArr[3].replace(" ",""));
                this.morality= Long.parseLong(outputStrArr[4].replace(" ",""));
                // Clamped to at least 1 on this path only; the fallback paths leave it 0.
                if(this.morality < 1){
                    this.morality = 1;
                }
                this.suneet = Long.parseLong(outputStrArr[5].replace(" ",""));
                this.plots = outputStrArr[6].replace(" ","").toLowerCase();
                this.drive = outputStrArr[7].replace(" ","");
            }
            else {
                this.cumulative = 0;
                this.occupied = 0;
                this.nuggets = 0;
                this.website = 0;
                this.morality = 0;
                this.suneet = 0;
                this.plots = "";
                this.drive = "";
            }
        }
        else {
            this.cumulative = 0;
            this.occupied = 0;
            this.nuggets = 0;
            this.website = 0;
            this.morality = 0;
            this.suneet = 0;
            this.plots = "";
            this.drive = "";
        }
    }

    /**
     * True only if the text parses as a long, so empty, decimal or out-of-range text gives false.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
