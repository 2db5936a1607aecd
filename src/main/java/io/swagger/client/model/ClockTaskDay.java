/*
 * Represents one day of a clock task as Gson reads it: an id, a status and two counts. Every
 * value, the status included, is stored as a String taken straight from JSON. Any arithmetic or
 * status check therefore needs the text parsed first, with null or non-numeric values handled.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Counts are text.
 */
@ApiModel(description = "打卡任务的一天")
public class ClockTaskDay {
    @SerializedName("id")
    private String id = null;

    /**
     * Status is free text; no set of allowed values is checked here.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, so guard
     * the value before converting it.
     */
    @SerializedName("clocked_num")
    private String clockedNum = null;

    /**
     * Kept separate from clockedNum: per their descriptions, one counts the people who clocked in
     * and this one counts submitted entries. The code keeps no relation between the two.
     */
    @SerializedName("clocked_info_num")
    private String clockedInfoNum = null;

    /**
     * 打卡日id
     **/
    @ApiModelProperty(value = "打卡日id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 状态
     **/
    @ApiModelProperty(value = "状态")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 已打卡人数
     **/
    @ApiModelProperty(value = "已打卡人数")
    public String getClockedNum() {
        return clockedNum;
    }

    public void setClockedNum(String clockedNum) {
        this.clockedNum = clockedNum;
    }

    /**
     * 打卡成果数
     **/
    @ApiModelProperty(value = "打卡成果数")
    public String getClockedInfoNum() {
        return clockedInfoNum;
    }

    public void setClockedInfoNum(String clockedInfoNum) {
        this.clockedInfoNum = clockedInfoNum;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClockTaskDay clockTaskDay = (ClockTaskDay) o;
        // Two days are equal only when all four strings match, so the same id with a different
        // count is a different value, which matters for sets and map keys.
        return (this.id == null ? clockTaskDay.id == null : this.id.equals(clockTaskDay.id))
                && (this.status == null ? clockTaskDay.status == null : this.status.equals(clockTaskDay.status))
                && (this.clockedNum == null ? clockTaskDay.clockedNum == null : this.clockedNum.equals(clockTaskDay.clockedNum))
                && (this.clockedInfoNum == null ? clockTaskDay.clockedInfoNum == null : this.clockedInfoNum.equals(clockTaskDay.clockedInfoNum));
    }

    @Override
    public int hashCode() {
        // With all four fields null the hash is 17 * 31^4 = 15699857.
        int result = 17;
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.status == null ? 0 : this.status.hashCode());
        result = 31 * result + (this.clockedNum == null ? 0 : this.clockedNum.hashCode());
        result = 31 * result + (this.clockedInfoNum == null ? 0 : this.clockedInfoNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ClockTaskDay {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  clockedNum: ").append(clockedNum).append("\n");
        sb.append("  clockedInfoNum: ").append(clockedInfoNum).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
