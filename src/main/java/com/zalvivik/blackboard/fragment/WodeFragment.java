/*
 * Shows the "my" tab: a header with avatar, nickname and phone, plus rows for system messages,
 * help, feedback, update check, about and sharing. When the stored login flag is set, user info is
 * fetched on a worker thread in onViewCreated and again in onResume; otherwise guest text is
 * shown. Worker threads report to one Handler by message code (1 user info, 2 red-dot check, 3
 * manual update check, -1 any thrown exception), and only the handler writes to the bound views.
 * Views are bound in onCreateView and unbound in onDestroyView, while the inflated root is cached
 * for the fragment's life.
 */
package com.zalvivik.blackboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.activity.FeedbackActivity;
import com.zalvivik.blackboard.activity.LoginActivity;
import com.zalvivik.blackboard.activity.PersonActivity;
import com.zalvivik.blackboard.activity.SystemMsgActivity;
import com.zalvivik.blackboard.activity.WebViewActivity;
import com.zalvivik.blackboard.base.BaseFragment;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.Loger;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.util.UpdateApkTools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.StrKVPair;
import io.swagger.client.model.User;
import io.swagger.client.model.UserResult;

/**
 * 描述：我的fragment
 **/
public class WodeFragment extends BaseFragment {
    @BindView(R.id.fragment_title)
    TextView fragmentTitle;
    @BindView(R.id.wode_tv_nickname)
    TextView wodeTvNickname;
    @BindView(R.id.wode_tv_phonenum)
    TextView wodeTvPhonenum;
    @BindView(R.id.wode_cirimg_tx)
    SimpleDraweeView wodeCirimgTx;
    @BindView(R.id.wode_rl_xtxx)
    RelativeLayout wodeRlXtxx;
    @BindView(R.id.wode_rl_bzzx)
    RelativeLayout wodeRlBzzx;
    @BindView(R.id.wode_rl_yjfk)
    RelativeLayout wodeRlYjfk;
    @BindView(R.id.wode_rl_rjgx)
    RelativeLayout wodeRlRjgx;
    @BindView(R.id.wode_rl_gywm)
    RelativeLayout wodeRlGywm;
    @BindView(R.id.wode_rl_fxapp)
    RelativeLayout wodeRlFxapp;
    @BindView(R.id.ll_wode_user)
    LinearLayout llWodeUser;
    @BindView(R.id.tvupdate_icon)
    TextView updateIcon;
    /**
     * Replaced on every bind in onCreateView and released in onDestroyView, so the cached root's
     * views are bound again each time the view is recreated.
     */
    Unbinder unbinder;
    private Context mContext;
    private String TAG = "WodeFragment";
    private View rootView;
    /**
     * Key and value of the latest version reply; the update dialog's confirm listener reads
     * strValue when clicked, so it opens the URL from the most recent reply.
     */
    private String strKey;
    private String strValue;
    /**
     * Installed version string; the handler parses it in cases 2 and 3, so it must be set before
     * any version reply arrives.
     */
    private String versionCode;
    private int oldVersionCode;
    private int newVersionCode;
    /**
     * Worker for the version check, kept so a new check can see whether the previous one is still
     * alive.
     */
    private Thread versionNet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflation happens once per fragment instance; later view recreations reuse this root,
        // and mContext is the application context rather than the activity.
        if (rootView == null) {
            mContext = getActivity().getApplicationContext();
            // Inflated without a parent; the fragment manager attaches the returned view to the
            // container.
            rootView = inflater.inflate(R.layout.fragment_wode, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding is redone on each call because onDestroyView unbinds the same root.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentTitle.setText("我的");
        mContext = getActivity().getApplicationContext();
        // Also appended to the about page URL as the v query parameter.
        versionCode = UpdateApkTools.getVersion(mContext);
        Log.e(TAG + "getVersion--", versionCode);

        // onResume runs the same branch right after, so on first display the second user-info
        // request is skipped while the first thread is still alive.
        if (spImp.getIs_login()) {
            apiUserInfoPost();
        } else {
            wodeCirimgTx.setImageURI("");
            wodeTvNickname.setText("游客您好！");
            wodeTvPhonenum.setText("点击登录");
        }
        // This version check runs right after apiUserInfoPost, on a thread of its own.
        apiAppVersionCheckPost("reddot");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_wode_user, R.id.wode_rl_xtxx, R.id.wode_rl_bzzx, R.id.wode_rl_yjfk, R.id.wode_rl_rjgx, R.id
            .wode_rl_gywm, R.id.wode_rl_fxapp})
    public void onViewClicked(View view) {
        // Personal and system message rows open the login screen when the login flag is false; the
        // other rows work for guests too.
        switch (view.getId()) {
            case R.id.ll_wode_user:
                if (spImp.getIs_login()) {
                    // Every jump uses request code 3; on return, onResume refreshes the header
                    // from the login flag.
                    JumpForResult(PersonActivity.class, 3, bundle);
                } else {
                    JumpForResult(LoginActivity.class, 3, bundle);
                }
                break;
            case R.id.wode_rl_xtxx:
                if (spImp.getIs_login()) {
                    JumpForResult(SystemMsgActivity.class, 3, bundle);
                } else {
                    JumpForResult(LoginActivity.class, 3, bundle);
                }
                break;
            case R.id.wode_rl_bzzx:
                // WebViewActivity receives its title and page address through the webtitle and
                // weburl keys.
                bundle.putString("webtitle", "帮助中心");
                bundle.putString("weburl", spImp.getHelpUrl());
                JumpForResult(WebViewActivity.class, 3, bundle);
                break;
            case R.id.wode_rl_yjfk:
                bundle.putString("title", "反馈中心");
                // The feedback screen is opened with type "fankui" and an empty canshu value.
                bundle.putString("type", "fankui");
                bundle.putString("canshu", "");
                JumpForResult(FeedbackActivity.class, 3, bundle);
                break;
            case R.id.wode_rl_rjgx:
                // Same check as the red-dot one, but the reply comes back as code 3, which may
                // open the update dialog.
                apiAppVersionCheckPost("dianji");
                break;
            case R.id.wode_rl_gywm:
                bundle.putString("webtitle", "关于我们");
                Log.e("当前版本关于url--", spImp.getAboutUrl() + "?v=" + versionCode);
                // For example, versionCode "1.2.3" gives the about URL followed by "?v=1.2.3".
                bundle.putString("weburl", spImp.getAboutUrl() + "?v=" + versionCode);
                JumpForResult(WebViewActivity.class, 3, bundle);
                break;
            case R.id.wode_rl_fxapp://分享
                // Shares a web link with title, logo thumbnail and description, offering QQ,
                // WeChat and WeChat Moments; results go to the shared PublicStatics.shareListener.
                UMWeb web = new UMWeb(spImp.getShareUrl());
                web.setTitle("小黑板APP");//标题
                web.setThumb(new UMImage(mContext, R.mipmap.logo));  //缩略图
                web.setDescription("家校高效沟通，智慧管理，重要通知，不再遗漏");//描述
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(PublicStatics.shareListener).open();
                break;
        }
    }

    // ------------------------------------------------网络------------------------------------------------//
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built with no Looper argument on the thread that creates the
            // fragment, so replies from the worker threads are handled there and may touch the
            // views while they exist.
            if (getView() == null) return;
            switch (msg.what) {
                case 1://获取用户信息
                    UserResult personres = (UserResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (personres != null) {
                        // With error code 0 the header is filled from the returned user; code -1
                        // clears the login flag and resets the stored data to Constant.KeyValue,
                        // so later refreshes show guest text; any other code changes nothing.
                        if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == "") {
                            User user = personres.getResult();
                            wodeTvNickname.setText(user.getNickname());
                            wodeTvPhonenum.setText(user.getPhone());
                            wodeCirimgTx.setImageURI(user.getHeadImgThumb());
                        } else {
                            if (errorMsg.getInt("code") == -1) {
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            }
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case -1:
                    // Only shows the no-network toast; the progress dialog is closed by the
                    // dismiss after the switch.
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
                case 2://判断有没有小红点
                    StrKVPair strKVPair = (StrKVPair) msg.obj;
                    if (strKVPair != null) {
                        strKey = strKVPair.getStrKey();
                        strValue = strKVPair.getStrValue();
                        Loger.e("strKey", strKey);
                        Loger.e("strValue", strValue);
                        // Dots are removed and the digits read as one integer: strKey "1.2.4"
                        // gives 124 and versionCode "1.2.3" gives 123, so 124 - 123 = 1 shows the
                        // red dot; an equal or smaller value hides it.
                        newVersionCode = Integer.parseInt(strKey.replace(".", ""));
                        oldVersionCode = Integer.parseInt(versionCode.replace(".", ""));
                        if (newVersionCode - oldVersionCode > 0) {
                            updateIcon.setVisibility(View.VISIBLE);
                        } else {
                            updateIcon.setVisibility(View.GONE);
                        }
                    }

                    break;
                case 3://点击软件更新
                    StrKVPair updateKVPair = (StrKVPair) msg.obj;
                    if (updateKVPair != null) {
                        strKey = updateKVPair.getStrKey();
                        strValue = updateKVPair.getStrValue();
                        Loger.e("strKey", strKey);
                        Loger.e("strValue", strValue);
                        newVersionCode = Integer.parseInt(strKey.replace(".", ""));
                        oldVersionCode = Integer.parseInt(versionCode.replace(".", ""));
                        if (newVersionCode - oldVersionCode > 0) {
                            updateIcon.setVisibility(View.VISIBLE);
                            // Listeners are set again on each reply; confirming opens strValue
                            // through ACTION_VIEW, which hands the URL to a browser.
                            yesOrNoDialog.showDialog("版本更新", "发现新版本" + strKey + "是否更新");
                            yesOrNoDialog.getSure_textview().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    yesOrNoDialog.dismiss();
                                    /**通过Intent跳转到浏览器**/
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strValue)));
                                }
                            });
                            yesOrNoDialog.getCancel_textview().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    yesOrNoDialog.dismiss();
                                }
                            });
                        } else {
                            // A manual check with no newer version hides the dot and tells the
                            // user the app is current.
                            updateIcon.setVisibility(View.GONE);
                            ToastUtil.showToast("当前已经是最新版本");
                        }
                    }

                    break;
                default:
                    break;
            }
            // Runs for every message code, so the progress dialog opened by either request is
            // closed whatever the outcome.
            customProDialog.dismiss();
        }
    };

    /**
     * type是dianji 或者 reddot
     **/
    private void apiAppVersionCheckPost(final String type) {
        customProDialog.showProDialog("正在加载");
        // The version check has its own thread. A new check starts only when no earlier one is
        // still running; otherwise the call starts nothing and its reply never comes.
        if (versionNet == null || !versionNet.isAlive()) {
            versionNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    StrKVPair results = null;
                    handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // When this throws, -1 is posted for the toast and the reply message below
                        // is still sent with a null result, which the handler passes over apart
                        // from closing the dialog.
                        results = api.apiAppVersionCheckPost(1);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    Message msg = handler.obtainMessage();
                    // "reddot" maps to code 2 and "dianji" to code 3; any other type leaves what
                    // at 0, which the handler ignores.
                    if (type.equals("reddot")) {
                        msg.what = 2;
                    } else if (type.equals("dianji")) {
                        msg.what = 3;
                    }
                    msg.obj = results;
                    // Nothing is put in this bundle; the handler reads only msg.obj for version
                    // replies.
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            versionNet.start();
        }
    }

    private void apiUserInfoPost() {
        customProDialog.show();
        // The same alive check as the version worker, using the myNet thread, so overlapping
        // refreshes from onViewCreated and onResume start at most one request.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    UserResult results = null;
                    handler.obtainMessage();
                    Bundle data = new Bundle();
                    String errors = null;
                    Integer code;
                    DefaultApi api = new DefaultApi();
                    try {
                        // The request is sent with the value stored by spImp.getData().
                        results = api.apiMyAccountInfoPost(spImp.getData());
                        Log.e("personactivirty--result", results.toString());
                        //获取error信息
                        errors = results.getError().getMsg();
                        // Both error fields are read from the reply, so a reply without an error
                        // object ends in the catch, which sends only -1.
                        code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        // Returning here makes -1 the only message for a failed request, so case 1
                        // never sees a null result from this path.
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    // Code 1 carries the whole UserResult as obj and the error message and code in
                    // the data bundle that the handler reads.
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    //跳转并获取返回值
    private void JumpForResult(Class<?> cls, int requestCode, Bundle bd) {
        // Built from the application context; extras are copied only when a bundle is given.
        Intent intent = new Intent(mContext, cls);
        if (bd != null)
            intent.putExtras(bd);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onresume", spImp.getIs_login().toString() + spImp.getheadImgThumb());
        // Repeated on every resume so the header reflects a login or logout done in a screen
        // opened from here.
        if (spImp.getIs_login()) {
            apiUserInfoPost();
        } else {
            wodeCirimgTx.setImageURI("");
            wodeTvNickname.setText("游客您好！");
            wodeTvPhonenum.setText("点击登录");
        }
    }

}
