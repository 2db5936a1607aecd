/*
 * Models one reply under a comment, decoded by Gson from the keys id, comment_id, author_name,
 * content and can_delete. All five values are Strings and stay null when a key is absent. The flag
 * is kept as text rather than turned into a boolean. Because every field is a String, Java
 * serialization of an instance needs no other class. equals, hashCode and toString each walk the
 * five fields in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "评论回复")
public class CommentReply implements Serializable {
    @SerializedName("id")
    private String id = null;

    @SerializedName("comment_id")
    private String commentId = null;

    @SerializedName("author_name")
    private String authorName = null;

    @SerializedName("content")
    private String content = null;

    /**
     * Compared case-sensitively in equals, so "TRUE" and "true" make two different replies.
     */
    @SerializedName("can_delete")
    private String canDelete = null;

    /**
     * 回复id
     **/
    @ApiModelProperty(value = "回复id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 所属评论id
     **/
    @ApiModelProperty(value = "所属评论id")
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * 回复人
     **/
    @ApiModelProperty(value = "回复人")
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * 回复内容
     **/
    @ApiModelProperty(value = "回复内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means an instance of any subclass never equals a
        // plain CommentReply.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommentReply commentReply = (CommentReply) o;
        // The fields are compared in the same order that hashCode mixes them. A mismatch in id
        // stops the && chain before the later fields are read.
        return (this.id == null ? commentReply.id == null : this.id.equals(commentReply.id))
                && (this.commentId == null ? commentReply.commentId == null : this.commentId.equals(commentReply.commentId))
                && (this.authorName == null ? commentReply.authorName == null : this.authorName.equals(commentReply.authorName))
                && (this.content == null ? commentReply.content == null : this.content.equals(commentReply.content))
                && (this.canDelete == null ? commentReply.canDelete == null : this.canDelete.equals(commentReply.canDelete));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Starting from 17, each step multiplies the running value by 31 and adds the field's
        // hash, or 0 for null. With all five fields null the steps give 527, 16337, 506447,
        // 15699857 and finally 486695567.
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.commentId == null ? 0 : this.commentId.hashCode());
        result = 31 * result + (this.authorName == null ? 0 : this.authorName.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        result = 31 * result + (this.canDelete == null ? 0 : this.canDelete.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommentReply {\n");
        // Null fields print as the word null, because StringBuilder.append of a null reference
        // writes that text.
        sb.append("  id: ").append(id).append("\n");
        sb.append("  commentId: ").append(commentId).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  canDelete: ").append(canDelete).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
