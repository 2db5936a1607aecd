/*
 * Wraps the detail response for one private note: the Note under the JSON key "message_info" and
 * an optional ApiError under "error". It mirrors MessageResult but holds a Note.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "私信详情结果")
public class NoteResult {
    /**
     * The key is "message_info" even though the value is a Note, and Gson fills this field only
     * while the annotation keeps that key.
     */
    @SerializedName("message_info")
    private Note messageInfo = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 私信详情
     **/
    @ApiModelProperty(value = "私信详情")
    public Note getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(Note messageInfo) {
        this.messageInfo = messageInfo;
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
        NoteResult noteResult = (NoteResult) o;
        // Equal only when both the note and the error match null-safely, each using its own
        // equals.
        return (this.messageInfo == null ? noteResult.messageInfo == null : this.messageInfo.equals(noteResult.messageInfo))
                && (this.error == null ? noteResult.error == null : this.error.equals(noteResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Both fields null gives (17*31 + 0)*31 + 0 = 16337, the same as an empty MessageResult,
        // since only the field hashes enter the sum.
        result = 31 * result + (this.messageInfo == null ? 0 : this.messageInfo.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NoteResult {\n");
        sb.append("  messageInfo: ").append(messageInfo).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
