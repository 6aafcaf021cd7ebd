/*
 * Stands in for Firebase's instance-id result (not served here): the token of this install.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
