/*
 * Describes one clock task as Gson maps it from JSON: its title, content, publisher name, class
 * image, start and end times, and a list of images. All values, the times included, are kept as
 * raw strings with no parsing or validation. Any ordering or range between the start and end times
 * is therefore left to whoever reads them. equals, hashCode and toString cover all seven fields in
 * the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "打卡任务")
public class ClockTask {
    @SerializedName("title")
    private String title = null;

    @SerializedName("content")
    private String content = null;

    @SerializedName("author_name")
    private String authorName = null;

    /**
     * Per its description this is the class badge; the code keeps whatever string the JSON gives
     * and does nothing else with it.
     */
    @SerializedName("clazz_img")
    private String clazzImg = null;

    /**
     * Kept as the text received; no format is enforced, so an empty or malformed value passes
     * through unchanged.
     */
    @SerializedName("time")
    private String time = null;

    @SerializedName("end_time")
    private String endTime = null;

    /**
     * May be null or empty; both pass through equals and toString without error, but a null list
     * and an empty list compare unequal.
     */
    @SerializedName("imgs")
    private List<ImgResult> imgs = null;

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
     * 发布人
     **/
    @ApiModelProperty(value = "发布人")
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * 班徽
     **/
    @ApiModelProperty(value = "班徽")
    public String getClazzImg() {
        return clazzImg;
    }

    public void setClazzImg(String clazzImg) {
        this.clazzImg = clazzImg;
    }

    /**
     * 开始时间
     **/
    @ApiModelProperty(value = "开始时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 结束时间
     **/
    @ApiModelProperty(value = "结束时间")
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 图片列表
     **/
    @ApiModelProperty(value = "图片列表")
    public List<ImgResult> getImgs() {
        return imgs;
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller and this object share it.
     */
    public void setImgs(List<ImgResult> imgs) {
        this.imgs = imgs;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClockTask clockTask = (ClockTask) o;
        // Each field is compared null-safely: two nulls match, a null and a non-null never do, and
        // otherwise String or List equals decides.
        return (this.title == null ? clockTask.title == null : this.title.equals(clockTask.title))
                && (this.content == null ? clockTask.content == null : this.content.equals(clockTask.content))
                && (this.authorName == null ? clockTask.authorName == null : this.authorName.equals(clockTask.authorName))
                && (this.clazzImg == null ? clockTask.clazzImg == null : this.clazzImg.equals(clockTask.clazzImg))
                && (this.time == null ? clockTask.time == null : this.time.equals(clockTask.time))
                && (this.endTime == null ? clockTask.endTime == null : this.endTime.equals(clockTask.endTime))
                && (this.imgs == null ? clockTask.imgs == null : this.imgs.equals(clockTask.imgs));
    }

    @Override
    public int hashCode() {
        // Builds the hash as a base-31 polynomial over the seven field hashes, starting at 17,
        // with null counting as 0; int multiplication wraps on overflow, so the result can be
        // negative.
        int result = 17;
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        result = 31 * result + (this.authorName == null ? 0 : this.authorName.hashCode());
        result = 31 * result + (this.clazzImg == null ? 0 : this.clazzImg.hashCode());
        result = 31 * result + (this.time == null ? 0 : this.time.hashCode());
        result = 31 * result + (this.endTime == null ? 0 : this.endTime.hashCode());
        result = 31 * result + (this.imgs == null ? 0 : this.imgs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as the word null, and the image list prints through each element's
        // own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClockTask {\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  clazzImg: ").append(clazzImg).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  endTime: ").append(endTime).append("\n");
        sb.append("  imgs: ").append(imgs).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
