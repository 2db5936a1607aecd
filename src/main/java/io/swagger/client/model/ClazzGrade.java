/*
 * Holds one grade entry as Gson reads it from JSON: a code, a display name and a list of StrKVPair
 * items, each mapped from its snake_case key by @SerializedName. ClazzType keeps a list of these,
 * so the equals and hashCode here feed into the equality of every ClazzType that holds one. A key
 * missing from the JSON leaves its field null, and equals, hashCode and toString all accept null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "年级详情")
public class ClazzGrade {
    @SerializedName("grade_code")
    private String gradeCode = null;

    @SerializedName("grade_name")
    private String gradeName = null;

    /**
     * The list is stored and returned by reference with no copy, so later changes to it show up in
     * this object.
     */
    @SerializedName("clazz_nums")
    private List<StrKVPair> clazzNums = null;

    /**
     * 年级
     **/
    @ApiModelProperty(value = "年级")
    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    /**
     * 年级名字
     **/
    @ApiModelProperty(value = "年级名字")
    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * 班次列表
     **/
    @ApiModelProperty(value = "班次列表")
    public List<StrKVPair> getClazzNums() {
        return clazzNums;
    }

    public void setClazzNums(List<StrKVPair> clazzNums) {
        this.clazzNums = clazzNums;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a ClazzGrade, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClazzGrade clazzGrade = (ClazzGrade) o;
        return (this.gradeCode == null ? clazzGrade.gradeCode == null : this.gradeCode.equals(clazzGrade.gradeCode))
                && (this.gradeName == null ? clazzGrade.gradeName == null : this.gradeName.equals(clazzGrade.gradeName))
                && (this.clazzNums == null ? clazzGrade.clazzNums == null : this.clazzNums.equals(clazzGrade.clazzNums));
    }

    @Override
    public int hashCode() {
        // With all three fields null the value goes 17, 527, 16337 and ends at 506447; a null
        // field adds 0 at its step.
        int result = 17;
        result = 31 * result + (gradeCode == null ? 0 : this.gradeCode.hashCode());
        result = 31 * result + (gradeName == null ? 0 : this.gradeName.hashCode());
        result = 31 * result + (clazzNums == null ? 0 : this.clazzNums.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzGrade {\n");
        sb.append("  gradeCode: ").append(gradeCode).append("\n");
        sb.append("  gradeName: ").append(gradeName).append("\n");
        sb.append("  clazzNums: ").append(clazzNums).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
