/*
 * A final class with no fields or methods, so it cannot be subclassed.
 */
package com.core.common.utils;

public final class CommonUtils2 {

}
