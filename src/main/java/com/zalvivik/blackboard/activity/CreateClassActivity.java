/*
 * Runs a form for creating a class: it loads class types from the server, lets the user pick a
 * type, grade and class number on three linked wheels, pick a subject and a photo, and then
 * submits everything in one request. Each server call runs on a worker thread kept in myNet and
 * reports back through handler with a message code: 1 for the type list, 2 for the subject list,
 * 10 for the create result and -1 for a failure. Because of this, view changes happen on the main
 * thread. The wheel callbacks share mTypeNames, the two name maps and the three mCurrent fields,
 * and the submit call reads those fields as the chosen class. The class image starts as a bundled
 * drawable in base64 and is replaced once a photo is picked or taken and then cropped.
 */
package com.zalvivik.blackboard.activity;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.dialog.dialogpicker.SexBean;
import com.zalvivik.blackboard.dialog.dialogpicker.SinglePicker;
import com.zalvivik.blackboard.model.DistrictModel;
import com.zalvivik.blackboard.util.ConvertUtils;
import com.zalvivik.blackboard.util.ImageTools;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.SpImp;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.widget.OnWheelChangedListener;
import com.zalvivik.blackboard.widget.WheelView;
import com.zalvivik.blackboard.widget.adapters.ArrayWheelAdapter;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.ClazzGrade;
import io.swagger.client.model.ClazzType;
import io.swagger.client.model.ClazzTypeResult;
import io.swagger.client.model.StrKVPair;
import io.swagger.client.model.StringKVList;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateClassActivity extends BaseActivity implements OnWheelChangedListener {

    private String TAG = "CreateClassActivity";

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.cjclass_cimg)
    CircleImageView cjclassCimg;
    @BindView(R.id.cjclass_rl_touxiang)
    RelativeLayout cjclassRlTouxiang;
    @BindView(R.id.cjclass_et_banjiname)
    EditText cjclassEtBanjiname;
    @BindView(R.id.cjclass_tv_class)
    TextView cjclassTvClass;
    @BindView(R.id.cjclass_rl_classstyle)
    RelativeLayout cjclassRlClassstyle;
    /**
     * Has no BindView annotation, so it stays null until initData looks it up by id.
     */
    TextView cjclassTvSubject;
    @BindView(R.id.cjclass_rl_subjectstyle)
    RelativeLayout cjclassRlSubjectstyle;
    @BindView(R.id.cjclass_btn_confirm)
    Button cjclassBtnConfirm;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.cjclass_et_schoolname)
    EditText cjclassEtSchoolname;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds this activity so anonymous listeners and worker runnables can pass it as a Context,
     * where a plain this would be the inner object.
     */
    private CreateClassActivity con;
    private String schoolname;
    private String classname;
    private String subject;
    private List<StrKVPair> subjectList;
    private List<ClazzType> classTypeList = null;
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * Static, so it outlives the instance; setPicToView sets it to whatever ImageTools.storeInSD
     * returns for the last saved photo.
     */
    public static String icon_SavePath = null;
    private Bitmap photo;
    private String fileName;
    /**
     * Base64 image text sent as the class picture. initImg fills it with the default drawable and
     * setPicToView replaces it; it stays null if the default image fails to decode.
     */
    private String selectclassImg;

    /**
     * Built as a field during construction on the main thread, so it uses that thread's looper and
     * the worker threads' messages are handled there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Every request's catch block sends this code with no bundle, so only a toast is
                // shown and the progress dialog is closed.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                // 获取到开班类型列表后传过来的值
                case 1:
                    // The worker puts the ClazzTypeResult in obj and the server's error code and
                    // message in the bundle.
                    ClazzTypeResult allList = (ClazzTypeResult) msg.obj;
                    final Bundle bun = msg.getData();
                    if (allList != null) {
                        // A failed request sends -1 instead, so the bundle here holds the code.
                        // A missing or empty type list leaves the wheels empty.
                        if ((bun.getInt("code") == 0 || "" + bun.getInt("code") == null)
                                && allList.getClazzTypes() != null && !allList.getClazzTypes().isEmpty()) {
                            classTypeList = allList.getClazzTypes();

                            if (classTypeList != null && !classTypeList.isEmpty()) {
                                // Presets the first type, grade and class number so that
                                // confirming the wheel dialog without moving any wheel still gives
                                // a full choice.
                                mCurrentTypeName = classTypeList.get(0).getTypeName();
                                List<ClazzGrade> gradeList = classTypeList.get(0).getClazzGrades();
                                if (gradeList != null && !gradeList.isEmpty()) {
                                    mCurrentGradeName = gradeList.get(0).getGradeName();
                                    List<StrKVPair> classNumList = gradeList.get(0).getClazzNums();
                                    // An empty class-number list leaves an empty string as the
                                    // current number.
                                    mCurrentClassNum = classNumList.isEmpty() ? "" : classNumList.get(0).getStrKey();
                                }
                            }

                            // Builds the three wheel levels. The type name maps to its grade
                            // names, and the type and grade names together map to the grade's
                            // class-number keys, so equal grade names under two types stay apart.
                            mTypeNames = new String[classTypeList.size()];
                            // Example: types A and B, with A holding grades G1 and G2 and G1
                            // holding keys 1 and 2, give mTypeNames [A,B], mGradeNamesMap
                            // A→[G1,G2] and mClassNumsMap "A,G1"→[1,2].
                            for (int i = 0; i < classTypeList.size(); i++) {
                                mTypeNames[i] = classTypeList.get(i).getTypeName();
                                List<ClazzGrade> gradeList = classTypeList.get(i).getClazzGrades();
                                String[] gradeNames = new String[gradeList.size()];
                                for (int j = 0; j < gradeList.size(); j++) {
                                    gradeNames[j] = gradeList.get(j).getGradeName();
                                    List<StrKVPair> classNumList = gradeList.get(j).getClazzNums();
                                    String[] classNumNames = new String[classNumList.size()];
                                    DistrictModel[] districtModels = new DistrictModel[classNumList.size()];
                                    for (int k = 0; k < classNumList.size(); k++) {
                                        DistrictModel districtModel = new DistrictModel(classNumList.get(k).getStrKey());
                                        districtModels[k] = districtModel;
                                        classNumNames[k] = districtModel.getName();
                                    }
                                    // The comma key must match the one onChanged and
                                    // updateClassNums build from mCurrentTypeName and
                                    // mCurrentGradeName.
                                    mClassNumsMap.put(mTypeNames[i] + "," + gradeNames[j], classNumNames);
                                }
                                mGradeNamesMap.put(classTypeList.get(i).getTypeName(), gradeNames);
                            }
                            // The type wheel needs its adapter before updateGrades reads its
                            // current item.
                            clasDialog.getIdProvince().setViewAdapter(
                                    new ArrayWheelAdapter<String>(con, mTypeNames));
                            // 设置可见条目数量
                            clasDialog.getIdProvince().setVisibleItems(4);
                            clasDialog.getIdCity().setVisibleItems(4);
                            clasDialog.getIdDistrict().setVisibleItems(4);
                            // updateGrades already calls updateClassNums, so the district wheel is
                            // rebuilt twice here.
                            updateGrades();
                            updateClassNums();
                        }
                    }
                    // Dismissed whether or not a usable list came back, so the dialog never stays
                    // open after this message.
                    customProDialog.dismiss();
                    break;
                // 接收到创建班级的信息的返回值
                case 10:
                    Bundle errorMsg = msg.getData();
                    // A non-zero code shows the server's message and keeps the form open; a zero
                    // code shows the message and closes the activity.
                    if (errorMsg.getInt("code") != 0 && "" + errorMsg.getInt("code") != null) {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                    } else {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                        finish();
                    }
                    customProDialog.dismiss();
                    break;
                // Subject list result; the picker opens only from here, after the fetch started by
                // a tap on the subject row.
                case 2:
                    StringKVList tagList = (StringKVList) msg.obj;
                    Bundle repoMsg = msg.getData();
                    if (tagList != null) {
                        // A non-zero code only shows the error; a zero code, or a bundle without a
                        // code, which reads as 0, opens the picker.
                        if (repoMsg.getInt("code") != 0 && "" + repoMsg.getInt("code") != null) {
                            ToastUtil.showToast(repoMsg.getString("errors"));
                        } else {
                            subjectList = tagList.getResult();
                            selectSubjectList();
                        }
                    }
                    customProDialog.dismiss();
                    break;
            }
        }

        ;
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_createclass;
    }

    @Override
    protected void initData() {
        // 获取视图
        commonTitle.setText("创建班级");
        // Set before any request starts, since the worker threads read con.
        con = this;
        cjclassTvSubject = (TextView) findViewById(R.id.cjclass_tv_subject);//实例化科目显示的TextView
        cjclassTvSubject.setTextColor(getResources().getColor(R.color.texthint_color));
        cjclassTvClass.setTextColor(getResources().getColor(R.color.texthint_color));
        // Runs before the type fetch, so a class submitted without picking a photo still carries
        // the default image.
        initImg();
        apiGetClazzTypeListPost();//调用接口获取开班列表

        // The listeners are attached before the type list arrives, while the wheels have no
        // adapters yet; handler case 1 fills them in later.
        setUpListener();

    }

    /**
     * 设置地址监听
     */
    private void setUpListener() {
        clasDialog.getIdProvince().addChangingListener(this);
        // 添加城镇监听
        clasDialog.getIdCity().addChangingListener(this);
        // 添加地区监听
        clasDialog.getIdDistrict().addChangingListener(this);
    }

    @OnClick({R.id.cjclass_rl_touxiang, R.id.cjclass_rl_classstyle, R.id.cjclass_rl_subjectstyle, R.id.cjclass_btn_confirm, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjclass_rl_touxiang:
                // The three button listeners are set again each time the dialog opens; each one
                // replaces the previous one.
                selectphotosDialog.showDialog();
                //从本地相册选择图片
                selectphotosDialog.getAlbumBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                    }
                });
                //拍照
                selectphotosDialog.getCameraBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera saves into tempFile, whose name was fixed when the activity
                        // was built, so each shot reuses that same file.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        Log.e(TAG, "tempFile====" + tempFile);
                        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                    }
                });
                selectphotosDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectphotosDialog.cancel();
                    }
                });
                break;
            case R.id.cjclass_rl_classstyle:
                clasDialog.show();
                clasDialog.getPickerCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clasDialog.cancel();
                    }
                });
                clasDialog.getPickerOk().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("clasDialog--", mCurrentTypeName + "," + mCurrentGradeName + "," + mCurrentClassNum);
                        // Shows the three current values joined by commas; before the type list
                        // loads they are all empty strings, giving ",,".
                        cjclassTvClass.setText(mCurrentTypeName + "," + mCurrentGradeName + "," + mCurrentClassNum);
                        cjclassTvClass.setTextColor(getResources().getColor(R.color.text_color));
                        clasDialog.dismiss();
                    }
                });
                break;
            case R.id.cjclass_rl_subjectstyle:
                // Fetches the subjects again on every tap; handler case 2 then builds and shows
                // the picker.
                apiGetSubjectListPost();
                break;
            case R.id.cjclass_btn_confirm:
                // Both names are read here on the main thread and kept in fields, because the
                // worker thread that sends them must not touch views.
                schoolname = cjclassEtSchoolname.getText().toString();//获取所在学校名称
                classname = cjclassEtBanjiname.getText().toString();//获取班级名称
                apiAddClazzPost();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    //科目的dialog
    public void selectSubjectList() {
        // Each subject key becomes an item with id 0, so only the name tells items apart, and
        // onItemPicked keeps only that name.
        List<SexBean> data = new ArrayList<>();
        for (int i = 0; i < subjectList.size(); i++) {
            data.add(new SexBean(0, subjectList.get(i).getStrKey()));
        }

        SinglePicker<SexBean> picker = new SinglePicker<>(con, data);
        picker.setCanceledOnTouchOutside(true);
        // Preselects the second entry.
        picker.setSelectedIndex(1);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                subject = item.getName();
                cjclassTvSubject.setText(subject);
                cjclassTvSubject.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
        picker.show();
    }

    /**
     * 提交开班信息接口调用
     */
    private void apiAddClazzPost() {
        customProDialog.show();
        // Only one request runs at a time: if myNet is still alive, the call is skipped and the
        // dialog just shown is left for the running request's message to dismiss.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Sends the last wheel choice and picked subject; the subject is still
                        // null if none was picked, and the image is the default one unless a photo
                        // was cropped.
                        results = api.apiAddClazzPost(spImp.getData(),
                                schoolname,
                                classname,
                                selectclassImg,
                                mCurrentTypeName,
                                mCurrentGradeName,
                                mCurrentClassNum,
                                subject);
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        // A new Message is sent here rather than the obtained msg, so msg is never
                        // dispatched on this path.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        // Returning here stops the code-10 message, so a failure shows only the
                        // no-network toast.
                        return;
                    }
                    // A fresh message is taken because the one obtained at the start was never
                    // filled in.
                    msg = handler.obtainMessage();
                    msg.what = 10;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * 获取科目列表接口调用
     */
    public void apiGetSubjectListPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                public void run() {
                    StringKVList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // This local SpImp hides the inherited spImp field for this call only.
                        SpImp spImp = new SpImp(con);
                        results = api.apiGetSubjectListPost(spImp.getData());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();

                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        // The catch does not return, so after the -1 message a code-2 message is
                        // still sent. If the request itself failed, its obj is null and the
                        // handler only dismisses the dialog again.
                        e.printStackTrace();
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

    // 使用系统当前日期加以调整作为照片的名称
    File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());

    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted part is literal text, so the result is CLASSIMG_ followed by the date and the
        // time with seconds, then .jpg; two calls within the same second give the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'CLASSIMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 如果是直接从相册获取
            case PHOTO_REQUEST_GALLERY:
                if (data != null) {
                    // The gallery returns a content Uri in the intent, which is handed on with 150
                    // as the last argument.
                    PublicStatics.startPhotoZoom(this, data.getData(), 150);
                }
                break;
            // 如果是调用相机拍照时
            case PHOTO_REQUEST_TAKEPHOTO:
                // The camera writes to tempFile through EXTRA_OUTPUT, so the picture is read from
                // that file and not from the returned intent.
                if (resultCode == RESULT_OK)
                    PublicStatics.startPhotoZoom(this, Uri.fromFile(tempFile), 150);
                break;
            // 取得裁剪后的图片
            case PHOTO_REQUEST_CUT:
                if (data != null) {
                    // Only requests that return data are handled; a cancelled crop with no intent
                    // leaves the current image in place.
                    setPicToView(data);
                }
                break;
        }
        // Called for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            // The cropped picture arrives as a Bitmap in the "data" extra, not as a file.
            photo = bundle.getParcelable("data");
            if (photo != null) {
                // A new time-based name is taken for each save, unlike tempFile's fixed one.
                fileName = getPhotoFileName();
                icon_SavePath = ImageTools.storeInSD(this, photo, fileName);
                cjclassCimg.setImageDrawable(new BitmapDrawable(photo));//把选择好的图片赋值到cjclassCimg中
                selectphotosDialog.cancel();
                // Replaces the default image string, so the next submit sends this photo.
                selectclassImg = ConvertUtils.bitmapToBase64(photo);//把所选择图片转化成base64的字符串
                Log.e(TAG, "班级所选择的头像是====" + selectclassImg);
            } else {
                ToastUtil.showToast("失败了");
            }
        }
    }


    /**
     * 为空时，先放一张图片上去
     */
    public void initImg() {
        Uri uri = Uri.parse("android.resource://" + getResources().getResourcePackageName
                (R.drawable.qiqiu) + "/"
                + getResources().getResourceTypeName(R
                .drawable.qiqiu) + "/" +
                getResources().getResourceEntryName(R.drawable
                        .qiqiu));
        try {
            selectclassImg = ConvertUtils.bitmapToBase64(
                    MediaStore.Images.Media.getBitmap(getContentResolver(),
                            uri));
        } catch (IOException e) {
            // On failure selectclassImg keeps its earlier value, which is null on first use.
            e.printStackTrace();
        }
    }


    //*************************************************开班类型地址滚轮*********************************************/

    /**
     * 滚轮String数组
     */
    protected String[] mTypeNames;

    /**
     * key - 类型 value - 年级列表
     */
    protected Map<String, String[]> mGradeNamesMap = new HashMap<String, String[]>();

    /**
     * key - 类型,年级 values - 班级数
     */
    protected Map<String, String[]> mClassNumsMap = new HashMap<String, String[]>();

    /**
     * 当前类型
     */
    protected String mCurrentTypeName = "";

    /**
     * 当前年级
     */
    protected String mCurrentGradeName = "";

    /**
     * 当前班级数
     */
    protected String mCurrentClassNum = "";

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == clasDialog.getIdProvince()) {
            updateGrades();
        } else if (wheel == clasDialog.getIdCity()) {
            updateClassNums();
        } else if (wheel == clasDialog.getIdDistrict()) {
            // Only the district wheel writes mCurrentClassNum, using its new index into the array
            // stored under "type,grade"; for example, index 1 of [1,2] gives "2".
            mCurrentClassNum = mClassNumsMap.get(mCurrentTypeName + "," + mCurrentGradeName)[newValue];
        }
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateClassNums() {
        // Reads the grade wheel's position, which updateGrades has just reset to 0 when it is the
        // caller.
        int pCurrent = clasDialog.getIdCity().getCurrentItem();
        // The current grade is taken from the map, not the wheel text, so it always comes from the
        // list under the current type.
        mCurrentGradeName = mGradeNamesMap.get(mCurrentTypeName)[pCurrent];
        String[] classNums = mClassNumsMap.get(mCurrentTypeName + "," + mCurrentGradeName);

        // A missing grade entry gives the wheel one blank item instead of none.
        // mCurrentClassNum is not set here; it changes only when the district wheel moves.
        if (classNums == null) {
            classNums = new String[]{""};
        }
        // A new adapter replaces the class-number items, and the wheel goes back to the first
        // entry.
        clasDialog.getIdDistrict().setViewAdapter(new ArrayWheelAdapter<String>(this, classNums));
        clasDialog.getIdDistrict().setCurrentItem(0);
    }

    /**
     * 根据当前的省份，更新市WheelView的信息
     */
    private void updateGrades() {
        // Uses the type wheel's position as an index into mTypeNames, which handler case 1 fills
        // in before it first calls this.
        int pCurrent = clasDialog.getIdProvince().getCurrentItem();
        mCurrentTypeName = mTypeNames[pCurrent];
        String[] grades = mGradeNamesMap.get(mCurrentTypeName);
        // A missing type entry gives the grade wheel one blank item. updateClassNums then looks that
        // blank name up and falls back to a blank class list too.
        if (grades == null) {
            grades = new String[]{""};
        }
        // Resets the grade wheel to its first item, so a grade picked under an earlier type is
        // never kept under the new one.
        clasDialog.getIdCity().setViewAdapter(new ArrayWheelAdapter<String>(this, grades));
        clasDialog.getIdCity().setCurrentItem(0);
        updateClassNums();
    }


    /**
     * Loads the class types on a worker thread and passes the result to handler as message 1. Like
     * the other requests, it does nothing when myNet is busy, and on any exception, including a
     * null result or error object, it sends -1 and stops.
     */
    public void apiGetClazzTypeListPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                public void run() {
                    ClazzTypeResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiGetClazzTypeListPost(new SpImp(con).getData());
                        // Calling toString on a null result throws here, so a null reply goes
                        // through the -1 path.
                        Log.e("班级类型的值", results.toString());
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
                    // The bundle carries the server code and message so that handler case 1 can
                    // check the code before using the list.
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
    //*************************************************开班类型地址滚轮*********************************************/

}
