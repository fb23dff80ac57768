/*
 * Stand-in for the WheelView library's adapter (WheelView is not served): the rows a wheel shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
