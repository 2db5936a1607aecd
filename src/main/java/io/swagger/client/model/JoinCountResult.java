/*
 * Reports join requests decoded by Gson. have_join is a yes/no flag kept as text, join_count is a
 * number kept as text, and error holds any ApiError. Nothing here checks that the flag and the
 * count agree, so a flag of "false" can arrive beside a count of "3". Callers parse the count
 * themselves and must handle null or non-numeric text.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "入班申请数")
public class JoinCountResult {
    /**
     * Compared as text, so only an exact "true" matches another "true"; no boolean conversion
     * takes place.
     */
    @SerializedName("have_join")
    private String haveJoin = null;

    @SerializedName("join_count")
    private String joinCount = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 是否有新的入班申请，true/false
     **/
    @ApiModelProperty(value = "是否有新的入班申请，true/false")
    public String getHaveJoin() {
        return haveJoin;
    }

    public void setHaveJoin(String haveJoin) {
        this.haveJoin = haveJoin;
    }

    /**
     * 入班申请数
     **/
    @ApiModelProperty(value = "入班申请数")
    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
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
        JoinCountResult joinCountResult = (JoinCountResult) o;
        // Two results with counts "2" and "02" are not equal, because the strings differ even
        // though the numbers agree.
        return (this.haveJoin == null ? joinCountResult.haveJoin == null : this.haveJoin.equals(joinCountResult.haveJoin))
                && (this.joinCount == null ? joinCountResult.joinCount == null : this.joinCount.equals(joinCountResult.joinCount))
                && (this.error == null ? joinCountResult.error == null : this.error.equals(joinCountResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Every field that equals compares is mixed in here. Equal results therefore share a hash,
        // as long as ApiError keeps its own equals and hashCode in step.
        result = 31 * result + (this.haveJoin == null ? 0 : this.haveJoin.hashCode());
        result = 31 * result + (this.joinCount == null ? 0 : this.joinCount.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class JoinCountResult {\n");
        sb.append("  haveJoin: ").append(haveJoin).append("\n");
        sb.append("  joinCount: ").append(joinCount).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
