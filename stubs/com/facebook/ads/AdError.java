// Stand-in for Facebook Audience Network's com.facebook.ads.AdError: the "no fill" every load ends in.
package com.facebook.ads;

public class AdError {
}
