package com.zalvivik.blackboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.SpImp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account and class screen tests do the way a user does: open a screen, type, tap, pick
 * from the bottom picker, hand back a cropped picture, read toasts and the next screen.
 */
public abstract class ScreenTestBase extends AppTestBase {

    /** Starts the screen with these extras (pairs of key, value) and lets its first requests finish. */
    protected static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(cls, intent);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the request it starts. */
    protected static void tap(View v) {
        v.performClick();
        settle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Picks the item at index in the bottom picker (SinglePicker) now showing. */
    protected static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = find(d.getWindow().getDecorView(), ListView.class);
        lv.performItemClick(null, index, index);
        settle();
    }

    /** Taps row's child view (or the row itself when id is 0) of a list filled by an adapter. */
    protected static void tapRow(ListView lv, int row, int id) {
        View v = lv.getAdapter().getView(row, null, lv);
        tap(id == 0 ? v : v.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Answers the gallery pick and then the crop that it opens, as the system screens would. */
    protected static void pickPhoto(Activity a) {
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle();
    }

    /** Adds a new picture file to a publish screen (FabuPicsActivity) through its gallery pick. */
    protected static void addGalleryPicture(BaseActivity a, String name) throws IOException {
        tap(a, R.id.post_add_pic);
        tap(a.selectphotosDialog.getAlbumBtn());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Whether Fresco fetched and decoded the drawee's picture (waits at most 5 s for its threads). */
    protected static boolean shows(SimpleDraweeView v) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!v.getHierarchy().hasImage() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v.getHierarchy().hasImage();
    }

    protected static SpImp sp() {
        return new SpImp(RuntimeEnvironment.getApplication());
    }
}
