/*
 * Splits a comma-separated config string into six long limits and two strings for the theta gates,
 * falling back to zeros and empty strings when the text is short or malformed.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

public class counties {

    long maxShows;
    long countdown;
    long maxClicks;
    long minCount;
    long interval;
    long dailyMax;
    String network;
    String adUnitId;



    /**
     * Spaces are stripped from every field and fields past the eighth are ignored. Example: "5, 0,
     * 2, 1, 0, 3, Ab, cd" gives maxShows 5, countdown 0, maxClicks 2, minCount 1, interval 1 after
     * clamping, dailyMax 3, network "ab", adUnitId "cd".
     */
    public counties(String data){
        String[] outputStrArr = data.split(",");
        if(outputStrArr.length > 7) {
            if(isNumeric(outputStrArr[0].replace(" ","")) && isNumeric(outputStrArr[1].replace(" ","")) && isNumeric(outputStrArr[2].replace(" ","")) && isNumeric(outputStrArr[3].replace(" ","")) && isNumeric(outputStrArr[4].replace(" ","")) && isNumeric(outputStrArr[5].replace(" ",""))) {
                this.maxShows = Long.parseLong(outputStrArr[0].replace(" ",""));
                this.countdown = Long.parseLong(outputStrArr[1].replace(" ",""));
                this.maxClicks = Long.parseLong(outputStrArr[2].replace(" ",""));
                this.minCount = Long.parseLong(outputStrArr[3].replace(" ",""));
                this.interval= Long.parseLong(outputStrArr[4].replace(" ",""));
                // Clamped to at least 1 on this path only; the fallback paths leave it 0.
                if(this.interval < 1){
                    this.interval = 1;
                }
                this.dailyMax = Long.parseLong(outputStrArr[5].replace(" ",""));
                this.network = outputStrArr[6].replace(" ","").toLowerCase();
                this.adUnitId = outputStrArr[7].replace(" ","");
            }
            else {
                this.maxShows = 0;
                this.countdown = 0;
                this.maxClicks = 0;
                this.minCount = 0;
                this.interval = 0;
                this.dailyMax = 0;
                this.network = "";
                this.adUnitId = "";
            }
        }
        else {
            this.maxShows = 0;
            this.countdown = 0;
            this.maxClicks = 0;
            this.minCount = 0;
            this.interval = 0;
            this.dailyMax = 0;
            this.network = "";
            this.adUnitId = "";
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
