/*
 * Represents one comment as Gson reads it: its id, the id of the message it belongs to, the
 * author's name and avatar, the text, the time, a delete flag and a list of replies. Every scalar
 * value is a String, the flag included, and the replies are held as a nested list. It implements
 * Serializable, so Java serialization writes every field, the replies included.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "评论")
public class Comment implements Serializable {
    /**
     * Comment id as text; nothing here checks that it is present or unique.
     */
    @SerializedName("id")
    private String id = null;

    /**
     * Links this comment to its parent message by id text; the class keeps no reference to that
     * message and never checks the id.
     */
    @SerializedName("message_id")
    private String messageId = null;

    @SerializedName("author_name")
    private String authorName = null;

    @SerializedName("author_img")
    private String authorImg = null;

    @SerializedName("content")
    private String content = null;

    @SerializedName("time")
    private String time = null;

    /**
     * Holds "true" or "false" as text per its description; Boolean.parseBoolean reads null or any
     * other text as false.
     */
    @SerializedName("can_delete")
    private String canDelete = null;

    /**
     * Serializing a Comment writes this list and each reply, so the list and its elements must be
     * Serializable or ObjectOutputStream throws NotSerializableException.
     */
    @SerializedName("replies")
    private List<CommentReply> replies = null;

    /**
     * 评论id
     **/
    @ApiModelProperty(value = "评论id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 所属消息id
     **/
    @ApiModelProperty(value = "所属消息id")
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * 评论人
     **/
    @ApiModelProperty(value = "评论人")
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * 评论人头像
     **/
    @ApiModelProperty(value = "评论人头像")
    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    /**
     * 评论内容
     **/
    @ApiModelProperty(value = "评论内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 评论时间
     **/
    @ApiModelProperty(value = "评论时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 是否可删除，true/false
     **/
    @ApiModelProperty(value = "是否可删除，true/false")
    public String getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * 回复列表
     **/
    @ApiModelProperty(value = "回复列表")
    public List<CommentReply> getReplies() {
        return replies;
    }

    /**
     * Keeps the given list itself rather than a copy, so adding a reply to it afterwards changes
     * this comment's equals and hashCode results.
     */
    public void setReplies(List<CommentReply> replies) {
        this.replies = replies;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Comment comment = (Comment) o;
        // Compares all eight fields null-safely, and the replies element by element in order, so a
        // comment with a new reply no longer equals its earlier copy.
        return (this.id == null ? comment.id == null : this.id.equals(comment.id))
                && (this.messageId == null ? comment.messageId == null : this.messageId.equals(comment.messageId))
                && (this.authorName == null ? comment.authorName == null : this.authorName.equals(comment.authorName))
                && (this.authorImg == null ? comment.authorImg == null : this.authorImg.equals(comment.authorImg))
                && (this.content == null ? comment.content == null : this.content.equals(comment.content))
                && (this.time == null ? comment.time == null : this.time.equals(comment.time))
                && (this.canDelete == null ? comment.canDelete == null : this.canDelete.equals(comment.canDelete))
                && (this.replies == null ? comment.replies == null : this.replies.equals(comment.replies));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds each field as 31 * result + hash, with null counting as 0; int
        // overflow wraps, so the result can be negative.
        int result = 17;
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.messageId == null ? 0 : this.messageId.hashCode());
        result = 31 * result + (this.authorName == null ? 0 : this.authorName.hashCode());
        result = 31 * result + (this.authorImg == null ? 0 : this.authorImg.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        result = 31 * result + (this.time == null ? 0 : this.time.hashCode());
        result = 31 * result + (this.canDelete == null ? 0 : this.canDelete.hashCode());
        result = 31 * result + (this.replies == null ? 0 : this.replies.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The replies list prints through each reply's own toString, and a null field prints as
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("class Comment {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  messageId: ").append(messageId).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  authorImg: ").append(authorImg).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  canDelete: ").append(canDelete).append("\n");
        sb.append("  replies: ").append(replies).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
