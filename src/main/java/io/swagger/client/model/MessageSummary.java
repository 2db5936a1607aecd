/*
 * Carries one message summary as it appears in list responses. It has twelve string fields, and
 * Gson reads each one from the snake_case key in its SerializedName. Counts, times and flags all
 * arrive as strings, so any parsing, sorting or boolean test is left to the caller. equals,
 * hashCode and toString cover all twelve fields in declaration order, and any added field must be
 * added to all three.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Flags such as readTips are the strings true/false.
 */
@ApiModel(description = "消息摘要")
public class MessageSummary {
    /**
     * The id is kept as a String, so ids compare by exact text: "07" and "7" are different ids
     * under equals.
     */
    @SerializedName("id")
    private String id = null;

    /**
     * type holds the raw code and typeName its display text. Both are stored independently, and
     * nothing here keeps them consistent.
     */
    @SerializedName("type")
    private String type = null;

    @SerializedName("type_name")
    private String typeName = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("content")
    private String content = null;

    /**
     * img and clazzImg hold image references exactly as sent; nothing here checks or resolves
     * them.
     */
    @SerializedName("img")
    private String img = null;

    @SerializedName("clazz_img")
    private String clazzImg = null;

    @SerializedName("author_name")
    private String authorName = null;

    /**
     * The time is stored as received text with no format enforced, so ordering summaries by time
     * needs parsing first.
     */
    @SerializedName("time")
    private String time = null;

    /**
     * commentNum is a string. Turning it into a count with Integer.parseInt throws
     * NumberFormatException when it is blank or not numeric.
     */
    @SerializedName("comment_num")
    private String commentNum = null;

    /**
     * readStatus is only display text; readTips carries the flag.
     */
    @SerializedName("read_status")
    private String readStatus = null;

    /**
     * A test such as "true".equals(getReadTips()) yields false for null, so a summary without this
     * key counts as false.
     */
    @SerializedName("read_tips")
    private String readTips = null;

    /**
     * 消息id
     **/
    @ApiModelProperty(value = "消息id")
    public String getId() {
        return id;
    }

    /**
     * Setters store the argument as given, including null, with no trimming or validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 消息类型
     **/
    @ApiModelProperty(value = "消息类型")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 消息类型名称
     **/
    @ApiModelProperty(value = "消息类型名称")
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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
     * 图片url
     **/
    @ApiModelProperty(value = "图片url")
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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
     * 发布时间
     **/
    @ApiModelProperty(value = "发布时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 评论数
     **/
    @ApiModelProperty(value = "评论数")
    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * 阅读/确认状态文字
     **/
    @ApiModelProperty(value = "阅读/确认状态文字")
    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * 是否显示提醒，true/false
     **/
    @ApiModelProperty(value = "是否显示提醒，true/false")
    public String getReadTips() {
        return readTips;
    }

    public void setReadTips(String readTips) {
        this.readTips = readTips;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass is never equal to a plain
        // MessageSummary.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageSummary messageSummary = (MessageSummary) o;
        // All twelve fields must match null-safely. A summary that differs only in readStatus, for
        // example after a read, is not equal to the earlier copy.
        return (this.id == null ? messageSummary.id == null : this.id.equals(messageSummary.id))
                && (this.type == null ? messageSummary.type == null : this.type.equals(messageSummary.type))
                && (this.typeName == null ? messageSummary.typeName == null : this.typeName.equals(messageSummary.typeName))
                && (this.title == null ? messageSummary.title == null : this.title.equals(messageSummary.title))
                && (this.content == null ? messageSummary.content == null : this.content.equals(messageSummary.content))
                && (this.img == null ? messageSummary.img == null : this.img.equals(messageSummary.img))
                && (this.clazzImg == null ? messageSummary.clazzImg == null : this.clazzImg.equals(messageSummary.clazzImg))
                && (this.authorName == null ? messageSummary.authorName == null : this.authorName.equals(messageSummary.authorName))
                && (this.time == null ? messageSummary.time == null : this.time.equals(messageSummary.time))
                && (this.commentNum == null ? messageSummary.commentNum == null : this.commentNum.equals(messageSummary.commentNum))
                && (this.readStatus == null ? messageSummary.readStatus == null : this.readStatus.equals(messageSummary.readStatus))
                && (this.readTips == null ? messageSummary.readTips == null : this.readTips.equals(messageSummary.readTips));
    }

    @Override
    public int hashCode() {
        // Uses the same 17/31 fold as the other models, over twelve fields. The product exceeds
        // the int range and wraps around under Java int arithmetic without raising an exception.
        int result = 17;
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
        result = 31 * result + (this.typeName == null ? 0 : this.typeName.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        result = 31 * result + (this.img == null ? 0 : this.img.hashCode());
        result = 31 * result + (this.clazzImg == null ? 0 : this.clazzImg.hashCode());
        result = 31 * result + (this.authorName == null ? 0 : this.authorName.hashCode());
        result = 31 * result + (this.time == null ? 0 : this.time.hashCode());
        result = 31 * result + (this.commentNum == null ? 0 : this.commentNum.hashCode());
        result = 31 * result + (this.readStatus == null ? 0 : this.readStatus.hashCode());
        result = 31 * result + (this.readTips == null ? 0 : this.readTips.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Content is printed in full, so long message bodies produce long output lines; null
        // fields show as null.
        StringBuilder sb = new StringBuilder();
        sb.append("class MessageSummary {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  type: ").append(type).append("\n");
        sb.append("  typeName: ").append(typeName).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  img: ").append(img).append("\n");
        sb.append("  clazzImg: ").append(clazzImg).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  commentNum: ").append(commentNum).append("\n");
        sb.append("  readStatus: ").append(readStatus).append("\n");
        sb.append("  readTips: ").append(readTips).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
