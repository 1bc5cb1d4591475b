/*
 * Stand-in for the AppBrain SDK (an ad service that is not rebuilt here): only what the
 * mediation adapter calls.
 */
package com.appbrain;

public class AdOptions {
    public enum ScreenType {
        FULL_SCREEN,
        DIALOG
    }
}
