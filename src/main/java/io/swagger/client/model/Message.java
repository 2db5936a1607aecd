/*
 * Describes one posted message as decoded by Gson, with fourteen String fields each bound to one
 * JSON key through SerializedName. The fields cover author details, a self flag, the class name
 * and time, two links, a comment count, three more flags and a status text. Every value stays as
 * the raw text of its key, so any number, date or flag conversion is left to the caller. equals
 * compares all fourteen fields, hashCode mixes the same fourteen in the same order, and toString
 * prints them one per line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Flags are the strings true/false; commentNum is a count as text.
 */
@ApiModel(description = "消息详情")
public class Message {
    /**
     * The four author fields hold plain text from their keys, and none of them is checked or
     * normalised.
     */
    @SerializedName("author_name")
    private String authorName = null;

    @SerializedName("author_img")
    private String authorImg = null;

    @SerializedName("author_phone")
    private String authorPhone = null;

    /**
     * Kept exactly as received. It is separate from authorName, and nothing here links the two.
     */
    @SerializedName("huanxin_username")
    private String huanxinUsername = null;

    /**
     * Held as text, so a caller tests it with "true".equals(isSelf). That form also gives false
     * for null instead of throwing.
     */
    @SerializedName("is_self")
    private String isSelf = null;

    @SerializedName("clazz_name")
    private String clazzName = null;

    /**
     * Kept as the raw text of the time key and never parsed here. Two messages with the same
     * moment written in different formats are therefore not equal.
     */
    @SerializedName("time")
    private String time = null;

    /**
     * Both links are stored as given: empty text stays empty, and a missing key leaves null.
     */
    @SerializedName("content_url")
    private String contentUrl = null;

    @SerializedName("share_url")
    private String shareUrl = null;

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, so callers check
     * this value before converting it.
     */
    @SerializedName("comment_num")
    private String commentNum = null;

    /**
     * allowDel, readTips and confirmed are independent flags. Nothing here keeps them consistent
     * with each other or with isSelf.
     */
    @SerializedName("allow_del")
    private String allowDel = null;

    @SerializedName("read_tips")
    private String readTips = null;

    @SerializedName("confirmed")
    private String confirmed = null;

    /**
     * Free text, unlike the flags before it, and compared exactly in equals.
     */
    @SerializedName("read_status")
    private String readStatus = null;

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
     * 发布人头像
     **/
    @ApiModelProperty(value = "发布人头像")
    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    /**
     * 发布人手机号
     **/
    @ApiModelProperty(value = "发布人手机号")
    public String getAuthorPhone() {
        return authorPhone;
    }

    public void setAuthorPhone(String authorPhone) {
        this.authorPhone = authorPhone;
    }

    /**
     * 发布人环信用户名
     **/
    @ApiModelProperty(value = "发布人环信用户名")
    public String getHuanxinUsername() {
        return huanxinUsername;
    }

    public void setHuanxinUsername(String huanxinUsername) {
        this.huanxinUsername = huanxinUsername;
    }

    /**
     * 是否自己发布，true/false
     **/
    @ApiModelProperty(value = "是否自己发布，true/false")
    public String getIsSelf() {
        return isSelf;
    }

    /**
     * Setters accept any text, including null, and none of them checks that a flag value is valid.
     */
    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * 班级名字
     **/
    @ApiModelProperty(value = "班级名字")
    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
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
     * 内容url
     **/
    @ApiModelProperty(value = "内容url")
    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * 分享url
     **/
    @ApiModelProperty(value = "分享url")
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * 评论数
     **/
    @ApiModelProperty(value = "评论数")
    public String getCommentNum() {
        return commentNum;
    }

    /**
     * Changing a field after the object is in a hash-based set changes its hashCode, which can
     * make the object impossible to find there.
     */
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * 是否可删除，true/false
     **/
    @ApiModelProperty(value = "是否可删除，true/false")
    public String getAllowDel() {
        return allowDel;
    }

    public void setAllowDel(String allowDel) {
        this.allowDel = allowDel;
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

    /**
     * 是否已确认，true/false
     **/
    @ApiModelProperty(value = "是否已确认，true/false")
    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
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

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass keeps a subclass instance from ever equalling a Message, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Message message = (Message) o;
        // All fourteen fields must match, each compared null-safely. The && chain stops at the
        // first difference, so messages that differ only in readStatus are checked through every
        // earlier field first.
        return (this.authorName == null ? message.authorName == null : this.authorName.equals(message.authorName))
                && (this.authorImg == null ? message.authorImg == null : this.authorImg.equals(message.authorImg))
                && (this.authorPhone == null ? message.authorPhone == null : this.authorPhone.equals(message.authorPhone))
                && (this.huanxinUsername == null ? message.huanxinUsername == null : this.huanxinUsername.equals(message.huanxinUsername))
                && (this.isSelf == null ? message.isSelf == null : this.isSelf.equals(message.isSelf))
                && (this.clazzName == null ? message.clazzName == null : this.clazzName.equals(message.clazzName))
                && (this.time == null ? message.time == null : this.time.equals(message.time))
                && (this.contentUrl == null ? message.contentUrl == null : this.contentUrl.equals(message.contentUrl))
                && (this.shareUrl == null ? message.shareUrl == null : this.shareUrl.equals(message.shareUrl))
                && (this.commentNum == null ? message.commentNum == null : this.commentNum.equals(message.commentNum))
                && (this.allowDel == null ? message.allowDel == null : this.allowDel.equals(message.allowDel))
                && (this.readTips == null ? message.readTips == null : this.readTips.equals(message.readTips))
                && (this.confirmed == null ? message.confirmed == null : this.confirmed.equals(message.confirmed))
                && (this.readStatus == null ? message.readStatus == null : this.readStatus.equals(message.readStatus));
    }

    @Override
    public int hashCode() {
        // Each of the fourteen steps computes result = 31 * result + hash, using 0 for null. From
        // 17 the all-null value passes 527, 16337 and 506447, then exceeds the int range at the
        // sixth step and wraps silently. Equal messages still get equal hashes.
        int result = 17;
        result = 31 * result + (this.authorName == null ? 0 : this.authorName.hashCode());
        result = 31 * result + (this.authorImg == null ? 0 : this.authorImg.hashCode());
        result = 31 * result + (this.authorPhone == null ? 0 : this.authorPhone.hashCode());
        result = 31 * result + (this.huanxinUsername == null ? 0 : this.huanxinUsername.hashCode());
        result = 31 * result + (this.isSelf == null ? 0 : this.isSelf.hashCode());
        result = 31 * result + (this.clazzName == null ? 0 : this.clazzName.hashCode());
        result = 31 * result + (this.time == null ? 0 : this.time.hashCode());
        result = 31 * result + (this.contentUrl == null ? 0 : this.contentUrl.hashCode());
        result = 31 * result + (this.shareUrl == null ? 0 : this.shareUrl.hashCode());
        result = 31 * result + (this.commentNum == null ? 0 : this.commentNum.hashCode());
        result = 31 * result + (this.allowDel == null ? 0 : this.allowDel.hashCode());
        result = 31 * result + (this.readTips == null ? 0 : this.readTips.hashCode());
        result = 31 * result + (this.confirmed == null ? 0 : this.confirmed.hashCode());
        result = 31 * result + (this.readStatus == null ? 0 : this.readStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field on its own line in declaration order. Unset fields appear as the word
        // null, and strings are written as stored, without quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("class Message {\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  authorImg: ").append(authorImg).append("\n");
        sb.append("  authorPhone: ").append(authorPhone).append("\n");
        sb.append("  huanxinUsername: ").append(huanxinUsername).append("\n");
        sb.append("  isSelf: ").append(isSelf).append("\n");
        sb.append("  clazzName: ").append(clazzName).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  contentUrl: ").append(contentUrl).append("\n");
        sb.append("  shareUrl: ").append(shareUrl).append("\n");
        sb.append("  commentNum: ").append(commentNum).append("\n");
        sb.append("  allowDel: ").append(allowDel).append("\n");
        sb.append("  readTips: ").append(readTips).append("\n");
        sb.append("  confirmed: ").append(confirmed).append("\n");
        sb.append("  readStatus: ").append(readStatus).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
