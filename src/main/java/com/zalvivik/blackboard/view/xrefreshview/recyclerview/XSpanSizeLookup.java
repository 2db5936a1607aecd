/*
 * Grid span lookup: header and footer positions of the adapter take the given span count, and all
 * other positions take one span.
 */
package com.zalvivik.blackboard.view.xrefreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;

public class XSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private BaseRecyclerAdapter adapter;
    private int mSpanSize = 1;

    public XSpanSizeLookup(BaseRecyclerAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize= spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        // With spanSize 3, a header takes 3 spans while an ordinary item takes 1.
        boolean isHeaderOrFooter = adapter.isFooter(position) || adapter.isHeader(position);
        //如果是头部或底部,则独占一行
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
