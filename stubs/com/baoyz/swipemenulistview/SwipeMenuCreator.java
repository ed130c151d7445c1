/*
 * Stand-in for SwipeMenuListView's SwipeMenuCreator (served by no registry here): builds the
 * menu that a left swipe shows on a row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
