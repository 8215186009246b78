// Stand-in for Facebook Audience Network's com.facebook.ads.Ad: no ads are loaded here.
package com.facebook.ads;

public interface Ad {
}
