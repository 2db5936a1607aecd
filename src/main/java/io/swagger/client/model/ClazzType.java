/*
 * Describes one class type as Gson reads it: a type code, a type name and a nested list of
 * ClazzGrade entries, each of which carries its own StrKVPair list. It is the middle level of the
 * tree that ClazzTypeResult holds. Its equals and hashCode reach down through the grade list into
 * the equals and hashCode of ClazzGrade.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "一条班级详情")
public class ClazzType {
    @SerializedName("type_code")
    private String typeCode = null;

    @SerializedName("type_name")
    private String typeName = null;

    /**
     * The grade list is kept by reference, so the getter returns the same list that was set. Under
     * equals a null list stays distinct from an empty one.
     */
    @SerializedName("clazz_grades")
    private List<ClazzGrade> clazzGrades = null;

    /**
     * 班级类型
     **/
    @ApiModelProperty(value = "班级类型")
    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * 班级类型名字
     **/
    @ApiModelProperty(value = "班级类型名字")
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * 年级列表
     **/
    @ApiModelProperty(value = "年级列表")
    public List<ClazzGrade> getClazzGrades() {
        return clazzGrades;
    }

    public void setClazzGrades(List<ClazzGrade> clazzGrades) {
        this.clazzGrades = clazzGrades;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Grade lists match only when they have the same ClazzGrade entries in the same order,
        // each compared field by field.
        ClazzType clazzType = (ClazzType) o;
        return (this.typeCode == null ? clazzType.typeCode == null : this.typeCode.equals(clazzType.typeCode))
                && (this.typeName == null ? clazzType.typeName == null : this.typeName.equals(clazzType.typeName))
                && (this.clazzGrades == null ? clazzType.clazzGrades == null : this.clazzGrades.equals(clazzType.clazzGrades));
    }

    @Override
    public int hashCode() {
        // With all three fields null this yields 506447, the same as an all-null ClazzGrade, since
        // both start at 17 and fold in three zero hashes.
        int result = 17;
        result = 31 * result + (typeCode == null ? 0 : this.typeCode.hashCode());
        result = 31 * result + (typeName == null ? 0 : this.typeName.hashCode());
        result = 31 * result + (clazzGrades == null ? 0 : this.clazzGrades.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzType {\n");
        sb.append("  typeCode: ").append(typeCode).append("\n");
        sb.append("  typeName: ").append(typeName).append("\n");
        sb.append("  clazzGrades: ").append(clazzGrades).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
