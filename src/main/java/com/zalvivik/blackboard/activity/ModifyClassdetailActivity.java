/*
 * Shows the school name, class name and class image cached in spImp, and routes edits and class
 * actions according to authid. The edit rows open ModifyNameActivity or UpdateClassimgActivity for
 * a result, and onResume reloads the cached values so changes made there appear on return. Quit,
 * delete and transfer first pass through classManage's confirm dialog; a worker thread then calls
 * the API and posts to handler with what 30 for action results, 40 for the member list and -1 for
 * exceptions. A transfer runs in the order classManage, apiGetClazzMemberListPost, handler case
 * 40, selectAdminList, then apiQuitClazzPost(3).
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.MainActivity;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.dialog.dialogpicker.SexBean;
import com.zalvivik.blackboard.dialog.dialogpicker.SinglePicker;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.ClazzMemberSummary;
import io.swagger.client.model.ClazzMemberSummaryList;

import java.util.ArrayList;
import java.util.List;

public class ModifyClassdetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.modclassinfo_tv_schoolname)
    TextView modclassinfoTvSchoolname;
    @BindView(R.id.modclassinfo_rl_schoolname)
    RelativeLayout modclassinfoRlSchoolname;
    @BindView(R.id.modclassinfo_tv_classname)
    TextView modclassinfoTvClassname;
    @BindView(R.id.modclassinfo_rl_classname)
    RelativeLayout modclassinfoRlClassname;
    @BindView(R.id.modclassinfo_cimg)
    CircleImageView modclassinfoCimg;
    @BindView(R.id.modclassinfo_rl_tx)
    RelativeLayout modclassinfoRlTx;
    @BindView(R.id.modclassinfo_tv_quit)
    TextView modclassinfoTvQuit;
    @BindView(R.id.modclassinfo_tv_delete)
    TextView modclassinfoTvDelete;
    @BindView(R.id.modclassinfo_tv_change)
    TextView modclassinfoTvChange;
    @BindView(R.id.common_title)
    TextView commonTitle;
    private String TAG = "ModifyClassdetailActivity";
    /**
     * The activity itself, used inside anonymous listeners where this would refer to the listener
     * rather than the activity.
     */
    private ModifyClassdetailActivity con;
    /**
     * Read once in initData. Every permission check compares it with "0", so a later change in
     * spImp is not seen by this instance.
     */
    private String authid;
    /**
     * Filled by handler case 40 just before selectAdminList reads it; it is null until a member
     * list has loaded.
     */
    private List<ClazzMemberSummary> adminList;
    /**
     * Set on the main thread by the picker, then read by the worker thread in apiQuitClazzPost(3).
     */
    private int adminSelectId;
    private String adminSelectName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classdetail_modify;
    }

    @Override
    protected void initData() {
        commonTitle.setText("班级详情");
        con = this;
        authid = spImp.getAuthId();
        modclassinfoTvSchoolname.setText(spImp.getSchoolname());
        modclassinfoTvClassname.setText(spImp.getClassname());
        // The class image falls back to the classimg drawable both while it loads and if loading
        // fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.classimg)
                .error(R.drawable.classimg);
        Glide.with(getApplicationContext())
                .load(spImp.getClassimg())
                .apply(requestOptions)
                .into(modclassinfoCimg);
    }

    @OnClick({R.id.modclassinfo_rl_schoolname, R.id.modclassinfo_rl_tx, R.id.modclassinfo_rl_classname, R.id.modclassinfo_tv_quit, R.id.modclassinfo_tv_delete, R.id.modclassinfo_tv_change, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modclassinfo_rl_schoolname:
                // Passes the same "title" and "oldname" keys that ModifyNameActivity reads as
                // extras, so the editor knows which name it is changing and can prefill it.
                if (authid.equals("0")) {
                    bundle.putString("title", "schoolname");
                    bundle.putString("oldname", spImp.getSchoolname());
                    PublicStatics.JumpForResult(con, ModifyNameActivity.class, 20, bundle);
                } else {
                    ToastUtil.showToast("您没有权限修改学校名");
                }
                break;
            case R.id.modclassinfo_rl_classname:
                if (authid.equals("0")) {
                    bundle.putString("title", "classname");
                    bundle.putString("oldname", spImp.getClassname());
                    PublicStatics.JumpForResult(con, ModifyNameActivity.class, 20, bundle);//跳修改名字
                } else {
                    ToastUtil.showToast("您没有权限修改班级名");
                }
                break;
            case R.id.modclassinfo_rl_tx:
                if (authid.equals("0")) {
                    // Request code 50 opens the image editor. The new image is picked up by
                    // onResume, which reloads spImp.getClassimg().
                    PublicStatics.JumpForResult0(con, UpdateClassimgActivity.class,50,bundle);
                    } else {
                        ToastUtil.showToast("您没有权限修改班徽");
                    }

                break;
            case R.id.modclassinfo_tv_quit:
                // This check runs the opposite way to the others: the "0" role is the one refused
                // here, and every other role can quit.
                if (authid.equals("0")) {
                    ToastUtil.showToast("您不能退出班级");
                } else {
                    classManage("确定要退出班级吗？", 1);
                }
                break;
            case R.id.modclassinfo_tv_delete:
                if (authid.equals("0")) {
                    classManage("确定要解散班级吗？", 2);
                } else {
                    ToastUtil.showToast("您没有权限解散班级");
                }
                break;
            case R.id.modclassinfo_tv_change:
                if (authid.equals("0")) {
                    classManage("确定要转移班任吗？", 3);
                } else {
                    ToastUtil.showToast("您没有权限转移班任");
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }

    }


    /**
     * type 1 quits, 2 deletes and 3 transfers. Each call replaces both dialog listeners, so only
     * the most recent type acts. Type 3 does not post at once; it first loads the admin list so a
     * new holder can be picked.
     */
    public void classManage(String title, final int type) {
        confirmOrCancelDialog.showDialog(title);
        confirmOrCancelDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss the dialog before starting the request, so the confirm
                // dialog is gone before the progress dialog appears.
                if (type == 3) {
                    confirmOrCancelDialog.dismiss();
                    apiGetClazzMemberListPost();
                } else {
                    confirmOrCancelDialog.dismiss();
                    apiQuitClazzPost(type);
                }
            }
        });
        confirmOrCancelDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrCancelDialog.dismiss();
            }
        });


    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 30:
                    Bundle errorMsg = msg.getData();
                    // This case handles quit, delete and transfer alike. On success, to_main is
                    // set to 1 in the shared bundle, MainActivity is opened and this screen
                    // closes, because the class state shown here is no longer current.
                    if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                        bundle.putInt("to_main", 1);
                        PublicStatics.JumpForResult(con, MainActivity.class, 0, bundle);
                        finish();
                    } else {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
                case 40:
                    // obj is null when the member-list request threw. That case also sends a -1
                    // message first, so the null check below skips the picker and only closes the
                    // dialog.
                    ClazzMemberSummaryList sumres = (ClazzMemberSummaryList) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if (sumres != null) {
                        // The admins from the list become the picker's choices; any other code
                        // shows the server's message and no picker opens.
                        if (sumMsg.getInt("code") == 0 || "" + sumMsg.getInt("code") == null) {
                            adminList = sumres.getAdmins();
                            selectAdminList();
                        } else {
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // Sent from the worker's catch block when a request throws. It shows the no-network
                // toast and closes the progress dialog.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * status uses the same codes as classManage. For 3, adminSelectId must already hold the
     * picked admin, and the id is sent as a decimal string.
     */
    private void apiQuitClazzPost(final int status) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // A status outside 1 to 3 leaves results null; getMsg then throws inside
                        // the try, and the user sees the no-network toast.
                        if (status == 1) {
                            results = api.apiQuitClazzPost(spImp.getData(), spImp.getClassid());
                        } else if (status == 2) {
                            results = api.apiDeleteClazzPost(spImp.getData(), spImp.getClassid());
                        } else if (status == 3) {
                            // The picked id is sent as text, so adminSelectId 17 goes out as "17".
                            results = api.apiChangeClazzPost(spImp.getData(), spImp.getClassid(), adminSelectId + "");
                        }
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 30;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    private void apiGetClazzMemberListPost() {
        // Uses showProDialog with a loading caption, unlike the bare show() used for class
        // actions.
        customProDialog.showProDialog("正在加载");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClazzMemberSummaryList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiGetClazzMemberListPost(spImp.getData(), spImp.getClassid(), 0, 100);
                        Log.e("管理员数据", results.toString());
                        // The member-list response nests its code and message inside getError(),
                        // unlike the flat ApiError returned by the action calls.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    msg = handler.obtainMessage();
                    msg.what = 40;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * Builds one picker entry per admin, parsing each id with Integer.valueOf, so an id that is
     * not numeric throws here on the main thread. Choosing an entry stores its id and name and
     * starts the transfer at once, with no second confirmation.
     */
    public void selectAdminList() {
        List<SexBean> data = new ArrayList<>();
        for (int i = 0; i < adminList.size(); i++) {
            data.add(new SexBean(Integer.valueOf(adminList.get(i).getId()), adminList.get(i).getMemberName()));
        }
        SinglePicker<SexBean> picker = new SinglePicker<>(con, data);
        picker.setCanceledOnTouchOutside(true);
        // Index 1 preselects the second admin in the list, not the first.
        picker.setSelectedIndex(1);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                adminSelectId = item.getId();
                adminSelectName = item.getName();
                apiQuitClazzPost(3);
            }
        });
        picker.show();
    }


    /**
     * Runs every time the screen returns to the foreground, so names saved by ModifyNameActivity
     * and the image set by UpdateClassimgActivity appear without a restart. This load uses headimg
     * as its placeholder, while initData uses classimg.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", spImp.getClassimg());
        RequestOptions  requestOptions = new RequestOptions()
                .placeholder(R.mipmap.headimg)
                .error(R.mipmap.headimg);
        Glide.with(getApplicationContext())
                .load(spImp.getClassimg())
                .apply(requestOptions)
                .into(modclassinfoCimg);
        modclassinfoTvSchoolname.setText(spImp.getSchoolname());
        modclassinfoTvClassname.setText(spImp.getClassname());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
