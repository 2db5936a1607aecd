/*
 * Lists message summaries from all of the user's classes, with paging. A pull sets reset to true
 * and loads from index 0. Reaching the last row sets reset to false and loads the next page,
 * starting at the current list size. The worker thread posts each reply to the handler, which
 * reads the reset field to choose between building the adapter, replacing the list or appending.
 * The adapter is given the handler, and cases 1 and 8 open a message or a clock-in. The send
 * button opens a style dialog whose choices lead to the publish screens.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.turing.pulltorefresh.PullToRefreshBase;
import com.turing.pulltorefresh.PullToRefreshListView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.activity.DakaDetailsActivity;
import com.zalvivik.blackboard.activity.FabuActivity;
import com.zalvivik.blackboard.activity.FabuDakaActivity;
import com.zalvivik.blackboard.activity.HomeDetailsActivity;
import com.zalvivik.blackboard.activity.LoginActivity;
import com.zalvivik.blackboard.adapter.ClassMsgListAdapter;
import com.zalvivik.blackboard.base.BaseFragment;
import com.zalvivik.blackboard.dialog.SelectFabuStyleDialog;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.MessageSummary;
import io.swagger.client.model.MessageSummaryList;

import java.util.List;

/**
 * 首页: the messages of all the user's classes, with pull-to-refresh and load-more paging, and the
 * send button that offers notice, homework or clock-in. A guest sees the empty state and no
 * request is made.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Not bound by ButterKnife; looked up by hand in onActivityCreated.
     */
    PullToRefreshListView prLv;
    @BindView(R.id.fragment_title)
    TextView fragmentTitle;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;
    @BindView(R.id.img_home_sendmsg)
    ImageView imgHomeSendmsg;

    Unbinder unbinder;

    private View rootView;
    private Context mContext;
    /**
     * Read by the worker thread. It is set just before the thread starts.
     */
    private Integer startIndex;
    /**
     * The same list object the adapter is built over. It stays null until the first successful
     * reply.
     */
    private List<MessageSummary> msgList;
    private ClassMsgListAdapter classMsgAdapter;
    /**
     * true replaces the list from index 0. false appends the next page.
     */
    private boolean reset;
    private SelectFabuStyleDialog fabuStyleDialog;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    MessageSummaryList sumres = (MessageSummaryList) msg.obj;
                    Bundle sumMsg = msg.getData();
                    // A null reply means the request threw. The -1 message has already shown the
                    // no-network toast.
                    if (sumres != null) {
                        if (sumMsg.getInt("code") == 0) {
                            List<MessageSummary> newList = sumres.getResult();
                            if (newList != null) {
                                // The adapter stays null until a non-empty page arrives. An empty
                                // first page leaves it null, so the next reply comes back to this
                                // branch.
                                if (classMsgAdapter == null) {
                                    msgList = newList;
                                    if (msgList.size() > 0) {
                                        prLv.setVisibility(View.VISIBLE);
                                        imgNodata.setVisibility(View.GONE);
                                        classMsgAdapter = new ClassMsgListAdapter(getActivity(), handler, msgList);
                                        prLv.setAdapter(classMsgAdapter);
                                    } else {
                                        prLv.setVisibility(View.GONE);
                                        imgNodata.setVisibility(View.VISIBLE);
                                    }
                                } else if (reset) {
                                    msgList.clear();
                                    msgList.addAll(newList);
                                    classMsgAdapter = new ClassMsgListAdapter(getActivity(), handler, msgList);
                                    prLv.setAdapter(classMsgAdapter);
                                } else {
                                    // Load-more appends to the list. For example, 20 rows shown
                                    // plus a returned page of 10 gives 30, while an empty page
                                    // only shows the no-more-data toast.
                                    msgList.addAll(newList);
                                    classMsgAdapter.save(newList);
                                    if (newList.size() <= 0) {
                                        ToastUtil.showToast(getResources().getString(R.string.nomoredata));
                                    }
                                }
                            }
                        } else if (sumMsg.getInt("code") == -1) {
                            // 登录失效: back to the guest state
                            spImp.setIs_login(false);
                            // Storing Constant.KeyValue makes isLogin return false, so later loads
                            // stop before any request is sent.
                            spImp.setData(Constant.KeyValue);
                            showGuest();
                        } else {
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    // These run for every what 0 reply, so the pull spinner and the progress
                    // dialog end even after a failure.
                    prLv.onRefreshComplete();
                    customProDialog.dismiss();
                    break;
                case 1:
                    MessageSummary model = (MessageSummary) msg.obj;
                    // These keys go into the shared bundle, so they remain in it for later jumps
                    // from this fragment.
                    bundle.putString("messageid", model.getId());
                    bundle.putString("shareTitle", model.getTitle());
                    bundle.putString("shareContent", model.getContent());
                    bundle.putString("shareimg", model.getClazzImg());
                    JumpForResult(HomeDetailsActivity.class, 40, bundle);
                    break;
                //打卡页面
                case 8:
                    MessageSummary clockSummary = (MessageSummary) msg.obj;
                    // Clock-in summaries open their own details screen with only clockId added.
                    bundle.putString("clockId", clockSummary.getId());
                    JumpForResult(DakaDetailsActivity.class, 40, bundle);
                    break;
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate sets resource, so this lookup must come after it.
        fabuStyleDialog = new SelectFabuStyleDialog(getActivity(), resource.getIdentifier("MyDialog", "style", getActivity().getPackageName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept and reused when the tab is shown again
        if (rootView == null) {
            mContext = getActivity().getApplicationContext();
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }
        // A reused rootView may still be attached to its old container, and a view can have only
        // one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentTitle.setText("首页");
        // prLv is assigned here, which runs before onResume's first load; that load uses it in
        // showGuest and in onRefreshComplete.
        prLv = (PullToRefreshListView) rootView.findViewById(R.id.value_listview);
        //下拉刷新
        prLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The handler reads this field, not the method parameter, to choose between
                // replacing and appending, so the field is set before the call.
                reset = true;
                apiGetMessageSummaryListPost(reset);
            }
        });
        //上拉加载
        prLv.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                reset = false;
                // Skipped while the progress dialog is showing, meaning a load is running, and
                // before any reply has set msgList, since the next page starts at msgList.size().
                if (!customProDialog.isShowing() && msgList != null) {
                    apiGetMessageSummaryListPost(reset);
                }
            }
        });
    }

    private boolean isLogin() {
        return spImp.getIs_login() && !Constant.KeyValue.equals(spImp.getData());
    }

    private void showGuest() {
        // Only the visibility changes for a guest; the list contents stay as they were.
        prLv.setVisibility(View.GONE);
        imgNodata.setVisibility(View.VISIBLE);
    }

    /**
     * 所有班级的消息 (class id ""), a page of Constant.pageNum from startIndex.
     */
    private void apiGetMessageSummaryListPost(boolean reset) {
        if (!isLogin()) {
            showGuest();
            // No reply will arrive for a guest, so a pull that started this call is stopped here.
            prLv.onRefreshComplete();
            return;
        }
        customProDialog.showProDialog("正在加载");
        // A reset never reads msgList, so the first load works while msgList is still null. For
        // example, with 20 rows shown a load-more asks from index 20.
        startIndex = reset ? 0 : msgList.size();
        // If a request is still running, no new thread starts, and that running request's reply
        // dismisses the dialog just shown.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    MessageSummaryList results = null;
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // An empty class id asks for all classes. The page starts at startIndex
                        // and holds up to Constant.pageNum items.
                        results = api.apiGetMessageSummaryListPost(spImp.getData(), "", startIndex, Constant.pageNum);
                        Log.e("homefragment", results.toString());
                        data.putString("errors", results.getError().getMsg());
                        data.putInt("code", results.getError().getCode());
                    } catch (Exception e) {
                        // On an exception results stays null, so both a -1 and a what 0 message
                        // with a null list are posted.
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

    @OnClick(R.id.img_home_sendmsg)
    public void onViewClicked() {
        // A guest goes to the login screen with request code 3, and the style dialog does not
        // open.
        if (!isLogin()) {
            JumpForResult(LoginActivity.class, 3, bundle);
            return;
        }
        // No class is given: the publish screens let the user choose one (from "home")
        fabuStyleDialog.showDialog();
        // Texts and listeners are set again on every open, and each listener replaces the previous
        // one, so only one set is active.
        fabuStyleDialog.getTongzhiBtn().setText("通知");
        fabuStyleDialog.getTongzhiBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabu(FabuActivity.class, "note");
            }
        });
        fabuStyleDialog.getZuoyeBtn().setText("作业");
        fabuStyleDialog.getZuoyeBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabu(FabuActivity.class, "work");
            }
        });
        // The clock-in button keeps the text from its own layout; only its listener is set here.
        fabuStyleDialog.getDakaBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabu(FabuDakaActivity.class, "clock");
            }
        });
        fabuStyleDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabuStyleDialog.cancel();
            }
        });
    }

    private void fabu(Class<?> cls, String mobanType) {
        // All three styles use request code 12, and the keys stay in the shared bundle for later
        // jumps.
        bundle.putString("mobanType", mobanType);
        bundle.putString("from", "home");
        bundle.putString("from_daka", "zidingyi");
        JumpForResult(cls, 12, bundle);
        // The style dialog closes after the publish screen has been started.
        fabuStyleDialog.dismiss();
    }

    private void JumpForResult(Class<?> cls, int requestCode, Bundle bd) {
        // The Intent is built from the application context, and the result returns to this
        // fragment because the fragment starts the activity.
        Intent intent = new Intent(mContext, cls);
        if (bd != null) {
            intent.putExtras(bd);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this tab reloads from the first page
        reset = true;
        // The field is set as well as the argument because the handler reads the field to choose
        // between replacing and appending.
        apiGetMessageSummaryListPost(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. rootView, msgList and the adapter are kept for the next view.
        unbinder.unbind();
    }
}
