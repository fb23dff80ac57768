/*
 * Stand-in for the WheelView library's listener (WheelView is not served): the row the wheel stopped on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
