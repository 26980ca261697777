/*
 * Shows a list of news items, handed in through its arguments, as a two-column image grid. Tapping
 * a cell opens Html5Activity with that item's link and title. Instances should come from
 * newInstance, because getData reads the "list" argument. onCreateView builds the adapter before
 * calling getData, since getData pushes the list into it.
 */
package com.seltano.sxczapp.fragment.net;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.NetBean;
import com.seltano.sxczapp.databinding.FragmentNetItemBinding;
import com.seltano.sxczapp.util.GlideUtil;

import java.util.ArrayList;

public class NetItemFragment extends BaseFragment {
    FragmentNetItemBinding binding;
    BaseQuickAdapter<NetBean.NetData, BaseViewHolder> adapter;
    /**
     * This field is the list used by both the adapter and the click handler, so a grid position
     * indexes straight into it.
     */
    ArrayList<NetBean.NetData> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_item, container, false);
        initAdapter();
        getData();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    public static NetItemFragment newInstance(ArrayList<NetBean.NetData> data) {
        NetItemFragment fragment = new NetItemFragment();
        Bundle args = new Bundle();
        // Keeping the list in the arguments Bundle means it is still there when the system
        // recreates the fragment. Each element must be Parcelable for this call.
        args.putParcelableArrayList("list", data);
        fragment.setArguments(args);
        return fragment;
    }

    private void getData() {
        // getArguments returns null for an instance made without newInstance, and this line would
        // then throw.
        list = getArguments().getParcelableArrayList("list");
        // A missing "list" key gives null. It is replaced by an empty list, so the grid shows
        // nothing and the adapter never receives null.
        if (list == null) {
            list = new ArrayList<>();
        }
        // setNewData points the adapter at the same list the field now holds, which keeps each
        // click position in step with list.
        adapter.setNewData(list);
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NetBean.NetData, BaseViewHolder>(R.layout.item_net, list) {
            @Override
            protected void convert(BaseViewHolder helper, NetBean.NetData item) {
                ImageView imageView = helper.getView(R.id.iv_news);
                imageView.setLayoutParams(imageView.getLayoutParams());
                GlideUtil.intoDefault(mContext, item.getPhoto(), imageView);
            }
        };
        // The span count of 2 gives two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.rvNetContent.setLayoutManager(layoutManager);
        binding.rvNetContent.setAdapter(adapter);
        binding.rvNetContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position comes from the RecyclerView and is used to index the field list. This
                // works because getData gave the adapter that same list.
                bundle.putString("url", list.get(position).getLink());
                bundle.putString("title", list.get(position).getTitle());
                startActivitys(mContext, Html5Activity.class, bundle);
            }
        });
    }

}
