/*
 * Shows a template's title and content and, for clock templates, its check-in frequency and cycle.
 * It lets the user change those two values and then forwards everything to a publishing screen.
 * initData copies the intent extras into string fields. The frequency row opens DakaPinciActivity
 * with request code 15, and onActivityResult rewrites clockFreq and clockFreqName from its reply.
 * The cycle row opens a day-count picker that rewrites clockCyc and clockCycName. The use button
 * packs the current field values, including any edits, into the inherited bundle, so an edit is
 * carried only if it happens before that tap.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.dialog.dialogpicker.SexBean;
import com.zalvivik.blackboard.dialog.dialogpicker.SinglePicker;
import com.zalvivik.blackboard.util.PublicStatics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//打卡模版详情
public class DakaMobanDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.moban_tv_title)
    TextView mobanTvTitle;
    @BindView(R.id.moban_tv_content)
    TextView mobanTvContent;
    @BindView(R.id.moban_tv_pinci)
    TextView mobanTvPinci;
    @BindView(R.id.moban_tv_zhouqi)
    TextView mobanTvZhouqi;
    @BindView(R.id.moban_btn_use)
    Button mobanBtnUse;
    /**
     * Values copied from the launching intent in initData. clockFreq, clockFreqName, clockCyc and
     * clockCycName are later overwritten by the frequency reply and the cycle picker, and the use
     * button sends whatever they hold at that moment.
     */
    String id, title, content, clockFreq, clockFreqName, clockCyc, clockCycName, from, from_daka, classId, className, mobanType;
    @BindView(R.id.moban_rl_pinci)
    RelativeLayout mobanRlPinci;
    @BindView(R.id.moban_rl_dakazhouqi)
    RelativeLayout mobanRlDakazhouqi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dakamoban_info;
    }

    @Override
    protected void initData() {
        commonTitle.setText("模板详情");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        clockFreq = getIntent().getStringExtra("clockFreq");
        clockFreqName = getIntent().getStringExtra("clockFreqName");
        clockCyc = getIntent().getStringExtra("clockCyc");
        clockCycName = getIntent().getStringExtra("clockCycName");
        from = getIntent().getStringExtra("from");
        from_daka = getIntent().getStringExtra("from_daka");
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        mobanType = getIntent().getStringExtra("mobanType");
        mobanTvTitle.setText("一一"+title+"一一");
        mobanTvContent.setText(content);

        // mobanType must be present in the intent, because equals is called on it directly and a
        // missing extra throws NullPointerException. Only "clock" templates show the frequency and
        // cycle rows. For other types the rows are hidden, so those values cannot be edited and
        // are passed on as received.
        if (mobanType.equals("clock")) {
            mobanRlPinci.setVisibility(View.VISIBLE);
            mobanRlDakazhouqi.setVisibility(View.VISIBLE);
            mobanTvPinci.setText(clockFreqName);
            mobanTvZhouqi.setText(clockCycName);
        } else {
            mobanRlPinci.setVisibility(View.GONE);
            mobanRlDakazhouqi.setVisibility(View.GONE);
        }

    }

    /**
     * A row hidden with GONE cannot be clicked, so the frequency and cycle cases only fire for
     * clock templates.
     */
    @OnClick({R.id.ll_back, R.id.moban_rl_pinci, R.id.moban_rl_dakazhouqi, R.id.moban_btn_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Closes without touching the bundle, so nothing is forwarded.
                finish();
                break;

            case R.id.moban_btn_use:
                //使用过后在返回值
                bundle.putString("title", title);
                bundle.putString("content", content);
                bundle.putString("clockFreq", clockFreq);
                bundle.putString("clockFreqName", clockFreqName);
                bundle.putString("clockCyc", clockCyc);
                bundle.putString("clockCycName", clockCycName);
                bundle.putString("classId", classId);
                bundle.putString("className", className);
                bundle.putString("from", from);
                // from_daka is always sent as "moban", whatever value arrived in the intent, while
                // from is passed through unchanged.
                bundle.putString("from_daka", "moban");
                bundle.putString("mobanType", mobanType);
                // note and work templates go to FabuActivity and clock templates to
                // FabuDakaActivity, both with request code 40. Any other mobanType fills the
                // bundle but opens nothing.
                if (mobanType.equals("note") || mobanType.equals("work")) {
                    PublicStatics.JumpForResult(this, FabuActivity.class, 40, bundle);
                } else if (mobanType.equals("clock")) {
                    PublicStatics.JumpForResult(this, FabuDakaActivity.class, 40, bundle);
                }
                break;

            case R.id.moban_rl_pinci:
                // Request code 15 is the value onActivityResult matches before reading the
                // returned frequency.
                PublicStatics.JumpForResult0(this, DakaPinciActivity.class, 15, bundle);
                break;


            case R.id.moban_rl_dakazhouqi:
                selectDakaZhouqiList();
                break;
        }
    }

    /**
     * 选择打卡周期的列表
     */
    public void selectDakaZhouqiList() {
        // Holds the day counts 7 through 90 inclusive, which is 90 - 7 + 1 = 84 entries. The array
        // size must change if begin or end do.
        int[] Zhouqi = new int[84];
        int begin = 7, end = 90;
        for (int i = 0, j = begin; j < end + 1; j++) {
            Zhouqi[i++] = j;
        }
        List<SexBean> data = new ArrayList<SexBean>();
        for (int a = 0; a < Zhouqi.length; a++) {
            // Each label is the number followed by 天, from 7天 to 90天. Every entry shares the id
            // "1", so only the label tells entries apart.
            data.add(new SexBean("1", Zhouqi[a] + "天"));
        }

        SinglePicker<SexBean> picker = new SinglePicker<>(this, data);
        picker.setCanceledOnTouchOutside(true);
        // Index 14 is the entry for 7 + 14 = 21, that is 21天.
        picker.setSelectedIndex(14);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                zhouqiName = item.getName();
                mobanTvZhouqi.setText("共" + zhouqiName);
                // Strips the trailing 天 to keep only the number. Picking 30天 gives clockCyc "30"
                // and clockCycName "共30天".
                clockCyc = zhouqiName.substring(0, zhouqiName.length() - 1);
                clockCycName = "共" + zhouqiName;
            }
        });
        picker.show();
    }

    /**
     * Scratch state for the picker and the result handling. arr holds the custom tokens as digits
     * while sorting, and finalarr holds them as names for display.
     */
    private String zhouqiName;
    String showPinci;
    String[] arr;
    String[] finalarr;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not the result code. data is null when the frequency
        // screen is left with back, so in that case the previous frequency stays.
        if (requestCode == 15 && data != null) {
            clockFreq = data.getStringExtra("pinci");
            if (clockFreq.equals("everyday")) {
                showPinci = "每天";
            } else if (clockFreq.equals("otherday")) {
                showPinci = "隔天";
            } else if (clockFreq.equals("weekday")) {
                showPinci = "工作日";
            } else if (clockFreq.equals("weekend")) {
                showPinci = "周末";
            } else {
                // Anything other than the four keywords is treated as a comma-separated list of
                // weekday names. Each known name becomes its digit 1–7, and unknown tokens stay as
                // they are.
                arr = clockFreq.split(",");
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].equals("周一")) {
                        arr[i] = "1";
                    } else if (arr[i].equals("周二")) {
                        arr[i] = "2";
                    } else if (arr[i].equals("周三")) {
                        arr[i] = "3";
                    } else if (arr[i].equals("周四")) {
                        arr[i] = "4";
                    } else if (arr[i].equals("周五")) {
                        arr[i] = "5";
                    } else if (arr[i].equals("周六")) {
                        arr[i] = "6";
                    } else if (arr[i].equals("周日")) {
                        arr[i] = "7";
                    }
                }

                // The digits 1–7 are single characters, so string order equals weekday order. For
                // example, "周五,周一" becomes ["5","1"] and then ["1","5"].
                Arrays.sort(arr);
                System.out.println(Arrays.toString(arr));
                String new_S = "";//定义一个新的字符串
                for (int m = 0; m < arr.length; m++) {
                    new_S = new_S + arr[m] + ",";//拼接字符串
                }
                System.out.println(new_S);
                // Drops the trailing comma, so "1,5," becomes "1,5", which is stored as clockFreq.
                // An empty reply splits to [""], joins to "," and ends as "".
                String finalPinci = new_S.substring(0, new_S.length() - 1);
                clockFreq = finalPinci;
                Log.e("转换之后选择的自定义频次-", finalPinci);


                // Maps the sorted digits back to names for display, so "1,5" shows as 周一,周五 while
                // clockFreq keeps the digits.
                finalarr = finalPinci.split(",");
                for (int a = 0; a < finalarr.length; a++) {
                    if (finalarr[a].equals("1")) {
                        finalarr[a] = "周一";
                    } else if (finalarr[a].equals("2")) {
                        finalarr[a] = "周二";
                    } else if (finalarr[a].equals("3")) {
                        finalarr[a] = "周三";
                    } else if (finalarr[a].equals("4")) {
                        finalarr[a] = "周四";
                    } else if (finalarr[a].equals("5")) {
                        finalarr[a] = "周五";
                    } else if (finalarr[a].equals("6")) {
                        finalarr[a] = "周六";
                    } else if (finalarr[a].equals("7")) {
                        finalarr[a] = "周日";
                    }
                }

                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < finalarr.length; j++) {
                    if (j == finalarr.length - 1) {
                        sb.append(finalarr[j]);
                    } else {
                        sb.append(finalarr[j] + ",");
                    }
                }
                showPinci = sb.toString();
            }
            // The label shown here is also the value the use button sends as clockFreqName.
            mobanTvPinci.setText(showPinci);
            clockFreqName = showPinci;
        }
    }
}
