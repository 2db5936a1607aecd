/*
 * Holds a member list decoded by Gson from the huanxin_groups key, together with an error object
 * from the error key. The field name follows the key, but each entry is a HuanxinUser, so
 * comparing and hashing the elements goes through that class. Both fields start null. The setter
 * stores the given list without copying it, so the caller's later changes to the list show
 * through.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "环信群成员列表")
public class HuanxinUserResult {
    @SerializedName("huanxin_groups")
    private List<HuanxinUser> huanxinGroups = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 群成员列表
     **/
    @ApiModelProperty(value = "群成员列表")
    public List<HuanxinUser> getHuanxinGroups() {
        return huanxinGroups;
    }

    public void setHuanxinGroups(List<HuanxinUser> huanxinGroups) {
        this.huanxinGroups = huanxinGroups;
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
        HuanxinUserResult huanxinUserResult = (HuanxinUserResult) o;
        // An empty list and a null list are different here. So are two lists holding the same
        // members in a different order.
        return (this.huanxinGroups == null ? huanxinUserResult.huanxinGroups == null : this.huanxinGroups.equals(huanxinUserResult.huanxinGroups))
                && (this.error == null ? huanxinUserResult.error == null : this.error.equals(huanxinUserResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null list adds 0, while an empty list adds 1, which is its List hash.
        result = 31 * result + (this.huanxinGroups == null ? 0 : this.huanxinGroups.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class HuanxinUserResult {\n");
        sb.append("  huanxinGroups: ").append(huanxinGroups).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
