/*
 * Stand-in for YYEVA's scale types (YYEVA is not served).
 */
package com.yy.yyeva.util;

public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
