package com.zalvivik.blackboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.zalvivik.blackboard.activity.CanyuDakaActivity;
import com.zalvivik.blackboard.activity.ClassDetailsActivity;
import com.zalvivik.blackboard.activity.DakaDaysInfoActivity;
import com.zalvivik.blackboard.activity.LoginActivity;
import com.zalvivik.blackboard.activity.LookMemberActivity;
import com.zalvivik.blackboard.activity.PersonActivity;
import com.zalvivik.blackboard.photoview.ViewPagerActivity;

import io.swagger.client.api.DefaultApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Jobs 26-27: class group chat and chat with a member; pictures: camera, gallery, crop, full screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndPicturesJobsTest extends ScreenTestBase {
    private final DefaultApi api = new DefaultApi();

    /** A class of head with the user of key joined as the parent "小明爸爸"; returns the class id. */
    private String classWith(String head, String key) throws Exception {
        api.apiAddClazzPost(head, "实验小学", "三年二班", "", "小学", "三年级", "2班", "数学");
        String cid = last(server.clazzes.values()).id;
        api.apiJoinClazzFamilyPost(key, cid, "小明", "爸爸");
        api.apiHandleClazzJoinPost(head, last(server.members.values()).id, "true");
        return cid;
    }

    private static <T> T last(Iterable<T> items) {
        T last = null;
        for (T t : items) last = t;
        return last;
    }

    /** Logs the app in (and so the chat client) through the log-in screen. */
    private static void logIn(String phone) {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.user_edittext, phone);
        type(a, R.id.pass_edittext, PASSWORD);
        tap(a, R.id.login_button);
    }

    /** The rows ("nickname: text") of the chat screen's conversation. */
    private static List<String> rows(ChatActivity chat) {
        ListAdapter ad = find(chat.getWindow().getDecorView(), ListView.class).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) rows.add((String) ad.getItem(i));
        return rows;
    }

    private static void send(ChatActivity chat, String text) {
        find(chat.getWindow().getDecorView(), EditText.class).setText(text);
        tap(find(chat.getWindow().getDecorView(), Button.class));
    }

    /** Opens the class's details and taps its group chat entry. */
    private static ChatActivity groupChat(String cid) {
        sp().setClassid(cid);
        ClassDetailsActivity d = open(ClassDetailsActivity.class);
        tap(d, R.id.classdetails_tv_groupLiao);
        Intent toChat = next(d);
        assertEquals("hxg" + cid, toChat.getStringExtra("userId"));
        return open(ChatActivity.class, toChat);
    }

    /** From the class's member list, as authid, the chat with the first of list, the user of key. */
    private static ChatActivity chatWith(String cid, String authid, int list, String key) {
        LookMemberActivity l = open(LookMemberActivity.class, "classid", cid, "authid", authid, "classname", "三年二班");
        tapRow((ListView) l.findViewById(list), 0, R.id.memberitem_tv_chat);
        Intent toChat = next(l);
        assertEquals("hx" + server.keys.get(key), toChat.getStringExtra("userId"));
        return open(ChatActivity.class, toChat);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the camera screen the activity opened: writes a picture where it asked, RESULT_OK. */
    private static void takePhoto(Activity a) throws Exception {
        Intent camera = next(a);
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            out.write(png());
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void job26_groupChatAndChatWithAMember() throws Exception {
        String[] head = newUser(), parent = newUser();
        String cid = classWith(head[0], parent[0]);
        logIn(head[1]);
        ChatActivity chat = groupChat(cid);
        send(chat, "明天带水彩笔");
        String teacherName = "用户" + head[1].substring(7), row = teacherName + ": 明天带水彩笔";
        assertEquals(Arrays.asList(row), rows(chat));
        // chat with the parent from the class's member list
        ChatActivity withParent = chatWith(cid, "0", R.id.member_lv, parent[0]);
        send(withParent, "您好");
        send(withParent, "明天家长会");
        assertEquals(Arrays.asList(teacherName + ": 您好", teacherName + ": 明天家长会"), rows(withParent));
        // the parent, logged in on this device, reads the group's message, then the teacher's two
        // in chat with the teacher from the member list, and replies
        logIn(parent[1]);
        assertEquals(Arrays.asList(row), rows(groupChat(cid)));
        ChatActivity withTeacher = chatWith(cid, "2", R.id.admin_lv, head[0]);
        send(withTeacher, "好的");
        List<String> both = Arrays.asList(teacherName + ": 您好", teacherName + ": 明天家长会", "小明爸爸: 好的");
        assertEquals(both, rows(withTeacher));
        // the teacher sees the reply below the two messages
        logIn(head[1]);
        assertEquals(both, rows(chatWith(cid, "0", R.id.member_lv, parent[0])));
    }

    @Test
    public void job27_cameraAndGalleryPicturesCropAndFullScreenViewer() throws Exception {
        String teacher = newUser()[0], parent = newUser()[0];
        String cid = classWith(teacher, parent);
        api.apiAddClockTaskPost(teacher, cid, "每日阅读", "读20分钟", "everyday", "21", new ArrayList<String>());
        String dayId = last(server.msgs.values()).days.get(0).id;
        // the parent takes part with a photo from the camera and one from the gallery
        signIn(parent);
        CanyuDakaActivity canyu = open(CanyuDakaActivity.class, "dayCurrentId", dayId);
        tap(canyu, R.id.post_add_pic);
        tap(canyu.selectphotosDialog.getCameraBtn());
        takePhoto(canyu);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        tap(canyu, R.id.post_add_pic);
        tap(canyu.selectphotosDialog.getAlbumBtn());
        shadowOf(canyu).receiveResult(next(canyu), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("2/9", text(canyu, R.id.post_pic_remain));
        tap(((ViewGroup) canyu.findViewById(R.id.post_pic_container)).getChildAt(1));
        assertEquals("2/2", text(canyu, R.id.header_bar_photo_count));
        assertEquals(2, ((ViewPager) canyu.findViewById(R.id.albumviewpager)).getAdapter().getCount());
        tap(canyu, R.id.header_bar_photo_count);
        type(canyu, R.id.canyudaka_et_content, "读完了第一章");
        tap(canyu, R.id.canyudaka_btn_ok);
        assertEquals("打卡成功", toast());
        BackendServer.Entry entry = last(server.entries.values());
        assertEquals(2, entry.imgs.size());
        // the teacher taps the second picture of the entry's nine-grid: full screen, "2/2"
        signIn(teacher);
        DakaDaysInfoActivity days = open(DakaDaysInfoActivity.class, "clockTaskDayId", dayId);
        ListView list = days.findViewById(R.id.dakadaysinfo_elv);
        ViewGroup grid = list.getAdapter().getView(0, null, list).findViewById(R.id.dakachengguo_nine_gride);
        tap(grid.getChildAt(1));
        Intent toViewer = next(days);
        String base = "http://localhost:" + server.getPort();
        assertEquals(Arrays.asList(base + entry.imgs.get(0), base + entry.imgs.get(1)), toViewer.getStringArrayListExtra("imageUrls"));
        ViewPagerActivity viewer = open(ViewPagerActivity.class, toViewer);
        assertEquals("2/2", text(viewer, R.id.photoview_tv_index));
        // the avatar from the camera, cropped
        PersonActivity person = open(PersonActivity.class);
        tap(person, R.id.person_rl_touxiang);
        tap(person.selectphotosDialog.getCameraBtn());
        takePhoto(person);
        Intent crop = next(person);
        assertEquals("com.android.camera.action.CROP 150", crop.getAction() + " " + crop.getIntExtra("outputX", 0));
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        settle();
        assertTrue(server.users.get(server.keys.get(teacher)).img.startsWith("/img/"));
    }
}
