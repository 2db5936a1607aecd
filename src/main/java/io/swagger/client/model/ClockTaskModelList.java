/*
 * Wraps a response holding a list of clock-task templates under "results" and an error under
 * "error"; either stays null when its key is absent from the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "打卡模板列表")
public class ClockTaskModelList {
    /**
     * Null when the key is missing, which equals treats as different from an empty list; check for
     * null before iterating.
     */
    @SerializedName("results")
    private List<ClockTaskModel> results = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 模板列表
     **/
    @ApiModelProperty(value = "模板列表")
    public List<ClockTaskModel> getResults() {
        return results;
    }

    /**
     * Keeps the given list itself, so edits made by the caller show through getResults.
     */
    public void setResults(List<ClockTaskModel> results) {
        this.results = results;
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
        ClockTaskModelList clockTaskModelList = (ClockTaskModelList) o;
        return (this.results == null ? clockTaskModelList.results == null : this.results.equals(clockTaskModelList.results))
                && (this.error == null ? clockTaskModelList.error == null : this.error.equals(clockTaskModelList.error));
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 31 * (31 * 17) = 16337; a non-empty list contributes
        // its element hashes in order.
        int result = 17;
        result = 31 * result + (this.results == null ? 0 : this.results.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClockTaskModelList {\n");
        sb.append("  results: ").append(results).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
