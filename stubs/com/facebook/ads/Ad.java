/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): see README. */
package com.facebook.ads;

public interface Ad {
}
