/*
 * Shows a two-level department browser: an upper list of departments and a lower list with the
 * sub-entries of the one picked. When the lazy-load hook fires, the department list is posted for
 * one category code and the first department is selected. Tapping a department toggles its
 * highlight and fills the lower list; a department with no sub-entries opens GovernmentActivity
 * instead. Tapping a sub-entry opens the same activity. Both adapters and both list fields are
 * shared by the click handlers, setUncheck and the network callback.
 */
package com.seltano.sxczapp.fragment.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.GovernmentActivity;
import com.seltano.sxczapp.base.BaseFragment;
import com.seltano.sxczapp.bean.DepartNameBean;
import com.seltano.sxczapp.databinding.FragmentHomeGovernmentBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeGovernmentFragment extends BaseFragment{

    FragmentHomeGovernmentBinding binding;
    /**
     * Upper list adapter; a row's text colour shows whether its department is the selected one.
     */
    private BaseQuickAdapter<DepartNameBean.DepartNameData, BaseViewHolder> adapterDepart;
    /**
     * Lower list adapter; it is fed the sub-entry list of whichever department was tapped last.
     */
    private BaseQuickAdapter<DepartNameBean.DepartNameData,BaseViewHolder> adapterDepart_content;
    /**
     * Current departments from the last good response; setUncheck walks this field, so it must be
     * replaced before setUncheck is called.
     */
    private List<DepartNameBean.DepartNameData> list_depart = new ArrayList<>();
    /**
     * Sub-entries of the selected department; this field is swapped for another list, not filled
     * in place.
     */
    private List<DepartNameBean.DepartNameData> list_depart_content = new ArrayList<>();

    /**
     * Stores the tag in the arguments under the key "tag".
     */
    public static HomeGovernmentFragment newInstance(String tag) {
        HomeGovernmentFragment fragment = new HomeGovernmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initAdapter reads binding.rvOne and binding.rvTwo, so the binding must be inflated
        // first.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_government,container,false);
        initAdapter();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
        // The request waits for the base class's lazy-load hook, not view creation.
        getDepartName();
    }


    private void initAdapter() {

        adapterDepart = new BaseQuickAdapter<DepartNameBean.DepartNameData,BaseViewHolder>(R.layout.item_government,list_depart) {
            @Override
            protected void convert(BaseViewHolder helper, final DepartNameBean.DepartNameData item) {

                TextView textView = helper.getView(R.id.tv_title);
                textView.setText(item.getName());
                // isIsopen picks the colour: personal_bg when the department is selected,
                // black_font when it is not.
                textView.setTextColor(item.isIsopen()?getResources().getColor(R.color.personal_bg):getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row's position goes to setUncheck, which flips this row and clears
                        // the rest before the lower list changes.
                        setUncheck(helper.getPosition());
                        list_depart_content = item.getList();
                        // A null sub-list means the department has no children: the lower list is
                        // emptied and GovernmentActivity opens with that department's code and
                        // name.
                        if(list_depart_content!=null){
                            adapterDepart_content.setNewData(list_depart_content);
                        }else {
                            adapterDepart_content.setNewData(null);
                            Bundle bundle = new Bundle();
                            bundle.putString("code",item.getCode());
                            bundle.putString("title",item.getName());
                            startActivitys(mContext, GovernmentActivity.class,bundle);
                        }

                    }
                });
            }
        };

        binding.rvOne.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvOne.setAdapter(adapterDepart);

        adapterDepart_content = new BaseQuickAdapter<DepartNameBean.DepartNameData,BaseViewHolder>(R.layout.item_government,list_depart_content) {
            @Override
            protected void convert(BaseViewHolder holder, final DepartNameBean.DepartNameData item) {
                TextView textView = holder.getView(R.id.tv_title);
                textView.setText(item.getName());
                // The flag is set on every bind before the colour check, so each row is drawn in
                // black_font and each click passes the isFlag test.
                item.setFlag(true);
                textView.setTextColor(item.isFlag()?getResources().getColor(R.color.black_font):getResources().getColor(R.color.gray));
                holder.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.isFlag()){
                            Bundle bundle = new Bundle();
                            bundle.putString("code",item.getCode());
                            bundle.putString("title",item.getName());
                            startActivitys(mContext,GovernmentActivity.class,bundle);
                        }
                    }
                });
            }
        };

        binding.rvTwo.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTwo.setAdapter(adapterDepart_content);
    }


    private void getDepartName(){
        HashMap<String,Object> map = new HashMap<>();
        // The department list is always requested for this one fixed category code.
        map.put("categoryCode","A01A23");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GETCATEGORYLIST,map);
        finalOkGo.request(okBase, new Callback<DepartNameBean>() {
            @Override
            public void onSuccess(DepartNameBean bean) {
                // Any status other than 1, or a missing result, leaves both lists as they were.
                if(bean.getStatus()==1 && bean.getResult()!=null){
                    list_depart = bean.getResult();
                    // setUncheck reads the field, which already holds the new result. The first
                    // department, if any, starts highlighted and its sub-entries fill the lower
                    // list.
                    setUncheck(0);
                    adapterDepart.setNewData(list_depart);
                    if(!list_depart.isEmpty()){
                        list_depart_content = list_depart.get(0).getList();
                        adapterDepart_content.setNewData(list_depart_content);
                    }
                }
            }
        },false);
    }

    /**
     * Toggles the row at position and closes every other row, then redraws the whole upper list.
     * For example, if row 1 is open, tapping row 1 leaves all rows closed, and tapping row 2
     * leaves only row 2 open. With an empty list only the redraw happens.
     */
    private void setUncheck(int position) {
        for (int i = 0; i < list_depart.size(); i++) {
            if (position == i) {
                list_depart.get(i).setIsopen(!list_depart.get(i).isIsopen());
            } else {
                list_depart.get(i).setIsopen(false);
            }
        }
        adapterDepart.notifyDataSetChanged();
    }

}
