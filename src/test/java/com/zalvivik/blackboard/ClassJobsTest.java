/*
 * Exercises the class screens under Robolectric against the BackendServer held in `server`:
 * creating, listing and joining classes, handling join requests, members, invitations, class
 * management and reports. Each test first seeds state through DefaultApi calls, then opens
 * screens, types and taps, and checks the results both on screen (texts, toasts, the next started
 * intent) and in the server's maps. The helpers newClass, joined, member and manage build and look
 * up that shared state. Steps wrapped in offline(...) are expected to leave the server unchanged
 * and the screens open.
 */
package com.zalvivik.blackboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalvivik.blackboard.activity.ApplyJoinActivity;
import com.zalvivik.blackboard.activity.ClassDetailsActivity;
import com.zalvivik.blackboard.activity.ConfirmGroupActivity;
import com.zalvivik.blackboard.activity.CreateClassActivity;
import com.zalvivik.blackboard.activity.FeedbackActivity;
import com.zalvivik.blackboard.activity.InviteMemberActivity;
import com.zalvivik.blackboard.activity.JoinClassActivity1;
import com.zalvivik.blackboard.activity.JoinClassResultActivity;
import com.zalvivik.blackboard.activity.LookMemberActivity;
import com.zalvivik.blackboard.activity.MemberInfoActivity;
import com.zalvivik.blackboard.activity.ModMemberNameActivity;
import com.zalvivik.blackboard.activity.ModifyClassdetailActivity;
import com.zalvivik.blackboard.activity.ModifyNameActivity;
import com.zalvivik.blackboard.activity.ShenqingJoinClassActivity;
import com.zalvivik.blackboard.view.IphoneTreeView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Clazz;
import io.swagger.client.model.ClazzGrade;
import io.swagger.client.model.ClazzType;
import io.swagger.client.model.ClazzTypeResult;
import io.swagger.client.model.StrKVPair;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Jobs 9-16: create, list and join classes, requests, members, invite, manage, reports. */
@RunWith(RobolectricTestRunner.class)
public class ClassJobsTest extends ScreenTestBase {

    /**
     * Seeds and changes server state directly, without going through a screen; each test gets its
     * own instance.
     */
    private final DefaultApi api = new DefaultApi();

    /** A class "三年二班" of "实验小学" whose head is the user with this key; returns its id. */
    private String newClass(String key) throws Exception {
        // The caller's key makes that user the head; after the blank argument come type, grade,
        // class number and subject.
        api.apiAddClazzPost(key, "实验小学", "三年二班", "", "小学", "三年级", "2班", "数学");
        // Assumes server.clazzes iterates in insertion order, so that its last key is the class
        // just added.
        List<String> ids = new ArrayList<>(server.clazzes.keySet());
        return ids.get(ids.size() - 1);
    }

    private static BackendServer.Member member(String cid, String key) {
        // Maps the session key to a user id and scans every membership for that class and user; it
        // gives null when there is none, including for an unknown key, and tests use that null to
        // assert a removal or refusal.
        String uid = server.keys.get(key);
        return server.members.values().stream().filter(m -> m.cid.equals(cid) && m.uid.equals(uid)).findFirst().orElse(null);
    }

    /** The user with key joins as a parent (or a teacher) and the head approves. */
    private void joined(String cid, String head, String key, boolean teacher) throws Exception {
        // A teacher applies with a name and subject, a parent with the child's name and relation.
        if (teacher) api.apiJoinClazzTeacherPost(key, cid, "王老师", "英语");
        else api.apiJoinClazzFamilyPost(key, cid, "小明", "爸爸");
        // The pending request is already a member record, so member(...) finds its id here; "true"
        // approves it.
        api.apiHandleClazzJoinPost(head, member(cid, key).id, "true");
    }

    /**
     * Gives the target screen's class name; it needs an intent with an explicit component.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Opens the class from its details screen, as from the class list, then its manage screen. */
    private static ModifyClassdetailActivity manage(String key, String cid) {
        // Signs in and stores the class id as the class list would before the details screen is
        // opened.
        signIn(key);
        sp().setClassid(cid);
        ClassDetailsActivity d = open(ClassDetailsActivity.class);
        tap(d, R.id.classdetails_img_xiugai);
        // The manage screen is started from the intent the details screen fired when its edit icon
        // was tapped.
        return open(ModifyClassdetailActivity.class, next(d));
    }

    @Test
    public void job9_createClass() throws Exception {
        // newUser's first element is the session key used everywhere below.
        String[] u = newUser();
        signIn(u[0]);
        CreateClassActivity a = open(CreateClassActivity.class);
        type(a, R.id.cjclass_et_schoolname, "实验小学");
        type(a, R.id.cjclass_et_banjiname, "一年级一班");
        tap(a, R.id.cjclass_rl_classstyle);
        // With the class types the server sends, wheel indexes 1, 2 and 3 give the values checked
        // below; the label joins them with commas, while the server keeps type, grade and number
        // in separate fields.
        a.clasDialog.getIdProvince().setCurrentItem(1);
        a.clasDialog.getIdCity().setCurrentItem(2);
        a.clasDialog.getIdDistrict().setCurrentItem(3);
        tap(a.clasDialog.getPickerOk());
        assertEquals("小学,三年级,4班", text(a, R.id.cjclass_tv_class));
        tap(a, R.id.cjclass_rl_subjectstyle);
        // Chooses the second subject in the picker.
        pick(1);
        assertEquals("数学", text(a, R.id.cjclass_tv_subject));
        tap(a, R.id.cjclass_btn_confirm);
        assertEquals("创建班级成功", toast());
        // get() throws if no class of that name was created.
        BackendServer.Klass c = server.clazzes.values().stream().filter(k -> k.name.equals("一年级一班")).findFirst().get();
        assertEquals("小学 三年级 4班", c.type + " " + c.grade + " " + c.no);
        assertTrue(c.img.startsWith("/img/"));
        // The creator is recorded as a member with the chosen subject.
        assertEquals("数学", member(c.id, u[0]).subject);
    }

    /** A class type with one grade and these class numbers, as the server sends it. */
    private static ClazzType type(String name, String grade, String... nums) {
        // Each class number becomes the key of a StrKVPair; with no numbers the grade gets an
        // empty list, not null.
        List<StrKVPair> list = new ArrayList<>();
        for (String n : nums) {
            StrKVPair p = new StrKVPair();
            p.setStrKey(n);
            list.add(p);
        }
        ClazzGrade g = new ClazzGrade();
        g.setGradeName(grade);
        g.setClazzNums(list);
        ClazzType t = new ClazzType();
        t.setTypeName(name);
        t.setClazzGrades(Collections.singletonList(g));
        return t;
    }

    @Test
    public void job9_classTypesAsTheServerMaySendThem() throws Exception {
        signIn(newUser()[0]);
        // Replies are pushed straight into the screen's handler with what 1, so the screen must
        // survive each odd shape in turn.
        CreateClassActivity a = open(CreateClassActivity.class);
        // no list, an empty list, a grade without class numbers, one grade name under two types
        List<List<ClazzType>> answers = Arrays.asList(null, new ArrayList<ClazzType>(), Arrays.asList(type("小学", "一年级")),
                Arrays.asList(type("小学", "一年级", "1班", "2班"), type("初中", "一年级", "甲班")));
        for (List<ClazzType> types : answers) {
            ClazzTypeResult r = new ClazzTypeResult();
            r.setClazzTypes(types);
            a.handler.obtainMessage(1, r).sendToTarget();
            // Lets each reply be handled before the next one replaces it.
            settle();
        }
        // Only the last reply counts: type index 0 is the first type, its only grade is the first
        // grade, and wheel index 1 picks its second class number.
        tap(a, R.id.cjclass_rl_classstyle);
        a.clasDialog.getIdDistrict().setCurrentItem(1);
        tap(a.clasDialog.getPickerOk());
        assertEquals("小学,一年级,2班", text(a, R.id.cjclass_tv_class));
    }

    @Test
    public void job10_classListRefreshAndDetails() throws Exception {
        String[] u = newUser();
        signIn(u[0]);
        // This first class must sort first, because tapping row 0 below must select it.
        String cid = newClass(u[0]);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(m, R.id.tab_class);
        ListView lv = m.findViewById(R.id.frg_class_lv);
        assertEquals(1, lv.getAdapter().getCount());
        // A second class added behind the list's back only shows up after a reload.
        newClass(u[0]);
        // pulled down: the list's PtrHandler starts the reload (the pull animation never ends on the paused clock)
        PtrFrameLayout ptr = m.findViewById(R.id.ptr_framelayout);
        // Reads the library's private handler field; if that field name is absent,
        // getDeclaredField throws NoSuchFieldException.
        Field ptrHandler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        ptrHandler.setAccessible(true);
        ((PtrHandler) ptrHandler.get(ptr)).onRefreshBegin(ptr);
        settle();
        assertEquals(2, lv.getAdapter().getCount());
        tapRow(lv, 0, 0);
        assertEquals(cid, sp().getClassid());
        ClassDetailsActivity d = open(ClassDetailsActivity.class, next(m));
        assertEquals("三年二班(实验小学)", text(d, R.id.classdetails_classname));
        // The head is the only member so far.
        assertEquals("成员（共1人）", text(d, R.id.classdetails_tv_memberall));
    }

    @Test
    public void job10_detailsButtonsBeforeTheClassHasLoaded() throws Exception {
        String[] u = newUser();
        signIn(u[0]);
        sp().setClassid(newClass(u[0]));
        ClassDetailsActivity[] d = new ClassDetailsActivity[1];
        // Opening with the network down leaves the screen without class data.
        offline(() -> d[0] = open(ClassDetailsActivity.class));
        // Setting the flag sends the taps past the connection check into the screen's checks for
        // class data that has not loaded.
        d[0].isConnect = true;
        for (int id : new int[]{R.id.classdetails_img_xiugai, R.id.classdetails_ll_msg, R.id.classdetails_ll_member,
                R.id.classdetails_tv_groupLiao, R.id.classdetails_tv_invite}) {
            tap(d[0], id);
        }
        // Only the last toast is checked, and the invite button is tapped last; none of the five
        // taps may start a screen.
        assertEquals("您暂时不能邀请", toast());
        assertNull(next(d[0]));
    }

    @Test
    public void job11_joinByClassNumberAsParentOrTeacher() throws Exception {
        String cid = newClass(newUser()[0]);
        String[] u = newUser();
        signIn(u[0]);
        JoinClassActivity1 a = open(JoinClassActivity1.class);
        type(a, R.id.joinclass_tv_classno, cid);
        tap(a, R.id.joinclass_btn_confirm);
        JoinClassResultActivity r = open(JoinClassResultActivity.class, next(a));
        ListView lv = r.findViewById(R.id.searchclass_lv);
        int row = 0;
        while (!((Clazz) lv.getAdapter().getItem(row)).getId().equals(cid)) row++;
        // Taps the row's parent button rather than the row itself.
        tapRow(lv, row, R.id.joinclass_tv_parents);
        ShenqingJoinClassActivity s = open(ShenqingJoinClassActivity.class, next(r));
        type(s, R.id.et_studentname, "小红");
        tap(s, R.id.joinclass_rl_relation);
        // The second relation in the picker is the one stored as the role.
        pick(1);
        tap(s, R.id.joinclass_btn_join);
        assertEquals("恭喜！加入成功！", toast());
        BackendServer.Member mine = member(cid, u[0]);
        // A new parent is stored with auth 2 and status 0 until the head approves.
        assertEquals("小红 妈妈 2 0", mine.name + " " + mine.role + " " + mine.auth + " " + mine.status);
        String[] t = newUser();
        signIn(t[0]);
        // The teacher path skips the search and passes role and class id as extras.
        s = open(ShenqingJoinClassActivity.class, "typeRole", "teacher", "clazzId", cid);
        type(s, R.id.et_studentname, "李老师");
        tap(s, R.id.joinclass_rl_relation);
        // For a teacher the relation row offers subjects, and the third one is stored.
        pick(2);
        tap(s, R.id.joinclass_btn_join);
        assertEquals("英语", member(cid, t[0]).subject);
    }

    @Test
    public void job12_approveAndRefuseRequests() throws Exception {
        String[] head = newUser(), b = newUser(), c = newUser();
        String cid = newClass(head[0]);
        api.apiJoinClazzFamilyPost(b[0], cid, "小明", "爸爸");
        api.apiJoinClazzTeacherPost(c[0], cid, "王老师", "英语");
        signIn(head[0]);
        sp().setClassid(cid);
        ApplyJoinActivity a = open(ApplyJoinActivity.class);
        ListView lv = a.findViewById(R.id.applyclass_lv);
        // Both pending requests are listed.
        assertEquals(2, lv.getAdapter().getCount());
        // Row 0 is b's request, made first; selecting it raises the count on the agree button.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertEquals("同意(1)", text(a, R.id.applyclass_btn_agree));
        tap(a, R.id.applyclass_btn_agree);
        // Approval sets status 1 and drops the request from the list.
        assertEquals(1, member(cid, b[0]).status);
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertEquals("同意(1)", text(a, R.id.applyclass_btn_agree));
        tap(a, R.id.applyclass_btn_refuse);
        // Refusing deletes the membership record instead of marking it.
        assertNull(member(cid, c[0]));
    }

    @Test
    public void job13_membersProfileCallRemove() throws Exception {
        String[] head = newUser(), b = newUser(), c = newUser();
        String cid = newClass(head[0]);
        joined(cid, head[0], b[0], false);
        api.apiJoinClazzFamilyPost(c[0], cid, "小刚", "爷爷");
        signIn(head[0]);
        sp().setClassid(cid);
        // authid "0" opens the list as the head.
        LookMemberActivity l = open(LookMemberActivity.class, "classid", cid, "authid", "0", "classname", "三年二班");
        // c's unapproved request is counted in the banner, and only the approved parent b appears
        // as an ordinary member.
        assertEquals("有1个加入班级申请待处理", text(l, R.id.lookmember_msg));
        assertEquals("普通成员（1人）", text(l, R.id.tv_membercount));
        // own profile: name, subject, image
        tapRow((ListView) l.findViewById(R.id.admin_lv), 0, 0);
        MemberInfoActivity me = open(MemberInfoActivity.class, next(l));
        tap(me, R.id.member_rl_membername);
        me.editNickDialog.getEt_content().setText("张老师");
        tap(me.editNickDialog.getTv_sure());
        tap(me, R.id.member_rl_role);
        // The third choice sets the subject checked below.
        pick(2);
        tap(me, R.id.member_rl_touxiang);
        tap(me.selectphotosDialog.getAlbumBtn());
        pickPhoto(me);
        BackendServer.Member mine = member(cid, head[0]);
        assertEquals("张老师 英语", mine.name + " " + mine.subject);
        assertTrue(mine.img.startsWith("/img/"));
        // a parent: call, then remove
        ListView parents = l.findViewById(R.id.member_lv);
        tapRow(parents, 0, R.id.memberitem_tv_call);
        // The permission is granted before the confirm tap, because the dialog's confirm starts
        // the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(l.callPhoneDialog.getSureTextview());
        // The dialed number is the second element newUser returned for b.
        assertEquals("tel:" + b[1], next(l).getDataString());
        tapRow(parents, 0, 0);
        MemberInfoActivity info = open(MemberInfoActivity.class, next(l));
        // another member's profile, without arrows: name and relation stand at the right
        for (int id : new int[]{R.id.member_tv_membername, R.id.member_tv_rolename}) {
            // Each value's right edge must meet its row's padding edge, which holds only when no
            // arrow follows it.
            View value = info.findViewById(id), row = (View) value.getParent();
            assertEquals(row.getWidth() - row.getPaddingRight(), value.getRight());
        }
        tap(info, R.id.member_tv_yichu);
        tap(info.confirmOrCancelDialog.getTv_confirm());
        assertNull(member(cid, b[0]));
        // After a removal the profile screen closes itself.
        assertTrue(info.isFinishing());
        // a parent may call the head
        api.apiHandleClazzJoinPost(head[0], member(cid, c[0]).id, "true");
        signIn(c[0]);
        // authid "2" opens the same list as an ordinary parent.
        l = open(LookMemberActivity.class, "classid", cid, "authid", "2", "classname", "三年二班");
        tapRow((ListView) l.findViewById(R.id.admin_lv), 0, 0);
        assertEquals(View.VISIBLE, open(MemberInfoActivity.class, next(l)).findViewById(R.id.member_tv_call).getVisibility());
    }

    @Test
    public void job14_inviteLinkSharedToWeChat() throws Exception {
        String[] head = newUser();
        String cid = newClass(head[0]);
        signIn(head[0]);
        InviteMemberActivity a = open(InviteMemberActivity.class, "classid", cid, "className", "三年二班",
                "schoolName", "实验小学", "classNo", "2班", "classImgThumb", "http://localhost:" + server.getPort() + "/img/default");
        // Keeps tapping, up to 20 times, until the share toast appears; the assertion after the
        // loop fails if none of the taps produced it.
        for (int i = 0; i < 20 && !"分享成功".equals(toast()); i++) {
            tap(a, R.id.invite_tv_wx);
        }
        assertEquals("分享成功", toast());
        // a class without a thumbnail
        a = open(InviteMemberActivity.class, "classid", cid, "className", "三年二班", "schoolName", "实验小学", "classNo", "2班");
        tap(a, R.id.invite_tv_wx);
        assertEquals("分享成功", toast());
    }

    @Test
    public void job15_manageClass() throws Exception {
        String[] head = newUser(), t = newUser();
        String cid = newClass(head[0]);
        joined(cid, head[0], t[0], true);
        ModifyClassdetailActivity mo = manage(head[0], cid);
        tap(mo, R.id.modclassinfo_rl_schoolname);
        ModifyNameActivity n = open(ModifyNameActivity.class, next(mo));
        type(n, R.id.mod_tv_name, "第二实验小学");
        tap(n, R.id.modname_btn_confirm);
        tap(mo, R.id.modclassinfo_rl_classname);
        n = open(ModifyNameActivity.class, next(mo));
        type(n, R.id.mod_tv_name, "三年三班");
        tap(n, R.id.modname_btn_confirm);
        assertEquals("第二实验小学 三年三班", server.clazzes.get(cid).school + " " + server.clazzes.get(cid).name);
        // transfer to the teacher, who is second among the admins
        tap(mo, R.id.modclassinfo_tv_change);
        tap(mo.confirmOrCancelDialog.getTv_confirm());
        // The admin list puts the head at index 0, so index 1 picks the teacher.
        pick(1);
        // Auth 0 marks the head, so the two values have swapped.
        assertEquals("1 0", member(cid, head[0]).auth + " " + member(cid, t[0]).auth);
        assertEquals(MainActivity.class.getName(), screen(next(mo)));
        // the old head quits, the new head dissolves
        mo = manage(head[0], cid);
        tap(mo, R.id.modclassinfo_tv_quit);
        tap(mo.confirmOrCancelDialog.getTv_confirm());
        assertNull(member(cid, head[0]));
        mo = manage(t[0], cid);
        tap(mo, R.id.modclassinfo_tv_delete);
        tap(mo.confirmOrCancelDialog.getTv_confirm());
        assertFalse(server.clazzes.containsKey(cid));
    }

    @Test
    public void job11to15_withNoNetworkNothingChanges() throws Exception {
        String[] head = newUser(), b = newUser(), c = newUser();
        String cid = newClass(head[0]);
        joined(cid, head[0], b[0], false);
        api.apiAddMessagePost(head[0], cid, "note", "春游通知", "周五春游", 1, null);
        // Takes the last key of server.msgs as the new message id, assuming insertion order as
        // newClass does.
        String mid = new ArrayList<>(server.msgs.keySet()).get(server.msgs.size() - 1);
        ModifyClassdetailActivity mo = manage(head[0], cid);
        tap(mo, R.id.modclassinfo_tv_delete);
        offline(() -> tap(mo.confirmOrCancelDialog.getTv_confirm()));
        assertEquals(noNetwork(), toast());
        // A failed dissolve must not leave the screen.
        assertNull(next(mo));
        ApplyJoinActivity[] aj = new ApplyJoinActivity[1];
        offline(() -> aj[0] = open(ApplyJoinActivity.class));
        tap(aj[0], R.id.applyclass_btn_agree);
        // With no list loaded, agree finds nothing selected.
        assertEquals("请选择数据", toast());
        CreateClassActivity cc = open(CreateClassActivity.class);
        type(cc, R.id.cjclass_et_schoolname, "实验小学");
        type(cc, R.id.cjclass_et_banjiname, "一年级一班");
        offline(() -> tap(cc, R.id.cjclass_btn_confirm));
        ModMemberNameActivity mn = open(ModMemberNameActivity.class);
        type(mn, R.id.mod_tv_name, "张老师");
        offline(() -> tap(mn, R.id.modname_btn_confirm));
        ConfirmGroupActivity cg = open(ConfirmGroupActivity.class, "messageid", mid, "readtips", "true");
        IphoneTreeView tree = cg.findViewById(R.id.iphone_tree_view);
        // Builds group 0's view from the adapter and taps its remind control, which opens the
        // dialog confirmed offline next.
        tap(tree.getExpandableListAdapter().getGroupView(0, false, null, tree).findViewById(R.id.confirm_group_tixing));
        offline(() -> tap(cg.confirmOrCancelDialog.getTv_confirm()));
        // own profile: name and subject; a parent's: remove
        LookMemberActivity l = open(LookMemberActivity.class, "classid", cid, "authid", "0", "classname", "三年二班");
        tapRow((ListView) l.findViewById(R.id.admin_lv), 0, 0);
        MemberInfoActivity me = open(MemberInfoActivity.class, next(l));
        String name = text(me, R.id.member_tv_membername), subject = text(me, R.id.member_tv_rolename);
        tap(me, R.id.member_rl_membername);
        me.editNickDialog.getEt_content().setText("张老师");
        offline(() -> tap(me.editNickDialog.getTv_sure()));
        tap(me, R.id.member_rl_role);
        offline(() -> pick(2));
        // Neither the failed rename nor the failed subject change may alter what the profile
        // shows.
        assertEquals(name + " " + subject, text(me, R.id.member_tv_membername) + " " + text(me, R.id.member_tv_rolename));
        tapRow((ListView) l.findViewById(R.id.member_lv), 0, 0);
        MemberInfoActivity info = open(MemberInfoActivity.class, next(l));
        tap(info, R.id.member_tv_yichu);
        offline(() -> tap(info.confirmOrCancelDialog.getTv_confirm()));
        // The offline removal leaves b a member.
        assertNotNull(member(cid, b[0]));
        signIn(c[0]);
        ShenqingJoinClassActivity s = open(ShenqingJoinClassActivity.class, "typeRole", "parents", "clazzId", cid);
        type(s, R.id.et_studentname, "小红");
        tap(s, R.id.joinclass_rl_relation);
        pick(1);
        offline(() -> tap(s, R.id.joinclass_btn_join));
        assertEquals(noNetwork(), toast());
        assertNull(member(cid, c[0]));
        for (Activity screen : new Activity[]{mo, cc, mn, cg, me, info, s}) {
            // The screen's simple name is the failure message, so it identifies which screen
            // closed.
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    private static BackendServer.Report report(String type, String canshu) {
        // The extras select the report's kind and its subject id.
        FeedbackActivity f = open(FeedbackActivity.class, "title", "举报", "type", type, "canshu", canshu);
        type(f, R.id.feedback_et_phone, "13900000000");
        type(f, R.id.feedback_et_content, "内容不当");
        tap(f, R.id.feedback_btn_tijiao);
        // The screen closes only after a successful submit.
        assertTrue(f.isFinishing());
        // server.reports is read by index, and the newest report is the last.
        return server.reports.get(server.reports.size() - 1);
    }

    @Test
    public void job16_feedbackAndReports() throws Exception {
        String[] u = newUser();
        signIn(u[0]);
        String cid = newClass(u[0]);
        api.apiAddMessagePost(u[0], cid, "note", "家长会", "周五开家长会", 0, null);
        String mid = new ArrayList<>(server.msgs.keySet()).get(server.msgs.size() - 1);
        // The app's "fankui" kind is stored as "feedback" and carries no target.
        assertEquals("feedback", report("fankui", "").type);
        // Reports on a class or a class message keep the given id as their target.
        assertEquals(cid, report("banji", cid).target);
        assertEquals(mid, report("banjimsg", mid).target);
    }
}
