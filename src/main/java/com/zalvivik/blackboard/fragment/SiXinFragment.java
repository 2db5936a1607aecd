/*
 * Shows a paged list of notes fetched through the swagger DefaultApi; pulling down reloads from
 * the start, and reaching the last item appends the next page. Each load shows a progress dialog,
 * makes the API call on a background thread held in myNet and reports back through handler.
 * Handler message 0 builds or updates the NoteListAdapter, then ends the refresh and dismisses the
 * dialog. The reset field tells the handler whether a response replaces or extends noteList, so it
 * must be set before a load starts. The root view is inflated once and reused, with ButterKnife
 * bound in onCreateView and unbound in onDestroyView.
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
import butterknife.Unbinder;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.activity.SixinDetailsActivity;
import com.zalvivik.blackboard.adapter.NoteListAdapter;
import com.zalvivik.blackboard.base.BaseFragment;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.ToastUtil;
import com.turing.pulltorefresh.PullToRefreshBase;
import com.turing.pulltorefresh.PullToRefreshListView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Note;
import io.swagger.client.model.NoteSummaryList;

import java.util.List;

public class SiXinFragment extends BaseFragment {
    /**
     * prLv has no binding annotation, so it is assigned with findViewById in onActivityCreated and
     * is not cleared by unbind.
     */
    PullToRefreshListView prLv;
    @BindView(R.id.fragment_title)
    TextView fragmentTitle;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;

    Unbinder unbinder;

    private View rootView;
    /**
     * Written on the calling thread and read by the request thread when that thread runs.
     */
    private Integer startIndex;
    private List<Note> noteList;
    private NoteListAdapter noteAdapter;
    private boolean reset;
    private Context mContext;

    /**
     * This Handler is built without a looper argument, so its messages run on the thread that
     * constructs the fragment; the same handler is also passed to NoteListAdapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 跳转
                    // A what 1 message carries the Note to open; its id goes into bundle, and the
                    // details activity starts with request code 30.
                    Note model = (Note) msg.obj;
                    bundle.putString("noteid", model.getId());
                    JumpForResult(SixinDetailsActivity.class, 30, bundle);
                    break;
                case 0:
                    NoteSummaryList sumres = (NoteSummaryList) msg.obj;
                    Bundle sumMsg = msg.getData();

                    if (sumres != null) {
                        if (sumMsg.getInt("code") == 0 || "" + sumMsg.getInt("code") == null) {
                            List<Note> newList = sumres.getResult();
                            if (newList != null) {
                                // The first non-empty page creates the adapter. An empty first
                                // page only shows imgNodata and leaves noteAdapter null, so the
                                // next response takes this branch again.
                                if (noteAdapter == null) {
                                    noteList = newList;
                                    if (noteList.size() > 0) {
                                        prLv.setVisibility(View.VISIBLE);
                                        imgNodata.setVisibility(View.GONE);
                                        noteAdapter = new NoteListAdapter(getActivity(), handler, noteList);
                                        prLv.setAdapter(noteAdapter);
                                        noteAdapter.notifyDataSetChanged();
                                    } else {
                                        prLv.setVisibility(View.GONE);
                                        imgNodata.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (reset) {
                                        // noteList is cleared and refilled in place, so it remains
                                        // the list that later pages are appended to.
                                        noteList.clear();
                                        noteList.addAll(newList);
                                        // The list is rebuilt after a one-second delay.
                                        prLv.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                noteAdapter = new NoteListAdapter(mContext, handler, noteList);
                                                prLv.setAdapter(noteAdapter);
                                                noteAdapter.notifyDataSetChanged();
                                                prLv.onRefreshComplete();
                                            }
                                        }, 1000);
                                    } else {
                                        // For load-more, the page is appended to noteList, whose
                                        // size becomes the next startIndex, and is handed to the
                                        // adapter's save. An empty page adds nothing and shows the
                                        // no-more-data toast.
                                        noteList.addAll(newList);
                                        noteAdapter.save(newList);
                                        if (newList.size() <= 0) {
                                            ToastUtil.showToast(getResources().getString(R.string.nomoredata));
                                        }
                                    }
                                }
                            }
                        } else {
                            // Code -1 sets the stored login flag to false and stores
                            // Constant.KeyValue through spImp; any other nonzero code shows the
                            // server's error message.
                            if (sumMsg.getInt("code") == -1) {
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                ToastUtil.showToast(sumMsg.getString("errors"));
                            }
                        }
                    }
                    // Both end for every message 0, including ones with null results.
                    prLv.onRefreshComplete();
                    customProDialog.dismiss();
                    break;
                // The request thread sends this when the API call throws. That thread still sends
                // a what 0 message afterwards with null results, which ends the refresh and closes
                // the dialog.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the inflated view lets a recreated view keep its list instead of inflating anew.
        if (rootView == null) {
            mContext = getActivity().getApplicationContext();
            rootView = inflater.inflate(R.layout.fragment_sixin, null);
        }

        // The cached view may still be attached to the previous container. Android rejects adding
        // a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every creation because onDestroyView unbinds and nulls fragmentTitle and
        // imgNodata.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        fragmentTitle.setText("纸条");
        prLv = (PullToRefreshListView) rootView.findViewById(R.id.value_listview);
        //下拉刷新
        prLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The field is set as well as passed, because the handler reads the field to
                // choose between replacing and appending.
                reset = true;
                apiGetNoteSummaryListPost(reset);
            }
        });
        //上拉加载
        prLv.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The showing dialog serves as a busy flag, so load-more does nothing while a
                // request is in flight, and reset stays as that request set it.
                if (!customProDialog.isShowing()) {
                    reset = false;
                    apiGetNoteSummaryListPost(reset);
                }
            }
        });

        // This first load does not set the field, because noteAdapter is still null and the
        // handler takes the first-load branch regardless.
        apiGetNoteSummaryListPost(true);
    }

    private void apiGetNoteSummaryListPost(boolean reset) {
        customProDialog.showProDialog("正在加载");

        // A reload starts at 0, and load-more starts after the notes already held; with 20 notes
        // loaded, the next request starts at index 20.
        startIndex = reset ? 0 : noteList.size();

        // If an earlier request thread is still running, no new one starts. The dialog shown above
        // is then dismissed by that earlier request's message 0.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    NoteSummaryList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();

                    try {
                        results = api.apiGetNoteSummaryListPost(spImp.getData(), "", startIndex, Constant.pageNum);
                        Log.e("sixinfragment", results.toString());
                        // The error message and code are copied into the Bundle, and the handler
                        // treats code 0 as success.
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
                    // A fresh message carries the result; results stays null if the call threw.
                    msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void JumpForResult(Class clazz, int requestCode, Bundle bundle) {
        // The intent uses the application context saved in mContext, and extras are added only
        // when a bundle is given.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from index 0, including a return from the details activity.
        reset = true;
        apiGetNoteSummaryListPost(true);
    }
}
