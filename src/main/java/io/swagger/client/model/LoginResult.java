/*
 * Carries the login answer, with Gson putting the key text into key and any ApiError into error.
 * Both stay null when their JSON key is absent. A caller therefore checks error and key for null
 * before using either. The class keeps no state beyond these two fields and does no checking of
 * its own.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "登录结果")
public class LoginResult {
    @SerializedName("key")
    private String key = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 用户key，之后的请求都带上它
     **/
    @ApiModelProperty(value = "用户key，之后的请求都带上它")
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
        LoginResult loginResult = (LoginResult) o;
        // Keys are compared exactly, so two results with different key text are not equal even
        // when the error parts match.
        return (this.key == null ? loginResult.key == null : this.key.equals(loginResult.key))
                && (this.error == null ? loginResult.error == null : this.error.equals(loginResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // With both fields null the hash is 16337. Only key and error feed the hash, just as they
        // are the only fields equals reads.
        result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LoginResult {\n");
        sb.append("  key: ").append(key).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
