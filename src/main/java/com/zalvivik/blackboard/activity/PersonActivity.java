/*
 * Shows and edits the signed-in user's profile. It loads account info on start, sets a new avatar
 * from the gallery or camera, renames the nickname, changes the password through another screen,
 * and logs out. Each server call runs on the shared worker thread myNet and posts a what code to
 * one UI handler: 0 logout, 1 account info, 2 avatar upload, 3 nickname, -1 for any exception. The
 * handler updates views and the values cached in spImp, then dismisses the progress dialog. A call
 * starts only if no earlier worker is alive, which is why the upload reply clears myNet before
 * refreshing account info.
 */
package com.zalvivik.blackboard.activity;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chatuidemo.DemoHelper;
import com.zalvivik.blackboard.MainActivity;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.application.MyApplication;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.ConvertUtils;
import com.zalvivik.blackboard.util.ImageTools;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.StringUtils;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.User;
import io.swagger.client.model.UserResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

/**
 * 个人信息修改
 */
public class PersonActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.person_cirimg)
    SimpleDraweeView personCirimg;
    @BindView(R.id.person_rl_touxiang)
    RelativeLayout personRlTouxiang;
    @BindView(R.id.person_rl_xgmm)
    RelativeLayout personRlXgmm;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.person_tv_name)
    TextView personTvName;
    @BindView(R.id.person_tv_phone)
    TextView personTvPhone;
    @BindView(R.id.wode_rl_nickname)
    RelativeLayout wodeRlNickname;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;

    private String TAG = "PersonActivity";

    private PersonActivity context;
    /**
     * Request codes that onActivityResult dispatches on. Code 3 is treated as the crop result,
     * whose Intent goes to setPicToView.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int PHOTO_REQUEST_CUT = 3;
    private String fileName;
    private Bitmap photo;
    /**
     * Path returned by ImageTools.storeInSD for the most recent cropped avatar. It is static, so
     * the value is shared by every instance and outlives this screen.
     */
    public static String icon_SavePath = null;

    private User user;
    private String avatar,newNickname;

    /**
     * The name is computed once, when the activity is constructed, so every camera shot in this
     * instance writes to the same file. The PHOTO_REQUEST_TAKEPHOTO case reads the image back from
     * this file rather than from the result Intent.
     */
    File tempFile = new File(Environment
            .getExternalStorageDirectory(), getPhotoFileName());

    /**
     * Created during construction with no Looper, so messages are handled on that thread and may
     * touch views. Each case reads code and errors from the Bundle and the reply object from obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                // Logout reply. Code 0 wipes the cached profile and runs the chat logout. Code -1
                // wipes the same values and opens LoginActivity with request code 5. Any other
                // code toasts the server message.
                case 0:
                    // A request that threw sends only -1, with the network toast.
                    ApiError data_logout = (ApiError) msg.obj;
                    Bundle cregMsg = msg.getData();
                    if (data_logout != null) {
                        if (cregMsg.getInt("code") == 0 || "" + cregMsg.getInt("code") == null) {

                            // setData overwrites the value that every request in this class sends
                            // as its first argument, so later calls no longer carry the old
                            // session.
                            spImp.setData("as");
                            spImp.setnickName("");
                            spImp.setheadImgThumb("");
                            spImp.setUid("");
                            spImp.setPhone("");
                            spImp.setIs_login(false);
                            // The screen finishes only after the chat logout succeeds; see
                            // logout().
                            logout();
                        } else {
                            if (cregMsg.getInt("code") == -1) {
                                spImp.setData("as");
                                spImp.setnickName("");
                                spImp.setheadImgThumb("");
                                spImp.setUid("");
                                spImp.setPhone("");
                                spImp.setIs_login(false);
                                PublicStatics.JumpForResult0(PersonActivity.this, LoginActivity.class, 5, bundle);
                            } else {
                                ToastUtil.showToast(cregMsg.getString("errors"));
                            }
                        }
                    } else {
                        ToastUtil.showToast("请重试");
                    }
                    customProDialog.dismiss();
                    break;
                // Account info reply. The views and the cached name, phone and thumbnail update
                // only on code 0. Any other code just closes the dialog with no toast.
                case 1:
                    UserResult personres = (UserResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (personres != null) {
                        if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                            user = personres.getResult();
                            personTvName.setText(user.getNickname());
                            personTvPhone.setText(user.getPhone());
                            // The thumbnail is loaded from the address string the server returns.
                            personCirimg.setImageURI(user.getHeadImgThumb());
                            spImp.setheadImgThumb(user.getHeadImgThumb());
                            spImp.setnickName(user.getNickname());
                            spImp.setPhone(user.getPhone());
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // Avatar upload reply. Success changes nothing here, because the account refresh
                // below redraws the avatar. Code -1 also calls clearSp() before sending the user
                // to LoginActivity.
                case 2:
                    UserResult userModel = (UserResult) msg.obj;
                    Bundle userMsg = msg.getData();
                    if (userModel != null) {
                        if (userMsg.getInt("code") == 0 || "" + userMsg.getInt("code") == null) {
                            /***头像上传成功***/
                        } else {
                            if (userMsg.getInt("code") == -1) {
                                spImp.setIs_login(false);
                                spImp.setUid("");
                                spImp.setheadImgThumb("");
                                spImp.setData("");
                                spImp.setnickName("");
                                spImp.clearSp();
                                PublicStatics.JumpForResult0(PersonActivity.this, LoginActivity.class, 5, bundle);
                            } else {
                                ToastUtil.showToast(userMsg.getString("errors"));
                            }
                        }
                    }
                    // Runs whatever the server answers, so the avatar and name shown come from the
                    // server and not from the local crop. The upload thread may still be alive.
                    myNet = null;
                    apiUserInfoPost();
                    customProDialog.dismiss();
                    break;
                // Nickname reply. On success the label shows newNickname, the value that was sent,
                // not a name read back from the server.
                case 3:
                    UserResult editModel = (UserResult) msg.obj;
                    Bundle editMsg = msg.getData();
                    if (editModel != null) {
                        if (editMsg.getInt("code") == 0 || "" + editMsg.getInt("code") == null) {
                            /**更改昵称成功**/
                            personTvName.setText(newNickname);
                            spImp.setnickName(newNickname);

                        } else {
                            if (editMsg.getInt("code") == -1) {
                                spImp.setIs_login(false);
                                spImp.setUid("");
                                spImp.setheadImgThumb("");
                                spImp.setData("");
                                spImp.setnickName("");
                                spImp.clearSp();
                                PublicStatics.JumpForResult0(PersonActivity.this, LoginActivity.class, 5, bundle);
                            } else {
                                ToastUtil.showToast(editMsg.getString("errors"));
                            }
                        }
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initData() {
        // Kept for the JumpForResult0 calls made from inner click listeners.
        context = PersonActivity.this;
        commonTitle.setText("个人信息");
        // Loads the profile each time the screen is created, so the cached values in spImp are
        // refreshed from the server.
        apiUserInfoPost();
    }

    /**
     * The reply type is ApiError, which holds msg and code at top level, unlike UserResult. Its
     * message goes to case 0.
     */
    private void apiLogoutPost() {
        customProDialog.showProDialog("正在退出...");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = null;
                    handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiLogoutPost(spImp.getData(), 1, MyApplication.Version_Name);
                        // If the reply is null, this toString throws and the catch sends -1, so
                        // case 0 never sees a null obj from a failed call.
                        Log.i("results", results.toString());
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
     * Message what 1. The dialog is shown before the alive check, so if a worker is busy this call
     * adds no request and the dialog waits for that worker's reply.
     */
    private void apiUserInfoPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    UserResult results = null;
                    Message msg = null;
                    handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiMyAccountInfoPost(spImp.getData());
                        Log.e("personactivirty--result", results.toString());
                        // UserResult nests msg and code in getError(), unlike the ApiError
                        // returned by logout. If getError() is null, this throws and takes the
                        // catch path, which sends only -1.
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
                    msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * Sends the Base64 string that setPicToView stored in avatar just before calling this. The
     * reply goes to case 2.
     */
    private void apiUploadAvatarPost() {
        customProDialog.showProDialog("正在加载");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    UserResult results = null;
                    Message msg = null;
                    handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiUploadAvatarPost(spImp.getData(), avatar);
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
                    msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * Sends newNickname, which the dialog's confirm click sets before calling this. The reply goes
     * to case 3.
     */
    private void apiModifyNamePost() {
        customProDialog.showProDialog("正在修改...");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    UserResult results = null;
                    Message msg = null;
                    handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiUpdateNicknamePost(spImp.getData(), newNickname);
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
                    msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    @OnClick({R.id.ll_back, R.id.person_rl_touxiang, R.id.person_rl_xgmm, R.id.btn_logout,R.id.wode_rl_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                PersonActivity.this.finish();
                break;
            /****************设置头像********************/
            case R.id.person_rl_touxiang:

                // The listeners are attached again each time the dialog opens. setOnClickListener
                // replaces the previous listener, so they do not pile up.
                if (spImp.getIs_login()) {
                    selectphotosDialog.showDialog();
                    selectphotosDialog.getAlbumBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent albumIntent = new Intent(
                                    Intent.ACTION_PICK, null);
                            albumIntent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                            startActivityForResult(albumIntent, PHOTO_REQUEST_GALLERY);
                        }
                    });
                    selectphotosDialog.getCameraBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent cameraintent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera write into tempFile. That is why the
                            // camera branch of onActivityResult checks only resultCode and reads
                            // the file.
                            cameraintent.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(tempFile));
                            Log.e(TAG, "tempFile====" + tempFile);
                            startActivityForResult(cameraintent,
                                    PHOTO_REQUEST_TAKEPHOTO);
                        }
                    });
                    selectphotosDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectphotosDialog.cancel();
                        }
                    });
                } else {
                    // Logged-out users are sent to LoginActivity with request code 3 instead of
                    // the photo dialog.
                    PublicStatics.JumpForResult0(context, LoginActivity.class, 3, bundle);
                }
                break;

            case R.id.btn_logout:
                // Push is stopped and the alias cleared before the logout call, and this happens
                // whether or not the server call later succeeds.
                JPushInterface.stopPush(PersonActivity.this);
                JPushInterface.setAliasAndTags(PersonActivity.this, "", null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Log.i("JPush","Logout");
                    }
                });
                apiLogoutPost();
                break;
            case R.id.person_rl_xgmm:
                if (spImp.getIs_login()) {
                    PublicStatics.JumpForResult0(context, ModifyPassActivity.class, 3, bundle);
                } else {
                    PublicStatics.JumpForResult0(context, LoginActivity.class, 3, bundle);
                }
                break;
            case R.id.wode_rl_nickname:
                if (spImp.getIs_login()) {
                    editNickDialog.show();
                    editNickDialog.getTv_sure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The text is not trimmed. Any non-empty string of up to 20 characters
                            // is sent; 21 or more shows the 1-20 toast. The dialog closes on both
                            // paths.
                            newNickname = editNickDialog.getEt_content().getText().toString();
                            if (!StringUtils.isEmpty(newNickname) && newNickname.length()<21) {
                                apiModifyNamePost();
                            } else {
                                ToastUtil.showToast("输入的昵称请保持在1-20之间");
                            }
                            editNickDialog.dismiss();
                        }
                    });

                } else {
                    PublicStatics.JumpForResult0(context, LoginActivity.class, 3, bundle);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The gallery and crop branches test only for a null Intent, which they need for getData
        // and getExtras. The camera branch tests RESULT_OK because its image is in tempFile.
        switch (requestCode) {
            /**相机拍摄照片**/
            case PHOTO_REQUEST_TAKEPHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    PublicStatics.startPhotoZoom(this, Uri.fromFile(tempFile), 150);
                }
                break;

            case PHOTO_REQUEST_GALLERY:
                if (intent != null) {
                    PublicStatics.startPhotoZoom(this, intent.getData(), 150);
                }
                break;

            case PHOTO_REQUEST_CUT:
                if (intent != null) {
                    setPicToView(intent);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The crop returns the bitmap under the "data" extra. It is saved to storage under a fresh
     * timestamp name and shown at once, then Base64-encoded into avatar for the upload. The
     * upload's reply then refreshes account info.
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            photo = bundle.getParcelable("data");
            if (photo != null) {
                fileName = getPhotoFileName();// 用时间给照片命名
                icon_SavePath = ImageTools.storeInSD(context, photo, fileName);// 保存照片
                personCirimg.setImageDrawable(new BitmapDrawable(photo));//设置照片

                selectphotosDialog.cancel();//不显示Diglog
                //上传到服务器
                avatar = ConvertUtils.bitmapToBase64(photo);
                apiUploadAvatarPost();
            } else {
                ToastUtil.showToast("失败了");
            }

        }
    }

    /**
     * 用时间给相片命名
     */
    private String getPhotoFileName() {
        // The quoted PERSONIMG is literal text, followed by the date and the time to the second. A
        // shot at 09:05:07 ends in "_090507.jpg", and two calls within the same second return the
        // same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'PERSONIMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void logout() {
        // Finishes the screen only when the chat logout reports success, switching back to the UI
        // thread because the callback may run elsewhere. On error it only logs, so the screen
        // stays open with the cached profile already wiped by case 0.
        DemoHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("bbb", "unbind devicetokens failed");
                    }
                });
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies MainActivity's static flags into the saved state. isConflict wins, so at most one
        // of the two keys is written.
        if (MainActivity.isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (MainActivity.getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog so it does not outlive the activity's window while a worker
        // is still running.
        customProDialog.dismiss();
    }
}
