/*
 * Shows the signed-in user's classes in a pull-to-refresh list. A load runs on the worker thread
 * field from BaseFragment and posts its reply to the main-thread handler, which fills the adapter
 * or handles an expired login. The adapter is handed the same handler; cases 1, 2, 3 and 10 each
 * carry a Clazz and either show its join status or open that class's messages, members or details.
 * onResume and a pull both reload through apiGetClazzListPost. The create and join buttons send a
 * guest to the login screen instead.
 */
package com.zalvivik.blackboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.activity.ClassDetailsActivity;
import com.zalvivik.blackboard.activity.CreateClassActivity;
import com.zalvivik.blackboard.activity.JoinClassActivity1;
import com.zalvivik.blackboard.activity.LoginActivity;
import com.zalvivik.blackboard.activity.LookMemberActivity;
import com.zalvivik.blackboard.activity.LookMessageActivity;
import com.zalvivik.blackboard.adapter.ClassListAdapter;
import com.zalvivik.blackboard.base.BaseFragment;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Clazz;
import io.swagger.client.model.ClazzList;

import java.util.List;

/**
 * 班级: the user's classes with pull-to-refresh, create and join buttons. A row opens the class
 * details, its two icons the class messages and members. A guest sees the empty state and no
 * request is made.
 */
public class ClassFragment extends BaseFragment {
    @BindView(R.id.btn_create_class)
    Button btnCreateClass;
    @BindView(R.id.btn_join_class)
    Button btnJoinClass;
    @BindView(R.id.frg_class_lv)
    ListView frgClassLv;
    @BindView(R.id.ptr_framelayout)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.fragment_title)
    TextView fragmentTitle;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;

    Unbinder unbinder;

    private View rootView;
    private Context mContext;
    private ClassListAdapter classAdapter;

    /**
     * Created on the main thread, so adapter and view updates happen here. what 0 is a list reply,
     * -1 is a failed request, and the other values carry a Clazz.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ClazzList classList = (ClazzList) msg.obj;
                    Bundle repoMsg = msg.getData();
                    // A null list means the request threw. The -1 message has already shown the
                    // no-network toast, so this message only stops the refresh further down.
                    if (classList != null) {
                        // code is copied from the reply's error object: 0 is success, -1 is an
                        // expired login, and any other value shows the server's message.
                        if (repoMsg.getInt("code") == 0) {
                            List<Clazz> resList = classList.getResult();
                            classAdapter.clearData();
                            classAdapter.addAllData(resList, handler);
                            // An empty result, for example a user in no class, shows the
                            // empty-state image over the list.
                            imgNodata.setVisibility(resList.size() > 0 ? View.GONE : View.VISIBLE);
                        } else if (repoMsg.getInt("code") == -1) {
                            // 登录失效: back to the guest state
                            spImp.setIs_login(false);
                            // Storing Constant.KeyValue as the token is what isLogin treats as
                            // logged out, so later loads stop before any request is sent.
                            spImp.setData(Constant.KeyValue);
                            showGuest();
                        } else {
                            ToastUtil.showToast(repoMsg.getString("errors"));
                        }
                    }
                    // These run for every what 0 reply, including one with a null list, so the
                    // pull spinner and the progress dialog end either way.
                    ptrFramelayout.refreshComplete();
                    customProDialog.dismiss();
                    break;
                case 1://未加入（申请中）
                    Clazz appliedClazz = (Clazz) msg.obj;
                    // The user has applied but is not yet a member, so only the join status text
                    // is shown and no screen opens.
                    ToastUtil.showToast(appliedClazz.getJoinStatusMsg());
                    break;
                case 2://班级消息
                    Clazz messagesClazz = (Clazz) msg.obj;
                    // The class id is stored through spImp as well as put in the bundle. bundle is
                    // the shared one from BaseFragment, so keys from earlier jumps stay in it.
                    spImp.setClassid(messagesClazz.getId());
                    bundle.putString("classid", messagesClazz.getId());
                    bundle.putString("className", messagesClazz.getClazzName());
                    bundle.putString("classauthid", messagesClazz.getAuthId());
                    JumpForResult(LookMessageActivity.class, 30, bundle);
                    break;
                case 3://班级成员
                    Clazz membersClazz = (Clazz) msg.obj;
                    spImp.setClassid(membersClazz.getId());
                    // This jump uses the keys authid and classname, spelled differently from the
                    // message jump above.
                    bundle.putString("classid", membersClazz.getId());
                    bundle.putString("authid", membersClazz.getAuthId());
                    bundle.putString("classname", membersClazz.getClazzName());
                    JumpForResult(LookMemberActivity.class, 30, bundle);
                    break;
                case 10://班级详情
                    Clazz detailsClazz = (Clazz) msg.obj;
                    spImp.setClassid(detailsClazz.getId());
                    // The details jump adds no keys of its own. It relies on the id just stored in
                    // spImp, and the bundle carries whatever earlier jumps left in it.
                    JumpForResult(ClassDetailsActivity.class, 30, bundle);
                    break;
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept and reused when the tab is shown again
        if (rootView == null) {
            mContext = getActivity().getApplicationContext();
            rootView = inflater.inflate(R.layout.fragment_class, null);
        }
        // A reused rootView may still be attached to its old container. A view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call because onDestroyView unbinds, while rootView itself is kept.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentTitle.setText("班级");
        // The adapter is created once and kept with the fragment, so its rows survive the view
        // being recreated.
        if (classAdapter == null) {
            classAdapter = new ClassListAdapter(getActivity());
        }
        frgClassLv.setAdapter(classAdapter);
        //下拉刷新
        ptrFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                apiGetClazzListPost();
            }
        });
    }

    private boolean isLogin() {
        // Both the login flag and a token other than Constant.KeyValue are needed to count as
        // logged in.
        return spImp.getIs_login() && !Constant.KeyValue.equals(spImp.getData());
    }

    private void showGuest() {
        // notifyDataSetChanged is called here because clearing alone is not followed by addAllData
        // on this path.
        classAdapter.clearData();
        classAdapter.notifyDataSetChanged();
        imgNodata.setVisibility(View.VISIBLE);
    }

    /**
     * 我的班级: no class number and no search text gives the classes the user belongs to or has
     * applied to.
     */
    private void apiGetClazzListPost() {
        // No request is made for a guest. refreshComplete is needed because no reply will arrive
        // to stop a pull that started this call.
        if (!isLogin()) {
            showGuest();
            ptrFramelayout.refreshComplete();
            return;
        }
        customProDialog.showProDialog("正在加载");
        // If a previous request is still running, no new thread starts, and the dialog just shown
        // is dismissed when that running request replies.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClazzList results = null;
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Arguments are the stored token, an empty class number and search text,
                        // start 0, and up to Constant.MaxNum rows.
                        results = api.apiGetClazzListPost(spImp.getData(), "", "", 0, Constant.MaxNum);
                        Log.e("classfragment", results.toString());
                        // The code and message go into the Bundle because msg.obj carries the list
                        // itself.
                        data.putString("errors", results.getError().getMsg());
                        data.putInt("code", results.getError().getCode());
                    } catch (Exception e) {
                        // On an exception results stays null, so two messages go out: -1 for the
                        // toast, then the what 0 below with a null list.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    @OnClick({R.id.btn_create_class, R.id.btn_join_class})
    public void onViewClicked(View view) {
        // A guest goes to the login screen with request code 3, and neither the create nor the
        // join screen opens.
        if (!isLogin()) {
            JumpForResult(LoginActivity.class, 3, bundle);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_create_class:
                JumpForResult(CreateClassActivity.class, 20, bundle);
                break;
            case R.id.btn_join_class:
                JumpForResult(JoinClassActivity1.class, 20, bundle);
                break;
        }
    }

    private void JumpForResult(Class<?> cls, int requestCode, Bundle bd) {
        // The Intent is built from the application context. startActivityForResult is called on
        // the fragment, so the result comes back to this fragment.
        Intent intent = new Intent(mContext, cls);
        if (bd != null) {
            intent.putExtras(bd);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this tab reloads the list
        apiGetClazzListPost();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. rootView and the adapter are kept for the next onCreateView.
        unbinder.unbind();
    }
}
