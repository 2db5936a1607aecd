/*
 * Lets the user type a class number and opens the search results screen for it. On confirm the
 * text is put into the shared bundle under "classKey" and stored through spImp, then
 * JoinClassResultActivity is opened with request code 0. The back button closes the screen.
 */
package com.zalvivik.blackboard.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.PublicStatics;

public class JoinClassActivity1 extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.joinclass_tv_classno)
    EditText joinclassTvClassno;
    @BindView(R.id.joinclass_btn_confirm)
    Button joinclassBtnConfirm;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_joinclass;
    }

    @Override
    protected void initData() {
        commonTitle.setText("加入班级");
    }


    @OnClick({R.id.ll_back, R.id.joinclass_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.joinclass_btn_confirm:
                // The text is not checked, so an empty entry is stored and searched as it stands.
                String classNo = joinclassTvClassno.getText().toString();
                // JoinClassResultActivity reads this same key, "classKey", from its intent extras.
                bundle.putString("classKey", classNo);
                spImp.setClassKey(classNo);
                PublicStatics.JumpForResult(this, JoinClassResultActivity.class, 0, bundle);
                break;
            default:
                break;
        }
    }
}
