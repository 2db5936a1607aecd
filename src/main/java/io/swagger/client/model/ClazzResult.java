/*
 * Holds one parsed response that carries a class-detail object under the JSON key "result" and an
 * error under "error", as Gson fills the fields from those keys. A key absent from the JSON leaves
 * its field null, so either getter may return null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "班级详情结果")
public class ClazzResult {
    @SerializedName("result")
    private Clazz result = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 班级详情
     **/
    @ApiModelProperty(value = "班级详情")
    public Clazz getResult() {
        return result;
    }

    public void setResult(Clazz result) {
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
        // Comparing exact runtime classes means an instance of a subclass never equals a
        // ClazzResult, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClazzResult clazzResult = (ClazzResult) o;
        return (this.result == null ? clazzResult.result == null : this.result.equals(clazzResult.result))
                && (this.error == null ? clazzResult.error == null : this.error.equals(clazzResult.error));
    }

    @Override
    public int hashCode() {
        // Folds each field as 31 * result + fieldHash, with null adding 0; with both fields null
        // the hash is 31 * (31 * 17) = 16337.
        int result = 17;
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzResult {\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
