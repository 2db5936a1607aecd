/*
 * Shows a class's pending join requests and lets the user approve or reject the chosen ones.
 * initData fetches the list on a background thread, which posts the result to handler; handler
 * fills the list, attaches an adapter and wires item clicks that toggle checkboxes. Selection
 * lives in ApplyjoinAdapter's shared map keyed by row position, while checkNum counts checked rows
 * for the agree button label. The agree and refuse buttons collect the selected ids into one
 * comma-joined string and send it through a second background request; when that succeeds, the
 * selection is reset and the list reloaded. Both requests use the myNet thread slot, and a request
 * is skipped while the thread held there is still alive.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.ApplyjoinAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.EListView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.ClazzJoinList;
import io.swagger.client.model.ClazzMemberSummary;

import java.util.ArrayList;
import java.util.List;

public class ApplyJoinActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.applyclass_img_select)
    ImageView imgSelect;
    @BindView(R.id.applyclass_btn_agree)
    Button btnAgree;
    @BindView(R.id.applyclass_btn_refuse)
    Button btnRefuse;
    @BindView(R.id.applyclass_rl)
    RelativeLayout applyclassRl;
    @BindView(R.id.applyclass_lv)
    EListView applyclasslv;

    /**
     * Whether select-all is on; each click on applyclassRl flips it.
     */
    private boolean choose = false;
    private ApplyjoinAdapter adapter;
    /**
     * Rows currently shown, replaced by the server list on each successful load; its indexes are
     * the keys of the adapter's selection map.
     */
    private List<ClazzMemberSummary> list = new ArrayList<ClazzMemberSummary>();
    /**
     * Number of checked rows, shown in the agree button as 同意(n); select-all and item clicks keep
     * it in step, and a successful handling request resets it to 0.
     */
    private int checkNum ;
    /**
     * Scratch list of selected ids, rebuilt on each handlerMethod call.
     */
    private List<String> listDatas = new ArrayList<String>();
    @BindView(R.id.applyclass_rv)
    RecyclerView applyclassRv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyjoinclass;
    }

    @Override
    protected void initData() {
        commonTitle.setText("申请处理");
        // Loading starts here, so the adapter and the item click listener exist only after the
        // first successful response.
        apiGetClazzJoinListPost();
    }

    @OnClick({R.id.applyclass_rl, R.id.applyclass_btn_refuse, R.id.applyclass_btn_agree, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applyclass_rl:
                if (choose == false) {
                    choose = true;
                    imgSelect.setBackgroundResource(R.mipmap.bg_select);
                    // Marks every row selected and sets the count to the full size, e.g. 4 rows
                    // gives 同意(4) whatever was checked before.
                    for (int i = 0; i < list.size(); i++) {
                        ApplyjoinAdapter.getIsSelected().put(i, true);
                    }
                    checkNum = list.size() ;

                    dataChanged();
                }else{
                    choose = false;
                    imgSelect.setBackgroundResource(R.mipmap.bg_unselect);
                    // Clears only the rows that were checked, decrementing checkNum once for each
                    // cleared row.
                    for (int i = 0; i < list.size(); i++) {
                        if(ApplyjoinAdapter.getIsSelected().get(i)){
                            ApplyjoinAdapter.getIsSelected().put(i, false);
                            checkNum--;
                        }
                    }

                    dataChanged();
                }
                break;
            case R.id.applyclass_btn_refuse:
                // The approval flag reaches the server as the text "true" or "false".
                handlerMethod("false");
                break;
            case R.id.applyclass_btn_agree:
                handlerMethod("true");
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
    /**
     * Redraws rows so their checkboxes match the selection map and refreshes the agree count;
     * adapter stays null until the first list arrives.
     */
    private void dataChanged(){
        // 通知listView刷新
        if(adapter != null)
        adapter.notifyDataSetChanged();
        btnAgree.setText("同意(" + checkNum + ")");
    }

    /**
     *  对选择的申请进行同意或拒绝操作
     */
    public void handlerMethod(String type) {
        String content = "";
        listDatas.clear();
        // Collects the ids of rows whose selection flag is set, in list order.
        for (int i = 0; i < list.size(); i++) {
            if (ApplyjoinAdapter.getIsSelected().get(i)) {
                listDatas.add(list.get(i).getId());
            }
        }
        // Joins ids with a trailing comma, e.g. ids a and b become "a,b,"; with no ids content
        // stays empty.
        for (int j = 0; j < listDatas.size(); j++) {
            Log.e("TAG", listDatas.get(j));
            content += listDatas.get(j) + ",";
        }
        Log.d("ExtensionProvinceChoice", "选择的数据id：" + content);
        // An empty string means nothing was selected, so no request is sent.
        if (0 == content.length()) {
            // 什么都没选
            ToastUtil.showToast("请选择数据");
        } else {
            apiHandleClazzJoinPost(type,content);
        }

    }
    /**
     * Runs on the thread that created the activity, so all view updates from the worker threads
     * happen here. what -1 reports a failed call, 0 carries a list response and 1 a handling
     * response; code and errors come from the message's bundle.
     */
    private  Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch(msg.what){
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
                case 0:
                    // When the call failed, the worker still posts what 0 with a null object, so
                    // this case then only dismisses the dialog.
                    ClazzJoinList sumres = (ClazzJoinList) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if(sumres != null){
                        // Code 0 means success: a new adapter is built on the new list object, so
                        // selection positions now refer to the new rows.
                        if(sumMsg.getInt("code") == 0 || (sumMsg.getInt("code"))+"" == null){
                            list = sumres.getMembers();
                            adapter = new ApplyjoinAdapter(list);
                            applyclasslv.setAdapter(adapter);
                            applyclasslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // Each row's ViewHolder is stored as its tag, which gives
                                    // access to the checkbox without a fresh lookup.
                                    ApplyjoinAdapter.ViewHolder holder = (ApplyjoinAdapter.ViewHolder) view.getTag();
                                    // 改变CheckBox的状态
                                    holder.item_cb.toggle();

                                    // 将CheckBox的选中状况记录下来
                                    ApplyjoinAdapter.getIsSelected().put(position, holder.item_cb.isChecked());
                                    // checkNum moves by one per toggle, so it matches the map only
                                    // while every change goes through these paths.
                                    if (holder.item_cb.isChecked() == true) {
                                        checkNum++;
                                    } else {
                                        checkNum--;
                                    }
                                    btnAgree.setText("同意(" + checkNum + ")");
                                }
                            });

                        }else if(sumMsg.getInt("code") == -1){
                            // Code -1 sends the user to LoginActivity with request code 5 and
                            // clears the stored login state.
                            PublicStatics.JumpForResult(ApplyJoinActivity.this, LoginActivity.class, 5,bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);

                        }else{
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case 1:
                    Bundle errorMsg = msg.getData();
                    // 请求失败时没有结果，网络错误已单独提示
                    if(msg.obj != null){
                        // On success the select-all state and count are reset before the list is
                        // reloaded, and the server message is shown.
                        if(errorMsg.getInt("code") == 0 || (errorMsg.getInt("code"))+"" == null){
                            choose = false;
                            checkNum = 0;
                            imgSelect.setBackgroundResource(R.mipmap.bg_unselect);
                            btnAgree.setText("同意("+0+")");
                            // The handle thread has finished its work but may still be alive while
                            // it posts, so it no longer holds back the reload.
                            myNet = null;
                            apiGetClazzJoinListPost();
                            ToastUtil.showToast(errorMsg.getString("errors"));
                        }else{
                            ToastUtil.showToast(errorMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    } ;

    /**
     *  获取申请列表
     * */
    private void apiGetClazzJoinListPost(){
        // handler dismisses this dialog in cases 0 and 1, so each started request must post one of
        // those messages.
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ClazzJoinList results = null;
                    // The reply message is taken before the call so that both the success and the
                    // failure paths post it below.
                    final Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Sends spImp's stored data and class id with 0 and Constant.MaxNum; any
                        // exception thrown here, such as from a null result, lands in the catch.
                        results = api.apiGetClazzJoinListPost(spImp.getData(),spImp.getClassid(),0,Constant.MaxNum);
                        Log.e("申请列表",results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors",errors);
                        data.putInt("code",code);

                    } catch (Exception e) {
                        // A separate what -1 message shows the network toast; the what 0 message
                        // below is still sent, with null results.
                        Message msg1 = new Message();
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                        e.printStackTrace();
                    }
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     *  处理加入申请
     * */
    private void apiHandleClazzJoinPost(final String approval, final String joinStrid){
        customProDialog.show();
        // Uses the same myNet slot as the list request, so this request is skipped while a list
        // load thread is still alive.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ApiError results = null;
                    final Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Sends the comma-joined ids and the approval text; the reply is a bare
                        // ApiError whose code and msg drive case 1 of handler.
                        results = api.apiHandleClazzJoinPost(spImp.getData(),joinStrid,approval);
                        Log.e("申请结果",results.toString());
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors",errors);
                        data.putInt("code",code);

                    } catch (Exception e) {
                        Message msg1 = new Message();
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                        e.printStackTrace();
                    }
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }
}
