/*
 * Wraps the answer for a single comment. Gson puts the comment_info object into a Comment and the
 * error object into an ApiError. Either may be null, and neither is checked here. Equality,
 * hashing and the text form all hand their nested parts to those two types.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "评论结果")
public class CommentResult {
    @SerializedName("comment_info")
    private Comment commentInfo = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 评论详情
     **/
    @ApiModelProperty(value = "评论详情")
    public Comment getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(Comment commentInfo) {
        this.commentInfo = commentInfo;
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
        CommentResult commentResult = (CommentResult) o;
        // Two results match only when both commentInfo values are null or Comment.equals says they
        // match, and likewise for error.
        return (this.commentInfo == null ? commentResult.commentInfo == null : this.commentInfo.equals(commentResult.commentInfo))
                && (this.error == null ? commentResult.error == null : this.error.equals(commentResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.commentInfo == null ? 0 : this.commentInfo.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommentResult {\n");
        // The nested objects' own toString output is inserted as-is, so its lines are not indented
        // under this one.
        sb.append("  commentInfo: ").append(commentInfo).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
