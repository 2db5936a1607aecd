/*
 * Carries one clock day's details as Gson reads them: the day itself from "message_info", the
 * submitted entries from "clocked_info", and any error from "error". Every field starts null and
 * stays null when its key is missing, so each getter may return null. The class only stores and
 * compares values; it does no checking of its own.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "打卡日详情结果")
public class ClockDayResult {
    @SerializedName("message_info")
    private ClockTaskDay messageInfo = null;

    /**
     * Null when the key is absent, which is not the same as an empty list: equals treats null and
     * an empty list as unequal.
     */
    @SerializedName("clocked_info")
    private List<ClockTaskDayInfo> clockedInfo = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 打卡日
     **/
    @ApiModelProperty(value = "打卡日")
    public ClockTaskDay getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(ClockTaskDay messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * 打卡成果列表
     **/
    @ApiModelProperty(value = "打卡成果列表")
    public List<ClockTaskDayInfo> getClockedInfo() {
        return clockedInfo;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getClockedInfo and change the equals and hashCode results.
     */
    public void setClockedInfo(List<ClockTaskDayInfo> clockedInfo) {
        this.clockedInfo = clockedInfo;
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
        ClockDayResult clockDayResult = (ClockDayResult) o;
        // List equality compares elements pairwise in order, so the same entries in a different
        // order make two results unequal.
        return (this.messageInfo == null ? clockDayResult.messageInfo == null : this.messageInfo.equals(clockDayResult.messageInfo))
                && (this.clockedInfo == null ? clockDayResult.clockedInfo == null : this.clockedInfo.equals(clockDayResult.clockedInfo))
                && (this.error == null ? clockDayResult.error == null : this.error.equals(clockDayResult.error));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Null fields add 0; with all three null the hash is 17 * 31 * 31 * 31 = 506447.
        result = 31 * result + (this.messageInfo == null ? 0 : this.messageInfo.hashCode());
        result = 31 * result + (this.clockedInfo == null ? 0 : this.clockedInfo.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClockDayResult {\n");
        sb.append("  messageInfo: ").append(messageInfo).append("\n");
        sb.append("  clockedInfo: ").append(clockedInfo).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
