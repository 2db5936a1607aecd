/*
 * Wraps a list-of-messages response: MessageSummary entries under "result" and an optional
 * ApiError under "error". Both are null when their keys are missing from the parsed JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "消息摘要列表")
public class MessageSummaryList {
    /**
     * result is null rather than empty when the key is missing, so code that iterates it needs a
     * null check.
     */
    @SerializedName("result")
    private List<MessageSummary> result = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 消息列表
     **/
    @ApiModelProperty(value = "消息列表")
    public List<MessageSummary> getResult() {
        return result;
    }

    public void setResult(List<MessageSummary> result) {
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
        MessageSummaryList messageSummaryList = (MessageSummaryList) o;
        // The lists match only with equal elements in the same order, so the same summaries in a
        // different order make two results unequal.
        return (this.result == null ? messageSummaryList.result == null : this.result.equals(messageSummaryList.result))
                && (this.error == null ? messageSummaryList.error == null : this.error.equals(messageSummaryList.error));
    }

    @Override
    public int hashCode() {
        // The local int result shadows the field of the same name. The field is reached as
        // this.result, which is why the this prefix matters here.
        int result = 17;
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MessageSummaryList {\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
