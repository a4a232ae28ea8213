/*
 * Marker interface with no methods, implemented by SwipeItemAdapter.
 */
package com.misatia.uomanage.swiperefreshloadlistview;

public interface Swipeable {
}
