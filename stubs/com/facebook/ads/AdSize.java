// Stand-in for the Facebook Audience Network SDK: no ad server is reached here.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
