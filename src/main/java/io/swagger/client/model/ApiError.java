/*
 * Carries the status code and message the server puts in its replies; Gson fills both fields by
 * their JSON names. Most result models in this package nest one under "error", and several
 * DefaultApi calls return it directly. equals and hashCode compare both fields by value, with null
 * allowed for either.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * code 0 means success; any other code comes with a msg to show.
 */
@ApiModel(description = "错误信息")
public class ApiError implements Serializable {
    /**
     * Null when the JSON omits the field, so callers must not unbox it without checking.
     */
    @SerializedName("code")
    private Integer code = null;

    @SerializedName("msg")
    private String msg = null;

    /**
     * 错误码，0为成功
     **/
    @ApiModelProperty(value = "错误码，0为成功")
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * 错误信息
     **/
    @ApiModelProperty(value = "错误信息")
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() means an instance of a subclass is never equal to an ApiError.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApiError apiError = (ApiError) o;
        return (this.code == null ? apiError.code == null : this.code.equals(apiError.code))
                && (this.msg == null ? apiError.msg == null : this.msg.equals(apiError.msg));
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 scheme with 0 for null fields: code 0 and a null msg give 31 * (31 * 17 +
        // 0) + 0 = 16337.
        int result = 17;
        result = 31 * result + (this.code == null ? 0 : this.code.hashCode());
        result = 31 * result + (this.msg == null ? 0 : this.msg.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints one field per line, as used when a nested error is printed by the result models.
        StringBuilder sb = new StringBuilder();
        sb.append("class ApiError {\n");
        sb.append("  code: ").append(code).append("\n");
        sb.append("  msg: ").append(msg).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
