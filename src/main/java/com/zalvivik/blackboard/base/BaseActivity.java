/*
 * Abstract base for the app's screens: onCreate locks the screen to portrait, inflates the
 * subclass layout from getLayoutId, binds views with ButterKnife, builds a shared set of dialogs,
 * registers the activity with AppManager and then calls initData. Subclasses reach the dialogs,
 * SpImp, the input manager and the network flag through public fields. Phone calls go through
 * callPhone, which either dials at once or asks for the CALL_PHONE permission. The answer comes
 * back in onRequestPermissionsResult, which redials using the static telPhone. Any touch-down
 * hides the soft keyboard before normal dispatch.
 */
package com.zalvivik.blackboard.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalvivik.blackboard.application.MyApplication;
import com.zalvivik.blackboard.dialog.CallPhoneDialog;
import com.zalvivik.blackboard.dialog.CommentChoseDialog;
import com.zalvivik.blackboard.dialog.ConfirmOrCancelDialog;
import com.zalvivik.blackboard.dialog.CustomProDialog;
import com.zalvivik.blackboard.dialog.EditNickDialog;
import com.zalvivik.blackboard.dialog.EditNoteDialog;
import com.zalvivik.blackboard.dialog.ErrorDialog;
import com.zalvivik.blackboard.dialog.SelectClassstyleDialog;
import com.zalvivik.blackboard.dialog.SelectFabuStyleDialog;
import com.zalvivik.blackboard.dialog.SelectPhotosDialog;
import com.zalvivik.blackboard.photogallery.common.LocalImageHelper;
import com.zalvivik.blackboard.util.AppManager;
import com.zalvivik.blackboard.util.NetUtil;
import com.zalvivik.blackboard.util.SpImp;

public abstract class BaseActivity extends AppCompatActivity {
    public CustomProDialog customProDialog;
    public SelectPhotosDialog selectphotosDialog;
    public SelectFabuStyleDialog fabuStyleDialog;
    public SelectClassstyleDialog clasDialog;
    public CommentChoseDialog choseDialog;
    public ConfirmOrCancelDialog confirmOrCancelDialog;
    public EditNickDialog editNickDialog;
    public EditNoteDialog editNoteDialog;
    public CallPhoneDialog callPhoneDialog;
    public ErrorDialog errorDialog;

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult to tell
     * the call grant from the camera grant.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    public static final int REQUEST_CAMERA_PERMISSION = 10112;

    /**
     * Number redialled once the CALL_PHONE grant arrives, because the grant path does not see the
     * argument first given to callPhone. Callers must set it before calling callPhone whenever the
     * permission may still be missing.
     */
    public static String telPhone;

    public SpImp spImp;

    public Bundle bundle;
    public Resources resource;
    public String pkgName;
    public InputMethodManager imm;
    /**
     * Network availability from NetUtil. It is assigned at the end of onCreate, after initData, so
     * it is still null while initData runs.
     */
    public Boolean ifNet;

    public Thread myNet;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// (竖屏)
        // setContentView must run before ButterKnife.bind, because binding looks up the annotated
        // views in the content just set.
        setContentView(getLayoutId());
        //绑定控件
        ButterKnife.bind(this);
        bundle = new Bundle();
        resource = getResources();
        pkgName = getPackageName();
        spImp = new SpImp(getApplicationContext());
        // Each dialog theme is resolved by style name at runtime; getIdentifier returns 0 when no
        // style has that name.
        customProDialog = new CustomProDialog(this, resource.getIdentifier("MyDialog", "style", pkgName));
        selectphotosDialog = new SelectPhotosDialog(this, resource.getIdentifier("MyDialog", "style", pkgName));
        fabuStyleDialog = new SelectFabuStyleDialog(this, resource.getIdentifier("MyDialog", "style", pkgName));
        confirmOrCancelDialog = new ConfirmOrCancelDialog(this, resource.getIdentifier("MyDialog", "style", pkgName));
        editNickDialog = new EditNickDialog(this, resource.getIdentifier("MyDialog", "style", pkgName));
        editNoteDialog = new EditNoteDialog(this, resource.getIdentifier("MyDialog", "style", pkgName));

        // The two pickers use the SMyDialog style and are stretched to full screen width. The
        // comment chooser is also anchored to the bottom, and both close on a touch outside.
        clasDialog = new SelectClassstyleDialog(this, resource.getIdentifier("SMyDialog", "style", pkgName));
        choseDialog = new CommentChoseDialog(this, resource.getIdentifier("SMyDialog", "style", pkgName));
        choseDialog.setCanceledOnTouchOutside(true);
        choseDialog.getWindow().setLayout(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        choseDialog.getWindow().setGravity(Gravity.BOTTOM);

        callPhoneDialog = new CallPhoneDialog(this, resource.getIdentifier("MyDialog", "style", pkgName));
        errorDialog = new ErrorDialog(this, getResources().getIdentifier("MyDialog", "style", pkgName));

        clasDialog.setCanceledOnTouchOutside(true);
        clasDialog.getWindow().setLayout(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initData runs after every dialog, spImp and imm exist, so subclasses can use them there.
        initData();
        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        ifNet = NetUtil.isNetHas(this);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both branches request portrait, so after a rotation the screen is held in portrait
        // again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // 结束Activity&从堆栈中移除
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    protected abstract void initData();

    public abstract int getLayoutId();


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down anywhere, the keyboard is hidden from the focused view's window. The
        // event is still dispatched, so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty result (the request was cancelled) counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    callPhone(telPhone);
                }
                break;
            case REQUEST_CAMERA_PERMISSION:
                // The image loader and local image helper are set up when the first result is a
                // grant, or when no permissions came back. A denial returns without setting them
                // up.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    MyApplication.initImageLoader(MyApplication.instance);
                    LocalImageHelper.init(MyApplication.getInstance());
                }
                break;
        }
    }

    /**
     * Returns true only if the permission is already held. Otherwise it starts an asynchronous
     * request and returns false, and the outcome arrives later in onRequestPermissionsResult under
     * request_code.
     */
    public boolean checkOrRequestPermission(String string_permission, int request_code) {
        boolean flag = false;
        if (ContextCompat.checkSelfPermission(BaseActivity.this, string_permission) == PackageManager.PERMISSION_GRANTED) {//已有权限
            flag = true;
        } else {//申请权限
            ActivityCompat.requestPermissions(this, new String[]{string_permission}, request_code);
        }
        return flag;
    }

    /**
     * Dials tel with ACTION_CALL and closes the call dialog when permission is held. Without it
     * nothing is dialled now, and a later grant calls this again with telPhone.
     */
    public void callPhone(String tel) {
        //检查是否获得了权限（Android6.0运行时权限）
        if (checkOrRequestPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            //拨打电话
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            startActivity(intent);
            callPhoneDialog.dismiss();
        }
    }

}
