/*
 * Gives the like state after a request. Gson fills isLike from is_like, num from num and error
 * from error. Both the flag and the count stay as text, so a caller that needs num as a number
 * parses it and copes with null. All three fields feed equals, hashCode and toString alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "点赞结果")
public class LikeResult {
    @SerializedName("is_like")
    private String isLike = null;

    @SerializedName("num")
    private String num = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 是否已点赞，true/false
     **/
    @ApiModelProperty(value = "是否已点赞，true/false")
    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * 点赞数
     **/
    @ApiModelProperty(value = "点赞数")
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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
        LikeResult likeResult = (LikeResult) o;
        // A result with isLike "true" and num "4" differs from one with isLike "true" and num "5",
        // since every field must match.
        return (this.isLike == null ? likeResult.isLike == null : this.isLike.equals(likeResult.isLike))
                && (this.num == null ? likeResult.num == null : this.num.equals(likeResult.num))
                && (this.error == null ? likeResult.error == null : this.error.equals(likeResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null field contributes 0 at its step. The int sum wraps silently on overflow, which
        // does not break the hash contract.
        result = 31 * result + (this.isLike == null ? 0 : this.isLike.hashCode());
        result = 31 * result + (this.num == null ? 0 : this.num.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LikeResult {\n");
        // Values are written without quotes, so an empty num prints as nothing after its label,
        // while a null num prints as the word null.
        sb.append("  isLike: ").append(isLike).append("\n");
        sb.append("  num: ").append(num).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
