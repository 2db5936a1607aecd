/*
 * Carries the detail of one clock task as Gson maps it: the task from "message_info", the current
 * day's id from "day_current", the list of its days from "days", and an error from "error". Each
 * field stays null when its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "打卡任务详情结果")
public class ClockTaskResult {
    @SerializedName("message_info")
    private ClockTask messageInfo = null;

    /**
     * Per its description this is the id of the current clock day. It is a String like
     * ClockTaskDay's id, so the matching entry in days is found by comparing text, and nothing
     * here ensures that such an entry exists.
     */
    @SerializedName("day_current")
    private String dayCurrent = null;

    /**
     * The order of the days is kept as Gson reads it, and equals and hashCode depend on that
     * order.
     */
    @SerializedName("days")
    private List<ClockTaskDay> days = null;

    @SerializedName("error")
    private ApiError error = null;

    /**
     * 打卡任务
     **/
    @ApiModelProperty(value = "打卡任务")
    public ClockTask getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(ClockTask messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * 当天的打卡日id
     **/
    @ApiModelProperty(value = "当天的打卡日id")
    public String getDayCurrent() {
        return dayCurrent;
    }

    /**
     * Sets only the id; the days list is not checked for a matching entry.
     */
    public void setDayCurrent(String dayCurrent) {
        this.dayCurrent = dayCurrent;
    }

    /**
     * 打卡日列表
     **/
    @ApiModelProperty(value = "打卡日列表")
    public List<ClockTaskDay> getDays() {
        return days;
    }

    public void setDays(List<ClockTaskDay> days) {
        this.days = days;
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
        ClockTaskResult clockTaskResult = (ClockTaskResult) o;
        // Two results are equal only when the task, the current day, every day in order and the
        // error all match.
        return (this.messageInfo == null ? clockTaskResult.messageInfo == null : this.messageInfo.equals(clockTaskResult.messageInfo))
                && (this.dayCurrent == null ? clockTaskResult.dayCurrent == null : this.dayCurrent.equals(clockTaskResult.dayCurrent))
                && (this.days == null ? clockTaskResult.days == null : this.days.equals(clockTaskResult.days))
                && (this.error == null ? clockTaskResult.error == null : this.error.equals(clockTaskResult.error));
    }

    @Override
    public int hashCode() {
        // With all four fields null the hash is 17 * 31^4 = 15699857.
        int result = 17;
        result = 31 * result + (this.messageInfo == null ? 0 : this.messageInfo.hashCode());
        result = 31 * result + (this.dayCurrent == null ? 0 : this.dayCurrent.hashCode());
        result = 31 * result + (this.days == null ? 0 : this.days.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClockTaskResult {\n");
        sb.append("  messageInfo: ").append(messageInfo).append("\n");
        sb.append("  dayCurrent: ").append(dayCurrent).append("\n");
        sb.append("  days: ").append(days).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
