/*
 * Stand-in for the old ad SDK's banner view (com.google.ads.AdView); main only declares a field
 * of this type and never creates one.
 */
package com.google.ads;

public class AdView {
}
