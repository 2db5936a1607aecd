package com.zalvivik.blackboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvivik.blackboard.util.SpImp;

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

    protected static SpImp sp() {
        return new SpImp(RuntimeEnvironment.getApplication());
    }
}
