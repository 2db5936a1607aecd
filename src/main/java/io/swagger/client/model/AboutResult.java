/*
 * Gson-mapped response model carrying the app's about, share, help, agreement and privacy links, a
 * StrKVPair list under groupImgs and an ApiError. Each field binds to its JSON key through
 * @SerializedName and stays null when that key is absent. Getters and setters read and write the
 * fields directly. equals, hashCode and toString walk the same fields in the same order, so a new
 * field belongs in all three.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 关于我们.
 **/
@ApiModel(description = "关于我们.")
public class AboutResult {

  @SerializedName("about_url")
  private String aboutUrl = null;

  @SerializedName("share_url")
  private String shareUrl = null;

  @SerializedName("help_url")
  private String helpUrl = null;

  @SerializedName("agreement_url")
  private String agreementUrl = null;

  @SerializedName("private_url")
  private String privateUrl = null;

  /**
   * Unlike the snake_case keys above, this key is camelCase, so the annotation string must stay
   * exactly groupImgs.
   */
  @SerializedName("groupImgs")
  private List<StrKVPair> groupImgs = null;

  @SerializedName("error")
  private ApiError error = null;

  /**
   * 关于我们的url
   */
  @ApiModelProperty(value = "关于我们的url")
  public String getAboutUrl() {
    return aboutUrl;
  }
  public void setAboutUrl(String aboutUrl) {
    this.aboutUrl = aboutUrl;
  }

  /**
   * 分享APP的url
   */
  @ApiModelProperty(value = "分享APP的url")
  public String getShareUrl() {
    return shareUrl;
  }
  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  /**
   * 帮助中心的url
   */
  @ApiModelProperty(value = "帮助中心的url")
  public String getHelpUrl() {
    return helpUrl;
  }
  public void setHelpUrl(String helpUrl) {
    this.helpUrl = helpUrl;
  }

  /**
   * 用户协议的url
   */
  @ApiModelProperty(value = "用户协议的url")
  public String getAgreementUrl() {
    return agreementUrl;
  }
  public void setAgreementUrl(String agreementUrl) {
    this.agreementUrl = agreementUrl;
  }

  /**
   * 隐私策略的url
   */
  @ApiModelProperty(value = "隐私策略的url")
  public String getPrivateUrl() {
    return privateUrl;
  }
  public void setPrivateUrl(String privateUrl) {
    this.privateUrl = privateUrl;
  }

  /**
   * 班级环信群组头像列表
   */
  @ApiModelProperty(value = "班级环信群组头像列表")
  public List<StrKVPair> getGroupImgs() {
    // Returns the stored list, not a copy, so edits made through it change this object's equality
    // and hash.
    return groupImgs;
  }
  public void setGroupImgs(List<StrKVPair> groupImgs) {
    this.groupImgs = groupImgs;
  }

  @ApiModelProperty(value = "")
  public ApiError getError() {
    return error;
  }
  public void setError(ApiError error) {
    this.error = error;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass() instead of instanceof means an instance of a subclass never equals an
    // AboutResult.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    AboutResult aboutResult = (AboutResult) o;

    // Each field compares null-safely: two nulls match, null against non-null fails, and otherwise
    // String, List or ApiError equals decides; List.equals makes the order of groupImgs part of
    // equality.
    if ((aboutUrl == null ? aboutResult.aboutUrl != null : !aboutUrl.equals(aboutResult.aboutUrl)) ||
         (shareUrl == null ? aboutResult.shareUrl != null : !shareUrl.equals(aboutResult.shareUrl)) ||
         (helpUrl == null ? aboutResult.helpUrl != null : !helpUrl.equals(aboutResult.helpUrl)) ||
         (agreementUrl == null ? aboutResult.agreementUrl != null : !agreementUrl.equals(aboutResult.agreementUrl)) ||
         (privateUrl == null ? aboutResult.privateUrl != null : !privateUrl.equals(aboutResult.privateUrl)) ||
         (groupImgs == null ? aboutResult.groupImgs != null : !groupImgs.equals(aboutResult.groupImgs)) ||
         (error == null ? aboutResult.error != null : !error.equals(aboutResult.error)))
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Seed 17 with multiplier 31 and one step per field compared in equals, so equal objects hash
    // alike; a null field adds 0. With aboutUrl and shareUrl null, the first steps give 31*17 =
    // 527, then 527*31 = 16337; later steps wrap on int overflow.
    int result = 17;
    result = 31 * result + (aboutUrl == null ? 0 : aboutUrl.hashCode());
    result = 31 * result + (shareUrl == null ? 0 : shareUrl.hashCode());
    result = 31 * result + (helpUrl == null ? 0 : helpUrl.hashCode());
    result = 31 * result + (agreementUrl == null ? 0 : agreementUrl.hashCode());
    result = 31 * result + (privateUrl == null ? 0 : privateUrl.hashCode());
    result = 31 * result + (groupImgs == null ? 0 : groupImgs.hashCode());
    result = 31 * result + (error == null ? 0 : error.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Writes one indented "name: value" line per field inside braces; null fields print as the
    // word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class AboutResult {\n");
    
    sb.append("  aboutUrl: ").append(aboutUrl).append("\n");
    sb.append("  shareUrl: ").append(shareUrl).append("\n");
    sb.append("  helpUrl: ").append(helpUrl).append("\n");
    sb.append("  agreementUrl: ").append(agreementUrl).append("\n");
    sb.append("  privateUrl: ").append(privateUrl).append("\n");
    sb.append("  groupImgs: ").append(groupImgs).append("\n");
    sb.append("  error: ").append(error).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
