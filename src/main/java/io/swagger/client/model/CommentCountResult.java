/*
 * Holds a comment-count answer that Gson decodes from JSON. The key comment_count fills
 * commentCount and the key error fills error, through the SerializedName annotations on the
 * fields. The count stays as text, and both fields start null, so a missing key leaves null.
 * equals, hashCode and toString all read the same two fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "评论数")
public class CommentCountResult {
    @SerializedName("comment_count")
    private String commentCount = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 评论数
     **/
    @ApiModelProperty(value = "评论数")
    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    @ApiModelProperty(value = "")
    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommentCountResult commentCountResult = (CommentCountResult) o;
        // Each field is compared null-safely, so two nulls match. Strings are compared exactly, so
        // a count of "5" never equals "05".
        return (this.commentCount == null ? commentCountResult.commentCount == null : this.commentCount.equals(commentCountResult.commentCount))
                && (this.error == null ? commentCountResult.error == null : this.error.equals(commentCountResult.error));
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 31*(31*17+0)+0 = 16337. A null field adds 0, which
        // matches equals treating two nulls as equal.
        int result = 17;
        result = 31 * result + (this.commentCount == null ? 0 : this.commentCount.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommentCountResult {\n");
        sb.append("  commentCount: ").append(commentCount).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
