/*
 * Wraps a reply that carries a list of StrKVPair under the JSON name result and an ApiError under
 * error. Gson fills both fields by those names. Both fields start null, so a reply without result
 * leaves getResult null rather than an empty list. Equality and hashing follow the same two
 * fields, and the list is compared element by element through StrKVPair.equals.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "键值对列表")
public class StringKVList {
    @SerializedName("result")
    private List<StrKVPair> result = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 键值对列表
     **/
    @ApiModelProperty(value = "键值对列表")
    public List<StrKVPair> getResult() {
        return result;
    }

    public void setResult(List<StrKVPair> result) {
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
        StringKVList stringKVList = (StringKVList) o;
        // List.equals checks size and order, so the same pairs in a different order make two
        // objects unequal.
        return (this.result == null ? stringKVList.result == null : this.result.equals(stringKVList.result))
                && (this.error == null ? stringKVList.error == null : this.error.equals(stringKVList.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The local variable result hides the field here; this.result is the list.
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StringKVList {\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
