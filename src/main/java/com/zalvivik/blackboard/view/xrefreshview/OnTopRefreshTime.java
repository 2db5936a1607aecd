/*
 * Lets a caller decide whether content counts as scrolled to top.
 */
package com.zalvivik.blackboard.view.xrefreshview;

public interface OnTopRefreshTime {
    public boolean isTop();
}
