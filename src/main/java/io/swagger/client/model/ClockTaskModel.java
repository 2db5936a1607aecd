/*
 * Describes a clock-task template as Gson reads it: an id, a title, content, and a frequency and a
 * cycle. The frequency and the cycle each come twice, once as a value and once as a display name.
 * The code stores each pair independently and never derives one from the other, so a value and its
 * name can disagree if set separately. All seven fields are Strings and all take part in equals,
 * hashCode and toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "打卡模板")
public class ClockTaskModel {
    /**
     * Template id as text; this class does not check that it is present.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("content")
    private String content = null;

    /**
     * Raw frequency value; the code sets no allowed range or format, and clockFreqName is not
     * updated when this value changes.
     */
    @SerializedName("clock_freq")
    private String clockFreq = null;

    /**
     * Display counterpart of clockFreq, filled from its own JSON key rather than computed.
     */
    @SerializedName("clock_freq_name")
    private String clockFreqName = null;

    /**
     * Raw cycle value, independent of clockCycName in the same way the frequency pair is.
     */
    @SerializedName("clock_cyc")
    private String clockCyc = null;

    @SerializedName("clock_cyc_name")
    private String clockCycName = null;

    /**
     * 模板id
     **/
    @ApiModelProperty(value = "模板id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 标题
     **/
    @ApiModelProperty(value = "标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 内容
     **/
    @ApiModelProperty(value = "内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 打卡频率
     **/
    @ApiModelProperty(value = "打卡频率")
    public String getClockFreq() {
        return clockFreq;
    }

    /**
     * Sets only the value; clockFreqName keeps its old text unless it is set too.
     */
    public void setClockFreq(String clockFreq) {
        this.clockFreq = clockFreq;
    }

    /**
     * 打卡频率名称
     **/
    @ApiModelProperty(value = "打卡频率名称")
    public String getClockFreqName() {
        return clockFreqName;
    }

    public void setClockFreqName(String clockFreqName) {
        this.clockFreqName = clockFreqName;
    }

    /**
     * 打卡周期
     **/
    @ApiModelProperty(value = "打卡周期")
    public String getClockCyc() {
        return clockCyc;
    }

    /**
     * Like setClockFreq, this leaves clockCycName untouched.
     */
    public void setClockCyc(String clockCyc) {
        this.clockCyc = clockCyc;
    }

    /**
     * 打卡周期名称
     **/
    @ApiModelProperty(value = "打卡周期名称")
    public String getClockCycName() {
        return clockCycName;
    }

    public void setClockCycName(String clockCycName) {
        this.clockCycName = clockCycName;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClockTaskModel clockTaskModel = (ClockTaskModel) o;
        // Templates are equal only when all seven strings match, so two with the same id but a
        // different title compare unequal.
        return (this.id == null ? clockTaskModel.id == null : this.id.equals(clockTaskModel.id))
                && (this.title == null ? clockTaskModel.title == null : this.title.equals(clockTaskModel.title))
                && (this.content == null ? clockTaskModel.content == null : this.content.equals(clockTaskModel.content))
                && (this.clockFreq == null ? clockTaskModel.clockFreq == null : this.clockFreq.equals(clockTaskModel.clockFreq))
                && (this.clockFreqName == null ? clockTaskModel.clockFreqName == null : this.clockFreqName.equals(clockTaskModel.clockFreqName))
                && (this.clockCyc == null ? clockTaskModel.clockCyc == null : this.clockCyc.equals(clockTaskModel.clockCyc))
                && (this.clockCycName == null ? clockTaskModel.clockCycName == null : this.clockCycName.equals(clockTaskModel.clockCycName));
    }

    @Override
    public int hashCode() {
        // The hash starts at 17 and folds each field as 31 * result + hash, with null counting as
        // 0; over seven fields the int product wraps on overflow, so the hash can be negative.
        int result = 17;
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        result = 31 * result + (this.clockFreq == null ? 0 : this.clockFreq.hashCode());
        result = 31 * result + (this.clockFreqName == null ? 0 : this.clockFreqName.hashCode());
        result = 31 * result + (this.clockCyc == null ? 0 : this.clockCyc.hashCode());
        result = 31 * result + (this.clockCycName == null ? 0 : this.clockCycName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClockTaskModel {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  clockFreq: ").append(clockFreq).append("\n");
        sb.append("  clockFreqName: ").append(clockFreqName).append("\n");
        sb.append("  clockCyc: ").append(clockCyc).append("\n");
        sb.append("  clockCycName: ").append(clockCycName).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
