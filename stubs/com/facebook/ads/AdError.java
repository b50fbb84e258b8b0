// Stand-in for the Facebook Audience Network SDK: no ad server is reached here.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();
}
