/*
 * Drives the message screens end to end against the backend server in the inherited `server`
 * field. Each test builds its data through DefaultApi calls and then checks both what the screens
 * show and what the server's maps hold. classWithParent must run first, because join and notice
 * read teacher and clazzId. The offline helpers run a step with no server reachable, to check each
 * screen's failure path. closeWhileLoading holds the server's lock so an activity is destroyed
 * before its first response arrives.
 */
package com.zalvivik.blackboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.turing.pulltorefresh.PullToRefreshListView;
import com.zalvivik.blackboard.activity.CommentListActivity;
import com.zalvivik.blackboard.activity.ConfirmGroupActivity;
import com.zalvivik.blackboard.activity.FabuActivity;
import com.zalvivik.blackboard.activity.HomeDetailsActivity;
import com.zalvivik.blackboard.activity.LookMessageActivity;
import com.zalvivik.blackboard.activity.ReplyListActivity;
import com.zalvivik.blackboard.activity.SixinDetailsActivity;
import com.zalvivik.blackboard.activity.SystemMsgActivity;
import com.zalvivik.blackboard.activity.WebViewActivity;
import com.zalvivik.blackboard.bean.Group;
import com.zalvivik.blackboard.fragment.SiXinFragment;
import com.zalvivik.blackboard.view.IphoneTreeView;

import io.swagger.client.api.DefaultApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/**
 * Message jobs 17-22: a teacher publishes a notice that needs confirmation, a parent reads,
 * confirms and comments, the teacher sees the comments and the confirmations and reminds; notes;
 * system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends ScreenTestBase {
    /**
     * Each call passes the acting user's key as its first argument, so one instance serves both
     * the teacher and the parents.
     */
    private final DefaultApi api = new DefaultApi();
    /**
     * These stay null until classWithParent runs; teacher and parent are user keys, and
     * server.keys maps them to user ids.
     */
    private String teacher, parent, clazzId;

    /** A class of a new teacher with one approved parent. */
    private void classWithParent() throws Exception {
        teacher = newUser()[0];
        api.apiAddClazzPost(teacher, "实验小学", "二班", "", "primary", "二年级", "2", "语文");
        // The class just added is read as the last value the server's class map iterates to; the
        // same pattern finds new members, messages, remarks and replies below.
        clazzId = last(server.clazzes.values()).id;
        parent = join();
    }

    /** A new parent whose request to join the class the teacher approved. */
    private String join() throws Exception {
        String key = newUser()[0];
        api.apiJoinClazzFamilyPost(key, clazzId, "小红妈妈", "1");
        // The teacher approves the newest member entry by its id, passing "true" as the decision.
        api.apiHandleClazzJoinPost(teacher, last(server.members.values()).id, "true");
        return key;
    }

    /** A notice published by the teacher through the API, to be confirmed by the parents. */
    private BackendServer.Msg notice() throws Exception {
        api.apiAddMessagePost(teacher, clazzId, "note", "春游通知", "周五春游", 1, null);
        return last(server.msgs.values());
    }

    /**
     * Walks the whole iterable and returns its final element, or null when it is empty.
     */
    private static <T> T last(Iterable<T> items) {
        T last = null;
        for (T t : items) last = t;
        return last;
    }

    private static ListView list(Activity a, int id) {
        // The id must name a PullToRefreshListView, otherwise the cast fails; the rows live in its
        // inner refreshable ListView.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Whether the pull-to-refresh header ("正在刷新...") still shows. */
    private static boolean refreshing(PullToRefreshListView p) {
        // The header is taken to be child 0 of the pull-to-refresh view.
        return p.getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** Pulls the list down with no server reachable and tells whether the header still shows after. */
    private static boolean stillRefreshingAfterOfflinePull(PullToRefreshListView p) throws Exception {
        // A failed refresh must still hide the header; true here means the list stays stuck
        // refreshing.
        offline(() -> {
            p.pullDown();
            settle();
        });
        return refreshing(p);
    }

    /** Runs the step with no server reachable and tells whether it showed this toast. */
    private static boolean offlineShows(String text, Runnable step) throws Exception {
        // Resetting first keeps a toast shown earlier with the same text from counting.
        ShadowToast.reset();
        offline(step);
        return ShadowToast.showedToast(text);
    }

    /** Starts the screen and closes it before its first request comes back (the server answers under its lock). */
    private static void closeWhileLoading(Class<? extends Activity> cls, String key, String value) {
        // The server answers only while holding its own lock, so no response can arrive before
        // destroy(). After the lock is released, settle() lets the late response reach a destroyed
        // screen, which must not crash the run.
        synchronized (server) {
            Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value))
                    .setup().pause().stop().destroy();
        }
        settle();
    }

    /** Types into the comment input dialog now showing and sends it. */
    private static void sendComment(String text) {
        // Must be called right after the tap that opens the comment dialog, because it takes
        // whatever dialog was shown last.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.comment_dialog_et)).setText(text);
        tap(input.findViewById(R.id.comment_dialog_send));
    }

    @Test
    public void job17_teacherPublishesNoticeWithPictureNeedingConfirmation() throws Exception {
        classWithParent();
        signIn(teacher);
        ActivityController<LookMessageActivity> controller = Robolectric.buildActivity(LookMessageActivity.class, new Intent()
                .putExtra("classid", clazzId).putExtra("className", "二班").putExtra("classauthid", "0")).setup();
        settle();
        LookMessageActivity look = controller.get();
        tap(look, R.id.img_sendmsg);
        tap(look.fabuStyleDialog.getTongzhiBtn());
        FabuActivity fabu = open(FabuActivity.class, next(look));
        tap(fabu, R.id.fabu_btn_ok);
        // Publishing with an empty title is refused with a toast, before anything is sent.
        assertEquals("请输入标题", toast());

        type(fabu, R.id.fabu_et_biaoti, "春游通知");
        type(fabu, R.id.fabu_et_content, "周五春游，请带水");
        tap(fabu, R.id.fabu_sv_confirm);
        addGalleryPicture(fabu, "photo1.png");
        addGalleryPicture(fabu, "photo2.png");
        // Two pictures picked, so the counter reads 2 of a limit of 9.
        assertEquals("2/9", text(fabu, R.id.post_pic_remain));
        // browse the pictures, then the album browser's back arrow leaves the form open
        tap(((ViewGroup) fabu.findViewById(R.id.post_pic_container)).getChildAt(0));
        assertEquals("1/2", text(fabu, R.id.header_bar_photo_count));
        assertTrue(fabu.findViewById(R.id.header_bar_photo_back).isShown());
        tap(fabu, R.id.header_bar_photo_back);
        assertEquals(View.GONE, fabu.findViewById(R.id.pagerview).getVisibility());
        assertEquals(View.VISIBLE, fabu.findViewById(R.id.first_layout).getVisibility());
        tap(fabu, R.id.fabu_btn_ok);

        assertEquals("发布成功", toast());
        BackendServer.Msg msg = last(server.msgs.values());
        assertEquals("春游通知", msg.title);
        assertTrue(msg.needConfirm);
        assertEquals(2, msg.imgs.size());
        // Pausing and resuming makes the screen reload its list, which now holds the one published
        // notice.
        controller.pause().resume();
        settle();
        assertEquals(1, list(look, R.id.value_listview).getAdapter().getCount());
        assertFalse(stillRefreshingAfterOfflinePull(look.findViewById(R.id.value_listview)));

        // a message of a type this version can't open, bound to the row view the notice had
        notice().type = "vote";
        controller.pause().resume();
        settle();
        ListView lv = list(look, R.id.value_listview);
        View row = lv.getAdapter().getView(1, null, lv);
        lv.getAdapter().getView(0, row, lv);
        tap(row);
        assertNull(next(look));
    }

    @Test
    public void job18_parentConfirmsAndCommentsThenTeacherSeesItAndDeletes() throws Exception {
        classWithParent();
        BackendServer.Msg msg = notice();
        signIn(parent);
        // The share picture URL points at the running server's port so the image request can
        // succeed.
        HomeDetailsActivity details = open(HomeDetailsActivity.class, "messageid", msg.id, "shareTitle", msg.title,
                "shareContent", msg.content, "shareimg", "http://localhost:" + server.getPort() + "/img/default");
        tap(details, R.id.msgdetail_ll_share);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功", toast());
        assertEquals("手动确认", text(details, R.id.home_btn_member_confirm));
        // An offline confirm must show the no-network toast and leave the button text unchanged;
        // only the later online tap confirms.
        offline(() -> tap(details, R.id.home_btn_member_confirm));
        assertEquals(noNetwork(), toast());
        assertEquals("手动确认", text(details, R.id.home_btn_member_confirm));
        tap(details, R.id.home_btn_member_confirm);
        // The server records confirmations by user id, so the parent's key is mapped through
        // server.keys.
        assertTrue(msg.confirmed.contains(server.keys.get(parent)));
        assertEquals("已确认", text(details, R.id.home_btn_member_confirm));
        tap(details, R.id.msgdetail_ll_comment);
        sendComment("收到");
        assertEquals("收到", last(server.remarks.values()).content);
        assertEquals("1", text(details, R.id.home_tv_commentnum));

        signIn(teacher);
        HomeDetailsActivity own = open(HomeDetailsActivity.class, "messageid", msg.id);
        // One of one parent confirmed.
        assertEquals("已确认1/1", text(own, R.id.home_tv_status));
        assertEquals(1, ((ListView) own.findViewById(R.id.homedetail_elv)).getAdapter().getCount());
        tap(own, R.id.home_img_admin_delete);
        // A failed delete keeps the screen open; only the online retry removes the message and
        // finishes the activity.
        offline(() -> tap(own.confirmOrCancelDialog.getTv_confirm()));
        assertFalse(own.isFinishing());
        tap(own.confirmOrCancelDialog.getTv_confirm());
        assertFalse(server.msgs.containsKey(msg.id));
        assertTrue(own.isFinishing());
        // A fresh notice is needed because the first one was just deleted.
        closeWhileLoading(HomeDetailsActivity.class, "messageid", notice().id);
    }

    @Test
    public void job19_teacherPagesThroughCommentsAndRepliesToOne() throws Exception {
        classWithParent();
        BackendServer.Msg msg = notice();
        for (int i = 1; i <= 6; i++) {
            api.apiCommentMessagePost(parent, msg.id, "评论" + i);
        }
        signIn(teacher);
        CommentListActivity comments = open(CommentListActivity.class, "messageid", msg.id);
        ListView lv = list(comments, R.id.value_listview);
        // Six comments, but the first page holds five; pulling up loads the sixth.
        assertEquals(5, lv.getAdapter().getCount());
        PullToRefreshListView pull = comments.findViewById(R.id.value_listview);
        pull.pullUp();
        settle();
        assertEquals(6, lv.getAdapter().getCount());
        // the end of the list shows while a refresh loads: the refresh still replaces the list
        pull.pullDown();
        pull.pullUp();
        settle();
        assertEquals(5, lv.getAdapter().getCount());
        assertFalse(stillRefreshingAfterOfflinePull(pull));

        // An id of 0 taps the row itself, which opens the chooser dialog whose comment action
        // leads to the input dialog.
        tapRow(lv, 0, 0);
        tap(comments.choseDialog.getTv_comment());
        // Counted before the offline attempt so the assertions can show that a failed send stores
        // no reply.
        int replied = server.replies.size();
        assertFalse(offlineShows("成功", () -> sendComment("谢谢配合")));
        assertEquals(noNetwork(), toast());
        assertEquals(replied, server.replies.size());
        tapRow(lv, 0, 0);
        tap(comments.choseDialog.getTv_comment());
        sendComment("谢谢配合");
        BackendServer.Reply reply = last(server.replies.values());
        assertEquals("谢谢配合", reply.content);
        // the list reloaded after the reply is the first page again, each comment once
        assertEquals(5, lv.getAdapter().getCount());
        ReplyListActivity replies = open(ReplyListActivity.class, "commentId", reply.commentId);
        assertEquals("1条回复", text(replies, R.id.common_title));
        assertEquals(1, ((ListView) replies.findViewById(R.id.reply_mlv)).getAdapter().getCount());
        tap(replies, R.id.reply_huifu);
        assertFalse(offlineShows("成功", () -> sendComment("好的")));
        assertEquals(noNetwork(), toast());
        // Only the earlier online reply was stored; the offline one on the reply screen adds
        // nothing.
        assertEquals(replied + 1, server.replies.size());
        closeWhileLoading(ReplyListActivity.class, "commentId", reply.commentId);
    }

    @Test
    public void job20_teacherSeesWhoConfirmedAndRemindsTheOthers() throws Exception {
        classWithParent();
        // A second parent who never confirms, giving one member in each group.
        String other = join();
        BackendServer.Msg msg = notice();
        api.apiConfirmMessagePost(parent, msg.id);
        signIn(teacher);
        ConfirmGroupActivity confirm = open(ConfirmGroupActivity.class, "messageid", msg.id, "readtips", "true");
        IphoneTreeView tree = confirm.findViewById(R.id.iphone_tree_view);
        ExpandableListAdapter groups = tree.getExpandableListAdapter();
        // Group 0 lists the unconfirmed members and group 1 the confirmed ones.
        assertEquals("1人未确认", ((Group) groups.getGroup(0)).getGroupName());
        assertEquals("1人已确认", ((Group) groups.getGroup(1)).getGroupName());

        // The group header is built straight from the adapter with no convertView; its remind
        // button then asks for confirmation before anything is sent.
        tap(groups.getGroupView(0, false, null, tree).findViewById(R.id.confirm_group_tixing));
        tap(confirm.confirmOrCancelDialog.getTv_confirm());
        assertEquals("已提醒1位成员", toast());
        // The reminder slip goes only to the parent who had not confirmed.
        assertEquals(server.keys.get(other), last(server.slips.values()).to);
    }

    @Test
    public void job21_parentPagesThroughNotesAndRepliesToOne() throws Exception {
        classWithParent();
        BackendServer.Msg msg = notice();
        for (int i = 0; i < 6; i++) {
            // Six reminders create six notes for the parent, one more than a first page.
            api.apiTipMemberConfirmPost(teacher, msg.id);
        }
        signIn(parent);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.tab_sixin);
        PullToRefreshListView notes = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // notes stays null if no SiXinFragment is attached, and the next line then fails.
            if (f instanceof SiXinFragment) notes = f.getView().findViewById(R.id.value_listview);
        }
        ListView lv = notes.getRefreshableView();
        assertEquals(5, lv.getAdapter().getCount());
        notes.pullUp();
        settle();
        assertEquals(6, lv.getAdapter().getCount());
        assertFalse(stillRefreshingAfterOfflinePull(notes));

        tapRow(lv, 0, 0);
        Intent toNote = next(main);
        SixinDetailsActivity note = open(SixinDetailsActivity.class, toNote);
        tap(note, R.id.sixininfo_btn_reply);
        // Sending an empty reply is refused with a length hint before any request.
        assertEquals("回复的内容，字数在1-40之间", toast());
        type(note, R.id.sixininfo_et_reply, "好的，已确认");
        offline(() -> tap(note, R.id.sixininfo_btn_reply));
        assertEquals(noNetwork(), toast());
        assertFalse(note.isFinishing());
        tap(note, R.id.sixininfo_btn_reply);
        assertEquals("回复成功", toast());
        // Notes are stored as slips keyed by the id the list passed to the detail screen as
        // "noteid".
        assertEquals("好的，已确认", server.slips.get(toNote.getStringExtra("noteid")).answer);
    }

    @Test
    public void job22_systemMessagesOpenALinkAndClear() throws Exception {
        classWithParent();
        signIn(parent);
        SystemMsgActivity sys = open(SystemMsgActivity.class);
        ListView lv = sys.findViewById(R.id.elv_systemmsg);
        // The new parent is expected to already have two system messages on the server.
        assertEquals(2, lv.getAdapter().getCount());
        tapRow(lv, 0, 0);
        Intent web = next(sys);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("weburl").contains("/page/sys/"));

        // A failed clear must not show the success toast and must keep both rows.
        assertFalse(offlineShows("成功！", () -> tap(sys, R.id.tv_right)));
        assertEquals(noNetwork(), toast());
        assertEquals(2, lv.getAdapter().getCount());
        tap(sys, R.id.tv_right);
        assertEquals("成功！", toast());
        assertEquals(0, lv.getAdapter().getCount());
        String uid = server.keys.get(parent);
        // After clearing, no system message on the server may still belong to this parent's user
        // id.
        for (BackendServer.SysMsg m : server.sysMsgs.values()) {
            assertFalse(m.uid.equals(uid));
        }
    }
}
