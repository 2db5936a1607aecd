/*
 * Describes one group member as decoded by Gson, with username_groupid, nick_name and img_url
 * mapped to three String fields. The values are not checked: a missing key leaves the field null,
 * and an empty string is kept as given. Instances are mutable and compared by value, so the same
 * member built twice is equal.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "环信群成员")
public class HuanxinUser {
    @SerializedName("username_groupid")
    private String usernameGroupid = null;

    @SerializedName("nick_name")
    private String nickName = null;

    @SerializedName("img_url")
    private String imgUrl = null;

    /**
     * 环信用户名
     **/
    @ApiModelProperty(value = "环信用户名")
    public String getUsernameGroupid() {
        return usernameGroupid;
    }

    public void setUsernameGroupid(String usernameGroupid) {
        this.usernameGroupid = usernameGroupid;
    }

    /**
     * 昵称
     **/
    @ApiModelProperty(value = "昵称")
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 头像url
     **/
    @ApiModelProperty(value = "头像url")
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuanxinUser huanxinUser = (HuanxinUser) o;
        // All three fields must match, so two members with the same usernameGroupid but different
        // nickName are not equal.
        return (this.usernameGroupid == null ? huanxinUser.usernameGroupid == null : this.usernameGroupid.equals(huanxinUser.usernameGroupid))
                && (this.nickName == null ? huanxinUser.nickName == null : this.nickName.equals(huanxinUser.nickName))
                && (this.imgUrl == null ? huanxinUser.imgUrl == null : this.imgUrl.equals(huanxinUser.imgUrl));
    }

    /**
     * Changing any field through a setter changes this hash. An instance placed in a HashSet or
     * used as a HashMap key must therefore not be modified while it is there.
     */
    @Override
    public int hashCode() {
        int result = 17;
        // The fields are mixed in the same order that equals compares them. With all fields null
        // the hash is 506447, through the steps 17, 527, 16337 and 506447.
        result = 31 * result + (this.usernameGroupid == null ? 0 : this.usernameGroupid.hashCode());
        result = 31 * result + (this.nickName == null ? 0 : this.nickName.hashCode());
        result = 31 * result + (this.imgUrl == null ? 0 : this.imgUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class HuanxinUser {\n");
        sb.append("  usernameGroupid: ").append(usernameGroupid).append("\n");
        sb.append("  nickName: ").append(nickName).append("\n");
        sb.append("  imgUrl: ").append(imgUrl).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
