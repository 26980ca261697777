/*
 * Lets the user pick one category tag to add, or remove an already chosen one, then reports
 * success over EventBus and closes. onCreate builds both adapters before starting two requests:
 * getCategoryList fills the pickable tags in list for adapter, and getData fills homeItemDataList
 * for adapterDel, whose RecyclerView sits inside the header view of the first list. Tapping a
 * pickable tag marks it through setCheck and records tagId, and OK sends it through addTag(true).
 * Tapping a removable chosen tag records delTagId and sends addTag(false) at once. Both requests
 * go to the same endpoint and differ only in their parameters.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.layoutManager.FlowLayoutManager;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.bean.BaseBean;
import com.seltano.sxczapp.bean.EventBean;
import com.seltano.sxczapp.bean.HomeItemBean;
import com.seltano.sxczapp.databinding.ActivityHomeAddBinding;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.FToast;
import com.seltano.sxczapp.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeAddActivity extends BaseActivity {
    private ActivityHomeAddBinding binding;
    /**
     * adapter shows the pickable tags with a header on top; adapterDel shows the already chosen
     * tags inside that header.
     */
    BaseQuickAdapter<HomeItemBean.HomeItemData, BaseViewHolder> adapter,adapterDel;
    /**
     * Chosen tags from getData, bound to adapterDel; its size gates adding in the OK handler.
     */
    private List<HomeItemBean.HomeItemData> homeItemDataList=new ArrayList<>();
    /**
     * Pickable tags; getCategoryList swaps in the server list and setCheck flips isOpen on its
     * entries.
     */
    private List<HomeItemBean.HomeItemData> list=new ArrayList<>();
    /**
     * tagId is the last tapped pickable tag and stays null until a tap, which the OK handler
     * checks; delTagId is the chosen tag to remove.
     */
    private String tagId,delTagId;
    private RecyclerView rv_del_tag;//已选标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_home_add);
        setColorStatusBar(getResources().getColor(R.color.white));
        // The adapters must exist before the requests start, since both callbacks call setNewData
        // on them.
        initAdapter();
        getCategoryList();
        getData();
    }
//初始化适配器
    private void initAdapter(){

        adapter=new BaseQuickAdapter<HomeItemBean.HomeItemData, BaseViewHolder>(R.layout.item_add_tag,list) {
            @Override
            protected void convert(BaseViewHolder helper, HomeItemBean.HomeItemData item) {
                helper.setText(R.id.tv_name,item.getName());
                // isOpen drives the highlight: theme colour and blue background for the selected
                // tag, black text and plain background for the rest.
                helper.setTextColor(R.id.tv_name,item.isOpen()?getResources().getColor(R.color.theme_color):getResources().getColor(R.color.black_font));
                helper.setBackgroundRes(R.id.ll_tag,item.isOpen()?R.drawable.shape_add_tag_blue:R.drawable.shape_add_tag);
                helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adapter position counts the header as 0, so the list index is position
                        // minus one; e.g. the third tag sits at position 3 and maps to list index
                        // 2.
                        setCheck(helper.getPosition()-1);
                        tagId = item.getId();
                    }
                });
            }
        };
        binding.rvAddTag.setLayoutManager(new FlowLayoutManager());
        binding.rvAddTag.setAdapter(adapter);
        // The header holds cancel, OK and the chosen-tag list, so it scrolls together with the
        // pickable tags.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_add_tag, null);
        TextView tvCancel=headerView.findViewById(R.id.tv_cancel);
        TextView tvOk=headerView.findViewById(R.id.tv_ok);
        rv_del_tag=headerView.findViewById(R.id.rv_del_tag);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding proceeds only when a tag has been tapped and the chosen list has 20
                // entries or fewer; otherwise a toast is shown and nothing is sent.
                if(TextUtils.isEmpty(tagId)){
                    FToast.show(mContext,"请选择标签");
                }else {
                    if (homeItemDataList.size()>20) {
                        FToast.show(mContext,"最多能添加10个标签！");
                    }else {
                        addTag(true);
                    }
                }
            }
        });
        adapter.addHeaderView(headerView);
        adapterDel=new BaseQuickAdapter<HomeItemBean.HomeItemData, BaseViewHolder>(R.layout.item_add_tag,homeItemDataList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeItemBean.HomeItemData item) {
                // An entry named exactly VIP is hidden rather than removed, so it still occupies
                // its position.
                if("VIP".equals(item.getName())){
                    helper.setVisible(R.id.ll_tag,View.GONE);
                }else {
                    helper.setVisible(R.id.ll_tag,true);
                    helper.setText(R.id.tv_name,item.getName());
                    helper.setTextColor(R.id.tv_name,getResources().getColor(R.color.theme_color));
                    helper.setBackgroundRes(R.id.ll_tag,R.drawable.shape_add_tag_blue);
                    // adapterDel has no header, so position equals list index: only positions 10
                    // and above show the iv_delele icon and react to taps, while positions 0
                    // through 9 stay fixed. With 12 chosen tags, only the last two are removable.
                    if(helper.getPosition()>9){
                        helper.setVisible(R.id.iv_delele,View.VISIBLE);
                    }else {
                        helper.setVisible(R.id.iv_delele,View.GONE);
                    }
                    helper.setOnClickListener(R.id.ll_tag, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if(helper.getPosition()>9){
                                // delTagId is sent as "id" by addTag(false).
                                delTagId=item.getId();
                                addTag(false);
                            }
                        }
                    });
                }
            }
        };
        rv_del_tag.setLayoutManager(new FlowLayoutManager());
        rv_del_tag.setAdapter(adapterDel);
    }
    //获取类别list
    private void getCategoryList(){
        HashMap<String, Object> params = new HashMap<String, Object>();//categoryCode  A01A13 A01A23
        // Both category codes go in one comma-separated value.
        params.put("categoryCode","A01A13,A01A23");
        params.put("userId",SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.loadPerson, params);
        finalOkGo.request(okBase, new Callback<HomeItemBean>() {
            @Override
            public void onSuccess(HomeItemBean response) {
                // Clearing happens before the state check, so on any state other than 1 the
                // backing list ends up empty.
                list.clear();
                if(response.getState()==1)
                {
                    // The field is replaced rather than filled, and the same list is handed to the
                    // adapter; setCheck later walks this field.
                    list = response.getList();
                    adapter.setNewData(list);
                }
            }
        },false);
    }
//刷选
    private void setCheck(int index) {
        // Single selection: the entry at index is opened and every other entry closed; an index
        // outside the list closes them all.
        for(int i=0;i<list.size();i++){
            if(i==index){
                list.get(i).setOpen(true);
            }else {
                list.get(i).setOpen(false);
            }
        }
        // A full refresh is needed because the previously selected tag, anywhere in the list,
        // changes too.
        adapter.notifyDataSetChanged();
    }
//添加或删除标签
    private void addTag(boolean add){
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // Add sends the user and the picked category; remove sends only the chosen entry's id.
        if(add){
            params.put("user_id", SpUtil.getString("user_id"));
            params.put("category_id", tagId);
        }else {
            params.put("id", delTagId);
        }
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.addPerson, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Status 1 or 2 both count as success: listeners get a setSuccess EventBean and
                // the screen closes; any other status leaves the screen open with no message.
                if(response.status==1|response.status==2)
                {
                    EventBus.getDefault().post(new EventBean("setSuccess",""));
                    finish();
                }
            }
        },false);
    }
//获取标签数据
    private void getData(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", 1);
        // Page 1 with Integer.MAX_VALUE as page size asks for every chosen tag in a single page.
        params.put("pageSize",Integer.MAX_VALUE);
        // userid is sent only for a logged-in user.
        if (SpUtil.getBoolean("is_login")) {
            params.put("userid",SpUtil.getString("user_id"));
        }
        params.put("categoryCode","A01");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.GET_HOME_NEWS, params);
        finalOkGo.request(okBase, new Callback<HomeItemBean>() {
            @Override
            public void onSuccess(HomeItemBean response) {
                // The field is replaced by the response list, which the OK handler's size check
                // then reads.
                homeItemDataList = response.getList();
                adapterDel.setNewData(homeItemDataList);
            }
        },false);
    }
}
