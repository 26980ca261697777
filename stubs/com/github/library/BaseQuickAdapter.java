// Stand-in for com.github.library.BaseQuickAdapter (BaseRecyclerViewAdapterHelper style): a
// RecyclerView.Adapter over one item layout and a List, with header views and a load-more footer.
package com.github.library;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_LOAD_MORE = 0x10000222;

    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_FAIL = 2;
    private static final int LOAD_MORE_END = 3;

    /** Set from the RecyclerView's context when the first view holder is created. */
    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;

    private View mHeaderView;

    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadMoreStatus = LOAD_MORE_IDLE;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row: helper holds the row's views, item is its entry in the data list. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The adapter keeps the given list itself (not a copy); null means an empty list. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    // ---- header ----

    /**
     * Puts header above the first row, at adapter position 0, as wide as the list; each adapter
     * here gets one header at most.
     */
    public void addHeaderView(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderView = header;
        notifyItemInserted(0);
    }

    private int getHeaderLayoutCount() {
        return mHeaderView == null ? 0 : 1;
    }

    // ---- load more ----

    /** The footer looks the same for every type, so the type changes nothing. */
    public void setLoadMoreType(int type) {
    }

    /**
     * Turns load-more on: when the footer below the last row is shown and no load is running,
     * the listener is called once; the caller then reports loadMoreComplete, loadMoreEnd or
     * loadMoreFail.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        this.mLoadMoreStatus = LOAD_MORE_IDLE;
        notifyDataSetChanged();
    }

    /** The requested page arrived; the next page is asked for when the footer shows again. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_IDLE);
    }

    /** Everything is loaded: the footer says so and the listener is not called again. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_MORE_END);
    }

    /** The load failed: the footer offers a retry on tap. */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int getLoadMoreViewCount() {
        if (mLoadMoreListener == null || mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    private void requestLoadMore() {
        mLoadMoreStatus = LOAD_MORE_LOADING;
        // Posted, so the caller's response (which changes this adapter) never lands inside a
        // RecyclerView layout pass.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreStatus == LOAD_MORE_LOADING) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return TYPE_HEADER;
        }
        if (position - headers < mData.size()) {
            return TYPE_ITEM;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            view = mHeaderView;
        } else if (viewType == TYPE_LOAD_MORE) {
            view = createLoadMoreView(parent.getContext());
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        return newViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    private K newViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER) {
            return;
        }
        if (viewType == TYPE_LOAD_MORE) {
            if (mLoadMoreStatus == LOAD_MORE_IDLE) {
                requestLoadMore();
            }
            showLoadMoreStatus((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    /** In a grid, the header and the footer take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_HEADER || type == TYPE_LOAD_MORE) {
                        return grid.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    private TextView createLoadMoreView(Context context) {
        TextView footer = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density + 0.5f);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(Color.GRAY);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                    requestLoadMore();
                    showLoadMoreStatus((TextView) v);
                }
            }
        });
        return footer;
    }

    private void showLoadMoreStatus(TextView footer) {
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                footer.setText("加载失败，点击重试");
                break;
            case LOAD_MORE_END:
                footer.setText("没有更多数据了");
                break;
            default:
                footer.setText("正在加载...");
                break;
        }
    }
}
