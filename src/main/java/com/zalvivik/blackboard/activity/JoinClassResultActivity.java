/*
 * Searches for classes matching a class key and lists them so the user can ask to join one as a
 * parent or a teacher. apiGetClazzListPost runs the search on a worker thread and posts the reply
 * as message 0 to the main-thread handler. The handler fills the adapter or shows the no-data
 * image, and sends an expired session to the login screen. Each row pick arrives as message 2 or 3
 * and opens the join application screen. The list is cleared and loaded again on every onResume,
 * and also on pull-to-refresh when logged in.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.JoinclassListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.Loger;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Clazz;
import io.swagger.client.model.ClazzList;

import java.util.List;

public class JoinClassResultActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.searchclass_lv)
    ListView lv;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * The same handler is passed to this adapter with every batch of rows.
     */
    private JoinclassListAdapter classAdapter;
    private String TAG = "JoinClassResultActivity";
    private JoinClassResultActivity con;
    /**
     * Read once in initData. Every later search, from onResume or pull-to-refresh, reuses it.
     */
    private String classKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_joinclass_result;
    }

    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("搜索班级结果");
        classKey = getIntent().getStringExtra("classKey");
        Loger.e(TAG,""+classKey);
        classAdapter = new JoinclassListAdapter(con);
        lv.setAdapter(classAdapter);
        apiGetClazzListPost();

    }

    /**
     * what 0 carries the search reply, 2 and 3 carry the chosen Clazz, and -1 reports a failed
     * request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ClazzList classList = (ClazzList) msg.obj;
                    Bundle repoMsg = msg.getData();
                    if (classList != null) {
                        // Only code 0 fills the list. Any other code falls through to the branches
                        // below.
                        if (repoMsg.getInt("code") == 0 || "" + repoMsg.getInt("code") == null) {
                            List<Clazz> resList = classList.getResult();
                            // addAllData appends. Three classes hide the no-data image and add
                            // three rows, while an empty list shows the image and adds nothing.
                            if (resList.size() > 0) {
                                imgNodata.setVisibility(View.GONE);
                                classAdapter.addAllData(resList, handler);
                            } else {
                                imgNodata.setVisibility(View.VISIBLE);
                            }
                        } else if (repoMsg.getInt("code")==-1){
                            PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        }else {
                            ToastUtil.showToast(repoMsg.getString("errors"));
                        }
                    }
                    // The dialog is closed for every message 0, including the one that follows a
                    // failed request with a null list.
                    customProDialog.dismiss();
                    break;
                case 2:
                    Clazz parentClazz = (Clazz) msg.obj;
                    // The shared bundle is reused, so typeRole and clazzId overwrite any values
                    // left by an earlier pick. Both roles use request code 40.
                    bundle.putString("typeRole", "parents");
                    bundle.putString("clazzId", parentClazz.getId());
                    PublicStatics.JumpForResult(con, ShenqingJoinClassActivity.class, 40, bundle);
                    break;
                case 3:
                    Clazz teacherClazz = (Clazz) msg.obj;
                    bundle.putString("typeRole", "teacher");
                    bundle.putString("clazzId", teacherClazz.getId());
                    PublicStatics.JumpForResult(con, ShenqingJoinClassActivity.class, 40, bundle);
                    break;
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The dialog is shown only while the activity is alive, because this also runs from onResume
     * and from delayed refresh callbacks.
     */
    public void apiGetClazzListPost() {
        if (con != null && !con.isDestroyed() && !con.isFinishing()) {
            customProDialog.show();
        }
        // A call made while a search thread is alive starts nothing new, but it may already have
        // shown the dialog, and the running thread's reply closes it.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClazzList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi mapi = new DefaultApi();
                    try {
                        // Searches by classKey and asks for up to Constant.MaxNum results, passing
                        // 0 and "" for the other filters.
                        results = mapi.apiGetClazzListPost(spImp.getData(),classKey, "", 0, Constant.MaxNum);
                        Loger.i(TAG + "resultJson", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);

                    } catch (Exception e) {
                        // A failure sends -1 and then still sends message 0 with a null result, so
                        // the user sees the no-network toast and the dialog is closed.
                        Message msg1 = new Message();
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                        e.printStackTrace();
                    }
                    msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(data);
                    // 向handler发送消息
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Clearing before the request keeps rows from being appended twice when the user comes back
     * from the login or application screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        classAdapter.clearData();
        apiGetClazzListPost();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is wired only when logged in at onStart. It is set again on each
        // onStart, replacing the previous handler.
        if (spImp.getIs_login()) {
            setRefreshHandler();
        }
    }

    public void setRefreshHandler() {
        ptrFramelayout.setLastUpdateTimeRelateObject(this);
        ptrFramelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The reload starts one second after the pull begins.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        classAdapter.clearData();
                        apiGetClazzListPost();
                        // The header closes as soon as the request starts, not when its reply
                        // arrives; the progress dialog covers the wait.
                        frame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog in case a reply is still pending when the screen goes away.
        customProDialog.dismiss();
    }
}
