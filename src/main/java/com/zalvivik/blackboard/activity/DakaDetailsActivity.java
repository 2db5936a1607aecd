/*
 * Shows the detail screen for the task whose id arrives in the "clockId" intent extra. A worker
 * thread calls DefaultApi.apiGetClockTaskDetailPost with spImp.getData() and that id, then posts
 * the reply to the main-thread handler. The handler fills the header, the text, the image grid and
 * the day grid, or sends error codes to the login screen or an error dialog. The join button, a
 * tapped image and a picked day (message 10) each open another screen, using values from the
 * latest reply. Pull-to-refresh is set up in onStart for logged-in users and reruns the same load.
 */
package com.zalvivik.blackboard.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gui.ninegrideview.LGNineGrideView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.TaskClockDaysListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.photoview.ViewPagerActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ClockTask;
import io.swagger.client.model.ClockTaskDay;
import io.swagger.client.model.ClockTaskResult;
import io.swagger.client.model.ImgResult;

import java.util.ArrayList;
import java.util.List;

public class DakaDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.dakainfo_authorcimg)
    CircleImageView dakainfoAuthorcimg;
    @BindView(R.id.dakainfo_tv_authorname)
    TextView dakainfoTvAuthorname;
    @BindView(R.id.dakainfo_tv_starttime)
    TextView dakainfoTvStarttime;
    @BindView(R.id.dakainfo_tv_title)
    TextView dakainfoTvTitle;
    @BindView(R.id.dakainfo_tv_content)
    TextView dakainfoTvContent;
    @BindView(R.id.dakainfo_gv_imgs)
    GridView dakainfoGvImgs;
    @BindView(R.id.dakainfo_tv_endtime)
    TextView dakainfoTvEndtime;
    @BindView(R.id.dakainfo_gv_date)
    GridView dakainfoGvDate;
    /**
     * Task id from the launching intent. It is kept so pull-to-refresh can reload the same task.
     */
    private String clockId;
    /**
     * Points to this activity, so anonymous listeners and the handler can pass it as the Context
     * or as the source of a jump.
     */
    private DakaDetailsActivity con;
    /**
     * Set from each successful reply. The join button's listener reads it at click time, so a
     * click always sends the value from the most recent load.
     */
    private String dayCurrentId;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout ptrFramelayout;
    /**
     * Header values from the last successful load. They are forwarded when a day is opened through
     * message 10, and they stay null until a load succeeds.
     */
    private String classimg;
    private String authorname;
    private String title;
    @BindView(R.id.dakainfo_canyu)
    Button dakainfoCanyu;
    @BindView(R.id.dakainfo_nine_gride)
    LGNineGrideView dakainfoNineGride;


    @Override
    public int getLayoutId() {
        return R.layout.activity_daka_info;
    }

    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("打卡详情");
        tvRight.setText("");
        Intent intent = getIntent();
        clockId = intent.getStringExtra("clockId");
        //定义TextView可以上下滚动
        dakainfoTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This is the first load. After it, only pull-to-refresh calls the request again.
        apiGetClockTaskDetailPost(clockId);
    }


    /**
     * Shows the progress dialog, then starts a worker thread unless the previous one is still
     * alive. In that case no second request is sent, and the running request's reply closes the
     * dialog.
     */
    private void apiGetClockTaskDetailPost(final String messageid) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClockTaskResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();

                    // Any exception here, whether from the call or from reading the error block,
                    // posts only what = -1, so the no-network toast shows.
                    try {
                        // A blocking network call, so it runs on the worker thread. Only the
                        // handler touches views.
                        results = api.apiGetClockTaskDetailPost(spImp.getData(), messageid);
                        Log.e("打卡de详情--", results.toString());
                        // The error block's message and code travel in the message's Bundle. The
                        // whole reply travels in msg.obj.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }

                    // Sent only after a reply was read; case 0 and case -1 both dismiss the
                    // progress dialog.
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

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs where
     * views may be changed. Values of what: -1 is a failed request, 0 is a reply, 10 is a picked
     * day.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A result that comes back after the screen was closed is dropped: Glide throws for a
            // destroyed activity.
            if (isDestroyed()) return;
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:
                    ClockTaskResult msgres = (ClockTaskResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (msgres != null) {
                        // Code 0 fills the screen. Code -1 goes to the login screen, and any other
                        // code shows the error dialog.
                        if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                            ClockTask clockTask = msgres.getMessageInfo();
                            dayCurrentId = msgres.getDayCurrent();
                            // With no current day id there is nothing to join today, so the button
                            // turns grey and an earlier load's click listener is cleared.
                            if (dayCurrentId == null || dayCurrentId.equals("")) {
                                dakainfoCanyu.setBackgroundColor(getResources().getColor(R.color.text_gray_color));
                                dakainfoCanyu.setOnClickListener(null);
                            } else {
                                dakainfoCanyu.setBackgroundColor(getResources().getColor(R.color.green));
                                dakainfoCanyu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Put into the bundle at click time, so a refresh between
                                        // the load and the click sends the newer day id. Request
                                        // code 40.
                                        bundle.putString("dayCurrentId", dayCurrentId);
                                        PublicStatics.JumpForResult(con, CanyuDakaActivity.class, 40, bundle);
                                    }
                                });

                            }


                            classimg = clockTask.getClazzImg();
                            authorname = clockTask.getAuthorName();
                            title = clockTask.getTitle();
                            // The placeholder and the error image are the same default head image,
                            // so a missing or failing image URL still shows a picture.
                            RequestOptions ro = new RequestOptions().placeholder(R.mipmap.headimg).error(R.mipmap.headimg);
                            Glide.with(con).load(classimg).apply(ro).into(dakainfoAuthorcimg);
                            dakainfoTvAuthorname.setText(authorname);
                            dakainfoTvStarttime.setText(clockTask.getTime());
                            dakainfoTvTitle.setText(title);
                            dakainfoTvContent.setText(clockTask.getContent());
                            dakainfoTvEndtime.setText("结束时间：" + clockTask.getEndTime());
                            //九宫格
                            List<ImgResult> imgList = msgres.getMessageInfo().getImgs();
                            // Both lists are filled in the same order, so a tapped thumbnail's
                            // position also indexes its full-size URL. With three images, tapping
                            // the second passes position 1 together with lists_img, whose element
                            // 1 is that thumbnail's full image.
                            final ArrayList<String> lists_imgthumb = new ArrayList<>();
                            final ArrayList<String> lists_img = new ArrayList<>();
                            if (imgList != null && imgList.size() > 0) {
                                for (int j = 0; j < imgList.size(); j++) {
                                    lists_img.add(imgList.get(j).getImg());
                                    lists_imgthumb.add(imgList.get(j).getImgThumb());
                                }
                                // The grid shows thumbnails. The full-size URLs are kept for the
                                // viewer that opens on a tap.
                                dakainfoNineGride.setUrls(lists_imgthumb);
                                dakainfoNineGride.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                                    @Override
                                    public void onClickItem(int position, View view) {
                                        Intent intent = new Intent(con, ViewPagerActivity.class);
                                        intent.putExtra("position", position);
                                        intent.putStringArrayListExtra("imageUrls", lists_img);
                                        con.startActivity(intent);
                                    }
                                });
                            }
                            //==========刷新记录===================
                            List<ClockTaskDay> clockTaskDayList = msgres.getDays();
                            if (clockTaskDayList != null) {
                                // The adapter is given this handler. Case 10 below expects a
                                // ClockTaskDay in msg.obj.
                                dakainfoGvDate.setAdapter(new TaskClockDaysListAdapter(con, handler, clockTaskDayList));
                            }
                        } else if (msgres != null) {
                            // Code -1 opens the login screen with request code 5, clears the login
                            // flag and resets the stored data to Constant.KeyValue.
                            if (errorMsg.getInt("code") == -1) {
                                PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                // The listeners are attached again on every error reply. The
                                // confirm text only closes the dialog.
                                errorDialog.show();
                                errorDialog.getSure_textview().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        errorDialog.dismiss();
                                    }
                                });
                                errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                        // The first back press (not a key repeat) closes the
                                        // dialog and also finishes this screen. Returning false
                                        // lets the dialog go on handling the key.
                                        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                                            errorDialog.dismiss();
                                            finish();
                                        }
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                    // Runs for every reply message, including a null result, so the dialog does
                    // not stay up after case 0.
                    customProDialog.dismiss();
                    break;
                case 10:
                    // msg.obj must be a ClockTaskDay. The image, author and title come from the
                    // last successful load. Opens the day screen with request code 10.
                    bundle.putString("clockTaskDayId", ((ClockTaskDay) msg.obj).getId());
                    bundle.putString("classimg", classimg);
                    bundle.putString("authorname", authorname);
                    bundle.putString("title", title);
                    PublicStatics.JumpForResult(DakaDetailsActivity.this, DakaDaysInfoActivity.class, 10, bundle);
                    break;
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The right-hand title text is blanked in initData, and this case does nothing.
            case R.id.tv_right:
                break;
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is installed only for a logged-in user. It runs on every start and each
        // time replaces the handler with an equal one.
        if (spImp.getIs_login()) {
            setRefreshHandler();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setRefreshHandler() {
        ptrFramelayout.setLastUpdateTimeRelateObject(this);//刷新时间显示当前类
        ptrFramelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Waits 1000 ms before starting the load. refreshComplete runs right after the
                // worker is started, so the pull header closes before the reply arrives, and the
                // progress dialog covers the wait.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiGetClockTaskDetailPost(clockId);
                        frame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content is scrolled to its top, using the library's
                // default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
}
