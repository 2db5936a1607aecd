/*
 * Feeds a list of daily check-in entries into a ListView, one row per entry with avatar, author,
 * text, like count, a grid of image thumbnails and a nested comment list. Most taps are not
 * handled here: each sends a Message with the entry to the handler given at construction (what 10
 * look-all, 11 row, 12 comment, 13 like). The owner then calls refreshCur or refreshComment, which
 * use the position stored by the last like or comment tap. Deleting is handled here: after a
 * confirm dialog a worker thread sends the request, and deleteHandler removes the row when the
 * reply arrives.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gui.ninegrideview.LGNineGrideView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.dialog.ConfirmOrCancelDialog;
import com.zalvivik.blackboard.photoview.ViewPagerActivity;
import com.zalvivik.blackboard.util.SpImp;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.ClockTaskDayInfo;
import io.swagger.client.model.Comment;
import io.swagger.client.model.ImgResult;

import java.util.ArrayList;
import java.util.List;

public class DakaChengguoAdapter extends BaseAdapter {
    /**
     * The adapter's own copy of the entries; save appends to it and deleteHandler removes from it.
     */
    private List<ClockTaskDayInfo> list;
    /**
     * The owner's handler; it receives the what 10 to 13 messages and is also passed to every
     * nested comment adapter.
     */
    private Handler handler;
    private Context context;
    /**
     * pos_like and pos_comment are set by each like or comment tap and read later by refreshCur
     * and refreshComment, so the update goes to the most recently tapped row.
     */
    int pos_like;
    int pos_comment;
    /**
     * Index of the row whose delete request is running. deleteHandler removes this row once the
     * server reports success.
     */
    int pos_delete;
    /**
     * One dialog is shared by all rows; its buttons get new listeners each time it is opened.
     */
    private ConfirmOrCancelDialog confirmOrCancelDialog;
    /**
     * Worker for the current delete request; a new delete starts only when this is null or has
     * finished.
     */
    Thread myNet;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built the adapter. what 1 is a delete result and -1 a failed delete.
     */
    private Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The worker put the server's code and message into this Bundle.
                    Bundle data = msg.getData();

                  // Code 0 counts as success and removes the row at pos_delete; any other code
                  // shows the server's message as a toast.
                  if(data.getInt("code")==0 || ("" + data.getInt("code")) == null){
                    list.remove(pos_delete);
                    notifyDataSetChanged();
                  }else {
                      ToastUtil.showToast(data.getString("errors"));
                  }
                    break;
                case -1:
                    // -1 means the request threw, for example when there is no network or the
                    // reply has no code.
                    ToastUtil.showLong(context.getString(R.string.nonet));
                    break;
            }
        }
    };

    /**
     * Copies the caller's entries one by one into a new list, so later changes to the caller's
     * list don't reach the adapter; save adds rows. The list passed in must be non-null. The
     * dialog theme is looked up by the style name MyDialog in the app package.
     */
    public DakaChengguoAdapter(Context context, Handler handler, List<ClockTaskDayInfo> list) {
        this.handler = handler;
        this.list = new ArrayList<>();
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i));
        }

        //删除打卡弹出框
        confirmOrCancelDialog = new ConfirmOrCancelDialog(context, context.getResources().getIdentifier("MyDialog", "style", context.getPackageName()));
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends another batch of entries after the existing ones and redraws; addlist must not be
     * null.
     */
    public void save(List<ClockTaskDayInfo> addlist) {

        for (int i = 0; i < addlist.size(); i++) {
            list.add(addlist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a new row is inflated and given a holder; a recycled row carries its holder in its
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dakachengguo_info, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        if (list.size() > 0) {
            final ClockTaskDayInfo model = list.get(position);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.headimg).error(R.mipmap.headimg);
            Glide.with(context).load(model.getAuthorImg()).apply(options).into(vh.authorcimg);
            vh.authorname.setText(model.getAuthorName());
            vh.time.setText(model.getTime());
            vh.content.setText(model.getContent());
            vh.zannum.setText(model.getLikeNum());
            // The like flag is compared with the string "true" and must be non-null, as must the
            // image and comment lists read below.
            if(model.getIsLike().equals("true")){
              vh.zanimg.setBackgroundResource(R.drawable.zan_daka_yes);
            }else {
              vh.zanimg.setBackgroundResource(R.drawable.zan_daka_no);
            }
            //九宫格
           final List<ImgResult> imgs = model.getImgs();
          Log.e("imgs.size()--", "" + imgs.size());
          // The grid shows the thumbnails, and the full-size URLs are kept for the viewer. With
          // two images, thumbUrls and imageUrls each hold two entries at the same indexes, so a
          // tap on grid cell 1 opens ViewPagerActivity at full image 1.
          if(imgs.size()>0){
            final ArrayList<String> imageUrls = new ArrayList<>();
            ArrayList<String> thumbUrls= new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
              imageUrls.add(imgs.get(i).getImg());
              thumbUrls.add(imgs.get(i).getImgThumb());
            }

            vh.grideView.setVisibility(View.VISIBLE);
            vh.grideView.setUrls(thumbUrls);
            vh.grideView.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
             @Override
             public void onClickItem(int index, View v) {
               Intent intent = new Intent(context, ViewPagerActivity.class);
               intent.putExtra("position", index);
               intent.putStringArrayListExtra("imageUrls", imageUrls);
               context.startActivity(intent);
             }
            });

          }else {
            // The grid is hidden for entries without images, because a recycled row may have shown
            // one.
            vh.grideView.setVisibility(View.GONE);
          }

            // 评论
            final List<Comment> dakaCommentList = model.getComments();
            // With 1 to 9 comments the whole list shows inline. With 10 or more it also shows the
            // look-all link, which sends what 10, and with none both are hidden. For example, 12
            // comments give an inline list of all 12 plus the link.
            if (dakaCommentList.size() < 10 && dakaCommentList.size() > 0) {
                vh.elv.setVisibility(View.VISIBLE);
                // A new comment adapter is built on each bind from the entry's current comments,
                // so a comment added by refreshComment appears on the next redraw.
                DakaCommentListAdapter adapter = new DakaCommentListAdapter(context, handler, dakaCommentList);
                vh.elv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                vh.lookallcomment.setVisibility(View.GONE);
            } else if (dakaCommentList.size() > 9) {
                vh.elv.setVisibility(View.VISIBLE);
                DakaCommentListAdapter adapter = new DakaCommentListAdapter(context, handler, dakaCommentList);
                vh.elv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
              vh.lookallcomment.setVisibility(View.VISIBLE);
                vh.lookallcomment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = model;
                        handler.sendMessage(msg);
                    }
                });
            } else if (dakaCommentList.size() < 1) {
                vh.elv.setVisibility(View.GONE);
                vh.lookallcomment.setVisibility(View.GONE);
            }
            // Each tap handler captures this bind's model and position; a rebind replaces them, so
            // a recycled row reports its current entry.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 11;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });
            vh.LlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos_comment = position;
                    Message msg = new Message();
                    msg.what = 12;
                    msg.obj = model;
                    handler.sendMessage(msg);

                }
            });
            vh.LlDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos_like = position;
                    Message msg = new Message();
                    msg.what = 13;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });

            // Only entries whose delete flag is the string "true" show the delete button.
            if (model.getAllowDel().equals("true")) {
                vh.clockDelete.setVisibility(View.VISIBLE);
                vh.clockDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmOrCancelDialog.show();
                        confirmOrCancelDialog.getTv_title().setText("是否删除该条打卡信息！");
                        // The confirm and cancel listeners are reset on every open because the
                        // dialog is shared; confirm sends this row's id and position.
                        confirmOrCancelDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                              confirmOrCancelDialog.dismiss();
                                apiDeleteClockTaskDayInfoPost(model.getId(), position);
                            }
                        });
                        confirmOrCancelDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmOrCancelDialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                vh.clockDelete.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.dakachengguo_authorcimg)
        CircleImageView authorcimg;
        @BindView(R.id.dakachengguo_authorname)
        TextView authorname;
        @BindView(R.id.dakachengguo_time)
        TextView time;
        @BindView(R.id.dakachengguo_content)
        TextView content;
        @BindView(R.id.dakachengguo_zannum)
        TextView zannum;
        @BindView(R.id.dakachengguo_ll_dianzan)
        LinearLayout LlDianzan;
        @BindView(R.id.dakachengguo_ll_comment)
        LinearLayout LlComment;
        @BindView(R.id.dakachengguo_elv)
        EListView elv;
        @BindView(R.id.dakachengguo_lookallcomment)
        TextView lookallcomment;
        @BindView(R.id.dakachengguo_nine_gride)
        LGNineGrideView grideView;
        @BindView(R.id.dakachengguo_zanimg)
        ImageView zanimg;
        @BindView(R.id.dakachengguo_delete)
        TextView clockDelete;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Updates the like count and flag of the entry at pos_like, the row whose like area was tapped
     * last, then redraws.
     */
    public void refreshCur(String zanNum,String isLike) {
        list.get(pos_like).setLikeNum(zanNum);
        list.get(pos_like).setIsLike(isLike);
        notifyDataSetChanged();
    }

    /**
     * Adds the new comment to the comment list of the entry at pos_comment, which the last comment
     * tap set. The nested adapter rebuilt on redraw then shows it.
     */
    public void refreshComment(Comment comment) {
            list.get(pos_comment).getComments().add(comment);
            notifyDataSetChanged();
    }

    /**
     * Runs the delete request off the UI thread and passes the outcome to deleteHandler.
     */
    private void apiDeleteClockTaskDayInfoPost(final String dakaId, int position) {
        // A tap while a delete is still running is ignored, so pos_delete belongs to the one
        // request in flight.
        if (myNet == null || !myNet.isAlive()) {
            pos_delete = position;
            //线程建立
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = deleteHandler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {
                        // Sends the value read through SpImp and the entry id. The call blocks,
                        // which is why it runs on the worker.
                        results = defaultApi.apiDeleteClockTaskDayInfoPost(new SpImp(context).getData(), dakaId);
                        Log.e("删除打卡--", results.toString());
                      String errors = results.getMsg();
                      Integer code = results.getCode();
                      data.putString("errors", errors);
                      // Unboxing a null code throws here, and the catch then reports it as what
                      // -1.
                      data.putInt("code", code);
                    } catch (Exception e) {
                      Message msg2 = new Message();
                        msg2.what = -1;
                        deleteHandler.sendMessage(msg2);
                        e.printStackTrace();
                        return;
                    }

                    // what 1 is sent only after a reply was read; a failure sends only what -1.
                    msg = deleteHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    deleteHandler.sendMessage(msg);
                }
            });
            //开启线程
            myNet.start();
        }
    }
}
