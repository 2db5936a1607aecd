/*
 * Wraps one User under the JSON name result and an ApiError under error, and Gson fills both. Both
 * start null, so a caller reading getResult on a reply that carries only an error gets null.
 * Equality and hashing combine the two fields, comparing null to null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "用户信息结果")
public class UserResult {
    @SerializedName("result")
    private User result = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 用户信息
     **/
    @ApiModelProperty(value = "用户信息")
    public User getResult() {
        return result;
    }

    public void setResult(User result) {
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
        UserResult userResult = (UserResult) o;
        // This delegates to User.equals, so two results match only when all nine user fields match
        // and the errors match too.
        return (this.result == null ? userResult.result == null : this.result.equals(userResult.result))
                && (this.error == null ? userResult.error == null : this.error.equals(userResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Example: with both fields null, the result is 17*31*31 = 16337.
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserResult {\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
