package com.rich.oauth.util;

/**
 * Stand-in for the one-click carrier login SDK's constants (no registry serves the SDK).
 */
public final class AuthConstants {
    /**
     * UIConfigBuild.Builder.setUnCheckWay: shake the agreement line when login is pressed unchecked.
     */
    public static final int AUTHUNCHECKWAY_SHAKE = 1;

    private AuthConstants() {
    }
}
