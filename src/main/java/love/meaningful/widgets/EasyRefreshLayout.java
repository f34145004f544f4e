/*
 * Extends SmartRefreshLayout with a Material pull-to-refresh header and a classic load-more
 * footer, set by every constructor. Also exposes the refresh and load-more listeners the parent
 * class stores.
 */
package love.meaningful.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class EasyRefreshLayout extends SmartRefreshLayout {
    public EasyRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setRefreshHeader(new MaterialHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    /**
     * Returns the inherited listener field, which is null until a listener is set on the layout.
     */
    public OnLoadMoreListener getOnLoadMoreListener() {
        return mLoadMoreListener;
    }

    public OnRefreshListener getOnRefreshListener() {
        return mRefreshListener;
    }

}
