/*
 * Groups two lists of ClazzMemberSummary, admins and members, with an ApiError read from the error
 * key. Gson fills whichever keys are present. A key missing from the JSON leaves its field null,
 * so each getter may return null rather than an empty list.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class ClazzMemberSummaryList {
    /**
     * admins and members are separate lists of the same type, and nothing checks one against the
     * other, so the same summary could appear in both.
     */
    @SerializedName("admins")
    private List<ClazzMemberSummary> admins = null;

    @SerializedName("members")
    private List<ClazzMemberSummary> members = null;

    /**
     * The error field sits alongside the lists, and nothing here makes it exclusive with them, so
     * a caller must check it separately.
     */
    @SerializedName("error")
    private ApiError error = null;

    /**
     * 管理人员（老师、班任等）列表。
     **/
    @ApiModelProperty(value = "管理人员（老师、班任等）列表。")
    public List<ClazzMemberSummary> getAdmins() {
        return admins;
    }

    public void setAdmins(List<ClazzMemberSummary> admins) {
        this.admins = admins;
    }

    /**
     * 成员（家长等）列表。
     **/
    @ApiModelProperty(value = "成员（家长等）列表。")
    public List<ClazzMemberSummary> getMembers() {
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
        ClazzMemberSummaryList clazzMemberSummaryList = (ClazzMemberSummaryList) o;
        // The fields are compared in the order admins, members, error. List.equals checks elements
        // in order, so the same members in a different order make two objects unequal.
        return (this.admins == null ? clazzMemberSummaryList.admins == null : this.admins.equals(clazzMemberSummaryList.admins))
                && (this.members == null ? clazzMemberSummaryList.members == null : this.members.equals(clazzMemberSummaryList.members))
                && (this.error == null ? clazzMemberSummaryList.error == null : this.error.equals(clazzMemberSummaryList.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Starting at 17 with all fields null gives 17, 527, 16337 and then 506447; each non-null
        // field adds its own hash at its step.
        result = 31 * result + (admins == null ? 0 : this.admins.hashCode());
        result = 31 * result + (members == null ? 0 : this.members.hashCode());
        result = 31 * result + (error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzMemberSummaryList {\n");
        sb.append("  admins: ").append(admins).append("\n");
        sb.append("  members: ").append(members).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
