package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad error: what a stand-in ad without a placement id
 * fails with.
 */
public class AdError {
    private final String errorMessage;

    /**
     * Takes only a message, where the SDK's error also carries a code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
