/*
 * Collects custom weekdays from seven check boxes and returns them as one comma-joined string.
 * Every box reports to onCheckedChanged, which adds or removes that box's trimmed label in dates.
 * The list therefore keeps the order in which boxes were checked. The confirm text joins dates and
 * finishes with result code 7 under "pinci_zidingyi".
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;

import java.util.ArrayList;

public class DakaPinci_zidingyiActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Labels of the boxes currently checked, in the order they were checked. The caller sorts them
     * afterwards.
     */
    ArrayList<String> dates = new ArrayList<>();
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.chb_monday)
    CheckBox chbMonday;
    @BindView(R.id.chb_tuesday)
    CheckBox chbTuesday;
    @BindView(R.id.chb_wednesday)
    CheckBox chbWednesday;
    @BindView(R.id.chb_thursday)
    CheckBox chbThursday;
    @BindView(R.id.chb_friday)
    CheckBox chbFriday;
    @BindView(R.id.chb_saturday)
    CheckBox chbSaturday;
    @BindView(R.id.chb_sunday)
    CheckBox chbSunday;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daka_pinci_zidingyi;
    }

    @Override
    protected void initData() {
        commonTitle.setText("打卡频次");
        tvRight.setText("确定");
        chbMonday.setOnCheckedChangeListener(this);
        chbTuesday.setOnCheckedChangeListener(this);
        chbWednesday.setOnCheckedChangeListener(this);
        chbThursday.setOnCheckedChangeListener(this);
        chbFriday.setOnCheckedChangeListener(this);
        chbSaturday.setOnCheckedChangeListener(this);
        chbSunday.setOnCheckedChangeListener(this);

        //选中的日期用逗号拼接后返回
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                // Puts a comma between items but none after the last one. With no box checked, the
                // result is an empty string.
                for (int i = 0; i <dates. size(); i++) {
                    if (i==dates. size()-1){
                        stringBuilder.append(dates.get(i));
                    }else{
                        stringBuilder.append(dates.get(i)+",");
                    }


                }
                Intent intent=new Intent();
                intent.putExtra("pinci_zidingyi",stringBuilder.toString());
                // Result code 7 is what DakaPinciActivity requires before it reads the extra.
                setResult(7,intent);
                finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener fires only on a real state change, so a label is added once per check and
        // never twice in a row.
        if (isChecked) {
            dates.add(buttonView.getText().toString().trim());
        }else{
            // remove(Object) drops the first equal label. Since each label is present at most
            // once, unchecking removes it fully.
            dates.remove(buttonView.getText().toString().trim());
        }
    }
}
