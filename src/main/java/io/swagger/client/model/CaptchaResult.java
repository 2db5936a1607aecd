/*
 * Holds the reply to a verification-code request: the code under "auth_code" and a nested ApiError
 * under "error", both filled by Gson. equals and hashCode compare both fields by value, nulls
 * included, and equality of the nested error uses ApiError.equals. Unlike ApiError, this class
 * does not implement Serializable.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "验证码结果")
public class CaptchaResult {
    /**
     * Null when the reply has no auth_code, for example when only an error comes back.
     */
    @SerializedName("auth_code")
    private String authCode = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 验证码
     **/
    @ApiModelProperty(value = "验证码")
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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
        // The getClass() test above ensures this cast only runs on a true CaptchaResult.
        CaptchaResult captchaResult = (CaptchaResult) o;
        return (this.authCode == null ? captchaResult.authCode == null : this.authCode.equals(captchaResult.authCode))
                && (this.error == null ? captchaResult.error == null : this.error.equals(captchaResult.error));
    }

    @Override
    public int hashCode() {
        // With both fields null this gives 31 * (31 * 17) = 16337, the same as an ApiError with
        // code 0 and no msg.
        int result = 17;
        result = 31 * result + (this.authCode == null ? 0 : this.authCode.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CaptchaResult {\n");
        sb.append("  authCode: ").append(authCode).append("\n");
        // The nested error prints its own multi-line text inside this one.
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
