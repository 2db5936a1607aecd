/*
 * Represents one private note as Gson parses it. Its nine string fields cover id, direction, text,
 * class name, sender, time and reply data, each mapped from its snake_case JSON key. It serves as
 * a list entry in NoteSummaryList and as the detail under NoteResult. Every value, including the
 * reply flag, stays a string, and equals, hashCode and toString go through the fields in
 * declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "私信")
public class Note {
    @SerializedName("id")
    private String id = null;

    /**
     * noteType is compared as plain text, so case and spacing must match the received value
     * exactly.
     */
    @SerializedName("note_type")
    private String noteType = null;

    @SerializedName("content")
    private String content = null;

    @SerializedName("clazz_name")
    private String clazzName = null;

    @SerializedName("from_member_name")
    private String fromMemberName = null;

    @SerializedName("time")
    private String time = null;

    /**
     * applied holds the reply flag as a string. "true".equals(getApplied()) treats null or any
     * other text as not replied.
     */
    @SerializedName("applied")
    private String applied = null;

    /**
     * appliedStatus is display text for the same state, and apply holds the reply body. The three
     * fields are stored separately with no cross-check.
     */
    @SerializedName("applied_status")
    private String appliedStatus = null;

    /**
     * The key "apply" maps to the reply text, which is separate from getApplied, the getter that
     * returns the flag.
     */
    @SerializedName("apply")
    private String apply = null;

    /**
     * 私信id
     **/
    @ApiModelProperty(value = "私信id")
    public String getId() {
        return id;
    }

    /**
     * Setters store values unchecked, so a hand-built note can carry any text, including null, in
     * every field.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 收发类型，fa为发出
     **/
    @ApiModelProperty(value = "收发类型，fa为发出")
    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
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
     * 发信人
     **/
    @ApiModelProperty(value = "发信人")
    public String getFromMemberName() {
        return fromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        this.fromMemberName = fromMemberName;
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
     * 是否已回复，true/false
     **/
    @ApiModelProperty(value = "是否已回复，true/false")
    public String getApplied() {
        return applied;
    }

    public void setApplied(String applied) {
        this.applied = applied;
    }

    /**
     * 回复状态文字
     **/
    @ApiModelProperty(value = "回复状态文字")
    public String getAppliedStatus() {
        return appliedStatus;
    }

    public void setAppliedStatus(String appliedStatus) {
        this.appliedStatus = appliedStatus;
    }

    /**
     * 回复内容
     **/
    @ApiModelProperty(value = "回复内容")
    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact class match means a subclass of Note is never equal to a Note.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Note note = (Note) o;
        // Makes nine null-safe comparisons. Two notes with the same id still differ if any other
        // field has changed, such as applied after a reply.
        return (this.id == null ? note.id == null : this.id.equals(note.id))
                && (this.noteType == null ? note.noteType == null : this.noteType.equals(note.noteType))
                && (this.content == null ? note.content == null : this.content.equals(note.content))
                && (this.clazzName == null ? note.clazzName == null : this.clazzName.equals(note.clazzName))
                && (this.fromMemberName == null ? note.fromMemberName == null : this.fromMemberName.equals(note.fromMemberName))
                && (this.time == null ? note.time == null : this.time.equals(note.time))
                && (this.applied == null ? note.applied == null : this.applied.equals(note.applied))
                && (this.appliedStatus == null ? note.appliedStatus == null : this.appliedStatus.equals(note.appliedStatus))
                && (this.apply == null ? note.apply == null : this.apply.equals(note.apply));
    }

    @Override
    public int hashCode() {
        // Folds the nine field hashes in declaration order, starting from 17 and multiplying by
        // 31. A null field adds 0, and large totals wrap around in int arithmetic.
        int result = 17;
        result = 31 * result + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.noteType == null ? 0 : this.noteType.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        result = 31 * result + (this.clazzName == null ? 0 : this.clazzName.hashCode());
        result = 31 * result + (this.fromMemberName == null ? 0 : this.fromMemberName.hashCode());
        result = 31 * result + (this.time == null ? 0 : this.time.hashCode());
        result = 31 * result + (this.applied == null ? 0 : this.applied.hashCode());
        result = 31 * result + (this.appliedStatus == null ? 0 : this.appliedStatus.hashCode());
        result = 31 * result + (this.apply == null ? 0 : this.apply.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field on its own line, including the full content and reply text.
        StringBuilder sb = new StringBuilder();
        sb.append("class Note {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  noteType: ").append(noteType).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  clazzName: ").append(clazzName).append("\n");
        sb.append("  fromMemberName: ").append(fromMemberName).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  applied: ").append(applied).append("\n");
        sb.append("  appliedStatus: ").append(appliedStatus).append("\n");
        sb.append("  apply: ").append(apply).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
