/*
 * Shows one class member's profile from intent extras and lets the viewer act on it. On their own
 * profile, the viewer can change the avatar, the name and the role or subject; on someone else's,
 * authority codes decide whether they may call or remove that member. Each server call runs on a
 * new background thread kept in myNet and packs the server's code and message into a Bundle. It
 * then posts a message whose what value (-1, 1, 22, 6, 7 or 8) picks the matching UI update in the
 * handler. Changing a role or subject takes two round trips: fetching the list (22), then sending
 * the picked key (6). An avatar change goes through the camera or gallery, a crop step in
 * onActivityResult, and a base64 upload.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.dialog.dialogpicker.SexBean;
import com.zalvivik.blackboard.dialog.dialogpicker.SinglePicker;
import com.zalvivik.blackboard.util.ConvertUtils;
import com.zalvivik.blackboard.util.ImageTools;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.ImgResult;
import io.swagger.client.model.StrKVPair;
import io.swagger.client.model.StringKVList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Relies on members inherited from BaseActivity: spImp, the photo, nickname, call, confirm and
 * progress dialogs, myNet, telPhone, callPhone and resource.
 */
public class MemberInfoActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.member_cirimg)
    SimpleDraweeView memberCirimg;
    @BindView(R.id.member_rl_touxiang)
    RelativeLayout memberRlTouxiang;
    @BindView(R.id.member_tv_membername)
    TextView memberTvMembername;
    @BindView(R.id.member_rl_membername)
    RelativeLayout memberRlMembername;
    @BindView(R.id.member_tv_authname)
    TextView memberTvAuthname;
    @BindView(R.id.member_rl_auth)
    RelativeLayout memberRlAuth;
    @BindView(R.id.member_tv_call)
    TextView memberTvCall;
    @BindView(R.id.member_tv_rolename)
    TextView memberTvRolename;
    @BindView(R.id.member_rl_role)
    RelativeLayout memberRlRole;
    @BindView(R.id.member_tv_yichu)
    TextView memberTvYichu;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;

    /**
     * Kept so that anonymous listeners and the picker code can pass this activity as the context.
     */
    private MemberInfoActivity activity;
    private String phonenum;
    private String member_name;
    private String member_img;
    private String authname;
    private String role_name;
    /**
     * Id of the member being shown; every update and delete request sends it to the server.
     */
    private String memberId;
    private String authId;
    private String TAG = "MemberInfoActivity";
    /**
     * Holds the string "true" when the viewer is looking at their own entry; any other value,
     * including "false", is treated as someone else's profile.
     */
    private String is_self;
    /**
     * Written when the rename dialog is confirmed, then read both by the rename worker thread and
     * by handler case 8.
     */
    private String newMemberName;
    /**
     * Authority code of the member being shown, as opposed to authId and userAuthid, which belong
     * to the viewer.
     */
    private String authid;
    /**
     * Read from the same spImp.getAuthId() source as authId, so both hold the viewer's code; this
     * one drives button visibility.
     */
    private String userAuthid;
    private String subject_name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_memberinfo;
    }

    @Override
    protected void initData() {

        activity = this;
        commonTitle.setText("成员个人信息");
        // The viewer's own authority code; it gates the remove action and picks the role or
        // subject list.
        authId = spImp.getAuthId();

        // Every extra is read as a string. is_self and authid are dereferenced further down with
        // equals, so the launching intent must supply both.
        memberId = getIntent().getStringExtra("memberId");
        member_img = getIntent().getStringExtra("member_img");
        member_name = getIntent().getStringExtra("member_name");
        role_name = getIntent().getStringExtra("role_name");
        subject_name = getIntent().getStringExtra("subject_name");
        phonenum = getIntent().getStringExtra("phonenum");
        authname = getIntent().getStringExtra("authname");
        is_self = getIntent().getStringExtra("is_self");
        authid = getIntent().getStringExtra("authid");//成员本人的权限
        userAuthid = spImp.getAuthId();

        Log.e("成员信息--isself",is_self);
        Log.e("成员信息-authid",authid);
        Log.e("班级成员信息--userAuthid",userAuthid);

        memberTvMembername.setText(member_name);
        memberTvAuthname.setText(authname);
        memberCirimg.setImageURI(member_img);

        // The label row follows the shown member's authid: "2" shows the role, and any other code
        // shows the subject. For example, authid "1" with an empty subject_name shows "学科:"
        // followed by the placeholder text.
        if (authid.equals("2")) {
            tv4.setText("角色:");
            if (role_name == null || role_name.equals("")){
                memberTvRolename.setText("暂无数据");
            }else {
                memberTvRolename.setText(role_name);
            }
        }else {
            tv4.setText("学科:");
            if (subject_name == null || subject_name.equals("")){
                memberTvRolename.setText("暂无数据");
            }else {
                memberTvRolename.setText(subject_name);
            }
        }

        // style is only assigned on the member's own profile, which is also the only case in which
        // tapping the role row sends a request, so style is always set before it is read there and
        // in case 22.
        if (is_self.equals("true")){
            showOwnProfile();
            if (authId.equals("2")){
                style = "role";
            }else {
                style = "subject";
            }
        }else {
            showOtherProfile();

            // The visibility rules are: "0" gets call and remove, "1" gets call only, and "2"
            // gets call only for a head or teacher (the shown member's authid "0" or "1"). Any
            // other value keeps both buttons visible from showOtherProfile.
            if (userAuthid.equals("0")){
                memberTvCall.setVisibility(View.VISIBLE);
                memberTvYichu.setVisibility(View.VISIBLE);
            }else if (userAuthid.equals("1")){
                memberTvCall.setVisibility(View.VISIBLE);
                memberTvYichu.setVisibility(View.GONE);
            }else if (userAuthid.equals("2")){
                if (authid.equals("0") || authid.equals("1")){
                    memberTvCall.setVisibility(View.VISIBLE);
                    memberTvYichu.setVisibility(View.GONE);
                }else {
                    memberTvCall.setVisibility(View.GONE);
                    memberTvYichu.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The member's own profile hides both call and remove and shows the three row images next to
     * the editable rows.
     */
    public void showOwnProfile(){
        memberTvCall.setVisibility(View.GONE);
        memberTvYichu.setVisibility(View.GONE);
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.VISIBLE);
        iv4.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps iv1's space in the layout, whereas GONE removes iv2 and iv4 entirely. The
     * caller may then narrow the call and remove buttons by authority code.
     */
    public void showOtherProfile(){
        memberTvCall.setVisibility(View.VISIBLE);
        memberTvYichu.setVisibility(View.VISIBLE);
        iv1.setVisibility(View.INVISIBLE);
        iv2.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
    }

    /**
     * Single click dispatcher. The avatar, name and role rows do nothing unless is_self is "true";
     * call and remove rely on visibility and their own checks.
     */
    @OnClick({R.id.member_rl_touxiang, R.id.member_rl_membername, R.id.member_rl_role, R.id.member_tv_call, R.id.member_tv_yichu, R.id.ll_back, R.id.member_rl_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_rl_touxiang://修改头像
                if (is_self.equals("true")) {
                    // The three dialog buttons get new listeners on every tap, and each replaces
                    // the previous one, so no duplicate handlers pile up.
                    selectphotosDialog.showDialog();

                    //相册中选择
                    selectphotosDialog.getAlbumBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // The picked image comes back in onActivityResult under
                            // PHOTO_REQUEST_GALLERY.
                            startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                        }
                    });

                    //拍照选取
                    selectphotosDialog.getCameraBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full image into tempFile, and onActivityResult
                            // later reads it back from that same file rather than from the result
                            // intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                            Log.e(TAG, "tempFile====" + tempFile);
                            startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                        }
                    });

                    //取消按钮
                    selectphotosDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectphotosDialog.cancel();
                        }
                    });

                }
                break;
            case R.id.member_rl_membername://修改成员名称
                if (is_self.equals("true")) {
                    editNickDialog.showDialog("修改成员名", "gone");
                    editNickDialog.getEt_content().setHint("请输入成员名");
                    editNickDialog.getTv_sure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            newMemberName = editNickDialog.getEt_content().getText().toString();
                            // Accepts names of 1 to 6 characters: an empty entry or a 7-character
                            // entry like "abcdefg" only shows the toast and sends nothing.
                            if (newMemberName.length() > 0 && newMemberName.length() < 7) {
                                apiUpdateMemberNamePost();
                            } else {
                                ToastUtil.showToast("输入的字数请保持在1-6之间");
                            }

                        }
                    });
                }

                break;
            case R.id.member_rl_role:
                //修改角色或者学科
                if (is_self.equals("true")) {
                    Log.e("style", style);
                    // Fetches the list matching style; the handler's case 22 then opens the
                    // matching picker.
                    apiGetRoleAndSubjectListPost(style);
                }
                break;
            case R.id.member_tv_call:
                callPhoneDialog.show();
                // The number is filled in after the dialog is shown, and the same number is passed
                // to callPhone on confirm.
                callPhoneDialog.getTvPhonename().setText(phonenum);
                callPhoneDialog.getCancelTextview().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPhoneDialog.cancel();
                    }
                });
                callPhoneDialog.getSureTextview().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The inherited telPhone field is assigned before callPhone is called with
                        // the same value.
                        telPhone = phonenum;
                        callPhone(telPhone);
                    }
                });
                break;
            case R.id.member_tv_yichu:
                // Checks the viewer's code again at click time: only "0" reaches the confirmation,
                // and every other code gets the no-permission toast even if the button was left
                // visible.
                if (authId.equals("0")) {
                    confirmOrCancelDialog.showDialog("是否移除成员？");
                    confirmOrCancelDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The result arrives as handler case 7, which closes this screen on
                            // success.
                            apiDeleteClazzMemberPost();
                        }
                    });
                    confirmOrCancelDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmOrCancelDialog.dismiss();
                        }
                    });
                } else {
                    ToastUtil.showToast("您没有权限");
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Filled by handler case 22 from the server's result and read by selectRoleList or
     * selectSubjectList right after.
     */
    private List<StrKVPair> roleList;
    private List<StrKVPair> subjectList;

    /**
     * Created while the activity is being constructed on the UI thread, so its messages are
     * handled there, and the worker threads can safely touch views only through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1://网络异常

                    // Sent from any worker's catch block; it shows the no-network text and closes
                    // the progress dialog.
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 1://更换头像
                    ImgResult imgResult = (ImgResult) msg.obj;
                    Bundle imgBundle = msg.getData();
                    if (imgResult != null) {
                        // The string concatenation is never null, so the error toast appears
                        // exactly when code is not 0. A Bundle without "code" yields 0 and counts
                        // as success.
                        if (!(imgBundle.getInt("code") == 0) && !("" + imgBundle.getInt("code") == null)) {
                            ToastUtil.showToast(imgBundle.getString("errors"));
                        } else {
                            memberCirimg.setImageURI(imgResult.getImgThumb());
                            // On success, the server's thumbnail URL replaces the image and is
                            // also saved through spImp for other screens.
                            spImp.setMemberimg(imgResult.getImgThumb());
                        }

                    }
                    customProDialog.dismiss();
                    break;
                case 22://获取角色或者学科的List
                    StringKVList role_subject = (StringKVList) msg.obj;
                    Bundle roleSubjectBundle = msg.getData();
                    if (role_subject != null) {
                        if (!(roleSubjectBundle.getInt("code") == 0) && !("" + roleSubjectBundle.getInt("code") == null)) {
                            ToastUtil.showToast(roleSubjectBundle.getString("errors"));
                        } else {
                            // Uses the style field to decide which list the result fills, matching
                            // the style argument that was passed when the request was sent.
                            if (style.equals("role")) {
                                roleList = role_subject.getResult();
                                selectRoleList();
                            } else {
                                subjectList = role_subject.getResult();
                                selectSubjectList();
                            }
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case 6://更改学科或者角色

                    Bundle updateBundle = msg.getData();
                    // Success is code 0; the toast shows the server's message whether or not the
                    // change succeeded.
                    if (updateBundle.getInt("code") == 0 || ("" + updateBundle.getInt("code") == null)) {
                        // sentType is set by the worker thread to the type it actually sent, so the row
                        // shows the value for that type.
                        if (sentType.equals("subject")){
                            memberTvRolename.setText(subject);
                        }else {
                            memberTvRolename.setText(selectRole);
                        }

                    }
                    ToastUtil.showToast(updateBundle.getString("errors"));
                    customProDialog.dismiss();
                    break;
                case 7://删除班级成员

                    Bundle deleteBundle = msg.getData();
                    if (!(deleteBundle.getInt("code") == 0) && !("" + deleteBundle.getInt("code") == null)) {
                        ToastUtil.showToast(deleteBundle.getString("errors"));
                    } else {
                        // A successful removal closes this screen and still shows the server's
                        // message.
                        finish();
                        ToastUtil.showToast(deleteBundle.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
                case 8://修改成员名称

                    Bundle renameBundle = msg.getData();
                    if (!(renameBundle.getInt("code") == 0) && !("" + renameBundle.getInt("code") == null)) {
                        ToastUtil.showToast(renameBundle.getString("errors"));
                    } else {
                        // The rename dialog closes only on success, so after an error the entered
                        // text stays and the user can try again.
                        editNickDialog.dismiss();
                        memberTvMembername.setText(newMemberName);
                    }
                    customProDialog.dismiss();
                    break;

            }
        }
    };
    /**
     * selectRole and subject hold the key picked in the picker; the update thread sends it, and
     * case 6 later displays it.
     */
    private String selectRole;
    private String style;
    private String subject;
    private String sentType;


    //拍照
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    //从相册选择
    private static final int PHOTO_REQUEST_GALLERY = 2;
    //结果
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Base64 of the cropped bitmap; it must be set before apiUpdateMemberImgPost starts, because
     * the worker thread reads this field.
     */
    private String memberimg;
    private Bitmap photo;
    private String fileName;
    /**
     * Static, so the path returned by ImageTools.storeInSD is shared across instances of this
     * activity.
     */
    public static String icon_SavePath = null;
    /**
     * Named once when the activity is constructed, so every camera capture in one instance writes
     * to the same file.
     */
    File tempFile = new File(Environment.getExternalStorageDirectory(),
            getPhotoFileName());


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each request code starts a different step: camera and gallery results go on to cropping,
        // and the crop result goes on to saving and uploading.
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:

                if (resultCode == RESULT_OK) {
                    // A cancelled camera gives a result other than RESULT_OK and nothing happens;
                    // otherwise the captured file is cropped with the value 150.
                    PublicStatics.startPhotoZoom(activity, Uri.fromFile(tempFile), 150);
                }

                break;

            case PHOTO_REQUEST_GALLERY:

                // data is null when the user backs out of the gallery, so nothing is cropped.
                if (data != null)
                    PublicStatics.startPhotoZoom(activity, data.getData(), 150);

                break;

            case PHOTO_REQUEST_CUT:

                if (data != null)
                    setPicToView(data);

                break;
        }
        // Called after the switch, so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the cropped bitmap from the "data" extra, saves it under a new timestamp name, shows
     * it at once, closes the photo dialog and then uploads it. If the extra is missing, it only
     * shows a failure toast.
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            photo = bundle.getParcelable("data");
            if (photo != null) {

                fileName = getPhotoFileName();

                icon_SavePath = ImageTools.storeInSD(activity, photo, fileName);
                memberCirimg.setImageDrawable(new BitmapDrawable(photo));
                selectphotosDialog.cancel();

                //得到base64的字符串，再上传至服务器
                memberimg = ConvertUtils.bitmapToBase64(photo);
                // The upload's result is handled in case 1, which swaps the local bitmap for the
                // server's thumbnail URL.
                apiUpdateMemberImgPost();


            } else {
                ToastUtil.showToast("失败了");
            }


        }
    }

    /**
     * The quoted MEMBERIMG is output literally. It is followed by eight date digits, an underscore
     * and six time digits, and then ".jpg" is appended, so two calls within the same second give
     * the same name.
     */
    private String getPhotoFileName() {

        Date date = new Date(System.currentTimeMillis());

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'MEMBERIMG'_yyyyMMdd_HHmmss");

        return dateFormat.format(date) + ".jpg";
    }

    //个人头像更换接口
    private void apiUpdateMemberImgPost() {

        // This and every other request method share one pattern: they show progress, create a
        // fresh DefaultApi on a worker thread, pass spImp.getData() first, and post the result to
        // the handler.
        customProDialog.showProDialog("正在加载");
        // If an earlier request thread is still running, no new one starts. The progress dialog
        // just shown stays open until that earlier request's message dismisses it.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ImgResult results = null;

                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiUpdateMemberImgPost(spImp.getData(), memberId, memberimg);
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        // The catch has no return, so after -1 a message with what 1 and a null
                        // result still follows; case 1 skips the null and only dismisses the
                        // dialog.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    //获取角色、学科列表
    private void apiGetRoleAndSubjectListPost(final String style) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    StringKVList results = null;

                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // The style parameter is a copy of the field at call time; any other value
                        // leaves results null, so the log call throws and the catch path runs.
                        if (style.equals("role")) {
                            results = api.apiGetRoleListPost(spImp.getData());
                        } else if (style.equals("subject")) {
                            results = api.apiGetSubjectListPost(spImp.getData());
                        }
                        Log.e("角色或者学科的result", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        // As in the avatar upload, execution continues after the catch, so a case
                        // 22 message with null results follows and only closes the dialog.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 22;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


    //更改学科或者角色信息
    private void apiUpdateSubjectPost(final String type) {
        // type is "role" or "subject" from the pickers; any other value leaves results null, so
        // reading it throws and only -1 is sent.
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ApiError results = null;

                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        if (type.equals("role")) {
                            // sentType is written on this worker thread before the request, and case 6
                            // reads it on the main thread.
                            sentType = "role";
                            results = api.apiUpdateRolePost(spImp.getData(), memberId, selectRole);
                        } else if (type.equals("subject")) {
                            sentType = "subject";
                            results = api.apiUpdateSubjectPost(spImp.getData(), memberId, subject);
                        }

                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        // Returning here means a failed request sends only -1 and never reaches
                        // case 6.
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 6;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    //删除班级成员
    private void apiDeleteClazzMemberPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ApiError results = null;

                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // The result arrives as handler case 7; the delete and rename requests
                        // also return as soon as the catch has sent -1.
                        results = api.apiDeleteClazzMemberPost(spImp.getData(), memberId);
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 7;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    //修改成员名称
    private void apiUpdateMemberNamePost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ApiError results = null;

                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Sends the text that was checked for length when the dialog was
                        // confirmed.
                        results = api.apiUpdateMemberNamePost(spImp.getData(), memberId, newMemberName);
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 8;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


    /**
     * Builds one picker entry per subject key; the picked entry's name is the key sent to the
     * server. With an empty list, the picker opens with no entries.
     */
    public void selectSubjectList() {
        List<SexBean> data = new ArrayList<>();

        for (int i = 0; i < subjectList.size(); i++) {
            data.add(new SexBean(0, subjectList.get(i).getStrKey()));
        }

        SinglePicker<SexBean> picker = new SinglePicker<>(activity, data);
        picker.setCanceledOnTouchOutside(true);
        // The picker opens at index 1, the second entry, instead of the first.
        picker.setSelectedIndex(1);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                // Stores the picked key in subject, then sends it; case 6 shows it on success.
                subject = item.getName();
                apiUpdateSubjectPost("subject");
            }
        });
        picker.show();
    }

    /**
     * Same as selectSubjectList but for roles: the picked key goes into selectRole, then an update
     * is sent with type "role".
     */
    public void selectRoleList() {
        List<SexBean> data = new ArrayList<>();

        for (int i = 0; i < roleList.size(); i++) {
            data.add(new SexBean(0, roleList.get(i).getStrKey()));
        }

        SinglePicker<SexBean> picker = new SinglePicker<>(activity, data);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectedIndex(1);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                selectRole = item.getName();

                apiUpdateSubjectPost("role");
            }
        });
        picker.show();
    }


}
