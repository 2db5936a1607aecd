/*
 * Wraps a list of SysMsgContent under the JSON name messages, together with an ApiError under
 * error. Gson fills both fields. No constructor or setter puts in defaults. Equality and hashing
 * cover both fields and compare null to null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "系统消息列表")
public class SysMsgResult {
    /**
     * This stays null until it is set or deserialised. Iterating getMessages on a reply with no
     * messages throws unless the caller checks for null first.
     */
    @SerializedName("messages")
    private List<SysMsgContent> messages = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 系统消息列表
     **/
    @ApiModelProperty(value = "系统消息列表")
    public List<SysMsgContent> getMessages() {
        return messages;
    }

    public void setMessages(List<SysMsgContent> messages) {
        this.messages = messages;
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
        SysMsgResult sysMsgResult = (SysMsgResult) o;
        // List.equals compares element by element in order, so the same messages reordered make
        // two results unequal.
        return (this.messages == null ? sysMsgResult.messages == null : this.messages.equals(sysMsgResult.messages))
                && (this.error == null ? sysMsgResult.error == null : this.error.equals(sysMsgResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.messages == null ? 0 : this.messages.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SysMsgResult {\n");
        sb.append("  messages: ").append(messages).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
