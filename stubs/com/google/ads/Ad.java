/*
 * Stand-in for the old ad SDK's ad type (com.google.ads.Ad), which its listener callbacks name.
 */
package com.google.ads;

public interface Ad {
}
