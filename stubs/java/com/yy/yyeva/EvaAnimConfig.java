/*
 * Stand-in for YYEVA's animation config (YYEVA is not served): the stand-in player reads no
 * config, so it carries nothing; it only exists as the type the frame callback names.
 */
package com.yy.yyeva;

public class EvaAnimConfig {
}
