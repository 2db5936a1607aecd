/*
 * Carries one account as nine strings, which Gson maps from snake_case JSON names such as
 * head_img_thumb and huanxin_username to camelCase fields. Besides plain getters and setters, the
 * class defines value equality over all nine fields, a matching hash and a multi-line text form.
 * Two Users are equal only when every field matches, with null matching null. Nothing is
 * validated, so any field may be null or hold text in whatever form the JSON supplied.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Every field is a String, the id included.
 */
@ApiModel(description = "用户信息")
public class User {
    /**
     * The id is text, so any ids compared against it must be strings too.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("nickname")
    private String nickname = null;

    /**
     * This is the avatar thumbnail reference, stored as plain text and never checked for form.
     */
    @SerializedName("head_img_thumb")
    private String headImgThumb = null;

    /**
     * This is the registration time as received text. No date parsing happens here, so comparing
     * two values compares their characters, not instants.
     */
    @SerializedName("time")
    private String time = null;

    @SerializedName("status")
    private String status = null;

    @SerializedName("huanxin_username")
    private String huanxinUsername = null;

    @SerializedName("jiguang_alias")
    private String jiguangAlias = null;

    /**
     * The annotation describes comma-separated tags, but the class keeps them as one string and
     * never splits them. Changing a single tag means rebuilding the whole string.
     */
    @SerializedName("jiguang_tags")
    private String jiguangTags = null;

    /**
     * 用户id
     **/
    @ApiModelProperty(value = "用户id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 手机号
     **/
    @ApiModelProperty(value = "手机号")
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 昵称
     **/
    @ApiModelProperty(value = "昵称")
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 头像缩略图
     **/
    @ApiModelProperty(value = "头像缩略图")
    public String getHeadImgThumb() {
        return headImgThumb;
    }

    public void setHeadImgThumb(String headImgThumb) {
        this.headImgThumb = headImgThumb;
    }

    /**
     * 注册时间
     **/
    @ApiModelProperty(value = "注册时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
     * 环信用户名
     **/
    @ApiModelProperty(value = "环信用户名")
    public String getHuanxinUsername() {
        return huanxinUsername;
    }

    public void setHuanxinUsername(String huanxinUsername) {
        this.huanxinUsername = huanxinUsername;
    }

    /**
     * 极光推送别名
     **/
    @ApiModelProperty(value = "极光推送别名")
    public String getJiguangAlias() {
        return jiguangAlias;
    }

    public void setJiguangAlias(String jiguangAlias) {
        this.jiguangAlias = jiguangAlias;
    }

    /**
     * 极光推送标签，逗号分隔
     **/
    @ApiModelProperty(value = "极光推送标签，逗号分隔")
    public String getJiguangTags() {
        return jiguangTags;
    }

    public void setJiguangTags(String jiguangTags) {
        this.jiguangTags = jiguangTags;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        User user = (User) o;
        // All nine fields are compared in declaration order with the same null-safe test. A new
        // field must be added here, in hashCode and in toString. Otherwise, two users that differ
        // only in that field would compare equal.
        return (this.id == null ? user.id == null : this.id.equals(user.id))
                && (this.phone == null ? user.phone == null : this.phone.equals(user.phone))
                && (this.nickname == null ? user.nickname == null : this.nickname.equals(user.nickname))
                && (this.headImgThumb == null ? user.headImgThumb == null : this.headImgThumb.equals(user.headImgThumb))
                && (this.time == null ? user.time == null : this.time.equals(user.time))
                && (this.status == null ? user.status == null : this.status.equals(user.status))
                && (this.huanxinUsername == null ? user.huanxinUsername == null : this.huanxinUsername.equals(user.huanxinUsername))
                && (this.jiguangAlias == null ? user.jiguangAlias == null : this.jiguangAlias.equals(user.jiguangAlias))
                && (this.jiguangTags == null ? user.jiguangTags == null : this.jiguangTags.equals(user.jiguangTags));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each step multiplies by 31 and adds the field's hash, with null counting as 0. Over nine
        // fields the int overflows and wraps silently, which hashCode allows, because equal users
        // still give equal results.
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.phone == null ? 0 : this.phone.hashCode());
        result = 31 * result + (this.nickname == null ? 0 : this.nickname.hashCode());
        result = 31 * result + (this.headImgThumb == null ? 0 : this.headImgThumb.hashCode());
        result = 31 * result + (this.time == null ? 0 : this.time.hashCode());
        result = 31 * result + (this.status == null ? 0 : this.status.hashCode());
        result = 31 * result + (this.huanxinUsername == null ? 0 : this.huanxinUsername.hashCode());
        result = 31 * result + (this.jiguangAlias == null ? 0 : this.jiguangAlias.hashCode());
        result = 31 * result + (this.jiguangTags == null ? 0 : this.jiguangTags.hashCode());
        return result;
    }

    /**
     * Every field is printed, phone included, so logging a User writes the phone number into the
     * log.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class User {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  phone: ").append(phone).append("\n");
        sb.append("  nickname: ").append(nickname).append("\n");
        sb.append("  headImgThumb: ").append(headImgThumb).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  huanxinUsername: ").append(huanxinUsername).append("\n");
        sb.append("  jiguangAlias: ").append(jiguangAlias).append("\n");
        sb.append("  jiguangTags: ").append(jiguangTags).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
