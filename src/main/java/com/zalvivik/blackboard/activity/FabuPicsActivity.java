/*
 * Keeps the picture selection for a posting screen in the LocalImageHelper singleton's checked
 * list and shows it in two places: a row of thumbnails placed before the add button, and a
 * full-screen AlbumViewPager browser. Pictures arrive through onActivityResult, either as the
 * camera output file held in tempFile or as a gallery Uri resolved to a path, and are appended
 * only while fewer than MAX_PICS are held. Every change to the list is followed by showPics, which
 * rebuilds the thumbnail row from scratch. initPics resets the list and installs the pager and
 * back-icon listeners, so it runs once the views are bound.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.photogallery.common.LocalImageHelper;
import com.zalvivik.blackboard.photogallery.widget.AlbumViewPager;
import com.zalvivik.blackboard.photogallery.widget.FilterImageView;
import com.zalvivik.blackboard.util.ConvertUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面的图片部分（FabuDakaActivity、CanyuDakaActivity）：相册或相机选图，最多9张，横向缩略图；
 * 点击缩略图全屏浏览（AlbumViewPager），浏览时可删除。已选图片是 LocalImageHelper 的 checkedItems。
 * 子类的 onViewClicked 把 post_add_pic、header_bar_photo_count、header_bar_photo_delete 交给 onPicsClicked。
 */
public abstract class FabuPicsActivity extends BaseActivity {
    @BindView(R.id.post_add_pic)
    FilterImageView postAddPic;
    @BindView(R.id.post_pic_container)
    LinearLayout picContainer;
    @BindView(R.id.post_scrollview)
    HorizontalScrollView scrollView;
    @BindView(R.id.post_pic_remain)
    TextView picRemain;
    @BindView(R.id.post_edit_container)
    LinearLayout editContainer;
    @BindView(R.id.first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.albumviewpager)
    AlbumViewPager viewpager;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.header_bar_photo_back)
    ImageView mBackView;
    @BindView(R.id.header_bar_photo_count)
    TextView mCountView;
    @BindView(R.id.header_bar_photo_delete)
    ImageView delete;
    @BindView(R.id.header_save)
    TextView headerSave;
    @BindView(R.id.header_bar_photo_browse)
    RelativeLayout headerBarPhotoBrowse;
    @BindView(R.id.pagerview)
    FrameLayout pagerContainer;

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 101;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 102;// 从相册中选择
    /**
     * Upper bound on the selection: onActivityResult refuses to add past it and showPics hides the
     * add button once it is reached.
     */
    private static final int MAX_PICS = 9;
    /**
     * Set just before the capture intent starts and read in onActivityResult, because the camera
     * branch takes its path from here and not from the returned Intent.
     */
    private File tempFile;

    /**
     * 在子类的 initData 里调用：清空上一次发布时选的图片
     */
    protected void initPics() {
        // Clearing before showPics makes the first rebuild show an empty row and a 0/9 counter.
        pics().clear();
        showPics();
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the second of three pictures shows 2/3.
                mCountView.setText((position + 1) + "/" + pics().size());
            }
        });
        // The back icon is wired here instead of through the subclass, and it reaches the same
        // close-browser case as the count text.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPicsClicked(v);
            }
        });
    }

    /**
     * All reads and changes of the selection go through this accessor, which asks the
     * LocalImageHelper instance for its checked items on every call.
     */
    protected List<String> pics() {
        return LocalImageHelper.getInstance().getCheckedItems();
    }

    protected void onPicsClicked(View view) {
        switch (view.getId()) {
            case R.id.post_add_pic:
                // The dialog's three buttons get new listeners on every tap of the add button, and
                // each listener closes the dialog after acting.
                selectphotosDialog.showDialog();
                selectphotosDialog.getAlbumBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gallery pick over external images; LocalImageHelper turns the returned
                        // Uri into a file path in onActivityResult.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                        selectphotosDialog.cancel();
                    }
                });
                selectphotosDialog.getCameraBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A timestamped name in the external cache directory gives each capture
                        // its own file, and EXTRA_OUTPUT tells the camera app to write the full
                        // image there.
                        tempFile = new File(getExternalCacheDir(), "POSTIMG_" + System.currentTimeMillis() + ".jpg");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                        selectphotosDialog.cancel();
                    }
                });
                selectphotosDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectphotosDialog.cancel();
                    }
                });
                break;
            // The back icon and the count text both close the browser and show the editing layout
            // again; the selection is left unchanged.
            case R.id.header_bar_photo_back:
            case R.id.header_bar_photo_count:
                //关闭大图浏览
                pagerContainer.setVisibility(View.GONE);
                firstLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.header_bar_photo_delete:
                // Removes the picture on the current page, rebuilds the thumbnails, then closes
                // the browser if nothing is left or reopens it at the nearest valid page. With
                // three pictures and page 2 deleted, two remain and min(2, 1) = 1 shows 2/2;
                // deleting page 0 keeps index 0, which now holds the former second picture.
                int current = viewpager.getCurrentItem();
                // current is an int, so this is List.remove(int), which removes by index and not
                // by value.
                pics().remove(current);
                showPics();
                if (pics().isEmpty()) {
                    pagerContainer.setVisibility(View.GONE);
                    firstLayout.setVisibility(View.VISIBLE);
                } else {
                    showBrowse(Math.min(current, pics().size() - 1));
                }
                break;
        }
    }

    private void showBrowse(int position) {
        // The pager gets the list again so deletions show up, and the counter is set directly here
        // instead of waiting for onPageSelected.
        viewpager.setImages(pics(), position);
        mCountView.setText((position + 1) + "/" + pics().size());
        firstLayout.setVisibility(View.GONE);
        pagerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 缩略图放在添加按钮（最后一个子控件）之前
     */
    private void showPics() {
        // Removes every child except the last one, the add button, which must stay last; with no
        // thumbnails the count is zero and nothing is removed.
        picContainer.removeViews(0, picContainer.getChildCount() - 1);
        // 80 dp in pixels: at density 3.0 a thumbnail is 240 px square with a 24 px right margin.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pics().size(); i++) {
            // Each listener captures its own final copy of the index, so tapping a thumbnail opens
            // the browser at that picture.
            final int position = i;
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(new File(pics().get(i))).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBrowse(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 10;
            // Inserting at index i keeps the thumbnails in list order, all ahead of the add
            // button.
            picContainer.addView(iv, i, lp);
        }
        postAddPic.setVisibility(pics().size() < MAX_PICS ? View.VISIBLE : View.GONE);
        picRemain.setText(pics().size() + "/" + MAX_PICS);
    }

    /**
     * 已选图片转成base64字符串（在子线程里调用），长边缩到1280像素以内
     */
    protected List<String> picsBase64() {
        // Decodes each file twice, first for its bounds and then for its pixels at a reduced
        // sample size, and encodes the bitmap with ConvertUtils.bitmapToBase64.
        List<String> imgs = new ArrayList<>();
        for (String path : pics()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Integer division of the long edge by 1280: 2560x1920 gives 2 and decodes at
            // 1280x960, while any long edge under 2560 gives 0 or 1, and max keeps the sample size
            // at least 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // A file that fails to decode is skipped, so the result can hold fewer strings than
            // the selection.
            if (bitmap != null) {
                imgs.add(ConvertUtils.bitmapToBase64(bitmap));
            }
        }
        return imgs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // A camera result counts only with RESULT_OK and a remembered tempFile; the gallery branch
        // only checks that an Intent came back.
        if (requestCode == PHOTO_REQUEST_TAKEPHOTO && resultCode == RESULT_OK && tempFile != null) {
            path = tempFile.getPath();
        } else if (requestCode == PHOTO_REQUEST_GALLERY && data != null) {
            path = LocalImageHelper.getInstance().getPath(data.getData());
        }
        // Appends only while the list is under MAX_PICS; there is no duplicate check, so picking
        // the same image twice adds its path twice.
        if (path != null && pics().size() < MAX_PICS) {
            pics().add(path);
            showPics();
        }
    }
}
