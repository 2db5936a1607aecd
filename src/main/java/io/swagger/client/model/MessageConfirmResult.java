/*
 * Holds the parsed response for a message-confirmation query: two text fields for the confirmed
 * and unconfirmed counts, the two matching member lists, and an optional error. Gson fills the
 * private fields directly from the JSON keys named in each SerializedName, so the setters matter
 * only when an instance is built by hand. Every field starts as null, and equals, hashCode and
 * toString treat null as an ordinary value instead of failing on it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "消息确认详情")
public class MessageConfirmResult {
    /**
     * The count is kept as a String, so a caller that needs a number must parse it first.
     */
    @SerializedName("confirmed")
    private String confirmed = null;

    @SerializedName("not_confirmed")
    private String notConfirmed = null;

    /**
     * The list getters return this same List object, so a caller that adds or removes members
     * changes this result as well.
     */
    @SerializedName("confirmed_list")
    private List<ClazzMemberSummary> confirmedList = null;

    @SerializedName("not_confirmed_list")
    private List<ClazzMemberSummary> notConfirmedList = null;

    /**
     * error stays null when the parsed JSON has no "error" key.
     */
    @SerializedName("error")
    private ApiError error = null;

    /**
     * 已确认人数文字
     **/
    @ApiModelProperty(value = "已确认人数文字")
    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * 未确认人数文字
     **/
    @ApiModelProperty(value = "未确认人数文字")
    public String getNotConfirmed() {
        return notConfirmed;
    }

    public void setNotConfirmed(String notConfirmed) {
        this.notConfirmed = notConfirmed;
    }

    /**
     * 已确认成员
     **/
    @ApiModelProperty(value = "已确认成员")
    public List<ClazzMemberSummary> getConfirmedList() {
        return confirmedList;
    }

    public void setConfirmedList(List<ClazzMemberSummary> confirmedList) {
        this.confirmedList = confirmedList;
    }

    /**
     * 未确认成员
     **/
    @ApiModelProperty(value = "未确认成员")
    public List<ClazzMemberSummary> getNotConfirmedList() {
        return notConfirmedList;
    }

    public void setNotConfirmedList(List<ClazzMemberSummary> notConfirmedList) {
        this.notConfirmedList = notConfirmedList;
    }

    @ApiModelProperty(value = "")
    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a MessageConfirmResult,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageConfirmResult messageConfirmResult = (MessageConfirmResult) o;
        // Each field is compared null-safely: two nulls match, and null against non-null fails.
        // The lists match only when they hold equal elements in the same order, as List.equals
        // requires.
        return (this.confirmed == null ? messageConfirmResult.confirmed == null : this.confirmed.equals(messageConfirmResult.confirmed))
                && (this.notConfirmed == null ? messageConfirmResult.notConfirmed == null : this.notConfirmed.equals(messageConfirmResult.notConfirmed))
                && (this.confirmedList == null ? messageConfirmResult.confirmedList == null : this.confirmedList.equals(messageConfirmResult.confirmedList))
                && (this.notConfirmedList == null ? messageConfirmResult.notConfirmedList == null : this.notConfirmedList.equals(messageConfirmResult.notConfirmedList))
                && (this.error == null ? messageConfirmResult.error == null : this.error.equals(messageConfirmResult.error));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31*result + fieldHash, with a null field
        // counting 0. With every field null this gives 17*31^5 = 486695567. Field order is part of
        // the value, so it must stay in step with equals.
        int result = 17;
        result = 31 * result + (this.confirmed == null ? 0 : this.confirmed.hashCode());
        result = 31 * result + (this.notConfirmed == null ? 0 : this.notConfirmed.hashCode());
        result = 31 * result + (this.confirmedList == null ? 0 : this.confirmedList.hashCode());
        result = 31 * result + (this.notConfirmedList == null ? 0 : this.notConfirmedList.hashCode());
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Writes one line per field. StringBuilder writes a null field as the text null, and each
        // list prints through its own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class MessageConfirmResult {\n");
        sb.append("  confirmed: ").append(confirmed).append("\n");
        sb.append("  notConfirmed: ").append(notConfirmed).append("\n");
        sb.append("  confirmedList: ").append(confirmedList).append("\n");
        sb.append("  notConfirmedList: ").append(notConfirmedList).append("\n");
        sb.append("  error: ").append(error).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
