/*
 * Stand-in for YYEVA's source description (YYEVA is not served): only the fit type that the image
 * callback names.
 */
package com.yy.yyeva.mix;

public class EvaSrc {
    public enum FitType {
        FIT_XY,
        CENTER_FULL
    }
}
