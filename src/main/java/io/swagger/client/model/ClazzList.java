/*
 * Holds the reply to a class-list query: a list of Clazz under "result" and an ApiError under
 * "error", both filled by Gson. It is what apiGetClazzListPost returns. equals and hashCode
 * compare both fields by value and accept null for either.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "班级列表")
public class ClazzList {
    /**
     * Null when the JSON leaves out result, which is not the same as an empty list.
     */
    @SerializedName("result")
    private List<Clazz> result = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 班级列表
     **/
    @ApiModelProperty(value = "班级列表")
    public List<Clazz> getResult() {
        // Returns the stored list itself, so the caller shares it with this object.
        return result;
    }

    public void setResult(List<Clazz> result) {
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
        ClazzList clazzList = (ClazzList) o;
        // Element order matters, because List.equals compares position by position.
        return (this.result == null ? clazzList.result == null : this.result.equals(clazzList.result))
                && (this.error == null ? clazzList.error == null : this.error.equals(clazzList.error));
    }

    @Override
    public int hashCode() {
        // The local variable result hides the field of the same name, so the field must be read as
        // this.result below.
        int result = 17;
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzList {\n");
        // Prints the list's toString and then the nested error's multi-line text.
        sb.append("  result: ").append(result).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
