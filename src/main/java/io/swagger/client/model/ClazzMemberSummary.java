/*
 * Describes one member of a class as Gson reads it from JSON. The fields cover ids for the member
 * record, the user and the class, permission, role and subject codes with their display names,
 * join time, avatar links, status, a self flag, phone, a list of StrKVPair buttons and a huanxin
 * username. Every field except the buttons list is a String mapped from a snake_case key, so codes
 * such as status or permission are compared as text. ClazzMemberSummaryList holds these in its
 * admins and members lists, and equals, hashCode and toString cover all nineteen fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "班级成员信息")
public class ClazzMemberSummary {
    /**
     * id and uid are separate fields, and equals requires both to match, so two summaries with the
     * same uid but different id are not equal.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("uid")
    private String uid = null;

    @SerializedName("cid")
    private String cid = null;

    /**
     * authId pairs with authName, familyRoleId with roleName and subjectId with subjectName, but
     * each is an independent field: nothing here keeps a code and its name consistent when only
     * one of them is set.
     */
    @SerializedName("auth_id")
    private String authId = null;

    @SerializedName("member_name")
    private String memberName = null;

    @SerializedName("family_role_id")
    private String familyRoleId = null;

    @SerializedName("subject_id")
    private String subjectId = null;

    /**
     * The join time is kept as raw text with no parsing, so its format is whatever the JSON
     * carries, and comparing two times compares strings.
     */
    @SerializedName("time")
    private String time = null;

    /**
     * img and imgThumb are set independently and neither is derived from the other, so either may
     * be null while the other is set.
     */
    @SerializedName("img")
    private String img = null;

    @SerializedName("img_thumb")
    private String imgThumb = null;

    /**
     * Status is a String, so checks must use equals with text such as "1"; == on Strings compares
     * references, not content.
     */
    @SerializedName("status")
    private String status = null;

    @SerializedName("clazz_name")
    private String clazzName = null;

    @SerializedName("auth_name")
    private String authName = null;

    @SerializedName("role_name")
    private String roleName = null;

    @SerializedName("subject_name")
    private String subjectName = null;

    /**
     * isSelf is text, not a boolean, and Gson stores the JSON value as a string, so a check for
     * the self case must compare against the exact text the JSON carries.
     */
    @SerializedName("is_self")
    private String isSelf = null;

    @SerializedName("phone")
    private String phone = null;

    /**
     * buttons is stored and returned by reference, so the getter hands back the same list the
     * setter or Gson placed here; under equals a null list and an empty list are not equal.
     */
    @SerializedName("buttons")
    private List<StrKVPair> buttons = null;

    @SerializedName("huanxin_username")
    private String huanxinUsername = null;

    /**
     * 班级成员id
     **/
    @ApiModelProperty(value = "班级成员id")
    public String getId() {
        return id;
    }

    /**
     * Setters do no validation or trimming, so any String, including null or empty, is stored as
     * given.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 用户id
     **/
    @ApiModelProperty(value = "用户id")
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 班级id
     **/
    @ApiModelProperty(value = "班级id")
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * 权限id，0-班主任，1-老师，2-家长
     **/
    @ApiModelProperty(value = "权限id，0-班主任，1-老师，2-家长")
    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /**
     * 成员名，一般是指孩子（老师）姓名
     **/
    @ApiModelProperty(value = "成员名，一般是指孩子（老师）姓名")
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * 角色，权限是家长时候，角色是爸爸、妈妈等。
     **/
    @ApiModelProperty(value = "角色，权限是家长时候，角色是爸爸、妈妈等。")
    public String getFamilyRoleId() {
        return familyRoleId;
    }

    public void setFamilyRoleId(String familyRoleId) {
        this.familyRoleId = familyRoleId;
    }

    /**
     * 学科，权限是老师时候，学科是数学、语文等。
     **/
    @ApiModelProperty(value = "学科，权限是老师时候，学科是数学、语文等。")
    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * 加入班级时间
     **/
    @ApiModelProperty(value = "加入班级时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 头像，类似孩子图片等
     **/
    @ApiModelProperty(value = "头像，类似孩子图片等")
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 头像缩略图
     **/
    @ApiModelProperty(value = "头像缩略图")
    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    /**
     * 状态(0-申请 等待审核,1-已审核,2-拉黑)
     **/
    @ApiModelProperty(value = "状态(0-申请 等待审核,1-已审核,2-拉黑)")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
     * 成员的权限名(班主任、老师、家长)
     **/
    @ApiModelProperty(value = "成员的权限名(班主任、老师、家长)")
    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    /**
     * 角色名，如妈妈、爸爸等
     **/
    @ApiModelProperty(value = "角色名，如妈妈、爸爸等")
    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * 学科名，如语文、数学等
     **/
    @ApiModelProperty(value = "学科名，如语文、数学等")
    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * 是否是自己本人，如果是本人可以修改等。
     **/
    @ApiModelProperty(value = "是否是自己本人，如果是本人可以修改等。")
    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * 电话
     **/
    @ApiModelProperty(value = "电话")
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 按钮列表，电话、私信、删除、修改等。
     **/
    @ApiModelProperty(value = "按钮列表，电话、私信、删除、修改等。")
    public List<StrKVPair> getButtons() {
        return buttons;
    }

    public void setButtons(List<StrKVPair> buttons) {
        this.buttons = buttons;
    }

    /**
     * 成员的环信用户id
     **/
    @ApiModelProperty(value = "成员的环信用户id")
    public String getHuanxinUsername() {
        return huanxinUsername;
    }

    public void setHuanxinUsername(String huanxinUsername) {
        this.huanxinUsername = huanxinUsername;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Because equals compares getClass, a subclass instance is never equal to a plain
        // ClazzMemberSummary, even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClazzMemberSummary clazzMemberSummary = (ClazzMemberSummary) o;
        // All nineteen fields are joined with &&, so the first mismatch ends the check. A null
        // field matches only a null field, and buttons is compared element by element, in order,
        // through List.equals.
        return (this.id == null ? clazzMemberSummary.id == null : this.id.equals(clazzMemberSummary.id))
                && (this.uid == null ? clazzMemberSummary.uid == null : this.uid.equals(clazzMemberSummary.uid))
                && (this.cid == null ? clazzMemberSummary.cid == null : this.cid.equals(clazzMemberSummary.cid))
                && (this.authId == null ? clazzMemberSummary.authId == null : this.authId.equals(clazzMemberSummary.authId))
                && (this.memberName == null ? clazzMemberSummary.memberName == null : this.memberName.equals(clazzMemberSummary.memberName))
                && (this.familyRoleId == null ? clazzMemberSummary.familyRoleId == null : this.familyRoleId.equals(clazzMemberSummary.familyRoleId))
                && (this.subjectId == null ? clazzMemberSummary.subjectId == null : this.subjectId.equals(clazzMemberSummary.subjectId))
                && (this.time == null ? clazzMemberSummary.time == null : this.time.equals(clazzMemberSummary.time))
                && (this.img == null ? clazzMemberSummary.img == null : this.img.equals(clazzMemberSummary.img))
                && (this.imgThumb == null ? clazzMemberSummary.imgThumb == null : this.imgThumb.equals(clazzMemberSummary.imgThumb))
                && (this.status == null ? clazzMemberSummary.status == null : this.status.equals(clazzMemberSummary.status))
                && (this.clazzName == null ? clazzMemberSummary.clazzName == null : this.clazzName.equals(clazzMemberSummary.clazzName))
                && (this.authName == null ? clazzMemberSummary.authName == null : this.authName.equals(clazzMemberSummary.authName))
                && (this.roleName == null ? clazzMemberSummary.roleName == null : this.roleName.equals(clazzMemberSummary.roleName))
                && (this.subjectName == null ? clazzMemberSummary.subjectName == null : this.subjectName.equals(clazzMemberSummary.subjectName))
                && (this.isSelf == null ? clazzMemberSummary.isSelf == null : this.isSelf.equals(clazzMemberSummary.isSelf))
                && (this.phone == null ? clazzMemberSummary.phone == null : this.phone.equals(clazzMemberSummary.phone))
                && (this.buttons == null ? clazzMemberSummary.buttons == null : this.buttons.equals(clazzMemberSummary.buttons))
                && (this.huanxinUsername == null ? clazzMemberSummary.huanxinUsername == null : this.huanxinUsername.equals(clazzMemberSummary.huanxinUsername));
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the field's hash, or 0 for null, so with every field
        // null the result is 17 times 31 to the nineteenth power. The int arithmetic overflows
        // silently and wraps, which is harmless for hashing. The field order matches equals, and
        // any field added to one of them must also be added to the other so that equal objects
        // keep equal hashes.
        int result = 17;
        result = 31 * result + (id == null ? 0 : this.id.hashCode());
        result = 31 * result + (uid == null ? 0 : this.uid.hashCode());
        result = 31 * result + (cid == null ? 0 : this.cid.hashCode());
        result = 31 * result + (authId == null ? 0 : this.authId.hashCode());
        result = 31 * result + (memberName == null ? 0 : this.memberName.hashCode());
        result = 31 * result + (familyRoleId == null ? 0 : this.familyRoleId.hashCode());
        result = 31 * result + (subjectId == null ? 0 : this.subjectId.hashCode());
        result = 31 * result + (time == null ? 0 : this.time.hashCode());
        result = 31 * result + (img == null ? 0 : this.img.hashCode());
        result = 31 * result + (imgThumb == null ? 0 : this.imgThumb.hashCode());
        result = 31 * result + (status == null ? 0 : this.status.hashCode());
        result = 31 * result + (clazzName == null ? 0 : this.clazzName.hashCode());
        result = 31 * result + (authName == null ? 0 : this.authName.hashCode());
        result = 31 * result + (roleName == null ? 0 : this.roleName.hashCode());
        result = 31 * result + (subjectName == null ? 0 : this.subjectName.hashCode());
        result = 31 * result + (isSelf == null ? 0 : this.isSelf.hashCode());
        result = 31 * result + (phone == null ? 0 : this.phone.hashCode());
        result = 31 * result + (buttons == null ? 0 : this.buttons.hashCode());
        result = 31 * result + (huanxinUsername == null ? 0 : this.huanxinUsername.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Each field is printed on its own line. A null field prints as the word null, and buttons
        // prints through the list's own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClazzMemberSummary {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  uid: ").append(uid).append("\n");
        sb.append("  cid: ").append(cid).append("\n");
        sb.append("  authId: ").append(authId).append("\n");
        sb.append("  memberName: ").append(memberName).append("\n");
        sb.append("  familyRoleId: ").append(familyRoleId).append("\n");
        sb.append("  subjectId: ").append(subjectId).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  img: ").append(img).append("\n");
        sb.append("  imgThumb: ").append(imgThumb).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  clazzName: ").append(clazzName).append("\n");
        sb.append("  authName: ").append(authName).append("\n");
        sb.append("  roleName: ").append(roleName).append("\n");
        sb.append("  subjectName: ").append(subjectName).append("\n");
        sb.append("  isSelf: ").append(isSelf).append("\n");
        sb.append("  phone: ").append(phone).append("\n");
        sb.append("  buttons: ").append(buttons).append("\n");
        sb.append("  huanxinUsername: ").append(huanxinUsername).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
