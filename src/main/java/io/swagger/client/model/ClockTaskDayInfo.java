/*
 * Models one submitted clock-in entry as Gson maps it: the author's name and avatar, the text and
 * time, a like count, two yes/no flags, and lists of images and comments. Counts and flags are
 * Strings rather than numbers or booleans, so they are read as text. Java serialization writes
 * every non-transient field, so adding a field whose type is not Serializable makes writing an
 * instance throw NotSerializableException. equals and hashCode use all ten fields, the comments
 * and images among them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as it goes to DakaAllCommentActivity in an extra; so are its images and comments.
 */
@ApiModel(description = "打卡成果")
public class ClockTaskDayInfo implements Serializable {
    /**
     * Entry id as text; nothing here checks that it is non-null or unique.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("author_name")
    private String authorName = null;

    @SerializedName("author_img")
    private String authorImg = null;

    @SerializedName("content")
    private String content = null;

    @SerializedName("time")
    private String time = null;

    /**
     * Kept as text, so changing the count means parsing it, adding to it and writing it back; null
     * or non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    @SerializedName("like_num")
    private String likeNum = null;

    /**
     * Holds "true" or "false" as text per its description; Boolean.parseBoolean gives false for
     * null or for anything but a case-insensitive "true", so a missing value reads as not liked.
     */
    @SerializedName("is_like")
    private String isLike = null;

    /**
     * Same text-flag form as isLike; read with Boolean.parseBoolean, a null or missing value
     * yields false.
     */
    @SerializedName("allow_del")
    private String allowDel = null;

    @SerializedName("imgs")
    private List<ImgResult> imgs = null;

    /**
     * Shared by reference with the caller through the setter and getter; equals compares it
     * element by element in order.
     */
    @SerializedName("comments")
    private List<Comment> comments = null;

    /**
     * 打卡成果id
     **/
    @ApiModelProperty(value = "打卡成果id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 打卡人
     **/
    @ApiModelProperty(value = "打卡人")
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * 打卡人头像
     **/
    @ApiModelProperty(value = "打卡人头像")
    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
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
     * 时间
     **/
    @ApiModelProperty(value = "时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 点赞数
     **/
    @ApiModelProperty(value = "点赞数")
    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * 是否已点赞，true/false
     **/
    @ApiModelProperty(value = "是否已点赞，true/false")
    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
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
     * 图片列表
     **/
    @ApiModelProperty(value = "图片列表")
    public List<ImgResult> getImgs() {
        return imgs;
    }

    /**
     * Stores the caller's list without copying; changing that list afterwards changes this
     * object's equals and hashCode results, which matters if the object sits in a HashSet or is a
     * HashMap key.
     */
    public void setImgs(List<ImgResult> imgs) {
        this.imgs = imgs;
    }

    /**
     * 评论列表
     **/
    @ApiModelProperty(value = "评论列表")
    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClockTaskDayInfo clockTaskDayInfo = (ClockTaskDayInfo) o;
        // Comparison spans all ten fields, so an entry whose like count or comments changed no
        // longer equals its earlier copy, even with the same id.
        return (this.id == null ? clockTaskDayInfo.id == null : this.id.equals(clockTaskDayInfo.id))
                && (this.authorName == null ? clockTaskDayInfo.authorName == null : this.authorName.equals(clockTaskDayInfo.authorName))
                && (this.authorImg == null ? clockTaskDayInfo.authorImg == null : this.authorImg.equals(clockTaskDayInfo.authorImg))
                && (this.content == null ? clockTaskDayInfo.content == null : this.content.equals(clockTaskDayInfo.content))
                && (this.time == null ? clockTaskDayInfo.time == null : this.time.equals(clockTaskDayInfo.time))
                && (this.likeNum == null ? clockTaskDayInfo.likeNum == null : this.likeNum.equals(clockTaskDayInfo.likeNum))
                && (this.isLike == null ? clockTaskDayInfo.isLike == null : this.isLike.equals(clockTaskDayInfo.isLike))
                && (this.allowDel == null ? clockTaskDayInfo.allowDel == null : this.allowDel.equals(clockTaskDayInfo.allowDel))
                && (this.imgs == null ? clockTaskDayInfo.imgs == null : this.imgs.equals(clockTaskDayInfo.imgs))
                && (this.comments == null ? clockTaskDayInfo.comments == null : this.comments.equals(clockTaskDayInfo.comments));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Null fields add 0 and the int arithmetic wraps on overflow; the list fields hash their
        // elements in order, so reordering the comments changes the hash.
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.authorName == null ? 0 : this.authorName.hashCode());
        result = 31 * result + (this.authorImg == null ? 0 : this.authorImg.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        result = 31 * result + (this.time == null ? 0 : this.time.hashCode());
        result = 31 * result + (this.likeNum == null ? 0 : this.likeNum.hashCode());
        result = 31 * result + (this.isLike == null ? 0 : this.isLike.hashCode());
        result = 31 * result + (this.allowDel == null ? 0 : this.allowDel.hashCode());
        result = 31 * result + (this.imgs == null ? 0 : this.imgs.hashCode());
        result = 31 * result + (this.comments == null ? 0 : this.comments.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested images and comments print through their own toString, so the output grows with
        // the number of comments.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClockTaskDayInfo {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  authorName: ").append(authorName).append("\n");
        sb.append("  authorImg: ").append(authorImg).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  likeNum: ").append(likeNum).append("\n");
        sb.append("  isLike: ").append(isLike).append("\n");
        sb.append("  allowDel: ").append(allowDel).append("\n");
        sb.append("  imgs: ").append(imgs).append("\n");
        sb.append("  comments: ").append(comments).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
