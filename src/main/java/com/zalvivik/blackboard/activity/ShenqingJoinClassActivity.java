/*
 * Lets a user ask to join a class, either as a parent giving a student name and relation or as a
 * teacher giving a name and subject, chosen by the "typeRole" intent extra. Tapping the relation
 * row fetches a role or subject list on a worker thread. The handler then runs on the main thread
 * and opens a single-choice picker, whose pick is stored in selectRole or selectSubject. The join
 * button checks the name length and posts the join request with clazzId, the name and that pick.
 * Each worker thread reports through a Message whose what code selects the handler branch, and
 * that branch dismisses the progress dialog shown before the request.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.MainActivity;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.dialog.dialogpicker.SexBean;
import com.zalvivik.blackboard.dialog.dialogpicker.SinglePicker;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.StrKVPair;
import io.swagger.client.model.StringKVList;

import java.util.ArrayList;
import java.util.List;

public class ShenqingJoinClassActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.et_studentname)
    EditText etStudentname;
    @BindView(R.id.et_showrelation)
    TextView etShowrelation;
    @BindView(R.id.joinclass_rl_relation)
    RelativeLayout joinclassRlRelation;
    @BindView(R.id.joinclass_btn_join)
    Button joinclassBtnJoin;
    @BindView(R.id.name_tishi)
    TextView nameTishi;
    @BindView(R.id.select_tishi)
    TextView selectTishi;
    /**
     * Reference to this activity, used inside anonymous listeners and the handler, where this
     * would name the inner object.
     */
    private ShenqingJoinClassActivity con;
    /**
     * Filled by the handler from the fetched StringKVList just before the matching picker is
     * built; the picker reads only each entry's key.
     */
    private List<StrKVPair> roleList, subjectList;
    private String name;
    /**
     * Last picked role or subject; it stays null until the user picks, and it is sent as the last
     * value of the join request.
     */
    private String selectRole,selectSubject;
    /**
     * typeRole decides parent versus teacher throughout: only the exact string "parents" selects
     * the parent path, and any other value selects the teacher path. clazzId comes from the intent
     * and is passed unchanged to the join call.
     */
    String typeRole,clazzId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_joinclass_shenqing;
    }

    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("填写信息");
        // Both extras are read with toString, so the starting intent must carry "typeRole" and
        // "clazzId".
        typeRole=getIntent().getStringExtra("typeRole").toString();
        clazzId=getIntent().getStringExtra("clazzId").toString();
        if(typeRole.equals("parents")){
            nameTishi.setText("学生姓名");
            selectTishi.setText("您是孩子的");
        }else{
            nameTishi.setText("老师姓名");
            selectTishi.setText("您任教的学科");
        }
        // The relation text starts in the hint color; a pick in either picker switches it to the
        // normal text color.
        etShowrelation.setTextColor(getResources().getColor(R.color.texthint_color));
    }

    @OnClick({R.id.ll_back, R.id.joinclass_rl_relation, R.id.joinclass_btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.joinclass_rl_relation:
                // The same row fetches role names for parents and subject names for teachers, so
                // the list the picker later shows depends on typeRole.
                if(typeRole.equals("parents")){
                    apiGetRoleListPost();
                }else {
                    apiGetSubjectListPost();
                }
                break;
            case R.id.joinclass_btn_join:
                name=etStudentname.getText().toString();
                // Accepts 1 to 6 characters as counted by String.length: an empty name, or a
                // seven-character name such as "abcdefg", gets the toast and no request is sent.
                if(name.length()>0&&name.length()<7){
                    if(typeRole.equals("parents")){
                        // Type 1 sends the family join with selectRole; type 2 sends the teacher
                        // join with selectSubject.
                        apiJoinClazzPost(1);
                    }else {
                        apiJoinClazzPost(2);
                    }
                }else {
                    ToastUtil.showToast("名字字数，在1-6之间");
                }

                break;
        }
    }

    private void apiGetRoleListPost() {
        customProDialog.show();
        // A new request starts only when no thread is stored in myNet or the stored one has
        // finished.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    StringKVList results=null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                    // spImp.getData() supplies the first argument of every API call in this class.
                    results = api.apiGetRoleListPost(spImp.getData());
                        // The server's error message and code go into the Bundle so the handler
                        // can tell success, code 0, from a server-side error.
                        String errors=results.getError().getMsg();
                        Integer code=results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message msg1 = new Message();
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                        e.printStackTrace();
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
    public void apiGetSubjectListPost() {
        customProDialog.show();
        if (this.myNet == null || !this.myNet.isAlive()) {
            Thread myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    StringKVList results=null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiGetSubjectListPost(spImp.getData());
                        String errors=results.getError().getMsg();
                        Integer code=results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message msg1 = new Message();
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                        e.printStackTrace();
                    }
                    msg = handler.obtainMessage();
                    // what 0 routes this result to the subject branch of the handler.
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }
    // what: 0 = subject list, 1 = role list, 2 = join result, -1 = network failure
    public Handler handler = new Handler() {
        // The Handler is built without a Looper argument while the activity is created on the main
        // thread, so handleMessage runs there and may touch views.
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    StringKVList subjectResult = (StringKVList) message.obj;
                    Bundle subjectMsg = message.getData();
                    // A null result means the request threw before a StringKVList came back; the
                    // dialog is still dismissed below.
                    if (subjectResult != null) {
                        if (subjectMsg.getInt("code") == 0 || ""+subjectMsg.getInt("code")==null) {
                            // Code 0 counts as success: the list is stored and the picker opens at
                            // once.
                            subjectList=subjectResult.getResult();
                            selectSubjectList();
                        } else {
                            ToastUtil.showToast(subjectMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case 1:
                    StringKVList roleResult = (StringKVList) message.obj;
                    Bundle roleMsg = message.getData();
                    if (roleResult != null) {
                        if (roleMsg.getInt("code") == 0 || ""+roleMsg.getInt("code")==null) {
                           roleList=roleResult.getResult();
                            selectRoleList();
                        } else {
                            ToastUtil.showToast(roleMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case 2:
                    Bundle joinMsg = message.getData();
                        // Join success, code 0, shows a toast, adds to_main=1 to the shared
                        // bundle, opens MainActivity with request code 0 and closes this screen.
                        if (joinMsg.getInt("code") == 0 || ""+joinMsg.getInt("code")==null) {
                            ToastUtil.showToast("恭喜！加入成功！");
                            bundle.putInt("to_main",1);
                            PublicStatics.JumpForResult(con, MainActivity.class, 0, bundle);
                            finish();
                        } else {
                            // A server code of -1 sends the user to LoginActivity with request
                            // code 10 instead of showing the error text.
                            if(joinMsg.getInt("code")==-1){
                                PublicStatics.JumpForResult(con,LoginActivity.class,10,bundle);
                            }else {
                                ToastUtil.showToast(joinMsg.getString("errors"));
                            }
                        }
                    customProDialog.dismiss();
                    break;
                // Every exception caught in a worker thread ends here with the no-network text.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
            }
        }
    };
    public void selectRoleList() {
        List<SexBean> data = new ArrayList<>();
        // Each key becomes a SexBean with id 0, so the picker shows the keys and only the name is
        // read back.
        for (int i = 0; i < roleList.size(); i++) {
            data.add(new SexBean(0,roleList.get(i).getStrKey()));
        }
        SinglePicker<SexBean> picker = new SinglePicker<>(con, data);
        picker.setCanceledOnTouchOutside(true);
        // Preselects the second entry of the list.
        picker.setSelectedIndex(1);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                // The picked name is both stored for the join call and shown in the relation row.
                selectRole = item.getName();
                etShowrelation.setText(selectRole);
                etShowrelation.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
        picker.show();
    }
    public void selectSubjectList() {
        List<SexBean> data = new ArrayList<>();
        for (int i = 0; i < subjectList.size(); i++) {
            data.add(new SexBean(0,subjectList.get(i).getStrKey()));
        }
        SinglePicker<SexBean> picker = new SinglePicker<>(con, data);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectedIndex(1);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                selectSubject = item.getName();
                etShowrelation.setText(selectSubject);
                etShowrelation.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
        picker.show();
    }
    /**
     * type chooses which join endpoint runs; the worker then posts what=2 with the server's code
     * and message.
     */
    private void  apiJoinClazzPost(int type) {
        customProDialog.show();;
        if (this.myNet == null || !this.myNet.isAlive()) {
            Thread myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results=null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        if(type==1){
                            results = api.apiJoinClazzFamilyPost(spImp.getData(),clazzId,name,selectRole);
                        }else if(type==2){
                            results = api.apiJoinClazzTeacherPost(spImp.getData(),clazzId,name,selectSubject);
                        }
                        String errors=results.getMsg();
                        Integer code=results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message msg1 = new Message();
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                        e.printStackTrace();
                        // Returning here means a failed join posts only the what=-1 message, never
                        // a what=2 one.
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
}
