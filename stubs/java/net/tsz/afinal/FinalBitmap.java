package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the AFinal framework's FinalBitmap (image loading; no registry serves AFinal):
 * hands each picture on to Glide, with the loading and failure pictures.
 */
public class FinalBitmap {

    private final Context context;

    private FinalBitmap(Context context) {
        this.context = context;
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    /** 显示网络图片: loadingRes while it loads, failRes if it cannot be loaded. */
    public void display(ImageView imageView, String uri, int loadingRes, int failRes) {
        Glide.with(context).load(uri)
                .apply(new RequestOptions().placeholder(loadingRes).error(failRes))
                .into(imageView);
    }
}
