// Stand-in for the WindMill ad SDK's error: a message.
package com.windmill.sdk;

public class WindMillError {
    private final String message;

    public WindMillError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindMillError{" + message + "}";
    }
}
