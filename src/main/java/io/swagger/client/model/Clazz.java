/*
 * Gson-mapped model of one class as the server returns it. It holds identity, badge image and
 * thumbnail, type, grade and number, and school. It also holds member, teacher and message counts,
 * new-activity flags, the permission name and id, the holder's contact, the join-application
 * status and text, a StrKVPair button list, a group id and a share link. Every value, including
 * counts, flags and ids, arrives as a String bound to a snake_case JSON key via @SerializedName
 * and stays null when the key is absent. equals, hashCode and toString cover the same fields in
 * the same order, so a new field needs an entry in each.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class Clazz {

  /**
   * Kept as a String, so compare ids with equals rather than ==.
   */
  @SerializedName("id")
  private String id = null;

  /**
   * Binding rests on the annotation string alone, so renaming the Java field leaves parsing intact
   * while changing the key string does not.
   */
  @SerializedName("clazz_name")
  private String clazzName = null;

  @SerializedName("clazz_img")
  private String clazzImg = null;

  @SerializedName("clazz_img_thumb")
  private String clazzImgThumb = null;

  @SerializedName("clazz_type")
  private String clazzType = null;

  @SerializedName("clazz_grade")
  private String clazzGrade = null;

  @SerializedName("clazz_no")
  private String clazzNo = null;

  @SerializedName("school_name")
  private String schoolName = null;

  /**
   * Counts are Strings, not ints: parse before doing arithmetic, and note that Integer.parseInt on
   * a null count throws NumberFormatException.
   */
  @SerializedName("members_count")
  private String membersCount = null;

  @SerializedName("teachers_count")
  private String teachersCount = null;

  @SerializedName("message_count")
  private String messageCount = null;

  /**
   * Flag kept as a String rather than a boolean, so any test on it has to compare text.
   */
  @SerializedName("has_new_msg")
  private String hasNewMsg = null;

  @SerializedName("has_new_member")
  private String hasNewMember = null;

  @SerializedName("auth_name")
  private String authName = null;

  /**
   * The role codes listed on getAuthId arrive as text, so test with "0".equals(authId) rather than
   * against an int; the literal-first form also tolerates null.
   */
  @SerializedName("auth_id")
  private String authId = null;

  @SerializedName("holder_phone")
  private String holderPhone = null;

  @SerializedName("holder_name")
  private String holderName = null;

  /**
   * Status codes, including "-1", are text, so a numeric comparison needs parsing first;
   * "1".equals(joinStatus) stays null-safe.
   */
  @SerializedName("join_status")
  private String joinStatus = null;

  @SerializedName("join_status_msg")
  private String joinStatusMsg = null;

  /**
   * Button entries keep server order, and List.equals in equals below makes that order part of
   * equality.
   */
  @SerializedName("buttons")
  private List<StrKVPair> buttons = null;

  @SerializedName("huanxin_groupid")
  private String huanxinGroupid = null;

  /**
   * Separate field from AboutResult's share_url, even though the JSON key name is the same.
   */
  @SerializedName("share_url")
  private String shareUrl = null;

  /**
   * 班级id
   */
  @ApiModelProperty(value = "班级id")
  public String getId() {
    // Plain accessor with no trimming or defaulting, so null reaches callers when the key was
    // absent.
    return id;
  }
  /**
   * Accepts null, which equals, hashCode and toString all handle.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * 班级名字
   */
  @ApiModelProperty(value = "班级名字")
  public String getClazzName() {
    return clazzName;
  }
  public void setClazzName(String clazzName) {
    this.clazzName = clazzName;
  }

  /**
   * 班徽
   */
  @ApiModelProperty(value = "班徽")
  public String getClazzImg() {
    return clazzImg;
  }
  public void setClazzImg(String clazzImg) {
    this.clazzImg = clazzImg;
  }

  /**
   * 班徽缩略图
   */
  @ApiModelProperty(value = "班徽缩略图")
  public String getClazzImgThumb() {
    return clazzImgThumb;
  }
  public void setClazzImgThumb(String clazzImgThumb) {
    this.clazzImgThumb = clazzImgThumb;
  }

  /**
   * 类型,小学、初中等
   */
  @ApiModelProperty(value = "类型,小学、初中等")
  public String getClazzType() {
    return clazzType;
  }
  public void setClazzType(String clazzType) {
    this.clazzType = clazzType;
  }

  /**
   * 年级,一年级、初一等
   */
  @ApiModelProperty(value = "年级,一年级、初一等")
  public String getClazzGrade() {
    return clazzGrade;
  }
  public void setClazzGrade(String clazzGrade) {
    this.clazzGrade = clazzGrade;
  }

  /**
   * 班号,1班、2班等
   */
  @ApiModelProperty(value = "班号,1班、2班等")
  public String getClazzNo() {
    return clazzNo;
  }
  public void setClazzNo(String clazzNo) {
    this.clazzNo = clazzNo;
  }

  /**
   * 学校名字
   */
  @ApiModelProperty(value = "学校名字")
  public String getSchoolName() {
    return schoolName;
  }
  public void setSchoolName(String schoolName) {
    this.schoolName = schoolName;
  }

  /**
   * 成员、家长数目
   */
  @ApiModelProperty(value = "成员、家长数目")
  public String getMembersCount() {
    return membersCount;
  }
  public void setMembersCount(String membersCount) {
    this.membersCount = membersCount;
  }

  /**
   * 教师数目
   */
  @ApiModelProperty(value = "教师数目")
  public String getTeachersCount() {
    return teachersCount;
  }
  public void setTeachersCount(String teachersCount) {
    this.teachersCount = teachersCount;
  }

  /**
   * 信息消息数目
   */
  @ApiModelProperty(value = "信息消息数目")
  public String getMessageCount() {
    return messageCount;
  }
  public void setMessageCount(String messageCount) {
    this.messageCount = messageCount;
  }

  /**
   * 是否有新的未完成的信息
   */
  @ApiModelProperty(value = "是否有新的未完成的信息")
  public String getHasNewMsg() {
    return hasNewMsg;
  }
  public void setHasNewMsg(String hasNewMsg) {
    this.hasNewMsg = hasNewMsg;
  }

  /**
   * 是否有新的成员申请的信息
   */
  @ApiModelProperty(value = "是否有新的成员申请的信息")
  public String getHasNewMember() {
    return hasNewMember;
  }
  public void setHasNewMember(String hasNewMember) {
    this.hasNewMember = hasNewMember;
  }

  /**
   * 权限名
   */
  @ApiModelProperty(value = "权限名")
  public String getAuthName() {
    return authName;
  }
  public void setAuthName(String authName) {
    this.authName = authName;
  }

  /**
   * 权限id，0-班主任，1-老师，2-家长
   */
  @ApiModelProperty(value = "权限id，0-班主任，1-老师，2-家长")
  public String getAuthId() {
    return authId;
  }
  public void setAuthId(String authId) {
    this.authId = authId;
  }

  /**
   * 班任电话
   */
  @ApiModelProperty(value = "班任电话")
  public String getHolderPhone() {
    return holderPhone;
  }
  public void setHolderPhone(String holderPhone) {
    this.holderPhone = holderPhone;
  }

  /**
   * 班任名字
   */
  @ApiModelProperty(value = "班任名字")
  public String getHolderName() {
    return holderName;
  }
  public void setHolderName(String holderName) {
    this.holderName = holderName;
  }

  /**
   * 入班申请状态(-1-尚未加入班级 可以申请，0-申请 等待审核,1-已审核)，是1时候，正式展示菜单信息。否则不展示按钮（联系班任、成员信息），仅仅示状态信息 和提醒按钮。
   */
  @ApiModelProperty(value = "入班申请状态(-1-尚未加入班级 可以申请，0-申请 等待审核,1-已审核)，是1时候，正式展示菜单信息。否则不展示按钮（联系班任、成员信息），仅仅示状态信息 和提醒按钮。")
  public String getJoinStatus() {
    return joinStatus;
  }
  public void setJoinStatus(String joinStatus) {
    this.joinStatus = joinStatus;
  }

  /**
   * 入班申请状态文字信息，比如审核中等
   */
  @ApiModelProperty(value = "入班申请状态文字信息，比如审核中等")
  public String getJoinStatusMsg() {
    return joinStatusMsg;
  }
  public void setJoinStatusMsg(String joinStatusMsg) {
    this.joinStatusMsg = joinStatusMsg;
  }

  /**
   * 按钮列表，不同角色按钮不同。
   */
  @ApiModelProperty(value = "按钮列表，不同角色按钮不同。")
  public List<StrKVPair> getButtons() {
    // Returns the stored list, not a copy, so mutating it changes this object's equality and hash.
    return buttons;
  }
  /**
   * Stores the caller's list reference as is, so later changes the caller makes to that list show
   * through here.
   */
  public void setButtons(List<StrKVPair> buttons) {
    this.buttons = buttons;
  }

  /**
   * 班级的环信群组id
   */
  @ApiModelProperty(value = "班级的环信群组id")
  public String getHuanxinGroupid() {
    return huanxinGroupid;
  }
  public void setHuanxinGroupid(String huanxinGroupid) {
    this.huanxinGroupid = huanxinGroupid;
  }

  /**
   * 班级的对外分享url
   */
  @ApiModelProperty(value = "班级的对外分享url")
  public String getShareUrl() {
    return shareUrl;
  }
  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }


  @Override
  public boolean equals(Object o) {
    // The identity check skips all field comparisons when both references are the same object.
    if (this == o) {
      return true;
    }
    // getClass() instead of instanceof means a subclass instance never equals a Clazz.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Clazz clazz = (Clazz) o;

    // Each field compares null-safely: both null match, null against non-null does not, and
    // otherwise String.equals or List.equals decides; the first mismatch ends the || chain early.
    if ((id == null ? clazz.id != null : !id.equals(clazz.id)) ||
         (clazzName == null ? clazz.clazzName != null : !clazzName.equals(clazz.clazzName)) ||
         (clazzImg == null ? clazz.clazzImg != null : !clazzImg.equals(clazz.clazzImg)) ||
         (clazzImgThumb == null ? clazz.clazzImgThumb != null : !clazzImgThumb.equals(clazz.clazzImgThumb)) ||
         (clazzType == null ? clazz.clazzType != null : !clazzType.equals(clazz.clazzType)) ||
         (clazzGrade == null ? clazz.clazzGrade != null : !clazzGrade.equals(clazz.clazzGrade)) ||
         (clazzNo == null ? clazz.clazzNo != null : !clazzNo.equals(clazz.clazzNo)) ||
         (schoolName == null ? clazz.schoolName != null : !schoolName.equals(clazz.schoolName)) ||
         (membersCount == null ? clazz.membersCount != null : !membersCount.equals(clazz.membersCount)) ||
         (teachersCount == null ? clazz.teachersCount != null : !teachersCount.equals(clazz.teachersCount)) ||
         (messageCount == null ? clazz.messageCount != null : !messageCount.equals(clazz.messageCount)) ||
         (hasNewMsg == null ? clazz.hasNewMsg != null : !hasNewMsg.equals(clazz.hasNewMsg)) ||
         (hasNewMember == null ? clazz.hasNewMember != null : !hasNewMember.equals(clazz.hasNewMember)) ||
         (authName == null ? clazz.authName != null : !authName.equals(clazz.authName)) ||
         (authId == null ? clazz.authId != null : !authId.equals(clazz.authId)) ||
         (holderPhone == null ? clazz.holderPhone != null : !holderPhone.equals(clazz.holderPhone)) ||
         (holderName == null ? clazz.holderName != null : !holderName.equals(clazz.holderName)) ||
         (joinStatus == null ? clazz.joinStatus != null : !joinStatus.equals(clazz.joinStatus)) ||
         (joinStatusMsg == null ? clazz.joinStatusMsg != null : !joinStatusMsg.equals(clazz.joinStatusMsg)) ||
         (buttons == null ? clazz.buttons != null : !buttons.equals(clazz.buttons)) ||
         (huanxinGroupid == null ? clazz.huanxinGroupid != null : !huanxinGroupid.equals(clazz.huanxinGroupid)) ||
         (shareUrl == null ? clazz.shareUrl != null : !shareUrl.equals(clazz.shareUrl)))
      return false;

    // Reached only when no field differs.
    return true;
  }

  @Override
  public int hashCode() {
    // Same seed-17, multiplier-31 fold over the fields that equals compares, so equal objects hash
    // equally; a null field contributes 0. With id null, the first step gives 31*17 = 527; if
    // clazzName is then "a" (hash 97), 527*31 + 97 = 16434.
    int result = 17;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (clazzName == null ? 0 : clazzName.hashCode());
    result = 31 * result + (clazzImg == null ? 0 : clazzImg.hashCode());
    result = 31 * result + (clazzImgThumb == null ? 0 : clazzImgThumb.hashCode());
    result = 31 * result + (clazzType == null ? 0 : clazzType.hashCode());
    result = 31 * result + (clazzGrade == null ? 0 : clazzGrade.hashCode());
    result = 31 * result + (clazzNo == null ? 0 : clazzNo.hashCode());
    result = 31 * result + (schoolName == null ? 0 : schoolName.hashCode());
    result = 31 * result + (membersCount == null ? 0 : membersCount.hashCode());
    result = 31 * result + (teachersCount == null ? 0 : teachersCount.hashCode());
    result = 31 * result + (messageCount == null ? 0 : messageCount.hashCode());
    result = 31 * result + (hasNewMsg == null ? 0 : hasNewMsg.hashCode());
    result = 31 * result + (hasNewMember == null ? 0 : hasNewMember.hashCode());
    result = 31 * result + (authName == null ? 0 : authName.hashCode());
    result = 31 * result + (authId == null ? 0 : authId.hashCode());
    result = 31 * result + (holderPhone == null ? 0 : holderPhone.hashCode());
    result = 31 * result + (holderName == null ? 0 : holderName.hashCode());
    result = 31 * result + (joinStatus == null ? 0 : joinStatus.hashCode());
    result = 31 * result + (joinStatusMsg == null ? 0 : joinStatusMsg.hashCode());
    result = 31 * result + (buttons == null ? 0 : buttons.hashCode());
    result = 31 * result + (huanxinGroupid == null ? 0 : huanxinGroupid.hashCode());
    result = 31 * result + (shareUrl == null ? 0 : shareUrl.hashCode());
    // Later steps wrap on int overflow, so the result may be negative; only consistency with
    // equals matters.
    return result;
  }

  @Override
  public String toString()  {
    // Writes one indented "name: value" line per field between braces, with null fields shown as
    // the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class Clazz {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  clazzName: ").append(clazzName).append("\n");
    sb.append("  clazzImg: ").append(clazzImg).append("\n");
    sb.append("  clazzImgThumb: ").append(clazzImgThumb).append("\n");
    sb.append("  clazzType: ").append(clazzType).append("\n");
    sb.append("  clazzGrade: ").append(clazzGrade).append("\n");
    sb.append("  clazzNo: ").append(clazzNo).append("\n");
    sb.append("  schoolName: ").append(schoolName).append("\n");
    sb.append("  membersCount: ").append(membersCount).append("\n");
    sb.append("  teachersCount: ").append(teachersCount).append("\n");
    sb.append("  messageCount: ").append(messageCount).append("\n");
    sb.append("  hasNewMsg: ").append(hasNewMsg).append("\n");
    sb.append("  hasNewMember: ").append(hasNewMember).append("\n");
    sb.append("  authName: ").append(authName).append("\n");
    sb.append("  authId: ").append(authId).append("\n");
    sb.append("  holderPhone: ").append(holderPhone).append("\n");
    sb.append("  holderName: ").append(holderName).append("\n");
    sb.append("  joinStatus: ").append(joinStatus).append("\n");
    sb.append("  joinStatusMsg: ").append(joinStatusMsg).append("\n");
    sb.append("  buttons: ").append(buttons).append("\n");
    sb.append("  huanxinGroupid: ").append(huanxinGroupid).append("\n");
    // Last field line before the closing brace; keep the field order aligned with equals and
    // hashCode when adding fields.
    sb.append("  shareUrl: ").append(shareUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
