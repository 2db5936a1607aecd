/*
 * Carries a list of comments and an error from one JSON answer, filled by Gson from the keys
 * result and error. Nothing here ties the two together: both may be set or both may be null, so
 * callers check each one. The setter keeps the caller's list object rather than a copy, so later
 * changes to that list show through here.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "评论列表")
public class CommentList {
    @SerializedName("result")
    private List<Comment> result = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 评论列表
     **/
    @ApiModelProperty(value = "评论列表")
    public List<Comment> getResult() {
        return result;
    }

    public void setResult(List<Comment> result) {
        this.result = result;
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
        CommentList commentList = (CommentList) o;
        // List equality is order-sensitive and element-wise through Comment.equals. A null list
        // and an empty list are therefore not equal.
        return (this.result == null ? commentList.result == null : this.result.equals(commentList.result))
                && (this.error == null ? commentList.error == null : this.error.equals(commentList.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null list adds 0, while an empty list adds its List hash of 1, which keeps hashCode in
        // step with equals.
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommentList {\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
