/*
 * Wraps the detail response for one message: the Message under "message_info" and an optional
 * ApiError under "error". Gson fills both from those keys, and both stay null until set.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "消息详情结果")
public class MessageResult {
    /**
     * The Java name differs from the JSON key. Renaming the field leaves parsing unchanged, but
     * changing the annotation value stops Gson from reading the key.
     */
    @SerializedName("message_info")
    private Message messageInfo = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 消息详情
     **/
    @ApiModelProperty(value = "消息详情")
    public Message getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(Message messageInfo) {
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
        MessageResult messageResult = (MessageResult) o;
        // Two results are equal when both fields match null-safely; Message and ApiError handle
        // the deeper comparison through their own equals.
        return (this.messageInfo == null ? messageResult.messageInfo == null : this.messageInfo.equals(messageResult.messageInfo))
                && (this.error == null ? messageResult.error == null : this.error.equals(messageResult.error));
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is (17*31 + 0)*31 + 0 = 16337.
        int result = 17;
        result = 31 * result + (this.messageInfo == null ? 0 : this.messageInfo.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MessageResult {\n");
        sb.append("  messageInfo: ").append(messageInfo).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
