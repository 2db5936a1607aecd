/*
 * Exercises the clock-in task screens under Robolectric against the BackendServer in `server`.
 * classWithParent builds a class with an approved parent, and task() adds a task through the API.
 * Multi-step tests start each screen from the intent the previous one fired and hand results back
 * by hand with receiveResult. Some tests hold `server`'s monitor so that replies are held back
 * while other requests go out, then check the order in which everything lands.
 */
package com.zalvivik.blackboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.zalvivik.blackboard.activity.CanyuDakaActivity;
import com.zalvivik.blackboard.activity.DakaAllCommentActivity;
import com.zalvivik.blackboard.activity.DakaDaysInfoActivity;
import com.zalvivik.blackboard.activity.DakaDetailsActivity;
import com.zalvivik.blackboard.activity.DakaMobanActivity;
import com.zalvivik.blackboard.activity.DakaMobanDetailsActivity;
import com.zalvivik.blackboard.activity.DakaPinciActivity;
import com.zalvivik.blackboard.activity.DakaPinci_zidingyiActivity;
import com.zalvivik.blackboard.activity.FabuDakaActivity;
import com.zalvivik.blackboard.view.EListView;

import io.swagger.client.api.DefaultApi;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/**
 * Clock-in jobs 23-25: a teacher publishes a task from a template with a custom frequency, a parent
 * takes part today, the teacher likes and comments on the parent's entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInJobsTest extends ScreenTestBase {
    private final DefaultApi api = new DefaultApi();
    /**
     * All three are set by classWithParent, which every test calls first.
     */
    private String teacherKey, parentKey, clazzId;

    /** A class made by a new teacher, with a new parent whose request the teacher approved. */
    private void classWithParent() throws Exception {
        teacherKey = newUser()[0];
        parentKey = newUser()[0];
        api.apiAddClazzPost(teacherKey, "实验小学", "一班", "", "primary", "一年级", "1", "语文");
        // last(...) relies on iteration order to give the class and membership just added.
        clazzId = last(server.clazzes.values()).id;
        api.apiJoinClazzFamilyPost(parentKey, clazzId, "小明爸爸", "1");
        api.apiHandleClazzJoinPost(teacherKey, last(server.members.values()).id, "true");
    }

    /** A task published by the teacher through the API: every day for 21 days from today. */
    private BackendServer.Msg task() throws Exception {
        // The task repeats every day for 21 days and has no images; its days list supplies the day
        // ids used below.
        api.apiAddClockTaskPost(teacherKey, clazzId, "每日阅读", "读20分钟", "everyday", "21", new ArrayList<String>());
        return last(server.msgs.values());
    }

    private static <T> T last(Iterable<T> items) {
        // Walks the whole iterable and returns null when it is empty.
        T last = null;
        for (T t : items) last = t;
        return last;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; settle() then lets its
        // first requests finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Clicks, then lets the debounced click listeners take the next click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs only the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job23_teacherPublishesTaskFromTemplateWithCustomFrequency() throws Exception {
        classWithParent();
        signIn(teacherKey);
        // No clock-in template is chosen yet; the right button leads to the template list.
        FabuDakaActivity fabu = start(FabuDakaActivity.class, new Intent().putExtra("classId", clazzId)
                .putExtra("className", "一班").putExtra("from", "message").putExtra("from_daka", "zidingyi"));
        click(fabu, R.id.tv_right);
        DakaMobanActivity moban = start(DakaMobanActivity.class, shadowOf(fabu).getNextStartedActivity());
        GridView grid = moban.findViewById(R.id.girdview);
        // Clicks the first template's cell, built detached from the adapter.
        grid.getAdapter().getView(0, null, grid).performClick();
        settle();
        DakaMobanDetailsActivity details = start(DakaMobanDetailsActivity.class, shadowOf(moban).getNextStartedActivity());
        click(details, R.id.moban_rl_pinci);
        Intent toPinci = shadowOf(details).getNextStartedActivity();
        DakaPinciActivity pinci = start(DakaPinciActivity.class, toPinci);
        click(pinci, R.id.pinci_ll_zidingyi);
        Intent toCustom = shadowOf(pinci).getNextStartedActivity();
        DakaPinci_zidingyiActivity custom = start(DakaPinci_zidingyiActivity.class, toCustom);
        // Wednesday is clicked before Monday, yet the stored frequency lists Monday first.
        click(custom, R.id.chb_wednesday);
        click(custom, R.id.chb_monday);
        click(custom, R.id.tv_right);
        // Separately built activities get no onActivityResult from each other, so the custom
        // screen's result is delivered to the frequency screen here.
        shadowOf(pinci).receiveResult(toCustom, shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        click(pinci, R.id.tv_right);
        // The same hand-off passes the chosen frequency on to the template details.
        shadowOf(details).receiveResult(toPinci, shadowOf(pinci).getResultCode(), shadowOf(pinci).getResultIntent());
        click(details, R.id.moban_btn_use);
        FabuDakaActivity fromTemplate = start(FabuDakaActivity.class, shadowOf(details).getNextStartedActivity());
        addGalleryPicture(fromTemplate, "daka1.png");
        // Two gallery pictures, so the task must arrive with two images.
        addGalleryPicture(fromTemplate, "daka2.png");
        click(fromTemplate, R.id.fabudaka_btn_ok);
        settle();

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Msg task = last(server.msgs.values());
        assertEquals("每日阅读", task.title);
        // Monday is stored as 1 and Wednesday as 3, in ascending order.
        assertEquals("1,3", task.freq);
        assertEquals("21", task.cyc);
        assertEquals(2, task.imgs.size());
    }

    @Test
    public void job24_parentTakesPartTodayWithText() throws Exception {
        classWithParent();
        BackendServer.Msg task = task();
        signIn(parentKey);
        // The details screen looks the task up by the clockId extra.
        DakaDetailsActivity details = start(DakaDetailsActivity.class, new Intent().putExtra("clockId", task.id));
        click(details, R.id.dakainfo_canyu);
        CanyuDakaActivity canyu = start(CanyuDakaActivity.class, shadowOf(details).getNextStartedActivity());
        ((EditText) canyu.findViewById(R.id.canyudaka_et_content)).setText("读完了第一章");
        click(canyu, R.id.canyudaka_btn_ok);
        settle();

        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Entry entry = last(server.entries.values());
        assertEquals("读完了第一章", entry.content);
        // Taking part today records the entry against the task's first day.
        assertEquals(task.days.get(0).id, entry.dayId);
        // The entry's owner is the user id mapped from the parent's key.
        assertEquals(server.keys.get(parentKey), entry.uid);
    }

    @Test
    public void job25_teacherLikesAndCommentsOnTheDaysEntry() throws Exception {
        classWithParent();
        String dayId = task().days.get(0).id;
        api.apiJoinClockTaskPost(parentKey, dayId, "读完了第一章", new ArrayList<String>());
        BackendServer.Entry entry = last(server.entries.values());
        signIn(teacherKey);
        DakaDaysInfoActivity days = start(DakaDaysInfoActivity.class, new Intent().putExtra("clockTaskDayId", dayId));
        EListView list = days.findViewById(R.id.dakadaysinfo_elv);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        // A row built outside the list still carries the adapter's listeners, so clicks on it go
        // to the screen.
        View row = adapter.getView(0, null, list);
        row.findViewById(R.id.dakachengguo_ll_dianzan).performClick();
        settle();
        // A like adds the teacher's user id to the entry's like set.
        assertTrue(entry.likes.contains(server.keys.get(teacherKey)));

        row.findViewById(R.id.dakachengguo_ll_comment).performClick();
        settle();
        // The comment control opens a dialog, which is taken as the latest one shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comment_dialog_et)).setText("真棒");
        input.findViewById(R.id.comment_dialog_send).performClick();
        settle();
        BackendServer.Remark remark = last(server.remarks.values());
        // A remark on an entry targets the entry's id.
        assertEquals(entry.id, remark.targetId);
        assertEquals("真棒", remark.content);
    }

    @Test
    public void job25_allCommentsOfAnEntryThenTheTeacherDeletesIt() throws Exception {
        classWithParent();
        String dayId = task().days.get(0).id;
        api.apiJoinClockTaskPost(parentKey, dayId, "读完了第一章", new ArrayList<String>());
        String entryId = last(server.entries.values()).id;
        api.apiCommentClockTaskDayInfoPost(parentKey, entryId, "今天读得很快");
        signIn(teacherKey);
        DakaDaysInfoActivity days = start(DakaDaysInfoActivity.class, new Intent().putExtra("clockTaskDayId", dayId));
        EListView list = days.findViewById(R.id.dakadaysinfo_elv);
        View row = list.getAdapter().getView(0, null, list);
        // Tapping the row itself opens the entry's comment screen.
        row.performClick();
        settle();
        DakaAllCommentActivity all = start(DakaAllCommentActivity.class, shadowOf(days).getNextStartedActivity());
        assertEquals(1, ((EListView) all.findViewById(R.id.dakacomment_elv)).getAdapter().getCount());

        // The delete and its confirm run with the network down.
        offline(() -> {
            row.findViewById(R.id.dakachengguo_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            settle();
        });
        assertEquals(1, list.getAdapter().getCount()); // a delete that failed keeps the row
        // The same row view is used again once the network is back.
        row.findViewById(R.id.dakachengguo_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertFalse(server.entries.containsKey(entryId));
        // A successful delete removes the row from the server and from the list.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void job25_aLikeInFlightHoldsUpNoCommentOrReload() throws Exception {
        classWithParent();
        String dayId = task().days.get(0).id;
        api.apiJoinClockTaskPost(parentKey, dayId, "读完了第一章", new ArrayList<String>());
        api.apiCommentClockTaskDayInfoPost(parentKey, last(server.entries.values()).id, "今天读得很快");
        String otherKey = newUser()[0];
        api.apiJoinClazzFamilyPost(otherKey, clazzId, "小红妈妈", "1");
        api.apiHandleClazzJoinPost(teacherKey, last(server.members.values()).id, "true");
        signIn(otherKey);
        ActivityController<DakaDaysInfoActivity> screen = Robolectric.buildActivity(DakaDaysInfoActivity.class,
                new Intent().putExtra("clockTaskDayId", dayId)).setup();
        settle();
        DakaDaysInfoActivity days = screen.get();
        EListView list = days.findViewById(R.id.dakadaysinfo_elv);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.dakachengguo_ll_comment).performClick();
        settle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comment_dialog_et)).setText("真棒");
        // The teacher's own entry makes a later reload show two rows.
        api.apiJoinClockTaskPost(teacherKey, dayId, "我也读了", new ArrayList<String>());
        // While the monitor is held, the like waits while the comment is sent and pause/resume
        // starts a reload.
        synchronized (server) { // the server holds the like back while the comment and a reload go out
            row.findViewById(R.id.dakachengguo_ll_dianzan).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            input.findViewById(R.id.comment_dialog_send).performClick();
            screen.pause().resume();
        }
        settle();
        assertEquals("真棒", last(server.remarks.values()).content);
        assertEquals(2, list.getAdapter().getCount());
        // The progress dialog must be hidden once everything has landed.
        assertFalse(days.customProDialog.isShowing());

        list.getAdapter().getView(1, null, list).performClick();
        settle();
        DakaAllCommentActivity all = start(DakaAllCommentActivity.class, shadowOf(days).getNextStartedActivity());
        EListView comments = all.findViewById(R.id.dakacomment_elv);
        ListAdapter mineThenParents = comments.getAdapter();
        // the parent's comment, shown in a row that held this user's own: no delete to tap
        assertFalse(mineThenParents.getView(1, mineThenParents.getView(0, null, comments), comments).performClick());
        synchronized (server) {
            click(all, R.id.dakacomment_ll_zan);
            // Sends a comment directly, passing null as the first argument, while the like is held
            // back.
            all.sendComment(null, "加油");
        }
        settle();
        assertEquals("加油", last(server.remarks.values()).content);
        assertFalse(all.customProDialog.isShowing());
    }

    @Test
    public void closedScreensTakeNoLateReply() throws Exception {
        classWithParent();
        BackendServer.Msg task = task();
        signIn(parentKey);
        synchronized (server) { // left while loading: the replies reach destroyed screens
            // Each screen is destroyed while its request is held back, so the reply reaches a
            // destroyed screen.
            Robolectric.buildActivity(DakaDetailsActivity.class, new Intent().putExtra("clockId", task.id)).setup().destroy();
            Robolectric.buildActivity(DakaDaysInfoActivity.class, new Intent().putExtra("clockTaskDayId", task.days.get(0).id)).setup().destroy();
        }
        // No assertion follows: the test passes if the late replies throw nothing.
        settle();
    }

    @Test
    public void emptyEntryAndMissingClassAreRefused() throws Exception {
        classWithParent();
        String dayId = task().days.get(0).id;
        signIn(parentKey);
        CanyuDakaActivity canyu = start(CanyuDakaActivity.class, new Intent().putExtra("dayCurrentId", dayId));
        // Submitting with no text is refused and sends nothing to the server.
        click(canyu, R.id.canyudaka_btn_ok);
        settle();
        assertEquals("请输入打卡内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.entries.values().stream().noneMatch(e -> e.dayId.equals(dayId)));

        // from the home tab no class is given: a parent has none to publish to
        FabuDakaActivity fabu = start(FabuDakaActivity.class, new Intent().putExtra("from", "home").putExtra("from_daka", "zidingyi"));
        ((EditText) fabu.findViewById(R.id.fabu_et_biaoti)).setText("练字");
        ((EditText) fabu.findViewById(R.id.fabu_et_content)).setText("每天一页");
        click(fabu, R.id.fabudaka_btn_ok);
        // Publishing without a class is refused before anything is sent.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        click(fabu, R.id.fabu_rl_selectclass);
        settle();
        // Opening the class picker finds no class this parent can publish a clock-in task to.
        assertEquals("没有可以发布打卡的班级", ShadowToast.getTextOfLatestToast());
    }
}
