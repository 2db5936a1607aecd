/*
 * Lets a caller decide whether content counts as scrolled to bottom.
 */
package com.zalvivik.blackboard.view.xrefreshview;

public interface OnBottomLoadMoreTime {
    public boolean isBottom();
}
