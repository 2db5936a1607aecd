/*
 * Wraps a list of ClazzType, read from clazz_types, together with an ApiError read from error.
 * Each ClazzType holds ClazzGrade entries, which hold StrKVPair items, so this object is the root
 * of a three-level tree. Equality and hashing descend through all of those levels.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "班级类型列表")
public class ClazzTypeResult {
    @SerializedName("clazz_types")
    private List<ClazzType> clazzTypes = null;

    /**
     * The error sits beside the list with nothing tying them together, so either, both or neither
     * may be null after parsing.
     */
    @SerializedName("error")
    private ApiError error = null;

    /**
     * 年级列表
     **/
    @ApiModelProperty(value = "年级列表")
    public List<ClazzType> getClazzTypes() {
        return clazzTypes;
    }

    public void setClazzTypes(List<ClazzType> clazzTypes) {
        this.clazzTypes = clazzTypes;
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
        ClazzTypeResult clazzTypeResult = (ClazzTypeResult) o;
        return (this.clazzTypes == null ? clazzTypeResult.clazzTypes == null : this.clazzTypes.equals(clazzTypeResult.clazzTypes))
                && (this.error == null ? clazzTypeResult.error == null : this.error.equals(clazzTypeResult.error));
    }

    @Override
    public int hashCode() {
        // With both fields null this gives 17 times 31 times 31, which is 16337. A non-null list
        // adds its hash at the first step, and that hash is then multiplied by 31 once more.
        int result = 17;
        result = 31 * result + (clazzTypes == null ? 0 : this.clazzTypes.hashCode());
        result = 31 * result + (error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzTypeResult {\n");
        sb.append("  clazzTypes: ").append(clazzTypes).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
