/*
 * Holds a list-of-notes response: Note entries under "result" and an optional ApiError under
 * "error". Gson parses both, and each stays null until its key appears.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "私信列表")
public class NoteSummaryList {
    /**
     * The getter returns this same list object, which is null rather than empty when the response
     * had no result key.
     */
    @SerializedName("result")
    private List<Note> result = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 私信列表
     **/
    @ApiModelProperty(value = "私信列表")
    public List<Note> getResult() {
        return result;
    }

    public void setResult(List<Note> result) {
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
        NoteSummaryList noteSummaryList = (NoteSummaryList) o;
        // The note lists are compared element by element, in order, through List.equals and
        // Note.equals.
        return (this.result == null ? noteSummaryList.result == null : this.result.equals(noteSummaryList.result))
                && (this.error == null ? noteSummaryList.error == null : this.error.equals(noteSummaryList.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // this.result is the field; the bare result is the local running hash that shadows it.
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The list prints through its own toString, which calls Note.toString for each entry, so
        // the output grows with every note.
        sb.append("class NoteSummaryList {\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
