/*
 * Holds an invitation link from the join_url key and an error from the error key, both filled by
 * Gson and null when absent. The link is a plain String, and nothing here parses it or checks its
 * form. equals, hashCode and toString all use both fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "邀请链接")
public class JoinInviteResult {
    @SerializedName("join_url")
    private String joinUrl = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 邀请加入班级的url
     **/
    @ApiModelProperty(value = "邀请加入班级的url")
    public String getJoinUrl() {
        return joinUrl;
    }

    /**
     * Stored as given, so an empty string stays an empty string and is not turned into null.
     */
    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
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
        JoinInviteResult joinInviteResult = (JoinInviteResult) o;
        // Links are compared as exact text, so a trailing slash or a change of letter case makes
        // two results unequal.
        return (this.joinUrl == null ? joinInviteResult.joinUrl == null : this.joinUrl.equals(joinInviteResult.joinUrl))
                && (this.error == null ? joinInviteResult.error == null : this.error.equals(joinInviteResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // With both fields null the hash is 16337: start at 17, then 31*17 = 527, then 31*527 =
        // 16337.
        result = 31 * result + (this.joinUrl == null ? 0 : this.joinUrl.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class JoinInviteResult {\n");
        sb.append("  joinUrl: ").append(joinUrl).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
