/*
 * Declares getViewType, which maps position i to an int view type.
 */
package com.misatia.uomanage.swiperefreshloadlistview;

public interface ViewTypeSource {
    int getViewType(int i);
}
