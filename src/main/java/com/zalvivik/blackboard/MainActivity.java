/*
 * Hosts the app's main screen: four tab labels switch which of four fragments is visible in one
 * container, and a chat-connection listener records why the chat link dropped in static flags that
 * other screens can read. initData builds the fragment and tab arrays in matching order, so index
 * i of one always pairs with index i of the other. showTab and onClick rely on that pairing. The
 * listener is registered in initData and removed in onDestroy. A background request refreshes the
 * help, about, share, agreement and privacy links kept in spImp.
 */
package com.zalvivik.blackboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.fragment.ClassFragment;
import com.zalvivik.blackboard.fragment.HomeFragment;
import com.zalvivik.blackboard.fragment.SiXinFragment;
import com.zalvivik.blackboard.fragment.WodeFragment;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.AboutResult;

/**
 * 主页面: four tabs (首页, 班级, 纸条, 我的) over one fragment container. It also keeps the chat
 * account state that other screens read.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 账号在其他设备登录 (chat disconnect 206).
     */
    public static boolean isConflict = false;
    /**
     * 账号被移除 (chat disconnect 207).
     */
    private static boolean isCurrentAccountRemoved = false;

    /**
     * Indexed in parallel with tabs. The same fragment instances live for the whole activity, so
     * their state survives tab switches.
     */
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The order here must match the tabs array below. Index 1 is the class tab that the
        // to_main extra selects.
        fragments = new Fragment[]{new HomeFragment(), new ClassFragment(), new SiXinFragment(), new WodeFragment()};
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_class),
                (TextView) findViewById(R.id.tab_sixin), (TextView) findViewById(R.id.tab_wode)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // to_main=1 comes after joining, leaving or dissolving a class: open the class tab
        showTab(getIntent().getIntExtra("to_main", 0) == 1 ? 1 : 0);
        // Registered once per activity. onDestroy removes this same listener instance, which is
        // why it is held in a field.
        EMClient.getInstance().addConnectionListener(connectionListener);
        apiAboutPost();
    }

    /**
     * 获取帮助、关于、分享、协议的链接, kept in spImp for the "mine" tab and registration.
     */
    private void apiAboutPost() {
        // The API call does blocking network I/O, so it runs on its own thread. Only spImp is
        // written from there; no views are touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AboutResult results = new DefaultApi().apiAboutPost(spImp.getData());
                    // On a nonzero error code, or on any exception, the previously stored links
                    // stay as they were.
                    if (results.getError().getCode() == 0) {
                        spImp.setHelpUrl(results.getHelpUrl());
                        spImp.setAboutUrl(results.getAboutUrl());
                        spImp.setShareUrl(results.getShareUrl());
                        spImp.setAgreementUrl(results.getAgreementUrl());
                        spImp.setPrivateUrl(results.getPrivateUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by reference against the tab array. A view that is not in the
        // array changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    /**
     * A tab's fragment is added the first time it is chosen and afterwards only shown or hidden,
     * so its views stay bound while a request of its is running.
     */
    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Example: starting with to_main=1 adds only fragment 1. Tapping tab 0 later adds fragment
        // 0 and hides fragment 1, and tapping tab 1 again just shows it. A fragment that is never
        // chosen is never added.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (fragments[i].isAdded()) {
                    ft.show(fragments[i]);
                } else {
                    ft.add(R.id.main_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction synchronously, so isAdded() already returns true on
        // the next showTab call.
        ft.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(resource.getColor(i == index ? R.color.colorPrimary : R.color.text_gray_color));
        }
    }

    //环信连接监听
    private EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            // Only USER_REMOVED and USER_LOGIN_ANOTHER_DEVICE are recorded. Any other disconnect
            // code leaves both flags unchanged.
            if (error == EMError.USER_REMOVED) {
                isCurrentAccountRemoved = true;
            } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                isConflict = true;
            }
        }
    };

    public static boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }

    @Override
    protected void onDestroy() {
        // The anonymous listener holds a reference to this activity, so leaving it registered
        // would keep the activity reachable from the client singleton.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }
}
