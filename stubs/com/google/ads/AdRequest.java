/*
 * Stand-in for the old ad SDK's request (com.google.ads.AdRequest) and its failure reasons; the
 * stand-in service only ever fails with NO_FILL.
 */
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        NO_FILL
    }
}
