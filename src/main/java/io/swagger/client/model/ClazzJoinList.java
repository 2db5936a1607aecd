/*
 * Holds the reply to a join-request list query: a list of ClazzMemberSummary under "members" and
 * an ApiError under "error", both filled by Gson. It is what apiGetClazzJoinListPost returns.
 * equals and hashCode compare both fields by value and treat null as a value of its own.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "入班申请列表")
public class ClazzJoinList {
    /**
     * Null, not empty, when the JSON has no members field.
     */
    @SerializedName("members")
    private List<ClazzMemberSummary> members = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 申请加入的成员列表
     **/
    @ApiModelProperty(value = "申请加入的成员列表")
    public List<ClazzMemberSummary> getMembers() {
        // Returns the list Gson built, so changes made by the caller show up in this object.
        return members;
    }

    public void setMembers(List<ClazzMemberSummary> members) {
        this.members = members;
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
        ClazzJoinList clazzJoinList = (ClazzJoinList) o;
        // List.equals compares the lists element by element and in order, so the same members in
        // another order are not equal.
        return (this.members == null ? clazzJoinList.members == null : this.members.equals(clazzJoinList.members))
                && (this.error == null ? clazzJoinList.error == null : this.error.equals(clazzJoinList.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Takes the list's own hash, so the result changes if the list is modified after the
        // object is hashed.
        result = 31 * result + (this.members == null ? 0 : this.members.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzJoinList {\n");
        // Prints the list's own toString, which calls each member's toString.
        sb.append("  members: ").append(members).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
