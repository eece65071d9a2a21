/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): the data a challenge starts from. */
package com.alrovan.ipworks3ds.sdk;

public class ChallengeParameters {
    /** The challenge data from the 3DS server, passed on unchanged. */
    public String f;
}
