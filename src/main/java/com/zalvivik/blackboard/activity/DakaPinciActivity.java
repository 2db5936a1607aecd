/*
 * Lets the user pick one check-in frequency and returns it to the caller. pinci starts as
 * "everyday". Each preset row sets its keyword and shows only its own check mark. The custom row
 * opens DakaPinci_zidingyiActivity, and pinci changes only when that screen replies. The confirm
 * text returns pinci under the "pinci" extra with result code 5, and back finishes without any
 * result intent.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.PublicStatics;

//选择打卡频次
public class DakaPinciActivity extends BaseActivity {

    /**
     * Request code for the custom screen. onActivityResult requires this value together with
     * result code 7.
     */
    private static final int REQUESTCODE = 1;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.pinci_img_meitian)
    ImageView pinciImgMeitian;
    @BindView(R.id.pinci_ll_meitian)
    LinearLayout pinciLlMeitian;
    @BindView(R.id.pinci_img_getian)
    ImageView pinciImgGetian;
    @BindView(R.id.pinci_ll_getian)
    LinearLayout pinciLlGetian;
    @BindView(R.id.pinci_img_gongzuori)
    ImageView pinciImgGongzuori;
    @BindView(R.id.pinci_ll_gongzuori)
    LinearLayout pinciLlGongzuori;
    @BindView(R.id.pinci_img_zhoumo)
    ImageView pinciImgZhoumo;
    @BindView(R.id.pinci_ll_zhoumo)
    LinearLayout pinciLlZhoumo;
    @BindView(R.id.pinci_img_zidingyi)
    ImageView pinciImgZidingyi;
    @BindView(R.id.pinci_ll_zidingyi)
    LinearLayout pinciLlZidingyi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dakapinci;
    }

    @Override
    protected void initData() {
        commonTitle.setText("选择打卡频次");
        tvRight.setText("确定");
        // This default is returned if the user confirms without touching any row.
        pinci = "everyday";
    }

    @OnClick({R.id.ll_back, R.id.pinci_ll_meitian, R.id.pinci_ll_getian, R.id.pinci_ll_gongzuori, R.id.pinci_ll_zhoumo, R.id.pinci_ll_zidingyi, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.pinci_ll_meitian:
                // Each preset case sets one keyword and makes only its own mark visible.
                // DakaMobanDetailsActivity maps everyday, otherday, weekday and weekend to labels,
                // so these strings must stay in step with that mapping.
                pinci = "everyday";
                pinciImgMeitian.setVisibility(View.VISIBLE);
                pinciImgGetian.setVisibility(View.INVISIBLE);
                pinciImgGongzuori.setVisibility(View.INVISIBLE);
                pinciImgZhoumo.setVisibility(View.INVISIBLE);
                pinciImgZidingyi.setVisibility(View.INVISIBLE);
                break;

            case R.id.pinci_ll_getian:
                pinci = "otherday";
                pinciImgMeitian.setVisibility(View.INVISIBLE);
                pinciImgGetian.setVisibility(View.VISIBLE);
                pinciImgGongzuori.setVisibility(View.INVISIBLE);
                pinciImgZhoumo.setVisibility(View.INVISIBLE);
                pinciImgZidingyi.setVisibility(View.INVISIBLE);
                break;

            case R.id.pinci_ll_gongzuori:
                pinci = "weekday";
                pinciImgMeitian.setVisibility(View.INVISIBLE);
                pinciImgGetian.setVisibility(View.INVISIBLE);
                pinciImgGongzuori.setVisibility(View.VISIBLE);
                pinciImgZhoumo.setVisibility(View.INVISIBLE);
                pinciImgZidingyi.setVisibility(View.INVISIBLE);
                break;

            case R.id.pinci_ll_zhoumo:
                pinci = "weekend";
                pinciImgMeitian.setVisibility(View.INVISIBLE);
                pinciImgGetian.setVisibility(View.INVISIBLE);
                pinciImgGongzuori.setVisibility(View.INVISIBLE);
                pinciImgZhoumo.setVisibility(View.VISIBLE);
                pinciImgZidingyi.setVisibility(View.INVISIBLE);
                break;

            case R.id.pinci_ll_zidingyi:
                //打开自定义频次的界面
                pinciImgMeitian.setVisibility(View.INVISIBLE);
                pinciImgGetian.setVisibility(View.INVISIBLE);
                pinciImgGongzuori.setVisibility(View.INVISIBLE);
                pinciImgZhoumo.setVisibility(View.INVISIBLE);
                pinciImgZidingyi.setVisibility(View.VISIBLE);
                // Showing the custom mark does not change pinci. It is replaced only by a reply
                // with result code 7, so backing out of the custom screen keeps the earlier
                // choice.
                PublicStatics.JumpForResult0(this, DakaPinci_zidingyiActivity.class, REQUESTCODE, bundle);
                break;
            case R.id.tv_right:
                //返回选中的频次
                Intent    intent=new Intent();
                intent.putExtra("pinci",pinci);
                // DakaMobanDetailsActivity does not check this result code 5. It matches only its
                // own request code 15 and a non-null intent.
                setResult(5,intent);
                finish();
                break;
        }
    }

    /**
     * The frequency to return: one of the four keywords, or the custom screen's comma-joined
     * labels.
     */
    private String pinci;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, and 7 is what the custom screen sets on confirm. The value may be
        // an empty string when no box was checked.
        if (resultCode == 7 && requestCode == REQUESTCODE) {
            pinci = data.getStringExtra("pinci_zidingyi");
            Log.e("自定义所选的频次", pinci);
        }
    }
}
