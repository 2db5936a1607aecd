package com.zalvivik.blackboard.activity;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.view.CircleImageView;

/**
 * 班徽. Opened by ModifyClassdetailActivity for the class head; it shows the class image kept in
 * spImp. The backend offers no call that changes a class image, so there is nothing to save.
 */
public class UpdateClassimgActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_classimg;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title)).setText("班徽");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(getApplicationContext())
                .load(spImp.getClassimg())
                .apply(new RequestOptions().placeholder(R.drawable.classimg).error(R.drawable.classimg))
                .into((CircleImageView) findViewById(R.id.updateclassimg_cimg));
    }
}
