/*
 * Holds one message as a title and a content URL string, which Gson maps to the JSON names title
 * and content_url. Nothing checks the URL: it is kept exactly as received. Either field is null
 * when the JSON leaves it out. equals, hashCode and toString all cover both fields, and the
 * comparisons treat null as a value.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "系统消息")
public class SysMsgContent {
    @SerializedName("title")
    private String title = null;

    /**
     * The JSON name content_url differs from the field name, so only the SerializedName annotation
     * binds them together.
     */
    @SerializedName("content_url")
    private String contentUrl = null;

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
     * 内容url
     **/
    @ApiModelProperty(value = "内容url")
    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SysMsgContent sysMsgContent = (SysMsgContent) o;
        return (this.title == null ? sysMsgContent.title == null : this.title.equals(sysMsgContent.title))
                && (this.contentUrl == null ? sysMsgContent.contentUrl == null : this.contentUrl.equals(sysMsgContent.contentUrl));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Example: with both fields null, the result is 17*31*31 = 16337.
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.contentUrl == null ? 0 : this.contentUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SysMsgContent {\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  contentUrl: ").append(contentUrl).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
